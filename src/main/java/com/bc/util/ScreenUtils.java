/*
 * Converts dp to pixels and reads screen and status bar sizes from the context's resources.
 */
package com.bc.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕尺寸和单位换算
 */
public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 11 dp at density 1.5 is 16.5,
        // giving 17.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    /**
     * 一行 count 个条目时每个条目的宽度, spaceDp 为这一行所有间距之和 (dp)
     */
    public static int ItemWidth(Context context, int spaceDp, int count) {
        // Example: a 1080 px screen, 30 dp of spacing at density 3 (90 px) and 3 items give (1080
        // - 90) / 3 = 330 px.
        return (getScreenWidth(context) - dip2px(context, spaceDp)) / count;
    }

    /**
     * 状态栏高度 (px)
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is missing, which yields 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 由 WindowManager 取得的屏幕宽度 (px)
     */
    public static int getScreenWidth_v2(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
