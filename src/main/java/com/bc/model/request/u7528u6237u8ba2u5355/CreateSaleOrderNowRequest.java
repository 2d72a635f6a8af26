/*
 * Builds the request that places a buy-now order for a single product. The constructor takes all
 * eight values, stores them and sets Action and ResultType. The class has no setters, so the
 * request is complete once it is built.
 */
package com.bc.model.request.u7528u6237u8ba2u5355;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 提交订单(立即购买)
 */
public class CreateSaleOrderNowRequest extends AppBaseRequest {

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

    @SerializedName("SaleProductGuid")
    private String saleProductGuid;

    /**
     * Quantity is a primitive int, so Gson always writes it. No range check happens here, so 0 or
     * a negative count is sent as given.
     */
    @SerializedName("Quantity")
    private int quantity;

    /**
     * Six leading parameters are Strings in a row, so swapped Guids still compile. Keep the order:
     * receiverAddressGuid, memberCustomClearIDCardGuid, memberGuid, memberSaleCouponGuid,
     * customerMessage, shareMemberGuid.
     */
    public CreateSaleOrderNowRequest(String receiverAddressGuid, String memberCustomClearIDCardGuid, String memberGuid, String memberSaleCouponGuid, String customerMessage, String shareMemberGuid, String saleProductGuid, int quantity) {
        this.receiverAddressGuid = receiverAddressGuid;
        this.memberCustomClearIDCardGuid = memberCustomClearIDCardGuid;
        this.memberGuid = memberGuid;
        this.memberSaleCouponGuid = memberSaleCouponGuid;
        this.customerMessage = customerMessage;
        this.shareMemberGuid = shareMemberGuid;
        this.saleProductGuid = saleProductGuid;
        this.quantity = quantity;
        setAction("RiTaoErp.Business.Front.Actions.CreateSaleOrderNowAction");
        setResultType("RiTaoErp.Business.Front.Actions.CreateSaleOrderNowResult");
    }
}
