/*
 * Wraps the MemberSaleCouponCollection array as a list of WfxMemberSaleCoupon, not of the
 * MemberSaleCoupon class in the same package. The list is null when the key is missing.
 */
package com.bc.model.response.coupon;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMemberSaleCouponCollectionResponse  extends AppBaseResponse {
    @SerializedName("MemberSaleCouponCollection")
    private List<WfxMemberSaleCoupon> memberSaleCouponCollection;

    public List<WfxMemberSaleCoupon> getMemberSaleCouponCollection() {
        return memberSaleCouponCollection;
    }

    public void setMemberSaleCouponCollection(List<WfxMemberSaleCoupon> memberSaleCouponCollection) {
        this.memberSaleCouponCollection = memberSaleCouponCollection;
    }
}
