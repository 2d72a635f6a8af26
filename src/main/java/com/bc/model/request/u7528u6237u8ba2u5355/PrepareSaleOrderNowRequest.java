/*
 * Builds the buy-now preparation request for one product. The constructor stores the member,
 * coupon, address and product Guids with a quantity, then fixes Action and ResultType.
 */
package com.bc.model.request.u7528u6237u8ba2u5355;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 立即购买: 用一个商品准备订单
 */
public class PrepareSaleOrderNowRequest extends AppBaseRequest {

    @SerializedName("MemberGuid")
    private String memberGuid;

    @SerializedName("MemberSaleCouponGuid")
    private String memberSaleCouponGuid;

    @SerializedName("ReceiverAddressGuid")
    private String receiverAddressGuid;

    @SerializedName("SaleProductGuid")
    private String saleProductGuid;

    @SerializedName("Quantity")
    private int quantity;

    /**
     * Four String parameters come before quantity, so keep their declared order. An int quantity
     * is always serialized, even when it is 0.
     */
    public PrepareSaleOrderNowRequest(String memberGuid, String memberSaleCouponGuid, String receiverAddressGuid, String saleProductGuid, int quantity) {
        this.memberGuid = memberGuid;
        this.memberSaleCouponGuid = memberSaleCouponGuid;
        this.receiverAddressGuid = receiverAddressGuid;
        this.saleProductGuid = saleProductGuid;
        this.quantity = quantity;
        setAction("RiTaoErp.Business.Front.Actions.PrepareSaleOrderNowAction");
        setResultType("RiTaoErp.Business.Front.Actions.PrepareSaleOrderNowResult");
    }
}
