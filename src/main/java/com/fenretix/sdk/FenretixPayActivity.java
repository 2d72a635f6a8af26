/*
 * Runs a web payment page in a WebView and, when the activity finishes, reports the outcome
 * through PayResultHandler. onCreate reads the start URL and a callback URL prefix from the
 * intent, finishing at once if either is missing, and otherwise builds the layout and loads the
 * page. Each navigation is checked: a URL starting with the callback prefix sets resultCode to 0
 * and finishes, while an error page or a load error sets 1 and finishes. The back key first closes
 * a page dialog, then goes back in history, and otherwise exits.
 */
package com.fenretix.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.util.regex.Pattern;

import org.json.JSONObject;

public class FenretixPayActivity extends Activity {

    private static final String redirectUrlKey = "redirectUrl";
    private static final String openValue = "open";
    private static final String closeValue = "close";
    /**
     * 支付成功
     */
    private static final String successPath = "/receipt/paymentSuccess";
    private static final String loadingPath = "/receipt/expressPay/ajax_loadPaymenting";
    private static final String payingPath = "/receipt/expressPay/expressPaymenting";

    private WebView webView;
    private String payCallbackUrl;
    private String redirectUrl;
    ProgressBar progressBar;
    String dialogId;
    private View.OnClickListener closeClickListener = new Callback(this);
    private RelativeLayout rootLayout;
    private WebChromeClient chromeClient = new ChromeClient(this);
    /* 0: 成功, 1: 失败或取消 */
    private int resultCode = 1;
    boolean dialogVisible = false;
    /**
     * Cleared on the success and in-progress pages, where back then skips the dialog-closing step.
     */
    boolean canClose = true;
    ImageView closeButton;
    private int drawableId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When readIntentExtras has already called finishPayment, no page is loaded.
        readIntentExtras();
        if (!isFinishing()) {
            initViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the activity finished before initViews ran, rootLayout is null and the
        // NullPointerException ends in the catch. Otherwise the WebView is detached from the
        // layout before being cleared and destroyed.
        try {
            rootLayout.removeAllViews();
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.clearCache(true);
            webView.clearFormData();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出页面并回传支付结果
     */
    final void finishPayment() {
        // finish only schedules teardown, so the report runs right away, before onDestroy.
        finish();
        PayResultHandler.report(resultCode);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initViews() {
        rootLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.setLayoutParams(rootLayoutParams);
        // A 5 px bar along the top; the WebView's 5 px top margin keeps the bar visible above the
        // page.
        progressBar = new ProgressBar(this, null,
                android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        RelativeLayout.LayoutParams progressBarLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, 5);
        progressBar.setLayoutParams(progressBarLayoutParams);
        rootLayout.addView(progressBar);
        webView = new WebView(this);
        RelativeLayout.LayoutParams webViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webViewParams.topMargin = 5;
        webView.setLayoutParams(webViewParams);
        rootLayout.addView(webView);
        closeButton = new ImageView(this);
        closeButton.setClickable(true);
        int distance = dip2px(this, 45);
        int width = dip2px(this, 20);
        RelativeLayout.LayoutParams closeBtnParams = new RelativeLayout.LayoutParams(
                width, width);
        closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
                RelativeLayout.TRUE);
        closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
                RelativeLayout.TRUE);
        // Centres the 20 dp button in a 45 dp band below the 5 px bar: at density 2 the margin is
        // (90 - 40) / 2 + 5 = 30 px, with a 40 px right margin.
        closeBtnParams.topMargin = (distance - width) / 2 + 5;
        closeBtnParams.rightMargin = width;
        closeButton.setLayoutParams(closeBtnParams);
        closeButton.setOnClickListener(closeClickListener);
        rootLayout.addView(closeButton);
        closeButton.setVisibility(View.GONE);
        setContentView(rootLayout);

        WebSettings webSettings = webView.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Pages reach setShowDialog as androidInterface.setShowDialog; JavaScript can call only
        // methods marked @JavascriptInterface.
        webView.addJavascriptInterface(new WebAppInterface(), "androidInterface");
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new PaymentWebViewClient());
        webView.loadUrl(redirectUrl);
        // drawableId is read after loadUrl, but page callbacks arrive later on this same UI
        // thread, so onPageFinished sees the value set here.
        drawableId = getIntent().getIntExtra("drawableId", 0);
        Log.i("wiki", "drawableId:" + drawableId);
        if (drawableId > 0) {
            closeButton.setImageResource(drawableId);
        }
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 45 dp at density 2.75 is
        // 123.75 + 0.5, which becomes 124.
        return (int) (dpValue * scale + 0.5f);
    }

    private void readIntentExtras() {
        try {
            payCallbackUrl = getIntent().getStringExtra(
                    "pay_cellback_url");
            // redirectUrl starts as the raw responseData and is replaced by its redirectUrl member
            // when present. A string that isn't a JSON object makes the constructor throw, which
            // lands in the catch.
            redirectUrl = getIntent()
                    .getStringExtra("responseData");
            String jsonStr = getIntent().getStringExtra(
                    "responseData");
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has(redirectUrlKey)) {
                redirectUrl = jsonObj.getString(redirectUrlKey);
            }
            // A missing URL ends the payment with resultCode still 1. onCreate then skips
            // initViews, so payCallbackUrl is non-null for every startsWith check below.
            if (redirectUrl == null || "".equals(redirectUrl)
                    || payCallbackUrl == null || "".equals(payCallbackUrl)) {
                finishPayment();
            }
        } catch (Exception e) {
            finishPayment();
        }
    }

    private boolean isErrorPage(String url) {
        // The whole URL must fit: a URL ending in /error/page/ab12 matches, but the same URL with
        // a query string or a trailing slash doesn't.
        Pattern pattern = Pattern.compile(".+/error/page/[0-9a-zA-Z]+$");
        return pattern.matcher(url).matches();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // Back first closes an open page dialog through JavaScript, then steps back in
                // history, and otherwise ends the payment.
                if (canClose && dialogVisible && dialogId != null) {
                    webView.loadUrl("javascript:closeDialogForAndroid('"
                            + dialogId + "')");
                    return true;
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached when back wasn't consumed above, including after the catch; super.onKeyDown
            // still receives the key afterwards.
            finishPayment();
        }
        return super.onKeyDown(keyCode, event);
    }

    private class PaymentWebViewClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                // contains matches these paths anywhere in the URL. Elsewhere the button shows
                // only if a drawable was supplied; without one, canClose keeps its last value.
                if (url.contains(successPath) || url.contains(loadingPath)
                        || url.contains(payingPath)) {
                    if (closeButton != null) {
                        closeButton.setVisibility(View.GONE);
                    }
                    canClose = false;
                } else if (closeButton != null && drawableId > 0) {
                    canClose = true;
                    closeButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (!TextUtils.isEmpty(url)) {
                // Also checked here because pages started by loadUrl don't go through
                // shouldOverrideUrlLoading.
                if (url.startsWith(payCallbackUrl)) {
                    resultCode = 0;
                    finishPayment();
                } else if (isErrorPage(url)) {
                    resultCode = 1;
                    finishPayment();
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any error reported through this callback ends the payment as a failure.
            resultCode = 1;
            finishPayment();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.i("wiki", "url:" + url);
            if (!TextUtils.isEmpty(url)) {
                // These schemes go to the system through ACTION_VIEW. A failure such as no
                // matching app is caught, and the URL is still marked handled.
                if (url.startsWith("mailto:") || url.startsWith("geo:")
                        || url.startsWith("tel:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                } else if (url.startsWith(payCallbackUrl)) {
                    resultCode = 0;
                    finishPayment();
                    return true;
                } else if (isErrorPage(url)) {
                    resultCode = 1;
                    finishPayment();
                    return true;
                }
            }
            // Every other URL, including an empty one, is loaded in this same WebView.
            view.loadUrl(url);
            return true;
        }

    }

    class WebAppInterface {
        FenretixPayActivity activity() {
            return FenretixPayActivity.this;
        }

        @JavascriptInterface
        public void setShowDialog(String id, String type) {
            // Bridge calls arrive off the UI thread, hence runOnUiThread. A call with a null
            // argument, or before initViews created closeButton, is dropped.
            if (id != null && type != null && closeButton != null) {
                runOnUiThread(new ShowDialogRunnable(this, id, type));
            }
        }
    }
}
