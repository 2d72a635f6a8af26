/*
 * Holds a member's account figures as separate Money values mapped from JSON keys and tied to the
 * member by memberGuid. No amount is derived from another, so the withdrawable, withdrawn,
 * audited, expected and total figures are only as consistent as the payload.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;

public class TaoKeCenter extends RiTaoBaseModel{
    /**
     * Fields follow alphabetical key order, but Gson matches by key, so their order has no effect.
     */
    @SerializedName("AuditAmount")
    private Money auditAmount;
    @SerializedName("CanWithdrawAmount")
    private Money canWithdrawAmount;
    @SerializedName("ExpectedAmount")
    private Money expectedAmount;
    @SerializedName("MemberGuid")
    private String memberGuid;
    @SerializedName("TotalAmount")
    private Money totalAmount;
    @SerializedName("WithdrawAmount")
    private Money withdrawAmount;

    /**
     * Each getter returns the stored reference, or null when the key was missing.
     */
    public Money getAuditAmount() {
        return auditAmount;
    }

    public void setAuditAmount(Money auditAmount) {
        this.auditAmount = auditAmount;
    }

    public Money getCanWithdrawAmount() {
        return canWithdrawAmount;
    }

    public void setCanWithdrawAmount(Money canWithdrawAmount) {
        this.canWithdrawAmount = canWithdrawAmount;
    }

    public Money getExpectedAmount() {
        return expectedAmount;
    }

    public void setExpectedAmount(Money expectedAmount) {
        this.expectedAmount = expectedAmount;
    }

    public String getMemberGuid() {
        return memberGuid;
    }

    public void setMemberGuid(String memberGuid) {
        this.memberGuid = memberGuid;
    }

    public Money getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Money totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Money getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(Money withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }
}
