/*
 * Reads every non-empty image from the external media store, newest first, and hands the callback
 * one directory holding all of them followed by one directory per bucket. Each Photo object is
 * shared by the all-images list and its own directory.
 */
package com.bc.ritao.util;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import com.bc.ritao.model.album.Photo;
import com.bc.ritao.model.album.PhotoDirectory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫描手机中的图片, 按所在目录分组
 */
public class MediaStoreHelper {

    public interface PhotosResultCallback {
        void onResultCallback(List<PhotoDirectory> directories);
    }

    /**
     * 查询图片 (新的在前), 结果在调用中直接回调: 第一项 "所有图片", 其后每个目录一项.
     * args 没有用到.
     */
    public static void getPhotoDirs(FragmentActivity activity, Bundle args, PhotosResultCallback resultCallback) {
        PhotoDirectory all = new PhotoDirectory("所有图片");
        // Keyed by bucket id, so two folders with the same display name stay separate; insertion
        // order keeps directories ordered by their newest photo.
        Map<String, PhotoDirectory> dirs = new LinkedHashMap<>();
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                MediaStore.Images.Media.SIZE + ">0", null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indexes 0, 1 and 2 follow the projection order: path, bucket id, bucket
                // name.
                Photo photo = new Photo(cursor.getString(0));
                PhotoDirectory dir = dirs.get(cursor.getString(1));
                if (dir == null) {
                    dir = new PhotoDirectory(cursor.getString(2));
                    dirs.put(cursor.getString(1), dir);
                }
                dir.getPhotos().add(photo);
                all.getPhotos().add(photo);
            }
            cursor.close();
        }
        // With no cursor the callback still gets one entry, the empty all-images directory.
        List<PhotoDirectory> result = new ArrayList<>();
        result.add(all);
        result.addAll(dirs.values());
        resultCallback.onResultCallback(result);
    }
}
