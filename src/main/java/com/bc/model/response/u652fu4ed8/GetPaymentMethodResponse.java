/*
 * Carries the payment methods open to the member as integer codes read from
 * PaymentMethodCollection. The list is null if the key is missing.
 */
package com.bc.model.response.u652fu4ed8;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

//获取会员可用的支付方式集合请求响应类
public class GetPaymentMethodResponse extends AppBaseResponse {

    /*
    * 会员可用的支付方式集合
    */
    @SerializedName("PaymentMethodCollection")
    private ArrayList<Integer> PaymentMethodCollection;

    /**
     * Returns the concrete ArrayList type rather than List.
     */
    public ArrayList<Integer> getPaymentMethodCollection() {
        return PaymentMethodCollection;
    }

    public void setPaymentMethodCollection(ArrayList<Integer> paymentMethodCollection) {
        PaymentMethodCollection = paymentMethodCollection;
    }
}
