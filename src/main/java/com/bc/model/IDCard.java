/*
 * Holds identity card data read by Gson: the ID, the holder's name and two photo strings, plus the
 * Guid inherited from RiTaoBaseModel. Any key missing from the JSON leaves its field null.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;

/**
 * 实名认证的身份证信息
 */
public class IDCard extends RiTaoBaseModel {

    /**
     * The JSON key ID maps to the field iD through the annotation, so renaming the field does not
     * change the JSON.
     */
    @SerializedName("ID")
    private String iD;

    @SerializedName("Name")
    private String name;

    /**
     * Both photo fields are stored as the plain strings sent, and nothing here parses or loads
     * them.
     */
    @SerializedName("IDCardFrontPhoto")
    private String iDCardFrontPhoto;

    @SerializedName("IDCardBackPhoto")
    private String iDCardBackPhoto;

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIDCardFrontPhoto() {
        return iDCardFrontPhoto;
    }

    public void setIDCardFrontPhoto(String iDCardFrontPhoto) {
        this.iDCardFrontPhoto = iDCardFrontPhoto;
    }

    public String getIDCardBackPhoto() {
        return iDCardBackPhoto;
    }

    public void setIDCardBackPhoto(String iDCardBackPhoto) {
        this.iDCardBackPhoto = iDCardBackPhoto;
    }
}
