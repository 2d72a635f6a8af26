/*
 * Stand-in for the old Weibo SDK 4.x's AuthInfo (com.sina.weibo.sdk.auth), which no registry
 * serves: the app key, redirect URL and scope an authorisation would ask for, which no Weibo app
 * here ever reads.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
