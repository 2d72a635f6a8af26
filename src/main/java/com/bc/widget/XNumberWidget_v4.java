/*
 * A quantity stepper whose plus and minus buttons only propose a change: each click hands the
 * listener the current count and the proposed one. currentNumber changes only in setStartNumber,
 * so the listener must call that method for the next click to start from the new value. Pressing
 * Done in the editable box validates the typed number and forwards it. lockUnlock swaps the box
 * for a read-only label showing the same text.
 */
package com.bc.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带可编辑数字框的加减控件
 * */
public class XNumberWidget_v4 extends LinearLayout implements View.OnClickListener {
	private View view;
	/*减少*/
	private TextView tv_del;
	/*数量*/
	private EditText et_num;
	/*显示数量*/
	private TextView et_num1;
	/*增长*/
	private TextView tv_add;
	
	private final String tag = "holder";
	/*number add delete listener*/
	private OnNumberAddOrDelListener_v4 listener;
	/*获取当前数目*/
	private int currentNumber = 0;
	
	public int getCurrentNumber() {
		return currentNumber;
	}

	public XNumberWidget_v4(Context context, AttributeSet attrs) {
		super(context, attrs);
		view = View.inflate(context, R.layout.widget_num_add_del_v4, this);
		/*减号*/
		tv_del = view.findViewById(R.id.tvBuyDel);
		tv_del.setOnClickListener(this);
		/*加号*/
		tv_add = view.findViewById(R.id.tvBuyAdd);
		tv_add.setOnClickListener(this);
		/*数量*/
		et_num = view.findViewById(R.id.etBuyNum);
		/*数量1*/
		et_num1 = view.findViewById(R.id.etBuyNum1);
		// onkey is a field initializer, which runs before this constructor body, so it is already
		// set when registered here.
		et_num.setOnEditorActionListener(onkey);
	}
	
	/*设置默认显示值*/
	public void setStartNumber(int originNumber){
		this.currentNumber = originNumber;
		et_num.setText(String.valueOf(originNumber));
	}
	
	/**
	 * 切换为不可编辑的数量显示
	 */
	public void lockUnlock(){
		// Nothing in this class makes the editable box visible again.
		et_num1.setText(et_num.getText().toString());
		et_num1.setVisibility(View.VISIBLE);
		et_num.setVisibility(View.GONE);
	}
	
	/*number addOrDelete listener*/
	public void setOnNumberAddOrDelListener(OnNumberAddOrDelListener_v4 listen){
		this.listener = listen;
	}
	
    /*获取用户输入值*/
	public int getInputNumber(){
		return Integer.parseInt(et_num.getText().toString().trim());
	}

	TextView.OnEditorActionListener onkey = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_DONE ) {
				if(listener!=null){
					// Checks run only when a listener is attached; without one, Done is still
					// consumed and the text stays as typed.
					if(!TextUtils.isEmpty(et_num.getText().toString())){
						int num = Integer.parseInt(et_num.getText().toString());
						// Zero, negative or empty input is replaced by currentNumber's text with
						// no callback; for example, typing 0 while the count is 3 shows 3 again.
						// Text that isn't a valid int makes parseInt throw NumberFormatException.
						if(num <= 0){
							//如果小于零
							et_num.setText(String.valueOf(currentNumber));
						}else{
							listener.onNumberSelected(currentNumber,Integer.parseInt(et_num.getText().toString()));
						}
					}else{
						//如果为空
						et_num.setText(String.valueOf(currentNumber));
					}
				}
				return true;
			}
			return false;
		}
	};
	
	public void setInput(int num){
		// Changes only the text; the count that clicks start from stays the same.
		this.et_num.setText(String.valueOf(num));
	}

	@Override
	public void onClick(View click) {
		if(click == tv_del){
			synchronized(tag){
				// From 1 or less the click reports an error; from 2 it proposes 2 to 1.
				if ((currentNumber - 1) <= 0) {
					if(listener!=null){
						listener.onNumberReadyToDelErr();
					}
				}else{
					if(listener!=null){
						listener.onNumberReadyToDel(currentNumber, currentNumber - 1);
					}
				}
			}
		}else if(click == tv_add){
			//add
			synchronized (tag) {
				// No upper bound is checked here, so any cap is left to the listener.
				if(listener!=null){
					listener.onNumberReadyToAdd(currentNumber, currentNumber + 1);
				}
			}
		}
	}
	
	/*number add or del listener*/
	public interface OnNumberAddOrDelListener_v4 {
		/*点击增加,  oldNumber:之前的数量,  newNumber:即将变为的数量*/
		public void onNumberReadyToAdd(int oldNumber,int newNumber);
		/*点击减少,  oldNumber:之前的数量,  newNumber:即将变为的数量*/
		public void onNumberReadyToDel(int oldNumber,int newNumber);
		/*代表减少后的数目小于等于0*/
		public void onNumberReadyToDelErr();
		/**
		 * 输入，按下回车，用户选择数量
		 * @param oldNumber 之前的数量
		 * @param newNumber 即将变为的数量
		 * */
		public void onNumberSelected(int oldNumber, int newNumber);
	}

}
