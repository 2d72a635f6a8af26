/*
 * Holds one top channel entry, its name read from the Name key, plus the inherited Guid.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;

/**
 * 首页顶部频道
 */
public class TopLayer extends RiTaoBaseModel {

    @SerializedName("Name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
