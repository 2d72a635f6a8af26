/*
 * Holds one picture entry read from JSON: Gson fills the Picture and SortCode keys into these two
 * string fields. Both accessor pairs only read or replace their field, with no checks.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;

public class AboutRiTaoPicture extends RiTaoBaseModel {

    @SerializedName("Picture")
    private String picture;
    @SerializedName("SortCode")
    private String sortCode;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSortCode() {
        return sortCode;
    }

    public void setSortCode(String sortCode) {
        this.sortCode = sortCode;
    }

}
