/*
 * Holds the header of one sales order as Gson maps it from the JSON keys named in the
 * @SerializedName annotations. It covers money totals, lifecycle timestamps, an integer status,
 * buyer and receiver contact details, payment data and two logistics legs. Data comes in when Gson
 * fills the private fields directly or when a setter is called, and goes out through the getters.
 * No method computes or checks anything, so every total is stored exactly as received and none is
 * derived from another. Fields with no matching key stay null, or 0 for the status. No order of
 * calls is required.
 */
package com.bc.model;

import com.bc.model.u7269u6d41u4fe1u606f.Seller;
import com.google.gson.annotations.SerializedName;

/**
 * Gson also reads and writes any fields declared in RiTaoBaseModel, so a payload for this class
 * can carry that base class's keys alongside the ones listed here.
 */
public class SaleOrderDetailBase extends RiTaoBaseModel{
    /**
     * The three deduction amounts are declared first, but Gson matches fields by the annotated
     * key, not by position, so reordering the declarations does not change parsing.
     */
    @SerializedName("IntegralDeductionAmount")
    private Money integralDeductionAmount;
    @SerializedName("RedPacketsAmount")
    private Money redPacketsAmount;
    @SerializedName("CouponAmount")
    private Money couponAmount;
    /**
     * Only stored and returned, like orderImportTime further down; the class never reads either
     * value itself.
     */
    @SerializedName("OrderImportFileName")
    private String orderImportFileName;
    /**
     * A nested object parsed by Gson with the same reflective rules into the Seller type. It sits
     * beside the flat platformSellerID and platformSellerName strings, and nothing here keeps the
     * two in agreement.
     */
    @SerializedName("Seller")
    private Seller seller;
    /**
     * An opaque string with no format check, so any text is accepted, including an empty string.
     */
    @SerializedName("MemberGuid")
    private String memberGuid;
    /**
     * The order has two identifiers, under OrderID and OrderPlatformID; they are independent
     * fields and neither is ever filled from the other.
     */
    @SerializedName("OrderID")
    private String orderID;
    @SerializedName("OrderPlatformID")
    private String orderPlatformID;
    /**
     * The money fields up to orderRefundAmount are separate values read straight from the payload.
     * The class does no arithmetic, so a caller that needs goods plus freight plus taxes minus
     * discounts must compute it and cannot assume orderTotalAmount matches that sum.
     */
    @SerializedName("OrderTotalAmount")
    private Money orderTotalAmount;
    @SerializedName("OrderGoodsTotalAmount")
    private Money orderGoodsTotalAmount;
    @SerializedName("OrderDiscountAmount")
    private Money orderDiscountAmount;
    @SerializedName("OrderTaxes")
    private Money orderTaxes;
    @SerializedName("OrderFreightCharges")
    private Money orderFreightCharges;
    @SerializedName("OrderPaymentAmount")
    private Money orderPaymentAmount;
    /**
     * The refund is kept apart from the payment, and recording one here leaves orderPaymentAmount
     * unchanged.
     */
    @SerializedName("OrderRefundAmount")
    private Money orderRefundAmount;
    /**
     * Timestamps are raw strings, not parsed dates, so sorting or comparing them compares text. A
     * malformed value only surfaces where a caller parses it.
     */
    @SerializedName("OrderCreatedTime")
    private String orderCreatedTime;
    @SerializedName("OrderPaidTime")
    private String orderPaidTime;
    @SerializedName("OrderSentTime")
    private String orderSentTime;
    @SerializedName("OrderReceivedTime")
    private String orderReceivedTime;
    @SerializedName("OrderReturnedTime")
    private String orderReturnedTime;
    @SerializedName("OrderCompletedTime")
    private String orderCompletedTime;
    /**
     * A primitive int, so a payload without OrderStatus, or with it set to null, leaves 0, which
     * cannot be told apart from a status actually sent as 0.
     */
    @SerializedName("OrderStatus")
    private int orderStatus;
    /**
     * Seller identity as flat strings, kept separately from the nested seller object above.
     */
    @SerializedName("PlatformSellerID")
    private String platformSellerID;
    @SerializedName("PlatformSellerName")
    private String platformSellerName;
    @SerializedName("PlatformNickname")
    private String platformNickname;
    /**
     * The order-maker block and the receiver block below have the same shape (name, ID card,
     * phone, province, city, district, address) and are filled independently, so the two parties
     * may differ and either may be only partly filled.
     */
    @SerializedName("OrderMakerName")
    private String orderMakerName;
    /**
     * ID card and phone numbers are plain strings with no masking or validation here, so anything
     * that logs or displays this model shows them as stored.
     */
    @SerializedName("OrderMakerIDCard")
    private String orderMakerIDCard;
    @SerializedName("OrderMakerPhone")
    private String orderMakerPhone;
    @SerializedName("OrderMakerProvince")
    private String orderMakerProvince;
    @SerializedName("OrderMakerCity")
    private String orderMakerCity;
    @SerializedName("OrderMakerDistrict")
    private String orderMakerDistrict;
    @SerializedName("OrderMakerAddress")
    private String orderMakerAddress;
    /**
     * The receiver address is split into province, city and district plus a free-text line;
     * callers that print a full address must join the four parts themselves.
     */
    @SerializedName("ReceiverName")
    private String receiverName;
    @SerializedName("ReceiverIDCard")
    private String receiverIDCard;
    @SerializedName("ReceiverPhone")
    private String receiverPhone;
    @SerializedName("ReceiverProvince")
    private String receiverProvince;
    @SerializedName("ReceiverCity")
    private String receiverCity;
    @SerializedName("ReceiverDistrict")
    private String receiverDistrict;
    @SerializedName("ReceiverAddress")
    private String receiverAddress;
    /**
     * Method and payment reference are free strings, not tied to any enumeration in this class.
     */
    @SerializedName("OrderPaymentMethod")
    private String orderPaymentMethod;
    @SerializedName("OrderPaymentID")
    private String orderPaymentID;
    @SerializedName("OrderWeight")
    private Money orderWeight;
    /**
     * Each logistics leg, international then domestic, carries a company ID, a Platform-prefixed
     * company ID, a company name and a logistics order ID, each read from its own key.
     */
    @SerializedName("InternationalLogisticsCompanyID")
    private String internationalLogisticsCompanyID;
    /**
     * Comes from a separate key than the unprefixed company ID beside it, and setting one never
     * updates the other.
     */
    @SerializedName("PlatformInternationalLogisticsCompanyID")
    private String platformInternationalLogisticsCompanyID;
    @SerializedName("InternationalLogisticsCompanyName")
    private String internationalLogisticsCompanyName;
    @SerializedName("InternationalLogisticsOrderID")
    private String internationalLogisticsOrderID;
    /**
     * Same four-field layout as the international leg; either leg can be absent on its own.
     */
    @SerializedName("DomesticLogisticsCompanyID")
    private String domesticLogisticsCompanyID;
    @SerializedName("PlatformDomesticLogisticsCompanyID")
    private String platformDomesticLogisticsCompanyID;
    @SerializedName("DomesticLogisticsCompanyName")
    private String domesticLogisticsCompanyName;
    @SerializedName("DomesticLogisticsOrderID")
    private String domesticLogisticsOrderID;
    /**
     * The warehouse is held only as a name plus a Platform-prefixed ID, with no unprefixed ID.
     */
    @SerializedName("DeliveryWarehouseName")
    private String deliveryWarehouseName;
    @SerializedName("PlatformDeliveryWarehouseID")
    private String platformDeliveryWarehouseID;
    /**
     * The raw import time string, paired with orderImportFileName declared near the top.
     */
    @SerializedName("OrderImportTime")
    private String orderImportTime;
    /**
     * Free text, stored as received.
     */
    @SerializedName("OrderRemark")
    private String orderRemark;
    /**
     * The accessors return or replace the field value with no checks and no copies, and a null
     * left by a missing key is passed straight to the caller.
     */
    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getOrderPlatformID() {
        return orderPlatformID;
    }

    public void setOrderPlatformID(String orderPlatformID) {
        this.orderPlatformID = orderPlatformID;
    }

    /**
     * Setters store the given Money reference itself, so passing one instance to two orders makes
     * them share the same object.
     */
    public Money getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(Money orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public Money getOrderGoodsTotalAmount() {
        return orderGoodsTotalAmount;
    }

    public void setOrderGoodsTotalAmount(Money orderGoodsTotalAmount) {
        this.orderGoodsTotalAmount = orderGoodsTotalAmount;
    }

    public Money getOrderDiscountAmount() {
        return orderDiscountAmount;
    }

    public void setOrderDiscountAmount(Money orderDiscountAmount) {
        this.orderDiscountAmount = orderDiscountAmount;
    }

    public Money getOrderTaxes() {
        return orderTaxes;
    }

    public void setOrderTaxes(Money orderTaxes) {
        this.orderTaxes = orderTaxes;
    }

    /**
     * The three deduction amounts are accessed here, away from their declarations at the top. They
     * feed no total in this class, because none is computed.
     */
    public Money getRedPacketsAmount() {
        return redPacketsAmount;
    }

    public void setRedPacketsAmount(Money redPacketsAmount) {
        this.redPacketsAmount = redPacketsAmount;
    }

    public Money getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(Money couponAmount) {
        this.couponAmount = couponAmount;
    }

    public Money getIntegralDeductionAmount() {
        return integralDeductionAmount;
    }

    public void setIntegralDeductionAmount(Money integralDeductionAmount) {
        this.integralDeductionAmount = integralDeductionAmount;
    }

    public Money getOrderFreightCharges() {
        return orderFreightCharges;
    }

    public void setOrderFreightCharges(Money orderFreightCharges) {
        this.orderFreightCharges = orderFreightCharges;
    }

    public Money getOrderPaymentAmount() {
        return orderPaymentAmount;
    }

    public void setOrderPaymentAmount(Money orderPaymentAmount) {
        this.orderPaymentAmount = orderPaymentAmount;
    }

    public Money getOrderRefundAmount() {
        return orderRefundAmount;
    }

    public void setOrderRefundAmount(Money orderRefundAmount) {
        this.orderRefundAmount = orderRefundAmount;
    }

    /**
     * Returns the text exactly as parsed; a caller that needs a date must parse it and handle null
     * when the key was absent.
     */
    public String getOrderCreatedTime() {
        return orderCreatedTime;
    }

    public void setOrderCreatedTime(String orderCreatedTime) {
        this.orderCreatedTime = orderCreatedTime;
    }

    public String getOrderPaidTime() {
        return orderPaidTime;
    }

    public void setOrderPaidTime(String orderPaidTime) {
        this.orderPaidTime = orderPaidTime;
    }

    public String getOrderSentTime() {
        return orderSentTime;
    }

    public void setOrderSentTime(String orderSentTime) {
        this.orderSentTime = orderSentTime;
    }

    public String getOrderReceivedTime() {
        return orderReceivedTime;
    }

    public void setOrderReceivedTime(String orderReceivedTime) {
        this.orderReceivedTime = orderReceivedTime;
    }

    public String getOrderReturnedTime() {
        return orderReturnedTime;
    }

    public void setOrderReturnedTime(String orderReturnedTime) {
        this.orderReturnedTime = orderReturnedTime;
    }

    public String getOrderCompletedTime() {
        return orderCompletedTime;
    }

    public void setOrderCompletedTime(String orderCompletedTime) {
        this.orderCompletedTime = orderCompletedTime;
    }

    /**
     * Returns 0 when OrderStatus was missing, as noted at the field.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPlatformSellerID() {
        return platformSellerID;
    }

    public void setPlatformSellerID(String platformSellerID) {
        this.platformSellerID = platformSellerID;
    }

    public String getPlatformSellerName() {
        return platformSellerName;
    }

    public void setPlatformSellerName(String platformSellerName) {
        this.platformSellerName = platformSellerName;
    }

    public String getPlatformNickname() {
        return platformNickname;
    }

    public void setPlatformNickname(String platformNickname) {
        this.platformNickname = platformNickname;
    }

    public String getOrderMakerName() {
        return orderMakerName;
    }

    public void setOrderMakerName(String orderMakerName) {
        this.orderMakerName = orderMakerName;
    }

    public String getOrderMakerIDCard() {
        return orderMakerIDCard;
    }

    public void setOrderMakerIDCard(String orderMakerIDCard) {
        this.orderMakerIDCard = orderMakerIDCard;
    }

    public String getOrderMakerPhone() {
        return orderMakerPhone;
    }

    public void setOrderMakerPhone(String orderMakerPhone) {
        this.orderMakerPhone = orderMakerPhone;
    }

    public String getOrderMakerProvince() {
        return orderMakerProvince;
    }

    public void setOrderMakerProvince(String orderMakerProvince) {
        this.orderMakerProvince = orderMakerProvince;
    }

    public String getOrderMakerCity() {
        return orderMakerCity;
    }

    public void setOrderMakerCity(String orderMakerCity) {
        this.orderMakerCity = orderMakerCity;
    }

    public String getOrderMakerDistrict() {
        return orderMakerDistrict;
    }

    public void setOrderMakerDistrict(String orderMakerDistrict) {
        this.orderMakerDistrict = orderMakerDistrict;
    }

    public String getOrderMakerAddress() {
        return orderMakerAddress;
    }

    public void setOrderMakerAddress(String orderMakerAddress) {
        this.orderMakerAddress = orderMakerAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverIDCard() {
        return receiverIDCard;
    }

    public void setReceiverIDCard(String receiverIDCard) {
        this.receiverIDCard = receiverIDCard;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiverDistrict() {
        return receiverDistrict;
    }

    public void setReceiverDistrict(String receiverDistrict) {
        this.receiverDistrict = receiverDistrict;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getOrderPaymentMethod() {
        return orderPaymentMethod;
    }

    public void setOrderPaymentMethod(String orderPaymentMethod) {
        this.orderPaymentMethod = orderPaymentMethod;
    }

    public String getOrderPaymentID() {
        return orderPaymentID;
    }

    public void setOrderPaymentID(String orderPaymentID) {
        this.orderPaymentID = orderPaymentID;
    }

    public Money getOrderWeight() {
        return orderWeight;
    }

    public void setOrderWeight(Money orderWeight) {
        this.orderWeight = orderWeight;
    }

    public String getInternationalLogisticsCompanyID() {
        return internationalLogisticsCompanyID;
    }

    public void setInternationalLogisticsCompanyID(String internationalLogisticsCompanyID) {
        this.internationalLogisticsCompanyID = internationalLogisticsCompanyID;
    }

    public String getPlatformInternationalLogisticsCompanyID() {
        return platformInternationalLogisticsCompanyID;
    }

    public void setPlatformInternationalLogisticsCompanyID(String platformInternationalLogisticsCompanyID) {
        this.platformInternationalLogisticsCompanyID = platformInternationalLogisticsCompanyID;
    }

    public String getInternationalLogisticsCompanyName() {
        return internationalLogisticsCompanyName;
    }

    public void setInternationalLogisticsCompanyName(String internationalLogisticsCompanyName) {
        this.internationalLogisticsCompanyName = internationalLogisticsCompanyName;
    }

    public String getInternationalLogisticsOrderID() {
        return internationalLogisticsOrderID;
    }

    public void setInternationalLogisticsOrderID(String internationalLogisticsOrderID) {
        this.internationalLogisticsOrderID = internationalLogisticsOrderID;
    }

    public String getDomesticLogisticsCompanyID() {
        return domesticLogisticsCompanyID;
    }

    public void setDomesticLogisticsCompanyID(String domesticLogisticsCompanyID) {
        this.domesticLogisticsCompanyID = domesticLogisticsCompanyID;
    }

    /**
     * The memberGuid accessors sit among the logistics ones. Method order has no effect on Gson,
     * which works on fields.
     */
    public String getMemberGuid() {
        return memberGuid;
    }

    public void setMemberGuid(String memberGuid) {
        this.memberGuid = memberGuid;
    }

    public String getPlatformDomesticLogisticsCompanyID() {
        return platformDomesticLogisticsCompanyID;
    }

    public void setPlatformDomesticLogisticsCompanyID(String platformDomesticLogisticsCompanyID) {
        this.platformDomesticLogisticsCompanyID = platformDomesticLogisticsCompanyID;
    }

    public String getDomesticLogisticsCompanyName() {
        return domesticLogisticsCompanyName;
    }

    public void setDomesticLogisticsCompanyName(String domesticLogisticsCompanyName) {
        this.domesticLogisticsCompanyName = domesticLogisticsCompanyName;
    }

    public String getDomesticLogisticsOrderID() {
        return domesticLogisticsOrderID;
    }

    public void setDomesticLogisticsOrderID(String domesticLogisticsOrderID) {
        this.domesticLogisticsOrderID = domesticLogisticsOrderID;
    }

    public String getDeliveryWarehouseName() {
        return deliveryWarehouseName;
    }

    public void setDeliveryWarehouseName(String deliveryWarehouseName) {
        this.deliveryWarehouseName = deliveryWarehouseName;
    }

    public String getPlatformDeliveryWarehouseID() {
        return platformDeliveryWarehouseID;
    }

    public void setPlatformDeliveryWarehouseID(String platformDeliveryWarehouseID) {
        this.platformDeliveryWarehouseID = platformDeliveryWarehouseID;
    }

    public String getOrderImportTime() {
        return orderImportTime;
    }

    public void setOrderImportTime(String orderImportTime) {
        this.orderImportTime = orderImportTime;
    }

    public String getOrderImportFileName() {
        return orderImportFileName;
    }

    public void setOrderImportFileName(String orderImportFileName) {
        this.orderImportFileName = orderImportFileName;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    /**
     * Returns the nested Seller parsed from the Seller key, or null when the payload had none; it
     * is not built from the flat platform seller fields.
     */
    public Seller getSeller() {
        return seller;
    }

    /**
     * Replaces only the nested seller; platformSellerID and platformSellerName are left as they
     * were.
     */
    public void setSeller(Seller seller) {
        this.seller = seller;
    }
}
