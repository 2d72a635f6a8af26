/*
 * Builds the TaoKe center request for one member, sending only the member GUID with the action and
 * result type names.
 */
package com.bc.model.request.u6dd8u5ba2u4e2du5fc3;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetTaoKeCenterRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;

    public GetTaoKeCenterRequest(String memberGuid) {
        this.memberGuid = memberGuid;
        setAction("RiTaoErp.Business.Front.Actions.GetTaoKeCenterAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetTaoKeCenterResult");
    }
}
