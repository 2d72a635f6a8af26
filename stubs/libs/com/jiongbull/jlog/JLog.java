/*
 * Stand-in for JLog (com.jiongbull.jlog), which no registry serves: the two calls BCL makes,
 * handed on to android.util.Log.
 */
package com.jiongbull.jlog;

import android.util.Log;

public class JLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void json(String tag, String json) {
        Log.d(tag, json);
    }
}
