/*
 * Builds the request that asks to pay a sale order for a member with a chosen payment method.
 */
package com.bc.model.request.u652fu4ed8;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class RequestPaymentRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;
    /**
     * A plain int code whose meaning is set outside this class. Because it is a primitive, it is
     * always written as a number and is never null.
     */
    @SerializedName("PaymentMethod")
    private int paymentMethod;
    @SerializedName("SaleOrderID")
    private String saleOrderID;

    public RequestPaymentRequest(String memberGuid, int paymentMethod, String saleOrderID) {
        this.memberGuid = memberGuid;
        this.paymentMethod = paymentMethod;
        this.saleOrderID = saleOrderID;
        setAction("RiTaoErp.Business.Front.Actions.RequestPaymentAction");
        setResultType("RiTaoErp.Business.Front.Actions.RequestPaymentResult");
    }
}
