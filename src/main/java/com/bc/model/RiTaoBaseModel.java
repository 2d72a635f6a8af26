/*
 * Supplies the Guid shared by the entity subclasses. Gson reads the Guid key into this private
 * field, and subclasses reach it only through the accessors.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 实体基类: 每个实体都有 Guid; Serializable, 实体可以放进 Intent 传递
 */
public class RiTaoBaseModel implements Serializable {

    @SerializedName("Guid")
    private String Guid;

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }
}
