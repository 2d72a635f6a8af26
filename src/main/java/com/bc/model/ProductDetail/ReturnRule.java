/*
 * Holds a return rule as a single description string read from the Description key, alongside the
 * Guid inherited from RiTaoBaseModel.
 */
package com.bc.model.ProductDetail;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * 退货规则
 */
public class ReturnRule extends RiTaoBaseModel {

    @SerializedName("Description")
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
