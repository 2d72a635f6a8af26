/*
 * Plain stand-in for Alipay's PayTask (com.alipay.sdk.app), a billing service that needs the
 * Alipay app and its servers: it always answers unpaid, resultStatus 6001, and nothing in the app
 * can make it answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String UNPAID = "6001";
    private static final String MEMO = "此处无法使用支付宝，未支付";

    public PayTask(Activity activity) {
    }

    /** The result as resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + UNPAID + "};memo={" + MEMO + "};result={}";
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", UNPAID);
        result.put("memo", MEMO);
        result.put("result", "");
        return result;
    }
}
