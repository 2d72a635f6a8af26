/*
 * Reports whether the logged-in member has paid, together with a message string. The primitive
 * isPaid defaults to false, so a reply without IsPaid reads as unpaid.
 */
package com.bc.model.response.u652fu4ed8;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

//校验会员登录用户是否已经支付请求响应类
public class CheckPaymentResponse extends AppBaseResponse {

    /*
   * 是否已支付
   */
    @SerializedName("IsPaid")
    private boolean isPaid;

    /**
     * Left null when the ResponseMessage key is missing.
     */
    @SerializedName("ResponseMessage")
    private String responseMessage;

    /**
     * Uses the is and set naming style for a boolean.
     */
    public boolean isPaid() {
        return isPaid;
    }

    public void setPaid(boolean paid) {
        isPaid = paid;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
