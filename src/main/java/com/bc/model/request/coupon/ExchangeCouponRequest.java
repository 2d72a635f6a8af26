/*
 * Request payload that redeems a coupon code for one member, with both strings fixed by the
 * constructor.
 */
package com.bc.model.request.coupon;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class ExchangeCouponRequest extends AppBaseRequest {

    @SerializedName("MemberGuid")
    private String memberGuid;

    /**
     * The code is sent as given, with no trimming or case change.
     */
    @SerializedName("CouponCode")
    private String couponCode;

    public ExchangeCouponRequest(String memberGuid, String couponCode) {
        this.memberGuid = memberGuid;
        this.couponCode = couponCode;
        setAction("RiTaoErp.Business.Front.Actions.ExchangeCouponAction");
        setResultType("RiTaoErp.Business.Front.Actions.ExchangeCouponResult");
    }

}
