/*
 * Holds a password-reset reply with the same shape as the registration reply: an IsSucessful flag
 * and a Response string.
 */
package com.bc.model.response.u91cdu7f6eu5bc6u7801;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

public class MemberResetPasswordResponse extends AppBaseResponse {
    
    /**
     * Defaults to false if the key is absent or spelled differently in the JSON.
     */
    @SerializedName("IsSucessful")
    private boolean isSucessful;
    
    @SerializedName("Response")
    private String response;
    

    public boolean isSucessful() {
        return isSucessful;
    }

    public void setSucessful(boolean isSucessful) {
        this.isSucessful = isSucessful;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

}
