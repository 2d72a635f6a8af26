/*
 * Holds one coupon record read by Gson: member and coupon identifiers, four time values and two
 * order identifiers. Every field is a string, so times are not parsed or compared here, and any
 * absent key leaves its field null.
 */
package com.bc.model.response.coupon;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class MemberSaleCoupon extends RiTaoBaseModel {

    @SerializedName("MemberGuid")
    private String memberGuid;
    @SerializedName("SaleCouponGuid")
    private String saleCouponGuid;
    /**
     * The four time fields keep whatever text format the reply sends. Parsing them, and checking
     * that StartTime comes before EndTime, is left to the caller.
     */
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("EndTime")
    private String endTime;
    @SerializedName("IssuedTime")
    private String issuedTime;
    @SerializedName("UsedTime")
    private String usedTime;
    /**
     * Both order identifiers are null whenever the reply omits them. Nothing here ties them to
     * UsedTime.
     */
    @SerializedName("SaleOrderGuid")
    private String saleOrderGuid;
    @SerializedName("SaleOrderDetailGuid")
    private String saleOrderDetailGuid;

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIssuedTime() {
        return issuedTime;
    }

    public void setIssuedTime(String issuedTime) {
        this.issuedTime = issuedTime;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public String getSaleOrderGuid() {
        return saleOrderGuid;
    }

    public void setSaleOrderGuid(String saleOrderGuid) {
        this.saleOrderGuid = saleOrderGuid;
    }

    public String getSaleOrderDetailGuid() {
        return saleOrderDetailGuid;
    }

    public void setSaleOrderDetailGuid(String saleOrderDetailGuid) {
        this.saleOrderDetailGuid = saleOrderDetailGuid;
    }
}
