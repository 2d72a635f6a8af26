/*
 * Shows a full-screen prompt for when there is no browsing history; both the cancel area and the
 * commit button just close it.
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

/**
 * 描述：无浏览记录时的提示视图
 */

public class PromptNoBrowseRecordPopUpWindow extends PopupWindow{
    Context context;
    LayoutInflater inflater;
    View view;
    View vCancel;
    TextView tvCommit;
    ClickResultListener listener;

    public PromptNoBrowseRecordPopUpWindow(Context context) {
        super(context);
        this.context = context;
        inflater = BaseApplication.getLayoutInflater();
        view = inflater.inflate(R.layout.popup_no_browse_record, null);
        setContentView(view);
        setProperty();
        initView();
    }

    /**
     * Fills the screen and is focusable; the non-null background lets outside touches and the back
     * key close the window.
     */
    private void setProperty() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Both handlers only dismiss, so the window reports no result back to its caller.
     */
    private void initView() {
        vCancel =  view.findViewById(R.id.vCancel);
        vCancel.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvCommit = view.findViewById(R.id.tvCommit);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Callback type for a yes or no result from the prompt.
     */
    public interface ClickResultListener{
        public void ClickResult(boolean result);
    }
}
