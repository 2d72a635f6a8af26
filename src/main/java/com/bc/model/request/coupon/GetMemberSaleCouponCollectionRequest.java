/*
 * Request payload for a member's sale coupons filtered by status, with both values fixed by the
 * constructor.
 */
package com.bc.model.request.coupon;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetMemberSaleCouponCollectionRequest extends AppBaseRequest {

    @SerializedName("MemberGuid")
    private String memberGuid;

    /**
     * The status is a raw int written as a JSON number; the constructor accepts any value without
     * checking it against a range.
     */
    @SerializedName("SaleCouponStatus")
    private int saleCouponStatus;

    public GetMemberSaleCouponCollectionRequest(String memberGuid, int saleCouponStatus) {
        this.memberGuid = memberGuid;
        this.saleCouponStatus = saleCouponStatus;
        setAction("RiTaoErp.Business.Front.Actions.GetMemberSaleCouponCollectionAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetMemberSaleCouponCollectionResult");
    }

}
