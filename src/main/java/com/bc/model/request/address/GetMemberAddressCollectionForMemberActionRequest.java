/*
 * Request payload that fetches the addresses of one member, identified by the member GUID given to
 * the constructor.
 */
package com.bc.model.request.address;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetMemberAddressCollectionForMemberActionRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;

    /**
     * The parameter is named guid but is stored as the member GUID and sent under the MemberGuid
     * key.
     */
    public GetMemberAddressCollectionForMemberActionRequest(String guid) {
        this.memberGuid = guid;
        setAction("RiTaoErp.Business.Front.Actions.GetMemberAddressCollectionForMemberAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetMemberAddressCollectionForMemberResult");
    }
}
