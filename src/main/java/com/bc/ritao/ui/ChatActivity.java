/*
 * Opens the customer-service chat page from R.string.chat_url in a WebView, titled 客服 and with no
 * presenter.
 */
package com.bc.ritao.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.widget.TopBarLayout;

/**
 * 客服: 在网页里和客服聊天, 地址取自 R.string.chat_url
 */
public class ChatActivity extends BaseActivity {

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the general web view layout, which supplies tbTitle and webView.
        setContentView(R.layout.activity_web_view);
        ((TopBarLayout) findViewById(R.id.tbTitle)).setTitle("客服");
        WebView webView = findViewById(R.id.webView);
        // JavaScript is turned on for the page; WebView has it off by default.
        webView.getSettings().setJavaScriptEnabled(true);
        // 聊天页的链接和表单留在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(R.string.chat_url));
    }

    @Override
    public void OnClick(View v) {
    }
}
