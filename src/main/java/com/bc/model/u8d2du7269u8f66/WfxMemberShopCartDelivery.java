/*
 * Groups coupon-based cart sections under one delivery-fee rule, with a free-delivery flag and
 * display text. Gson binds fields by annotation, not by where they are declared, so the collection
 * field declared after the accessors maps the same as the others.
 */
package com.bc.model.u8d2du7269u8f66;

import com.bc.model.ProductDetail.DeliveryFeeRule;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WfxMemberShopCartDelivery extends RiTaoBaseModel{
	@SerializedName("DeliveryFeeRule")
	private DeliveryFeeRule deliveryFeeRule;//运费规则
	@SerializedName("IsFreeDelivery")
	private boolean isFreeDelivery;//是否免运费
	@SerializedName("DeliveryDescription")
	private String deliveryDescription;//运费描述

    public DeliveryFeeRule getDeliveryFeeRule() {
        return deliveryFeeRule;
    }

    public void setDeliveryFeeRule(DeliveryFeeRule deliveryFeeRule) {
        this.deliveryFeeRule = deliveryFeeRule;
    }

    public List<WfxMemberShopCartSaleCoupon> getWfxMemberShopCartSaleCouponCollection() {
        return wfxMemberShopCartSaleCouponCollection;
    }

    public void setWfxMemberShopCartSaleCouponCollection(List<WfxMemberShopCartSaleCoupon> wfxMemberShopCartSaleCouponCollection) {
        this.wfxMemberShopCartSaleCouponCollection = wfxMemberShopCartSaleCouponCollection;
    }

    public String getDeliveryDescription() {
        return deliveryDescription;
    }

    public void setDeliveryDescription(String deliveryDescription) {
        this.deliveryDescription = deliveryDescription;
    }

    public boolean isFreeDelivery() {
        return isFreeDelivery;
    }

    public void setFreeDelivery(boolean freeDelivery) {
        isFreeDelivery = freeDelivery;
    }

    /**
     * Each element carries its own list of cart lines. The setter keeps the caller's list
     * reference.
     */
    @SerializedName("WfxMemberShopCartSaleCouponCollection")
	private List<WfxMemberShopCartSaleCoupon> wfxMemberShopCartSaleCouponCollection;//满减商品

}
