/*
 * Holds a member's profile as read by Gson: nickname, photo, gender, telephone and a VIP value,
 * plus the inherited Guid. String fields stay null and int fields stay 0 when their keys are
 * missing.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;

/**
 * 会员基本信息
 */
public class Member extends RiTaoBaseModel {

    @SerializedName("NickName")
    private String nickName;

    @SerializedName("Photo")
    private String photo;

    /**
     * Gender is a raw int, and no code in this class maps its values to meanings.
     */
    @SerializedName("Gender")
    private int gender;

    @SerializedName("Telephone")
    private String telephone;

    /**
     * VIP is also a plain int with no meaning assigned here, and it reads 0 when the key is
     * absent.
     */
    @SerializedName("VIP")
    private int vIP;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getVIP() {
        return vIP;
    }

    public void setVIP(int vIP) {
        this.vIP = vIP;
    }
}
