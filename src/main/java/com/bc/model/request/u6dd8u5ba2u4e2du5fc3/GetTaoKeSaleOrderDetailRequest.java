/*
 * Builds the request for the detail of one TaoKe sale order, identified by the member GUID
 * together with the sale order GUID.
 */
package com.bc.model.request.u6dd8u5ba2u4e2du5fc3;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetTaoKeSaleOrderDetailRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;
    @SerializedName("SaleOrderGuid")
    private String saleOrderGuid;

    /**
     * Both arguments are Strings in field order. Passing them swapped still compiles, but each
     * GUID is sent under the other key.
     */
    public GetTaoKeSaleOrderDetailRequest(String memberGuid, String saleOrderGuid) {
        this.memberGuid = memberGuid;
        this.saleOrderGuid = saleOrderGuid;
        setAction("RiTaoErp.Business.Front.Actions.GetTaoKeSaleOrderDetailAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetTaoKeSaleOrderDetailResult");
    }
}
