/*
 * Carries one promotion rule parsed from JSON by Gson, whose SerializedName keys match the
 * capitalised field names one to one. Numeric buy and get type codes each come with up to two
 * string parameters, alongside start and end times kept as unparsed strings, a weekday, a quantity
 * limit, a priority and a coupon flag. The getters and setters only read and write the fields.
 * Nothing here interprets the codes or checks that the parameters fit the chosen type.
 */
package com.bc.model.ProductDetail;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 优惠信息
 */
public class SaleCoupon extends RiTaoBaseModel implements Serializable {

    /**
     * 优惠信息描述
     */
    @SerializedName("Description")
    private String Description;
    /**
     * 优惠信息范围描述
     */
    @SerializedName("RangeDescription")
    private String RangeDescription;
    /**
     * 优惠信息标示
     */
    @SerializedName("Indicator")
    private String Indicator;
    /**
     * 优惠规则购买类型
     */
    @SerializedName("SaleCouponBuyType")
    private int SaleCouponBuyType;
    /**
     * 优惠规则获取类型
     */
    @SerializedName("SaleCouponGetType")
    private int SaleCouponGetType;
    /**
     * 购买条件参数1
     */
    @SerializedName("SaleCouponBuyParameter1")
    private String SaleCouponBuyParameter1;
    /**
     * 购买条件参数2
     */
    @SerializedName("SaleCouponBuyParameter2")
    private String SaleCouponBuyParameter2;
    /**
     * 优惠条件参数1
     */
    @SerializedName("SaleCouponGetParameter1")
    private String SaleCouponGetParameter1;
    /**
     * 优惠条件参数2
     */
    @SerializedName("SaleCouponGetParameter2")
    private String SaleCouponGetParameter2;
    /**
     * 优惠开始时间
     */
    @SerializedName("StartTime")
    private String StartTime;
    /**
     * 优惠结束时间
     */
    @SerializedName("EndTime")
    private String EndTime;
    /**
     * 优惠星期
     */
    @SerializedName("WeekDay")
    private int WeekDay;
    /**
     * 限制参与数量
     */
    @SerializedName("LimitationQuantity")
    private int LimitationQuantity;
    /**
     * 优惠优先级
     */
    @SerializedName("Priority")
    private int Priority;
    /**
     * 是否需要领券
     */
    @SerializedName("NeedCoupon")
    private boolean NeedCoupon;

    public String getDescription() {
        return Description;
    }

    /**
     * Fields start with a capital letter, so the bare name on the left is the field and the
     * lowercase parameter is the value. No this qualifier is needed.
     */
    public void setDescription(String description) {
        Description = description;
    }

    public String getRangeDescription() {
        return RangeDescription;
    }

    public void setRangeDescription(String rangeDescription) {
        RangeDescription = rangeDescription;
    }

    public String getIndicator() {
        return Indicator;
    }

    public void setIndicator(String indicator) {
        Indicator = indicator;
    }

    /**
     * Returns the raw buy-type code. When the JSON has no such key, Gson leaves it at 0, so
     * callers must treat 0 as possibly unset.
     */
    public int getSaleCouponBuyType() {
        return SaleCouponBuyType;
    }

    public void setSaleCouponBuyType(int saleCouponBuyType) {
        SaleCouponBuyType = saleCouponBuyType;
    }

    public int getSaleCouponGetType() {
        return SaleCouponGetType;
    }

    public void setSaleCouponGetType(int saleCouponGetType) {
        SaleCouponGetType = saleCouponGetType;
    }

    /**
     * Kept as a string whatever the buy type, so any numeric use needs parsing by the caller,
     * which can fail on empty or non-numeric text.
     */
    public String getSaleCouponBuyParameter1() {
        return SaleCouponBuyParameter1;
    }

    public void setSaleCouponBuyParameter1(String saleCouponBuyParameter1) {
        SaleCouponBuyParameter1 = saleCouponBuyParameter1;
    }

    public String getSaleCouponBuyParameter2() {
        return SaleCouponBuyParameter2;
    }

    public void setSaleCouponBuyParameter2(String saleCouponBuyParameter2) {
        SaleCouponBuyParameter2 = saleCouponBuyParameter2;
    }

    public String getSaleCouponGetParameter1() {
        return SaleCouponGetParameter1;
    }

    public void setSaleCouponGetParameter1(String saleCouponGetParameter1) {
        SaleCouponGetParameter1 = saleCouponGetParameter1;
    }

    public String getSaleCouponGetParameter2() {
        return SaleCouponGetParameter2;
    }

    public void setSaleCouponGetParameter2(String saleCouponGetParameter2) {
        SaleCouponGetParameter2 = saleCouponGetParameter2;
    }

    /**
     * Returned exactly as it came in the JSON. No format is enforced here, so comparing it with
     * EndTime needs parsing first.
     */
    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    /**
     * An int code taken straight from the WeekDay key; nothing here limits it to a range.
     */
    public int getWeekDay() {
        return WeekDay;
    }

    public void setWeekDay(int weekDay) {
        WeekDay = weekDay;
    }

    public int getLimitationQuantity() {
        return LimitationQuantity;
    }

    public void setLimitationQuantity(int limitationQuantity) {
        LimitationQuantity = limitationQuantity;
    }

    public int getPriority() {
        return Priority;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    /**
     * Uses the is prefix for the boolean, giving the bean property needCoupon. An absent key
     * yields false.
     */
    public boolean isNeedCoupon() {
        return NeedCoupon;
    }

    public void setNeedCoupon(boolean needCoupon) {
        NeedCoupon = needCoupon;
    }
}
