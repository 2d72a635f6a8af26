package com.fenretix.sdk;

import android.os.Handler;

/**
 * 把支付页的结果交给 FenretixPayUtil.registerHandleCallback 登记的 Handler
 */
public class PayResultHandler {

    static Handler handler;

    /**
     * @param resultCode 0: 成功, 1: 失败或取消; 作为 msg.what 发出
     */
    public static void report(int resultCode) {
        if (handler != null) {
            handler.sendEmptyMessage(resultCode);
        }
    }
}
