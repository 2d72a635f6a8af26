/*
 * Carries contact details for one sale: buyer name, consignee name, address, ID number and phone,
 * plus a VIP name and phone, each mapped by Gson from its annotated key. All values are plain
 * strings, stored and returned unchanged with no validation.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;

public class TaoKeSaleOrderDetail extends RiTaoBaseModel{
    @SerializedName("BuyerName")
    private String buyerName;               //购买人姓名
    @SerializedName("Consignee")
    private String consignee;               //收货人姓名
    @SerializedName("ConsigneeAddress")
    private String consigneeAddress;        //收件地址
    /**
     * ID and phone numbers are kept as text, so leading zeros survive.
     */
    @SerializedName("ConsigneeIDCardNumber")
    private String consigneeIDCardNumber;   //收件人身份证号
    @SerializedName("ConsigneeTelephone")
    private String consigneeTelephone;      //收件人手机号
    /**
     * The field names keep the upper-case VIP prefix and the accessors follow it, as in
     * getVIPName. The JSON keys come from the annotations, so renaming these fields would not
     * change parsing.
     */
    @SerializedName("VIPName")
    private String VIPName;                 //特权人姓名
    @SerializedName("VIPTelephone")
    private String VIPTelephone;            //特权人手机号

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneeIDCardNumber() {
        return consigneeIDCardNumber;
    }

    public void setConsigneeIDCardNumber(String consigneeIDCardNumber) {
        this.consigneeIDCardNumber = consigneeIDCardNumber;
    }

    public String getConsigneeTelephone() {
        return consigneeTelephone;
    }

    public void setConsigneeTelephone(String consigneeTelephone) {
        this.consigneeTelephone = consigneeTelephone;
    }

    public String getVIPName() {
        return VIPName;
    }

    public void setVIPName(String VIPName) {
        this.VIPName = VIPName;
    }

    public String getVIPTelephone() {
        return VIPTelephone;
    }

    public void setVIPTelephone(String VIPTelephone) {
        this.VIPTelephone = VIPTelephone;
    }
}
