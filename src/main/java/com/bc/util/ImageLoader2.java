/*
 * Wraps universal-image-loader as a lazily created singleton and displays local files as
 * thumbnails decoded near the requested size.
 */
package com.bc.util;

import android.widget.ImageView;

import com.bc.ritao.base.BaseApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * 本地图片缩略图加载: 自己的线程池 (线程数和队列顺序由 getInstance 给出), 交给 universal-image-loader 解码和缓存
 */
public class ImageLoader2 extends ImageLoader {

    public enum Type {
        FIFO, LIFO
    }

    private static ImageLoader2 instance;

    /**
     * Keeps decoded bitmaps in memory and rotates images by their EXIF orientation.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .considerExifParams(true)
            .build();

    /**
     * Only the first call configures the thread pool; later calls return the same instance and
     * ignore threadCount and type. synchronized keeps two threads from each creating one.
     */
    public static synchronized ImageLoader2 getInstance(int threadCount, Type type) {
        if (instance == null) {
            instance = new ImageLoader2();
            instance.init(new ImageLoaderConfiguration.Builder(BaseApplication.getInstance())
                    .threadPoolSize(threadCount)
                    .tasksProcessingOrder(type == Type.LIFO ? QueueProcessingType.LIFO : QueueProcessingType.FIFO)
                    .build());
        }
        return instance;
    }

    /**
     * 把本地图片 path 按 width x height 缩小后显示到 imageView
     */
    public void loadImageThumbnail(String path, ImageView imageView, int width, int height) {
        displayImage(ImageDownloader.Scheme.FILE.wrap(path), new ImageViewAware(imageView), options,
                new ImageSize(width, height), null, null);
    }
}
