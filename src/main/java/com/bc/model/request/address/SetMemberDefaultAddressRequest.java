/*
 * Request payload that marks one member address as the default, naming the address only by its
 * GUID.
 */
package com.bc.model.request.address;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class SetMemberDefaultAddressRequest extends AppBaseRequest {
    /**
     * No member GUID is sent, so the address GUID alone identifies the target.
     */
    @SerializedName("MemberAddressGuid")
    private String memberAddressGuid;

    public SetMemberDefaultAddressRequest(String memberAddressGuid) {
        this.memberAddressGuid = memberAddressGuid;
        setAction("RiTaoErp.Business.Front.Actions.SetMemberDefaultAddressAction");
        setResultType("RiTaoErp.Business.Json.JsonResult");
    }
}
