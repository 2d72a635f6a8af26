/*
 * A full-screen popup offering take-photo, pick-from-album and cancel. The photo and album entries
 * call the listener with true or false and then dismiss. vCancel and tvCancel only dismiss. The
 * content view, size, focus, background and animation are all set in the constructor before the
 * listeners are wired.
 */
package com.bc.ritao.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bc.ritao.R;
import com.bc.ritao.base.BaseApplication;

public class TakePhotoPopupWindow extends PopupWindow {
    private View view;
    private Context context;
    private View vCancel;
    private LayoutInflater inflater;
    /**
     * Must be non-null: the photo and album handlers call it without a check.
     */
    private ClickResultListener listener;

    public TakePhotoPopupWindow(Context context,ClickResultListener listener) {
        // No context is passed to the superclass. The window gets its content from setContentView
        // right after.
        super();
        this.context = context;
        this.listener = listener;
        inflater = BaseApplication.getLayoutInflater();
        view = inflater.inflate(R.layout.popup_take_photo, null);

        this.setContentView(view);

        setProperty();
        this.initView();
    }
    private void setProperty() {
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.MyAnimationStyle);
    }

    private void initView() {
        this.vCancel=view.findViewById(R.id.vCancel);
        // vCancel fades from fully transparent to opaque over 1500 ms. setAnimation only schedules
        // this, so it starts when the view is next drawn after the popup shows.
        AlphaAnimation animation = new AlphaAnimation(0f, 1.0f);
        animation.setDuration(1500);
        vCancel.setAnimation(animation);
        vCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TakePhotoPopupWindow.this.dismiss();
            }
        });

        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TakePhotoPopupWindow.this.dismiss();
            }
        });
        TextView tvPhoto = view.findViewById(R.id.tvPhoto);
        tvPhoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // true means take a photo and false means the album. The listener runs before the
                // popup is dismissed.
                listener.ClickResult(true);
                TakePhotoPopupWindow.this.dismiss();
            }
        });
        TextView tvAlbum = view.findViewById(R.id.tvAlbum);
        tvAlbum.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.ClickResult(false);
                TakePhotoPopupWindow.this.dismiss();
            }
        });

    }

    public interface ClickResultListener{
        void ClickResult(boolean isPhoto);
    }
}
