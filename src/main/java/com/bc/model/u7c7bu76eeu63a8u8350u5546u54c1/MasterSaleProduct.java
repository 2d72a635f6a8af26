/*
 * Extends SaleProduct with five extra fields (a stock flag, a picture, two tag strings and a sold
 * count) that Gson reads from the same JSON object as the inherited fields.
 */
package com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1;

import com.bc.model.ProductDetail.SaleProduct;
import com.google.gson.annotations.SerializedName;

public class MasterSaleProduct extends SaleProduct
{
    /**
     * A missing IsNoStock key leaves false; the getter is isNoStock and the setter setNoStock, so
     * bean tools see a property named noStock.
     */
    @SerializedName("IsNoStock")
    private boolean isNoStock;
    @SerializedName("Picture")
    private String picture;
    @SerializedName("CouponTag")
    private String couponTag;
    @SerializedName("DeliveryTag")
    private String deliveryTag;
    /**
     * The field name differs from its JSON key SoldCountForFront; renaming the field is harmless,
     * but changing the annotation breaks parsing.
     */
    @SerializedName("SoldCountForFront")
    private int soldCount;


    public boolean isNoStock()
    {
        return isNoStock;
    }

    public void setNoStock(boolean noStock)
    {
        isNoStock = noStock;
    }

    public String getPicture()
    {
        return picture;
    }

    public void setPicture(String picture)
    {
        this.picture = picture;
    }

    public String getCouponTag()
    {
        return couponTag;
    }

    public void setCouponTag(String couponTag)
    {
        this.couponTag = couponTag;
    }

    public String getDeliveryTag()
    {
        return deliveryTag;
    }

    public void setDeliveryTag(String deliveryTag)
    {
        this.deliveryTag = deliveryTag;
    }

    public int getSoldCount()
    {
        return soldCount;
    }

    public void setSoldCount(int soldCount)
    {
        this.soldCount = soldCount;
    }
}
