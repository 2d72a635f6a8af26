/*
 * Gson maps IsSuccess and Message from the reply on top of the AppBaseResponse fields; if
 * IsSuccess is missing, isSuccess keeps its default false.
 */
package com.bc.model.response.u7528u6237u8ba2u5355;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 确认收货返回
 */
public class OrderReceivedResponse extends AppBaseResponse {

    @SerializedName("IsSuccess")
    private boolean isSuccess;

    @SerializedName("Message")
    private String message;

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
