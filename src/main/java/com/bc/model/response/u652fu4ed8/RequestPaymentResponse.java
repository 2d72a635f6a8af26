/*
 * Holds the payment parameters the server sends back for an order, read by Gson from the JSON
 * body. Each field is bound to the JSON key in its @SerializedName, so the Java field can be
 * renamed freely but the annotation string must match the server exactly. All fields are Strings,
 * and any key the reply leaves out stays null. The AppBaseResponse fields come from the same JSON,
 * and HttpResponseHelper rejects a reply whose result flag is false before any field here is read.
 */
package com.bc.model.response.u652fu4ed8;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 获取支付参数返回: 微信用 AppId 到 Sign, 支付宝用 OrderString, 其它用 OrderString 和 CallbackUrl
 */
public class RequestPaymentResponse extends AppBaseResponse {

    @SerializedName("RequestPaymentGuid")
    private String requestPaymentGuid;

    @SerializedName("SaleOrderGuid")
    private String saleOrderGuid;

    @SerializedName("OrderString")
    private String orderString;

    @SerializedName("CallbackUrl")
    private String callbackUrl;

    @SerializedName("AppId")
    private String appId;

    @SerializedName("PartnerId")
    private String partnerId;

    @SerializedName("PrepayId")
    private String prepayId;

    @SerializedName("NonceStr")
    private String nonceStr;

    /**
     * Kept as a String, not a number: when the JSON holds a number, Gson stores its digits as
     * text, so the value is passed on exactly as sent.
     */
    @SerializedName("TimeStamp")
    private String timeStamp;

    @SerializedName("Sign")
    private String sign;

    public String getRequestPaymentGuid() {
        return requestPaymentGuid;
    }

    public void setRequestPaymentGuid(String requestPaymentGuid) {
        this.requestPaymentGuid = requestPaymentGuid;
    }

    public String getSaleOrderGuid() {
        return saleOrderGuid;
    }

    public void setSaleOrderGuid(String saleOrderGuid) {
        this.saleOrderGuid = saleOrderGuid;
    }

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
