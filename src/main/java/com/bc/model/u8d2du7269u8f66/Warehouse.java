/*
 * Holds a warehouse's name and an integer platform type read from JSON. Neither value is
 * validated, and absent keys leave null and 0.
 */
package com.bc.model.u8d2du7269u8f66;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class Warehouse extends RiTaoBaseModel {
    @SerializedName("Name")
    private String name; // 仓库名称
    @SerializedName("PlatformType")
    private int platformType; // 平台类型

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }
}
