/*
 * Builds the request that records a member viewing a sale product. It pairs the member GUID with
 * the sale product GUID, taken in field order, and names the action and result type.
 */
package com.bc.model.request.u6d4fu89c8u8bb0u5f55;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class AddProductHistoryForMemberRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;
    @SerializedName("SaleProductGuid")
    private String saleProductGuid;

    public AddProductHistoryForMemberRequest(String memberGuid, String saleProductGuid) {
        this.memberGuid = memberGuid;
        this.saleProductGuid = saleProductGuid;
        setAction("RiTaoErp.Business.Front.Actions.AddProductHistoryForMemberAction");
        setResultType("RiTaoErp.Business.Front.Actions.AddProductHistoryForMemberResult");
    }
}
