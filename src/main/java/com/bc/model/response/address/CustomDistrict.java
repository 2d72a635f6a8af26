/*
 * Holds one district entry, its name from the Name key, plus the Guid inherited from
 * RiTaoBaseModel.
 */
package com.bc.model.response.address;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * 区县
 */
public class CustomDistrict extends RiTaoBaseModel {

    @SerializedName("Name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
