/*
 * Plain stand-in for the old Weibo SDK 4.x's WbSdk (com.sina.weibo.sdk), a sign-in and share
 * service that no registry serves in this API and that needs the Weibo app: with no Weibo app
 * there is nothing to set up.
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {

    public static void install(Context context, AuthInfo info) {
    }
}
