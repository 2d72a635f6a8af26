/*
 * Sets up the app at start: it records the directory for camera photos and starts Fresco and
 * Universal Image Loader. It also keeps a static instance, which getInstance returns and
 * getLayoutInflater uses.
 */
package com.bc.ritao.base;

import android.app.Application;
import android.os.Environment;
import android.view.LayoutInflater;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

/**
 * 应用: 初始化图片库, 保存拍照图片的目录
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * 拍照图片保存的目录和文件名
     */
    public static String SD_SAVEDIR;
    public static String ImagePath = "ritao_photo.jpg";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // getExternalFilesDir returns null when external storage is unavailable, and the app's
        // internal files directory is used then.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        SD_SAVEDIR = (dir != null ? dir : getFilesDir()).getAbsolutePath();
        // Java 内存块: 不依赖 Fresco 的 native 库
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true)
                .build();
        // Fresco must be initialized before any SimpleDraweeView is inflated.
        Fresco.initialize(this, config);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static LayoutInflater getLayoutInflater() {
        // instance is set in onCreate, so this needs the application to have started.
        return LayoutInflater.from(instance);
    }
}
