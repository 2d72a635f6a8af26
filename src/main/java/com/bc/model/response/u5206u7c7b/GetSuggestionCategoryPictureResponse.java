/*
 * Adds one picture string, read from the Value key, to the base result and error fields.
 */
package com.bc.model.response.u5206u7c7b;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 分类页推荐广告图
 */
public class GetSuggestionCategoryPictureResponse extends AppBaseResponse {

    @SerializedName("Value")
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
