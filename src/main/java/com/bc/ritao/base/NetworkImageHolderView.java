/*
 * One page of the banner: createView builds the SimpleDraweeView and keeps it in the field, so
 * that UpdateUI can later load the topic's display picture into it.
 */
package com.bc.ritao.base;

import android.content.Context;
import android.view.View;

import com.bc.model.Topic;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 首页轮播图的一页: 显示专题的展示图片
 */
public class NetworkImageHolderView implements Holder<Topic> {

    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Topic data) {
        ImageLoad.loadURL(imageView, data.getDisplayPicture());
    }
}
