/*
 * Shows a message as an Android toast for either the short or the long system duration, in one
 * call.
 */
package com.bc.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示工具类
 *
 */
public class ToastUtils {
    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
