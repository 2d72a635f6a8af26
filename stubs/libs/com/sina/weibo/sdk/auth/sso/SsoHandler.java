/*
 * Plain stand-in for the old Weibo SDK 4.x's SsoHandler (com.sina.weibo.sdk.auth.sso), a sign-in
 * service that no registry serves and that needs the Weibo app. Here Weibo is never installed:
 * every authorisation fails with "未安装微博", and no Weibo activity result ever comes back.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onFailure(new WbConnectErrorMessage("未安装微博"));
    }

    /** Weibo never ran, so an activity result holds nothing for this handler. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
