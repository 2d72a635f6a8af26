/*
 * Carries two outcome pairs: Result and ErrorMessage from the base, and IsSuccessful and Message
 * declared here. They come from separate keys and are never combined, so the caller must choose
 * which to check.
 */
package com.bc.model.response.u5b9eu540du8ba4u8bc1;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 实名认证操作返回
 */
public class AddMemberCustomClearResponse extends AppBaseResponse {

    @SerializedName("IsSuccessful")
    private boolean successful;

    @SerializedName("Message")
    private String message;

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
