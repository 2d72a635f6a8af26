/*
 * Base for the response classes. Gson fills Result and ErrorMessage alongside each subclass's own
 * fields. When the Result key is missing, isResult returns false, the primitive default.
 */
package com.bc.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 返回基类: Result 为 false 时 ErrorMessage 说明原因
 */
public class AppBaseResponse {

    @SerializedName("Result")
    private boolean result;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
