package com.bc.util;

import android.view.View;

/**
 * 动态创建的 View 的 id
 */
public class ViewUtil {

    /**
     * 与 View.generateViewId 同一个序列, 不会与布局中的 id 重复
     */
    public static int generateViewId() {
        return View.generateViewId();
    }
}
