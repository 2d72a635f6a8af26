/*
 * Base64-encodes bytes as a single line, since NO_WRAP leaves out line breaks.
 */
package com.bc.util;

import android.util.Base64;

/**
 * 上传文件段的 Base64 编码 (不换行)
 */
public class Base64Encoder {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
