/*
 * Receives WeChat's payment result intent and passes only its errCode to
 * PayMoneyActivity.instance, then finishes. If that static instance is null, the result is
 * dropped.
 */
package com.bc.ritao.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.bc.ritao.ui.PayMoneyActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付的回调页 (微信按 包名.wxapi.WXPayEntryActivity 打开它): 把结果交给等待它的 PayMoneyActivity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * PayMoneyActivity 发起支付前设置
     */
    public static String AppID;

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
        if (PayMoneyActivity.instance != null) {
            PayMoneyActivity.instance.dealWXPay(resp.errCode);
        }
        // finish runs after every response, so this page does not stay open once the result is
        // handled.
        finish();
    }
}
