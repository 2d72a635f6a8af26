/*
 * Gson maps IsSuccessful and ResponseMessage. MyOrderAllListAdapter shows the message in a toast
 * for every reply that passes HttpResponseHelper, and sends its refresh broadcast only when
 * successful is true.
 */
package com.bc.model.response.userorder;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 取消订单返回
 */
public class CancelSaleOrderResponse extends AppBaseResponse {

    @SerializedName("IsSuccessful")
    private boolean successful;

    @SerializedName("ResponseMessage")
    private String responseMessage;

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
