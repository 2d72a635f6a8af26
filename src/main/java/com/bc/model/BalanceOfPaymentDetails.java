/*
 * Describes one balance-of-payment record mapped from JSON keys. It holds a nested Money amount,
 * plus a time and an operation type kept as raw strings.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;

public class BalanceOfPaymentDetails extends RiTaoBaseModel {

    @SerializedName("Amount")
    private Money amount;
    /**
     * The time string is stored as received; nothing here parses it or checks its format.
     */
    @SerializedName("GeneratedTime")
    private String generatedTime;
    @SerializedName("OperationType")
    private String operationType;

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public String getGeneratedTime() {
        return generatedTime;
    }

    public void setGeneratedTime(String generatedTime) {
        this.generatedTime = generatedTime;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }
}
