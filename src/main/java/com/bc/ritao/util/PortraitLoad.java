/*
 * Helpers for showing local images. One goes through Universal Image Loader and draws rounded
 * corners into the view's background; the others go through Fresco, using a file path built on the
 * app's package name.
 */
package com.bc.ritao.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bc.ritao.base.BaseApplication;
import com.bc.util.ScreenUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class PortraitLoad {

    public static void RoundLocalImage(String url, ImageView view, Context context, int thumb) {

        // thumb is given in dp and becomes the corner radius in pixels.
        int thumbnaiPixels = ScreenUtils.dip2px(context, thumb);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .considerExifParams(true)// 自动转换图片
                .cacheOnDisk(false) //是否缓存到磁盘
                .cacheInMemory(false)
                .displayer(new RoundedBitmapDisplayer(thumbnaiPixels)) //是否设置为圆角，弧度为多少
                .build();

        if(url.contains("drawable:")){
            ImageLoader.getInstance().displayImage(url, new ImageViewAwareR(view), options);
        }else {
            ImageLoader.getInstance().displayImage("file://" + url, new ImageViewAwareR(view), options);
        }
    }
    public static void loadFile( SimpleDraweeView view, String uri){
        view.setImageURI(Uri.parse("file://"+ BaseApplication.getInstance().getPackageName()+uri));
    }
    public static void loadFile(SimpleDraweeView view, String uri, int size){
        // The decoded image is downsized to fit size by size pixels.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://"+ BaseApplication.getInstance().getPackageName()+uri))
                .setResizeOptions(new ResizeOptions(size, size))
                .build ();
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        // Passing the view's current controller lets Fresco reuse it instead of building a new one
        // from scratch.
        controllerBuilder.setOldController(view.getController());
        view.setController(controllerBuilder.setImageRequest(request).build());
    }
}
