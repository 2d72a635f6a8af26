/*
 * Adds one string, read from the Value key, to the base response's result and error fields.
 */
package com.bc.model.response.comment;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 待评价页顶部图片
 */
public class WaittingCommentTopPictureResponse extends AppBaseResponse {

    @SerializedName("Value")
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
