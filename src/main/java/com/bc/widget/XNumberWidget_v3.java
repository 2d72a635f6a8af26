/*
 * A quantity stepper made of a minus button, a number label and a plus button, with the count kept
 * in number and copied into the label after each change. A minus click leaves the count at least
 * 1, or at least miniumOrderNumber when that is positive. A plus click is capped by maxOrderNumber
 * when that is positive, and by stockNumber otherwise. An allowed step notifies the listener
 * before changing the count. A blocked step reports a code and snaps the count to the limit.
 */
package com.bc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XNumberWidget_v3 extends LinearLayout implements View.OnClickListener {
	private View view;
	/*减少*/
	private TextView tv_del;
	/*数量*/
	private TextView et_num;
	/*增长*/
	private TextView tv_add;
	
	/**
	 * The lock is an interned string literal, so clicks on every instance of this widget, and of
	 * the v4 widget using the same literal, synchronize on one monitor.
	 */
	private final String tag = "holder";
	/*初始化数字*/
	private int number = 0;
	/*单次减少最少购买数量*/
	private int miniumOrderNumber;
	/*单次增长最大购买数量*/
	private int maxOrderNumber;
	/*库存*/
	private int stockNumber;
	/*number add delete listener*/
	private OnNumberAddOrDelListener_v3 listener;
	
	public XNumberWidget_v3(Context context, AttributeSet attrs) {
		super(context, attrs);
		view = View.inflate(context, R.layout.widget_num_add_del_v3, this);
		/*减号*/
		tv_del = view.findViewById(R.id.tvBuyDel);
		tv_del.setOnClickListener(this);
		/*加号*/
		tv_add = view.findViewById(R.id.tvBuyAdd);
		tv_add.setOnClickListener(this);
		/*数量*/
		et_num = view.findViewById(R.id.etBuyNum);
		et_num.setOnClickListener(this);
		
		
	}
	/*number addOrDelete listener*/
	public void setOnNumberAddOrDelListener(OnNumberAddOrDelListener_v3 listen){
		this.listener = listen;
	}
	/*最大购买量*/
	public int getMaxOrderNumber() {
		return maxOrderNumber;
	}
	/*最大购买量*/
	public void setMaxOrderNumber(int maxOrderNumber) {
		this.maxOrderNumber = maxOrderNumber;
	}
	/*设置默认显示值*/
	public void setStartNumber(int originNumber){
		// The value isn't checked against the limits, and the next click corrects it only on the
		// capped side: for example, start 100 with max 10, and a plus click reports "1" and sets
		// 10.
		number = originNumber;
		et_num.setText(String.valueOf(originNumber));
	}
	/*获取初始化显示值*/
	public int getStartNumber(){
		return number;
	}
	/*获取库存值*/
	public int getStockNumber() {
		return stockNumber;
	}
	/*设置库存值*/
	public void setStockNumber(int stockNumber) {
		// Stock caps plus clicks only while maxOrderNumber is 0 or negative. Because stock
		// defaults to 0, with neither value set every plus click reports "0" and sets the count to
		// 0.
		this.stockNumber = stockNumber;
	}
	/*单次增减最少购买数目*/
	public void setMiniumNumber(int miniumOrderNumber){
		this.miniumOrderNumber = miniumOrderNumber;
	}
	/*获取单次最小单位*/
	public int getMiniumNumber(){
		return miniumOrderNumber;
	}
	
    /*获取用户输入值*/
	public int getInputNumber(){
		return Integer.parseInt(et_num.getText().toString().trim());
	}

	@Override
	public void onClick(View click) {
		if(click == tv_del){
			synchronized(tag){
				//delete, 如果没有给出最少购买量
				if(miniumOrderNumber<=0){
					// With no minimum the floor is 1: from 2 the count goes to 1, while from 1 or
					// 0 the click reports "0" and sets 1.
					if((number-1)>0){
						// The listener runs before the decrement, so getStartNumber inside
						// onNumberDel still returns the old count.
						if(listener!=null){
							listener.onNumberDel();
						}
						et_num.setText(String.valueOf(--number));
					}else{
						if(listener!=null){
							listener.onNumberDelErr("0");
						}
						et_num.setText(String.valueOf(number=1));
					}
				}else{
					//小于最小值
					if(((number-1)>=miniumOrderNumber)){
						// With a minimum of 3, a count of 4 steps to 3, while a count of 3 reports
						// "1" and stays at 3.
						if(listener!=null){
							listener.onNumberDel();
						}
						et_num.setText(String.valueOf(--number));
					}else{
						if(listener!=null){
							listener.onNumberDelErr("1");
						}
						et_num.setText(String.valueOf(number=miniumOrderNumber));
					}
				}
			}
		}else if(click == tv_add){
			//add
			synchronized (tag) {
				//如果没有指定最大购买数量
				if(maxOrderNumber<=0){
					// Stock is the cap here: with stock 5, a count of 4 goes to 5, and a count of
					// 5 reports "0" and stays at 5.
					if((number+1)>stockNumber){
						if(listener!=null){
							listener.onNumberAddErr("0");
						}
						et_num.setText(String.valueOf(number=stockNumber));
					}else{
						if(listener!=null){
							listener.onNumberAdd();
						}
						et_num.setText(String.valueOf(++number));
					}
				}else{
					// With a maximum set, stock is not consulted, so the count can rise past stock
					// up to maxOrderNumber.
					if((number+1)>maxOrderNumber){
						//大于最大购买量
						if(listener!=null){
							listener.onNumberAddErr("1");
						}
						et_num.setText(String.valueOf(number=maxOrderNumber));
					}else{
						if(listener!=null){
							listener.onNumberAdd();
						}
						et_num.setText(String.valueOf(++number));
					}
				}
			}
		}else if(click == et_num){
			if(listener!=null){
				listener.onNumberSelected();
			}
		}
	}
	
	/*number add or del listener*/
	public interface OnNumberAddOrDelListener_v3{
		public void onNumberAdd();
		public void onNumberAddErr(String errMsg);
		public void onNumberDel();
		public void onNumberDelErr(String errMsg);
		public void onNumberSelected();
	}

}
