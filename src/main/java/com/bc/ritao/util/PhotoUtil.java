/*
 * Starts the camera, gallery picker and cropper for results, and turns the returned intents into
 * image files. The caller passes album results to fromAlbum, which goes on to crop, and crop
 * results to fromCrop. BaseApplication.ImagePath is shared state: getPhoto sets a new name, and
 * cropFile builds the crop file name from whatever value it holds, so an album pick reuses the
 * name of the last photo taken.
 */
package com.bc.ritao.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bc.ritao.base.BaseApplication;
import com.bc.util.Constant;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照 (请求码 10000), 相册选图 (20000), 裁剪 (30000)
 */
public class PhotoUtil {

    public static boolean sdCardState() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 拍照. 每张照片先取一个新文件名放到 BaseApplication.ImagePath, 存到 SD_SAVEDIR 下, 调用方在结果没有数据时从那里读取
     */
    public static void getPhoto(File file, Activity activity) {
        BaseApplication.ImagePath = "ritao_photo_" + System.currentTimeMillis() + ".jpg";
        File photo = new File(BaseApplication.SD_SAVEDIR, BaseApplication.ImagePath);
        // Creates SD_SAVEDIR if needed so the camera can write into it.
        photo.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera saves the full image to this file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        activity.startActivityForResult(intent, Constant.PHOTO);
    }

    /**
     * 从相册选一张图片
     */
    public static void getPicture(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, Constant.ALBUM);
    }

    /**
     * 把 path 的图片裁剪成正方形, 存到 cropFile()
     */
    public static void goToCrop(String path, Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        // Asks for a 1:1 crop scaled to 300 x 300; return-data false makes the cropper write to
        // EXTRA_OUTPUT instead of putting a bitmap in the result.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile()));
        activity.startActivityForResult(intent, Constant.CROP);
    }

    /**
     * 相册选图的结果: 取得图片路径后去裁剪
     */
    public static void fromAlbum(Activity activity, Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        // The URI path is kept as the fallback when the resolver gives no DATA value.
        String path = uri.getPath();
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        goToCrop(path, activity);
    }

    /**
     * 裁剪的结果: 裁剪后的文件; 裁剪程序只返回了图片数据时先把它存到文件. 没有结果时返回 file
     */
    public static File fromCrop(Intent data, File file) {
        File crop = cropFile();
        Bitmap bitmap = data.getParcelableExtra("data");
        // A bitmap in the "data" extra is written over the crop file as JPEG at quality 90; a
        // failed write returns the caller's file.
        if (bitmap != null) {
            try {
                FileOutputStream out = new FileOutputStream(crop);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } catch (IOException e) {
                return file;
            }
        }
        // When the cropper neither returned data nor wrote the file, the caller's file comes back
        // instead.
        return crop.exists() ? crop : file;
    }

    /**
     * 同 fromCrop(Intent, File), show 为 true 时把裁剪后的图片显示在 view 上
     */
    public static File fromCrop(Intent data, File file, SimpleDraweeView view, boolean show) {
        File crop = fromCrop(data, file);
        // crop is null when no crop file exists and the caller passed a null file.
        if (show && crop != null) {
            Uri uri = Uri.fromFile(crop);
            // 同一个文件名, 先清掉旧图的缓存
            Fresco.getImagePipeline().evictFromCache(uri);
            view.setImageURI(uri);
        }
        return crop;
    }

    private static File cropFile() {
        return new File(BaseApplication.SD_SAVEDIR, "crop_" + BaseApplication.ImagePath);
    }
}
