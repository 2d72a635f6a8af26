package com.fenretix.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

/**
 * 打开支付页 FenretixPayActivity; 支付结果 (0 成功, 1 失败或取消) 经 PayResultHandler 交给登记的 Handler (msg.what)
 */
public class FenretixPayUtil {

    private final Activity activity;

    private FenretixPayUtil(Activity activity) {
        this.activity = activity;
    }

    public static FenretixPayUtil getInstance(Activity activity) {
        return new FenretixPayUtil(activity);
    }

    public void registerHandleCallback(Handler handler) {
        PayResultHandler.handler = handler;
    }

    /**
     * @param merchOrder 服务器给的支付数据 (JSON, redirectUrl 是支付页)
     * @param payUrl     支付完成后跳转的地址, 页面到了这里即支付成功
     */
    public void pay(String merchOrder, String payUrl) {
        Intent intent = new Intent(activity, FenretixPayActivity.class);
        intent.putExtra("responseData", merchOrder);
        intent.putExtra("pay_cellback_url", payUrl);
        intent.putExtra("drawableId", android.R.drawable.ic_menu_close_clear_cancel);
        activity.startActivity(intent);
    }
}
