/*
 * Holds a registration reply as a success flag and a text field, mapped by Gson from the
 * IsSucessful and Response keys.
 */
package com.bc.model.response.u767bu5f55u6ce8u518c;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

public class MemberRegisterResponse extends AppBaseResponse {
    
    /**
     * This key must match the server's JSON spelling exactly, because any other spelling leaves
     * the flag at false.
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
