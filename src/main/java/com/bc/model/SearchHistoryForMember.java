/*
 * Carries one member's search-history text under the JSON key Content.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchHistoryForMember extends RiTaoBaseModel implements Serializable {
    @SerializedName("Content")
    private String Content;

    public String getContent() {
        return Content;
    }

    /**
     * No this is needed, because parameter content differs in case from field Content.
     */
    public void setContent(String content) {
        Content = content;
    }
}
