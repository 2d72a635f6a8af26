/*
 * A full-screen confirmation popup that shows a tip message with a confirm (call) button and a
 * cancel button. A confirm tap passes true to the listener and then dismisses. Cancel and backdrop
 * taps only dismiss, so this class never passes false to the listener.
 */
package com.bc.ritao.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bc.ritao.R;
import com.bc.ritao.base.BaseApplication;

public class CustomPopUpWindow extends PopupWindow {

	View view;
	LayoutInflater inflater;
	View vCancel;
	public TextView tvCancel;
	public TextView tvCall;

	Context context;
	String Call;
	String TipInfo;
	public TextView tvTipInfo;

	ClickResultListener listener;

	public CustomPopUpWindow(Context context,
			String TipInfo,
			ClickResultListener listener) {
		super(context);
		this.context = context;
		this.TipInfo = TipInfo;
		this.listener = listener;
		inflater = BaseApplication.getLayoutInflater();
		view = inflater.inflate(R.layout.popup_common, null);
		setContentView(view);
		setProperty();
		initView();
	}

	private void setProperty() {
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new BitmapDrawable());
	}

	private void initView() {
		vCancel = view.findViewById(R.id.vCancel);
		vCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CustomPopUpWindow.this.dismiss();
			}
		});
		tvCall = view.findViewById(R.id.tvCall);

		tvCall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener runs before dismiss, so its code executes while the popup is still
				// showing.
				listener.ClickResult(true);
				CustomPopUpWindow.this.dismiss();
			}
		});

		tvCancel = view.findViewById(R.id.tvCancel);
		tvCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CustomPopUpWindow.this.dismiss();
			}
		});

		tvTipInfo = view.findViewById(R.id.tvTipInfo);
		// The message is set once here. To change it later, use the public tvTipInfo.
		tvTipInfo.setText(TipInfo);
	}

	public interface ClickResultListener {
		public void ClickResult(boolean yes);
	}

}
