/*
 * Holds one receiver record read by Gson: a name, a detailed address and three region strings,
 * plus the inherited Guid. Each field is null when its key is missing.
 */
package com.bc.model.response.address;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * 收货人信息: 姓名, 详细地址和省市区的 ID
 */
public class MemberAddressIDCardInfo extends RiTaoBaseModel {

    @SerializedName("Name")
    private String name;

    @SerializedName("Address")
    private String address;

    /**
     * Province, City and District are plain strings, not nested CustomProvince, CustomCity or
     * CustomDistrict objects. Matching them to those entries is left to callers.
     */
    @SerializedName("Province")
    private String province;

    @SerializedName("City")
    private String city;

    @SerializedName("District")
    private String district;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
