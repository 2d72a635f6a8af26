/*
 * Full-screen activity that shows the image whose address arrives in the "url" intent extra.
 */
package com.bc.ritao.util;

import android.os.Bundle;
import android.view.View;

import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.ui.product.WrapContentDraweeView;

/**
 * 全屏查看图片
 */
public class ViewBigPhotoActivity extends BaseActivity {


    private WrapContentDraweeView imgFull=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_big_photo);
        imgFull=findViewById(R.id.imgFull);

        // If the extra is missing, getStringExtra returns null and that null is passed to
        // ImageLoad.loadURL.
        ImageLoad.loadURL(imgFull, getIntent().getStringExtra("url"));
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter, so it returns null.
        return null;
    }

    @Override
    public void OnClick(View view) {

    }
}
