/*
 * Request payload that deletes one member address, identified only by the GUID string given to the
 * constructor.
 */
package com.bc.model.request.address;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class DeleteMemberAddressRequest extends AppBaseRequest {
    @SerializedName("MemberAddressGuid")
    private String memberAddressGuid;

    public DeleteMemberAddressRequest(String memberAddressGuid) {
        this.memberAddressGuid = memberAddressGuid;
        // The result type is the generic JsonResult rather than an action-specific result class.
        setAction("RiTaoErp.Business.Front.Actions.DeleteMemberAddressAction");
        setResultType("RiTaoErp.Business.Json.JsonResult");
    }
}
