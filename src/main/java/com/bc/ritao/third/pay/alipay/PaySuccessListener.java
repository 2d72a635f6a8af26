package com.bc.ritao.third.pay.alipay;

/**
 * 支付宝支付完成 (resultStatus 9000) 时调用, 之后向服务器确认
 */
public interface PaySuccessListener {
    void refresh();
}
