/*
 * Builds the request for a member's TaoKe sale order collection. Like the center request, it sends
 * only the member GUID and has no start index or count fields.
 */
package com.bc.model.request.u6dd8u5ba2u4e2du5fc3;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetTaoKeSaleOrderCollectionRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;

    public GetTaoKeSaleOrderCollectionRequest(String memberGuid) {
        this.memberGuid = memberGuid;
        setAction("RiTaoErp.Business.Front.Actions.GetTaoKeSaleOrderCollectionAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetTaoKeSaleOrderCollectionResult");
    }
}
