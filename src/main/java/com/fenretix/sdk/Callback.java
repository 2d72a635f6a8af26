/*
 * Click listener for the close button that hands each click to the payment activity's
 * finishPayment.
 */
package com.fenretix.sdk;

import android.view.View;

/**
 * 支付页的关闭按钮: 结束支付 (结果为失败或取消, 除非已经成功)
 */
class Callback implements View.OnClickListener {

    private final FenretixPayActivity activity;

    Callback(FenretixPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishPayment();
    }
}
