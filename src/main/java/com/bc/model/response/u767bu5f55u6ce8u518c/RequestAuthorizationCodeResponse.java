/*
 * Gson maps IsSend to send and Message to message; if IsSend is missing, send stays false, the
 * same as a code that was not sent.
 */
package com.bc.model.response.u767bu5f55u6ce8u518c;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 获取验证码返回: 是否已发送
 */
public class RequestAuthorizationCodeResponse extends AppBaseResponse {

    @SerializedName("IsSend")
    private boolean send;

    @SerializedName("Message")
    private String message;

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
