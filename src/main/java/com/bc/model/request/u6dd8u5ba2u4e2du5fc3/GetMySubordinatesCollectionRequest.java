/*
 * Builds the request for a member's subordinates collection, keyed only by member GUID, with the
 * action and result type names set in the constructor.
 */
package com.bc.model.request.u6dd8u5ba2u4e2du5fc3;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetMySubordinatesCollectionRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;

    public GetMySubordinatesCollectionRequest(String memberGuid) {
        this.memberGuid = memberGuid;
        setAction("RiTaoErp.Business.Front.Actions.GetMySubordinatesCollectionAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetMySubordinatesCollectionResult");
    }
}
