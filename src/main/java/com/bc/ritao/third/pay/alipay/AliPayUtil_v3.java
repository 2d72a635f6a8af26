/*
 * Starts an Alipay payment from an order string and reports the outcome on the UI thread. On
 * success the listener is called; otherwise a toast shows the result memo or a fixed message.
 */
package com.bc.ritao.third.pay.alipay;

import android.app.Activity;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付: 在后台线程用服务器签好的订单串调起支付, 结果回到主线程
 */
public class AliPayUtil_v3 {

    private final Activity activity;
    private PaySuccessListener listener;

    public AliPayUtil_v3(Activity activity) {
        this.activity = activity;
    }

    public void setOnPayStateListener(PaySuccessListener listener) {
        this.listener = listener;
    }

    public void startToPay(final String orderString) {
        // payV2 blocks until the payment flow ends, so it runs on its own thread.
        new Thread() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderString, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 9000: 支付成功
                        if ("9000".equals(result.get("resultStatus"))) {
                            // With no listener set, a successful payment passes silently.
                            if (listener != null) {
                                listener.refresh();
                            }
                        } else {
                            String memo = result.get("memo");
                            // An empty or missing memo shows the fixed text instead.
                            Toast.makeText(activity, memo == null || memo.isEmpty() ? "支付未完成" : memo, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }.start();
    }
}
