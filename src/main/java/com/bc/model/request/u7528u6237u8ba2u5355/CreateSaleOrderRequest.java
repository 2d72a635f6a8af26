/*
 * Builds the request that places an order from the shopping cart. It carries the same six strings
 * as the buy-now variant but no product Guid or quantity. The constructor stores them and sets
 * Action and ResultType.
 */
package com.bc.model.request.u7528u6237u8ba2u5355;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 提交订单(购物车)
 */
public class CreateSaleOrderRequest extends AppBaseRequest {

    @SerializedName("ReceiverAddressGuid")
    private String receiverAddressGuid;

    @SerializedName("MemberCustomClearIDCardGuid")
    private String memberCustomClearIDCardGuid;

    @SerializedName("MemberGuid")
    private String memberGuid;

    @SerializedName("MemberSaleCouponGuid")
    private String memberSaleCouponGuid;

    @SerializedName("CustomerMessage")
    private String customerMessage;

    @SerializedName("ShareMemberGuid")
    private String shareMemberGuid;

    /**
     * All six parameters are Strings, so an argument passed in the wrong position compiles without
     * error. Match the field order declared above.
     */
    public CreateSaleOrderRequest(String receiverAddressGuid, String memberCustomClearIDCardGuid, String memberGuid, String memberSaleCouponGuid, String customerMessage, String shareMemberGuid) {
        this.receiverAddressGuid = receiverAddressGuid;
        this.memberCustomClearIDCardGuid = memberCustomClearIDCardGuid;
        this.memberGuid = memberGuid;
        this.memberSaleCouponGuid = memberSaleCouponGuid;
        this.customerMessage = customerMessage;
        this.shareMemberGuid = shareMemberGuid;
        setAction("RiTaoErp.Business.Front.Actions.CreateSaleOrderAction");
        setResultType("RiTaoErp.Business.Front.Actions.CreateSaleOrderResult");
    }
}
