/*
 * Adds one string, read from the Value key, to the base result and error fields.
 */
package com.bc.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 图片地址
 */
public class GetImageUrlResponse extends AppBaseResponse {

    @SerializedName("Value")
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
