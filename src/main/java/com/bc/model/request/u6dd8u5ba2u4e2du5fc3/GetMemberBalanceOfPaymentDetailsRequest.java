/*
 * Builds the request for a member's balance-of-payment details, carrying only the member GUID with
 * the action and result type names.
 */
package com.bc.model.request.u6dd8u5ba2u4e2du5fc3;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetMemberBalanceOfPaymentDetailsRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;

    public GetMemberBalanceOfPaymentDetailsRequest(String memberGuid) {
        this.memberGuid = memberGuid;
        setAction("RiTaoErp.Business.Front.Actions.GetMemberBalanceOfPaymentDetailsAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetMemberBalanceOfPaymentDetailsResult");
    }
}
