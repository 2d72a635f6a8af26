/*
 * Holds a seller record deserialized by Gson. Each field is bound to a JSON key by
 * @SerializedName, and there is no logic beyond plain accessors.
 */
package com.bc.model.response.userorder;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class Seller extends RiTaoBaseModel {

    /**
     * SellerID and DeliveryWarehouseID are strings, so Gson turns numeric IDs in the JSON into
     * their text rather than rejecting them.
     */
    @SerializedName("SellerID")
    private String sellerID;//卖家ID
    /**
     * PlatformType and SellerType are int codes with no named values here. A missing key reads as
     * 0, the same as an explicit 0.
     */
    @SerializedName("PlatformType")
    private int platformType;//平台类型
    @SerializedName("DeliveryWarehouseID")
    private String deliveryWarehouseID;//配送仓ID
    @SerializedName("SellerType")
    private int sellerType;//卖家类型代码
    @SerializedName("Name")
    private String name;//卖家名称

    public String getSellerID() {
        return sellerID;
    }

    public void setSellerID(String sellerID) {
        this.sellerID = sellerID;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public String getDeliveryWarehouseID() {
        return deliveryWarehouseID;
    }

    public void setDeliveryWarehouseID(String deliveryWarehouseID) {
        this.deliveryWarehouseID = deliveryWarehouseID;
    }

    public int getSellerType() {
        return sellerType;
    }

    public void setSellerType(int sellerType) {
        this.sellerType = sellerType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
