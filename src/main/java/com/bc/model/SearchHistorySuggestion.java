/*
 * Carries one suggested search text under the JSON key Content, shaped like the member history
 * model.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchHistorySuggestion extends RiTaoBaseModel implements Serializable {
    @SerializedName("Content")
    private String Content;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
