/*
 * A full-screen popup with a single open-web action. Tapping tvOpenWeb calls the listener with no
 * arguments and then dismisses, while tapping vCancel only dismisses. Unlike the other popups, no
 * animation style is set, so the default popup animation applies.
 */
package com.bc.ritao.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bc.ritao.R;
import com.bc.ritao.base.BaseApplication;

public class WebAddPopUpWindow extends PopupWindow {
    View view;
    LayoutInflater layoutInflater;
    Context context;
    View vCancel;
    TextView tvOpenWeb;

    ClickResultListener listener;
    /**
     * The listener must be non-null, because the tvOpenWeb handler calls it without a check.
     */
    public WebAddPopUpWindow( Context context, ClickResultListener listener) {
        super(context);
        this.context=context;
        this.listener=listener;
        layoutInflater = BaseApplication.getLayoutInflater();
        view = layoutInflater.inflate(R.layout.popup_web_right , null);
        this.setContentView(view);
        setProperty();
        this.initView();
    }

    private void initView() {
        tvOpenWeb=view.findViewById(R.id.tvOpenWeb);
        vCancel=view.findViewById(R.id.vCancel);
        vCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebAddPopUpWindow.this.dismiss();
            }
        });
        tvOpenWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ClickResult();
                WebAddPopUpWindow.this.dismiss();
            }
        });

    }
    private void setProperty() {
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // The background drawable lets the focusable popup be dismissed by the back key and by
        // outside touches on older Android versions.
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    public interface ClickResultListener{
        void ClickResult();
    }
}
