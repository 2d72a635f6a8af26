/*
 * Holds three values from a JSON reply: a success flag, a coupon identifier and a message. A
 * missing IsSuccess key reads as false, the same as an explicit false.
 */
package com.bc.model.response.coupon;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

public class ExchangeCouponResponse extends AppBaseResponse {
    @SerializedName("IsSuccess")
    private boolean isSuccess;

    @SerializedName("MemberSaleCouponGuid")
    private String memberSaleCouponGuid;

    @SerializedName("ExchangeMessage")
    private String exchangeMessage;

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Named setSuccess while the field is isSuccess. Gson binds by field and annotation, so
     * accessor names do not affect parsing.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getMemberSaleCouponGuid() {
        return memberSaleCouponGuid;
    }

    public void setMemberSaleCouponGuid(String memberSaleCouponGuid) {
        this.memberSaleCouponGuid = memberSaleCouponGuid;
    }

    public String getExchangeMessage() {
        return exchangeMessage;
    }

    public void setExchangeMessage(String exchangeMessage) {
        this.exchangeMessage = exchangeMessage;
    }
}
