/*
 * Builds the request that checks payment of a sale order, using three identifiers: the member
 * GUID, the member payment info GUID and the sale order ID.
 */
package com.bc.model.request.u652fu4ed8;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class CheckPaymentRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;
    @SerializedName("MemberPaymentInfoGuid")
    private String memberPaymentInfoGuid;
    @SerializedName("SaleOrderID")
    private String saleOrderID;

    /**
     * All three arguments are Strings taken in field order. A caller who swaps any two still
     * compiles but sends the values under the wrong keys.
     */
    public CheckPaymentRequest(String memberGuid, String memberPaymentInfoGuid, String saleOrderID) {
        this.memberGuid = memberGuid;
        this.memberPaymentInfoGuid = memberPaymentInfoGuid;
        this.saleOrderID = saleOrderID;
        setAction("RiTaoErp.Business.Front.Actions.CheckPaymentAction");
        setResultType("RiTaoErp.Business.Front.Actions.CheckPaymentResult");
    }
}
