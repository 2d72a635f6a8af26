/*
 * Describes a brand read by Gson, with a name, a picture, a short description and a longer detail
 * description, plus the inherited Guid. All four fields are strings that stay null when the JSON
 * omits them.
 */
package com.bc.model.ProductDetail;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * 品牌
 */
public class Brand extends RiTaoBaseModel {

    @SerializedName("Name")
    private String name;

    @SerializedName("Picture")
    private String picture;

    @SerializedName("Description")
    private String description;

    /**
     * DetailDescription is its own key, and the class never derives it from Description or falls
     * back between the two.
     */
    @SerializedName("DetailDescription")
    private String detailDescription;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetailDescription() {
        return detailDescription;
    }

    public void setDetailDescription(String detailDescription) {
        this.detailDescription = detailDescription;
    }
}
