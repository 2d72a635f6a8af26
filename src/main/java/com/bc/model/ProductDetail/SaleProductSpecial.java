/*
 * Holds one product feature as a name and a picture string under the Name and Picture keys,
 * together with the Guid from the base class.
 */
package com.bc.model.ProductDetail;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * 商品支持的特性
 */
public class SaleProductSpecial extends RiTaoBaseModel {

    @SerializedName("Name")
    private String name;

    @SerializedName("Picture")
    private String picture;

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
}
