/*
 * Builds the request that clears one member's browsing history. Only the member GUID is sent; no
 * product identifier goes with it.
 */
package com.bc.model.request.u6d4fu89c8u8bb0u5f55;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class ClearMemberBrowsingHistoryRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;

    public ClearMemberBrowsingHistoryRequest(String memberGuid) {
        this.memberGuid = memberGuid;
        setAction("RiTaoErp.Business.Front.Actions.ClearMemberBrowsingHistoryAction");
        setResultType("RiTaoErp.Business.Front.Actions.ClearMemberBrowsingHistoryResult");
    }
}
