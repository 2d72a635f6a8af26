/*
 * Maps a seller's JSON object to an ID, a name, a delivery warehouse ID and two int type codes,
 * each bound by @SerializedName for Gson.
 */
package com.bc.model.u7269u6d41u4fe1u606f;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class Seller extends RiTaoBaseModel
{
    @SerializedName("SellerID")
    private String sellerID;
    /**
     * SellerType and PlatformType are bare int codes whose meanings are not defined here; a
     * missing key reads as 0.
     */
    @SerializedName("SellerType")
    private int sellerType;
    @SerializedName("PlatformType")
    private int platformType;
    @SerializedName("Name")
    private String name;
    /**
     * Kept as the raw string from JSON; nothing here checks it against any warehouse.
     */
    @SerializedName("DeliveryWarehouseID")
    private String deliveryWarehouseID;

    public String getSellerID()
    {
        return sellerID;
    }

    public void setSellerID(String sellerID)
    {
        this.sellerID = sellerID;
    }

    public int getSellerType()
    {
        return sellerType;
    }

    public void setSellerType(int sellerType)
    {
        this.sellerType = sellerType;
    }

    public int getPlatformType()
    {
        return platformType;
    }

    public void setPlatformType(int platformType)
    {
        this.platformType = platformType;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDeliveryWarehouseID()
    {
        return deliveryWarehouseID;
    }

    public void setDeliveryWarehouseID(String deliveryWarehouseID)
    {
        this.deliveryWarehouseID = deliveryWarehouseID;
    }
}
