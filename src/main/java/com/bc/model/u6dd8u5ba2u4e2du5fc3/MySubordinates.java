/*
 * Gson maps NickName, Telephone and Photo onto a RiTaoBaseModel subclass. Each field is a String
 * that stays null when its key is missing, and the getters return the stored values unchanged.
 */
package com.bc.model.u6dd8u5ba2u4e2du5fc3;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * 我的用户: 通过我的分享注册的会员
 */
public class MySubordinates extends RiTaoBaseModel {

    @SerializedName("NickName")
    private String nickName;

    @SerializedName("Telephone")
    private String telephone;

    @SerializedName("Photo")
    private String photo;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
