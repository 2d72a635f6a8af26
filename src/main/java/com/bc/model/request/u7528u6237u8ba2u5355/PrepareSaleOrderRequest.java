/*
 * Builds the cart preparation request from three strings: member, coupon and address Guids. It
 * carries no product list of its own.
 */
package com.bc.model.request.u7528u6237u8ba2u5355;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 购物车去下单: 用选中的购物车商品准备订单
 */
public class PrepareSaleOrderRequest extends AppBaseRequest {

    @SerializedName("MemberGuid")
    private String memberGuid;

    @SerializedName("MemberSaleCouponGuid")
    private String memberSaleCouponGuid;

    @SerializedName("ReceiverAddressGuid")
    private String receiverAddressGuid;

    /**
     * All three parameters are Strings, so a swapped argument compiles unnoticed.
     */
    public PrepareSaleOrderRequest(String memberGuid, String memberSaleCouponGuid, String receiverAddressGuid) {
        this.memberGuid = memberGuid;
        this.memberSaleCouponGuid = memberSaleCouponGuid;
        this.receiverAddressGuid = receiverAddressGuid;
        setAction("RiTaoErp.Business.Front.Actions.PrepareSaleOrderAction");
        setResultType("RiTaoErp.Business.Front.Actions.PrepareSaleOrderResult");
    }
}
