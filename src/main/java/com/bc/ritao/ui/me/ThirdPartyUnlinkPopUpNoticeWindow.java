/*
 * Full-screen popup shown after an unlink succeeds, naming the platform and the member's phone
 * number. Its single OK button only dismisses it and reports nothing back to the caller.
 */
package com.bc.ritao.ui.me;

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
 * 第三方解除关联提示框(只有一个确定按钮的)
 */

public class ThirdPartyUnlinkPopUpNoticeWindow extends PopupWindow implements View.OnClickListener{
    private LayoutInflater inflater;
    private View view;
    private Context context;
    private TextView tvOK;
    private TextView tvLinkType, tvTelephone;


    /**
     * Inflates the notice layout and fills its two labels from the arguments. The caller must then
     * call showAtLocation to display it.
     */
    public ThirdPartyUnlinkPopUpNoticeWindow(Context ctx, String linkType, String telephone){
        super(ctx);
        context = ctx;

        inflater = BaseApplication.getLayoutInflater();
        view = inflater.inflate(R.layout.popup_thirdparty_unlink_notice, null);
        setContentView(view);
        setProperty();

        tvOK = view.findViewById(R.id.tvOK);
        tvOK.setOnClickListener(this);

        tvLinkType = view.findViewById(R.id.tvLinkType);
        tvTelephone = view.findViewById(R.id.tvTelephone);

        tvLinkType.setText(linkType);
        tvTelephone.setText(telephone);

    }

    /**
     * Uses the same sizing and focus settings as the confirm window, so both popups cover the
     * screen.
     */
    private void setProperty() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tvOK:
                this.dismiss();

        }

    }

}
