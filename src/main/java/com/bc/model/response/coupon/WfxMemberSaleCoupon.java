/*
 * Holds one entry of the list in GetMemberSaleCouponCollectionResponse, read by Gson from eleven
 * JSON keys. Every field is a String, including the coupon value, the end and used times and the
 * display status. No number or date parsing happens here, and an absent key leaves its field null.
 * The class shares MemberGuid, SaleCouponGuid, SaleOrderGuid, UsedTime and EndTime with
 * MemberSaleCoupon, but the two are separate classes, so a change to one is not picked up by the
 * other.
 */
package com.bc.model.response.coupon;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class WfxMemberSaleCoupon extends RiTaoBaseModel {

    @SerializedName("MemberGuid")
    private String memberGuid;
    @SerializedName("SaleCouponGuid")
    private String saleCouponGuid;
    @SerializedName("Description")
    private String description;
    /**
     * Kept as text rather than as Money or a number. Arithmetic on it needs explicit parsing by
     * the caller, guarded against non-numeric text.
     */
    @SerializedName("SaleCouponValue")
    private String saleCouponValue;
    @SerializedName("BuyRule")
    private String buyRule;
    @SerializedName("BuyRange")
    private String buyRange;
    @SerializedName("SaleOrderGuid")
    private String saleOrderGuid;
    @SerializedName("UsedTime")
    private String usedTime;
    @SerializedName("EndTime")
    private String endTime;
    /**
     * A status string whose allowed values are not defined here. Compare it exactly as sent.
     */
    @SerializedName("DisplayStatus")
    private String displayStatus;
    /**
     * The same key appears in ExchangeCouponResponse, so a value from there can be matched against
     * this field.
     */
    @SerializedName("MemberSaleCouponGuid")
    private String memberSaleCouponGuid;

    public String getMemberGuid() {
        return memberGuid;
    }

    public void setMemberGuid(String memberGuid) {
        this.memberGuid = memberGuid;
    }

    public String getSaleCouponGuid() {
        return saleCouponGuid;
    }

    public void setSaleCouponGuid(String saleCouponGuid) {
        this.saleCouponGuid = saleCouponGuid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSaleCouponValue() {
        return saleCouponValue;
    }

    public void setSaleCouponValue(String saleCouponValue) {
        this.saleCouponValue = saleCouponValue;
    }

    public String getBuyRule() {
        return buyRule;
    }

    public void setBuyRule(String buyRule) {
        this.buyRule = buyRule;
    }

    public String getBuyRange() {
        return buyRange;
    }

    public void setBuyRange(String buyRange) {
        this.buyRange = buyRange;
    }

    public String getSaleOrderGuid() {
        return saleOrderGuid;
    }

    public void setSaleOrderGuid(String saleOrderGuid) {
        this.saleOrderGuid = saleOrderGuid;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public String getMemberSaleCouponGuid() {
        return memberSaleCouponGuid;
    }

    public void setMemberSaleCouponGuid(String memberSaleCouponGuid) {
        this.memberSaleCouponGuid = memberSaleCouponGuid;
    }
}
