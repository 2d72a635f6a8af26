/*
 * Groups cart lines under one warehouse together with money totals, an optional coupon, a
 * selection flag and parallel lists of coupons and text. Accessors store and return references
 * directly, so a caller who edits a returned list changes this object's state. Gson binds each
 * field by its exact, case-sensitive annotation string.
 */
package com.bc.model.u8d2du7269u8f66;

import com.bc.model.Money;
import com.bc.model.ProductDetail.SaleCoupon;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopCarWarehouse extends RiTaoBaseModel {
    @SerializedName("Warehouse")
    private Warehouse warehouse; // 仓库
    /**
     * Money objects read from the JSON, not computed here; no relation between the discount and
     * the total is enforced.
     */
    @SerializedName("DiscountAmount")
    private Money discountAmount; // 优惠金额
    @SerializedName("TotalAmount")
    private Money totalAmount; // MoneyModel	总金额
    @SerializedName("MemberShopCartDetailCollection")
    private List<MemberShopCartDetail> memberShopCartDetailCollection;
    @SerializedName("Coupon")
    private WfxMemberShopCartSaleCoupon coupon; // WfxMemberShopCartSaleCoupon	满减优惠券
    @SerializedName("IsSelected")
    private boolean isSelected;
    /**
     * Gson name matching is case-sensitive, so this key and the one below must arrive in
     * lowercase-initial form, unlike the capitalized keys around them.
     */
    @SerializedName("saleCouponCollection")
    private List<SaleCoupon> saleCouponCollection;
    @SerializedName("deilveryDescriptionCollection")
    private List<String> deilveryDescriptionCollection;
    /**
     * Capitalized key, unlike the two lists above; each list is filled independently, so their
     * lengths are not tied together.
     */
    @SerializedName("SaleCouponDescriptionCollection")
    private List<String> saleCouponDescriptionCollection;

    public List<String> getSaleCouponDescriptionCollection() {
        return saleCouponDescriptionCollection;
    }

    public void setSaleCouponDescriptionCollection(List<String> saleCouponDescriptionCollection) {
        this.saleCouponDescriptionCollection = saleCouponDescriptionCollection;
    }

    public List<String> getDeilveryDescriptionCollection() {
        return deilveryDescriptionCollection;
    }

    public void setDeilveryDescriptionCollection(List<String> deilveryDescriptionCollection) {
        this.deilveryDescriptionCollection = deilveryDescriptionCollection;
    }

    public List<SaleCoupon> getSaleCouponCollection() {
        return saleCouponCollection;
    }

    public void setSaleCouponCollection(List<SaleCoupon> saleCouponCollection) {
        this.saleCouponCollection = saleCouponCollection;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Warehouse getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
    }

    public Money getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Money discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Money getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Money totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<MemberShopCartDetail> getMemberShopCartDetailCollection() {
        return memberShopCartDetailCollection;
    }

    public void setMemberShopCartDetailCollection(List<MemberShopCartDetail> memberShopCartDetailCollection) {

        this.memberShopCartDetailCollection = memberShopCartDetailCollection;
    }

    public WfxMemberShopCartSaleCoupon getCoupon() {
        return coupon;
    }

    public void setCoupon(WfxMemberShopCartSaleCoupon coupon) {
        this.coupon = coupon;
    }

}
