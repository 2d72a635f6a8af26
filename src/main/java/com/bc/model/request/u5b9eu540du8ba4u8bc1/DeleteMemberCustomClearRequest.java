/*
 * Builds the request that removes one of a member's records, identified by member GUID and ID card
 * number, and names the server action and result type.
 */
package com.bc.model.request.u5b9eu540du8ba4u8bc1;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class DeleteMemberCustomClearRequest extends AppBaseRequest {
    @SerializedName("IDCard")
    private String IDCard;
    @SerializedName("MemberGuid")
    private String memberGuid;

    /**
     * Arguments come as (memberGuid, IDCard), the reverse of the field order. Both are Strings, so
     * swapped arguments still compile and send each value under the other key.
     */
    public DeleteMemberCustomClearRequest(String memberGuid, String IDCard) {
        this.IDCard = IDCard;
        this.memberGuid = memberGuid;
        setAction("RiTaoErp.Business.Front.Actions.DeleteMemberCustomClearAction");
        setResultType("RiTaoErp.Business.Front.Actions.DeleteMemberCustomClearResult");
    }
}
