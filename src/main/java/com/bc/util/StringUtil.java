/*
 * Small string helpers; isEmpty counts null and whitespace-only text as empty, so "  " is empty
 * too.
 */
package com.bc.util;

import android.widget.TextView;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 空 Guid: 未登录时的会员 ID
     */
    public static final String EmptyGuid = "00000000-0000-0000-0000-000000000000";

    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * 控件的文字, 去掉首尾空格
     */
    public static String getTextViewString(TextView textView) {
        return textView.getText().toString().trim();
    }
}
