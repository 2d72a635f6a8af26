/*
 * Receives the intent WeChat sends back after login. handleIntent dispatches it to onResp, which
 * passes the response to the static wxEntry if one is set and then closes the page. AppID and
 * wxEntry must be set before the login starts.
 */
package com.bc.ritao.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录的回调页 (微信按 包名.wxapi.WXEntryActivity 打开它): 把结果交给发起登录的页面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 发起登录的页面设置
     */
    public static String AppID;
    public static IWXEntry wxEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, AppID, false).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (wxEntry != null) {
            wxEntry.dealWXLogin(resp);
        }
        finish();
    }
}
