/*
 * Links one promotion to its description text and to the cart lines it covers. It is the level
 * between a delivery group and the individual MemberShopCartDetail entries.
 */
package com.bc.model.u8d2du7269u8f66;

import com.bc.model.ProductDetail.SaleCoupon;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WfxMemberShopCartSaleCoupon extends RiTaoBaseModel{
    @SerializedName("SaleCoupon")
    private SaleCoupon saleCoupon;
    @SerializedName("SaleCouponDescription")
    private String saleCouponDescription;
    // 购物车明细列表
    @SerializedName("MemberShopCartDetailCollection")
    private List<MemberShopCartDetail> memberShopCartDetailCollection;

    public SaleCoupon getSaleCoupon() {
        return saleCoupon;
    }

    public void setSaleCoupon(SaleCoupon saleCoupon) {
        this.saleCoupon = saleCoupon;
    }

    public String getSaleCouponDescription() {
        return saleCouponDescription;
    }

    public void setSaleCouponDescription(String saleCouponDescription) {
        this.saleCouponDescription = saleCouponDescription;
    }

    public List<MemberShopCartDetail> getMemberShopCartDetailCollection() {
        return memberShopCartDetailCollection;
    }

    public void setMemberShopCartDetailCollection(List<MemberShopCartDetail> memberShopCartDetailCollection) {
        this.memberShopCartDetailCollection = memberShopCartDetailCollection;
    }
}
