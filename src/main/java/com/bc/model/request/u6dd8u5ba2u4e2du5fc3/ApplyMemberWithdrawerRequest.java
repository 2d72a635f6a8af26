/*
 * Builds a member's withdrawal application from a member GUID, a withdrawer account string and an
 * applied amount held as Money.
 */
package com.bc.model.request.u6dd8u5ba2u4e2du5fc3;

import com.bc.model.Money;
import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class ApplyMemberWithdrawerRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;
    @SerializedName("WithdrawerAccount")
    private String withdrawerAccount;
    /**
     * The constructor stores the Money reference itself. If that object is mutable and changes
     * before serialization, the changed amount is what Gson writes.
     */
    @SerializedName("AppliedAmount")
    private Money appliedAmount;

    public ApplyMemberWithdrawerRequest(String memberGuid, String withdrawerAccount, Money appliedAmount) {
        this.memberGuid = memberGuid;
        this.withdrawerAccount = withdrawerAccount;
        this.appliedAmount = appliedAmount;
        setAction("RiTaoErp.Business.Front.Actions.ApplyMemberWithdrawerAction");
        setResultType("RiTaoErp.Business.Front.Actions.ApplyMemberWithdrawerResult");
    }
}
