/*
 * Mirrors the page's load progress onto the payment activity's progress bar.
 */
package com.fenretix.sdk;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 支付页的加载进度显示在 progressBar 上, 加载完隐藏
 */
class ChromeClient extends WebChromeClient {

    private final FenretixPayActivity activity;

    ChromeClient(FenretixPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        activity.progressBar.setProgress(newProgress);
        // At 100 the bar is set to GONE, and any lower value shows it again, for example a new
        // load reporting 10.
        activity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
