package com.bc.ritao.base;

import android.net.Uri;

import com.bc.widget.ImageLoader;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 使用 fresco 加载图片: 网址由 {@link ImageLoader#loadURL} 处理, 本地资源由 loadRes 加载
 */
public class ImageLoad extends ImageLoader {

    /**
     * 加载 drawable 资源图片 (res:// 地址)
     */
    public static void loadRes(SimpleDraweeView draweeView, int resId) {
        draweeView.setImageURI(new Uri.Builder().scheme(UriUtil.LOCAL_RESOURCE_SCHEME).path(String.valueOf(resId)).build());
    }
}
