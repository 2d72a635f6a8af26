/*
 * Shows a full-screen share panel with a picture loaded from the given path and three targets: QQ,
 * WeChat and a WeChat group. Each target tap reports the matching ShareInfoPopUpWindow share
 * constant through the listener and then closes the window. The constructor stores the picture and
 * listener before initView, since initView loads the picture.
 */
package com.bc.ritao.ui.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bc.ritao.R;
import com.bc.ritao.base.BaseApplication;
import com.bc.ritao.ui.product.WrapContentDraweeView;
import com.bc.widget.ImageLoader;

public class QRCodeSharePopUpWindow extends PopupWindow implements View.OnClickListener{
    private Activity activity;
    private LayoutInflater inflater;
    private View view;
    private LinearLayout llQQ;
    private LinearLayout llWeixin;
    private LinearLayout llWeixinGroup;
    private ClickResultListener listener = null;
    private WrapContentDraweeView img;
    private String picture;

    /**
     * 创建
     *
     * @param context 上下文
     * @param picture 图片路径
     */
    public QRCodeSharePopUpWindow(Activity context, String picture, ClickResultListener listener){
        // The popup is built on the application context rather than on the activity passed in.
        super(context.getApplicationContext());
        this.listener = listener;
        this.picture = picture;
        inflater = BaseApplication.getLayoutInflater();
        view = inflater.inflate(R.layout.popup_qrcode_share, null);
        setContentView(view);
        setProperty();
        initView();
    }

    private void initView(){
        llQQ = view.findViewById(R.id.llQQ);
        llQQ.setOnClickListener(this);
        llWeixin = view.findViewById(R.id.llWeixin);
        llWeixin.setOnClickListener(this);
        llWeixinGroup = view.findViewById(R.id.llWeixinGroup);
        llWeixinGroup.setOnClickListener(this);
        img = view.findViewById(R.id.img);
        // The picture path must be stored before this call, which is why the constructor assigns
        // it before initView.
        ImageLoader.loadURL(img, picture);
    }

    private void setProperty(){
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // A non-null background, together with focusability, lets outside touches and the back key
        // close the window.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.MyAnimationStyle);
    }

    @Override
    public void onClick(View v) {
        // Each share row maps to its constant in ShareInfoPopUpWindow, so the receiver decodes the
        // type with the same values.
        if(v == llQQ){
            fireResult(ShareInfoPopUpWindow.SHARE_QQ);
        } else if(v == llWeixin){
            fireResult(ShareInfoPopUpWindow.SHARE_WEIXIN);
        } else if(v == llWeixinGroup){
            fireResult(ShareInfoPopUpWindow.SHARE_WEIXINGROUP);
        }else{
            dismiss();
        }
    }

    /**
     * Subclasses receive the share type constant picked by the user.
     */
    public static abstract class ClickResultListener{
        public abstract void onResult(int type);
    }

    /**
     * Notifies the listener only if one was given, and always dismisses, so a null listener still
     * closes the window.
     */
    public void fireResult(int type){
        if(listener != null) listener.onResult(type);
        dismiss();
    }
}
