/*
 * Plain stand-in for the QQ Connect SDK's Tencent (com.tencent.tauth), a sign-in and share
 * service that no registry serves and that needs the QQ app. Here QQ is never installed: there is
 * no session, and sign-in and share fail with "未安装QQ", told to the listener or, when the caller
 * gives none, shown as a toast.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

public class Tencent {

    private static final int ERROR_NOT_INSTALLED = -1;
    private static final String NOT_INSTALLED = "未安装QQ";

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        fail(activity, listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        fail(activity, listener);
    }

    /**
     * Hands a QQ activity's result to the listener. QQ never ran here, so there is nothing to
     * report: without data it returns false; with data it reports that QQ is not installed.
     */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null) {
            return false;
        }
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, NOT_INSTALLED, null));
        }
        return true;
    }

    private static void fail(Activity activity, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, NOT_INSTALLED, null));
        } else {
            Toast.makeText(activity, NOT_INSTALLED, Toast.LENGTH_SHORT).show();
        }
    }
}
