/*
 * Request payload that adds one member address, wrapping a MemberAddress object passed to the
 * constructor.
 */
package com.bc.model.request.address;

import com.bc.model.request.AppBaseRequest;
import com.bc.model.response.address.MemberAddress;
import com.google.gson.annotations.SerializedName;

public class AddMemberAddressRequest extends AppBaseRequest {
    /**
     * Gson writes the whole address object as a nested JSON value under the MemberAddress key.
     */
    @SerializedName("MemberAddress")
    private MemberAddress memberAddress;

    public AddMemberAddressRequest(MemberAddress memberAddress) {
        this.memberAddress = memberAddress;
        setAction("RiTaoErp.Business.Front.Actions.AddMemberAddressAction");
        setResultType("RiTaoErp.Business.Json.JsonResult");
    }
}
