/*
 * Stand-in for the old Weibo SDK 4.x's ImageObject (com.sina.weibo.sdk.api), which no registry
 * serves: the picture part of a Weibo share.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {

    private Bitmap bitmap;

    public void setImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
