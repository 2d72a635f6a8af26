/*
 * Adds one string from the Value key to the base response. It is null when that key is absent.
 */
package com.bc.model.response.link;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 固定链接的地址
 */
public class GetFixedUrlLinkResponse extends AppBaseResponse {

    @SerializedName("Value")
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
