/*
 * Holds an amount from JSON as a double, with an accuracy number and a currency symbol.
 * getIntValue gives the whole-unit part of the amount.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class Money extends RiTaoBaseModel{

    @SerializedName("Value")
    private double value;
    @SerializedName("Accuracy")
    private int accuracy;
    @SerializedName("MoneySymbol")
    private String moneySymbol;

    public double getValue() {
        return value;
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, and intValue drops the fraction toward
     * zero. So 12.99 gives 12 and -3.7 gives -3. Accuracy plays no part here.
     */
    public int getIntValue(){
        return new BigDecimal(value).intValue();
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public String getMoneySymbol() {
        return moneySymbol;
    }

    public void setMoneySymbol(String moneySymbol) {
        this.moneySymbol = moneySymbol;
    }
}
