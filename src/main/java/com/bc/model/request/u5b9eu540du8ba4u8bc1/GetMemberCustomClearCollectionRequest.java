/*
 * Builds the request for the list of records belonging to one member. It sends only the member
 * GUID under "MemberGuid", plus the action and result type names set in the constructor.
 */
package com.bc.model.request.u5b9eu540du8ba4u8bc1;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetMemberCustomClearCollectionRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;

    public GetMemberCustomClearCollectionRequest(String memberGuid) {
        this.memberGuid = memberGuid;
        setAction("RiTaoErp.Business.Front.Actions.GetMemberCustomClearCollectionAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetMemberCustomClearCollectionResult");
    }
}
