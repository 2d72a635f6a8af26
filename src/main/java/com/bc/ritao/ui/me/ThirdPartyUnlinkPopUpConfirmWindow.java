/*
 * Full-screen popup that asks whether to unlink a third-party account, showing the platform name
 * twice and the member's phone number. Cancel only dismisses it. OK calls the caller's
 * ClickResultListener with 0 and then dismisses, so the unlink request itself is sent by the
 * caller.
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
 * 第三方解除关联确认框(两边带确定、取消的)
 */

public class ThirdPartyUnlinkPopUpConfirmWindow extends PopupWindow implements View.OnClickListener{
    private LayoutInflater inflater;
    private View view;
    private Context context;
    private TextView tvCancel, tvOK;
    private ClickResultListener listener;
    private TextView tvLinkType,tvLinkTypeEx, tvTelephone;


    /**
     * The same linkType fills both platform-name labels, and telephone is shown as given. The
     * popup does not show itself; the caller must call showAtLocation.
     */
    public ThirdPartyUnlinkPopUpConfirmWindow(Context ctx, String linkType, String telephone, ClickResultListener listener){
        super(ctx);
        context = ctx;
        this.listener = listener;

        inflater = BaseApplication.getLayoutInflater();
        view = inflater.inflate(R.layout.popup_thirdparty_unlink, null);
        setContentView(view);
        setProperty();

        tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvOK = view.findViewById(R.id.tvOK);
        tvOK.setOnClickListener(this);

        tvLinkType = view.findViewById(R.id.tvLinkType);
        tvTelephone = view.findViewById(R.id.tvTelephone);
        tvLinkTypeEx = view.findViewById(R.id.tvLinkTypeEx);

        tvLinkType.setText(linkType);
        tvTelephone.setText(telephone);
        tvLinkTypeEx.setText(linkType);



    }

    /**
     * Matching the parent in both dimensions makes the popup cover the whole window, and being
     * focusable lets it take key events such as back.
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
                // A null listener is allowed; OK then just closes the popup.
                if(listener != null){
                    listener.returnResult(0);
                }
                this.dismiss();

        }

    }

    /**
     * Callback fired by OK. This class always passes 0 as the type.
     */
    public interface ClickResultListener{
        void returnResult(int type);
    }

}
