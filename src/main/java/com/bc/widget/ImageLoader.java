package com.bc.widget;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 处理 URL 中的特殊字符后使用 fresco 加载图片
 *
 */
public class ImageLoader {

    /**
     * 先针对 URL 进行处理, 再使用 fresco 进行加载
     *
     * @param draweeView
     * @param imageUrl
     */
    public static void loadURL(SimpleDraweeView draweeView, String imageUrl) {
        // Null or empty URLs leave the view's current image unchanged.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        String newUrl = imageUrl;

        // Backslash path separators become forward slashes before encoding, e.g. "a\b c.jpg"
        // becomes "a/b%20c.jpg".
        if (newUrl.contains("\\")) {
            newUrl = newUrl.replaceAll("\\\\", "/");
        }

        newUrl = encodeUrl(newUrl);
        draweeView.setImageURI(Uri.parse(newUrl));
    }

    public static String encodeUrl(String url){
        // The allowed characters are kept as they are, so URL separators and existing %XX escapes
        // survive, while spaces and non-ASCII text are percent-encoded.
        return Uri.encode(url, "-![.:/,\\%?&=]");
    }


}
