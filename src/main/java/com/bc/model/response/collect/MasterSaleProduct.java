/*
 * Extends SaleProduct with four string fields read from the JSON keys Picture, CouponTag,
 * DeliveryTag and ShopCartProductGuid. Gson writes the private fields directly, so the setters
 * matter only for code that builds or edits an instance itself.
 */
package com.bc.model.response.collect;

import com.bc.model.response.userorder.SaleProduct;
import com.google.gson.annotations.SerializedName;

public class MasterSaleProduct extends SaleProduct{
    @SerializedName("Picture")
    private String picture;

    @SerializedName("CouponTag")
    private String couponTag;

    @SerializedName("DeliveryTag")
    private String deliveryTag;

    /**
     * Stays null when the reply omits this key, so callers must check it before using it as an
     * identifier.
     */
    @SerializedName("ShopCartProductGuid")
    private String shopCartProductGuid;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getCouponTag() {
        return couponTag;
    }

    public void setCouponTag(String couponTag) {
        this.couponTag = couponTag;
    }

    public String getDeliveryTag() {
        return deliveryTag;
    }

    public void setDeliveryTag(String deliveryTag) {
        this.deliveryTag = deliveryTag;
    }

    public String getShopCartProductGuid() {
        return shopCartProductGuid;
    }

    public void setShopCartProductGuid(String shopCartProductGuid) {
        this.shopCartProductGuid = shopCartProductGuid;
    }
}
