/*
 * Shows one page whose address comes from the server. onCreate titles the top bar from the "title"
 * extra, then sends the "urlLink" extra in a GetFixedUrlLinkRequest and loads the returned value
 * into the WebView. If the request fails, only a toast is shown and the WebView stays empty.
 */
package com.bc.ritao.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bc.model.FieldError;
import com.bc.model.request.link.GetFixedUrlLinkRequest;
import com.bc.model.response.link.GetFixedUrlLinkResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.widget.TopBarLayout;

/**
 * 固定链接的网页 (包邮, 发货, 退货, 正品保证): extra "urlLink" 是链接类型, "title" 是标题,
 * 网址向服务器要
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ((TopBarLayout) findViewById(R.id.tbTitle)).setTitle(getIntent().getStringExtra("title"));
        webView = findViewById(R.id.webView);
        // With a WebViewClient set, links clicked in the page open inside this WebView rather than
        // in an external browser.
        webView.setWebViewClient(new WebViewClient());

        BCHttpRequest2.getProductInterface().getLink(new GetFixedUrlLinkRequest(getIntent().getStringExtra("urlLink")))
                .compose(HttpResponseHelper.getData())
                .subscribe(new ProgressSubscribe<GetFixedUrlLinkResponse>(mContext) {
                    @Override
                    protected void _onNext(GetFixedUrlLinkResponse response) {
                        // Runs after onCreate has assigned webView, which is why the field is set
                        // before the request starts.
                        webView.loadUrl(response.getValue());
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        showToast(error.getMessage());
                    }
                });
    }

    @Override
    public void OnClick(View v) {
    }
}
