/*
 * Plain stand-in for the old Weibo SDK 4.x's WbShareHandler (com.sina.weibo.sdk.share), a share
 * service that no registry serves and that needs the Weibo app. Here Weibo is never installed:
 * registering fails and a share only shows "未安装微博".
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.widget.Toast;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return false;
    }

    public void shareMessage(WeiboMultiMessage message, boolean onlyClient) {
        Toast.makeText(activity, "未安装微博", Toast.LENGTH_SHORT).show();
    }
}
