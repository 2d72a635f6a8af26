/*
 * Address entry as returned by the server, holding identity-card info, a default flag, the owning
 * member GUID, a phone number and the province, city and district names.
 */
package com.bc.model.response.address;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * 服务注释: 服务返回的地址信息
 * 文件名：MemberAddress.java
 */
public class MemberAddress extends RiTaoBaseModel {

    @SerializedName("IDCardInfo")
    private MemberAddressIDCardInfo iDCardInfo;   //身份信息
    /**
     * Gson fills this from IsDefault, and it stays false when the key is missing; the accessors
     * are named isDefault and setDefault, dropping the field's prefix.
     */
    @SerializedName("IsDefault")
    private boolean isDefault;  //是否默认地址
    @SerializedName("MemberGuid")
    private String memberGuid;
    @SerializedName("MobilePhone")
    private String mobilePhone;
    /**
     * The three place names have getters only, so outside code can read but not change them; their
     * values come from the reply.
     */
    @SerializedName("ProvinceName")
    private String provinceName;
    @SerializedName("CityName")
    private String cityName;
    @SerializedName("DistrictName")
    private String districtName;

    public String getDistrictName() {
        return districtName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getMemberGuid() {
        return memberGuid;
    }

    public void setMemberGuid(String memberGuid) {
        this.memberGuid = memberGuid;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public MemberAddressIDCardInfo getiDCardInfo() {
        return iDCardInfo;
    }

    public void setiDCardInfo(MemberAddressIDCardInfo iDCardInfo) {
        this.iDCardInfo = iDCardInfo;
    }
}
