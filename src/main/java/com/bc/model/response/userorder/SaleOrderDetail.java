/*
 * Holds one sale order as Gson fills it from a response body. Each private field carries a
 * @SerializedName giving its exact capitalized JSON key, so Gson sets the fields by reflection,
 * and the getter and setter pairs only read or replace them afterward. Nested values map to their
 * own model types: the seller, the latest logistics sheet, the product, goods lines, comments and
 * button labels. Amounts map to Money, while receiver, order maker, payment, logistics and time
 * values stay as raw strings. Nothing is computed or validated here, and no method depends on
 * another, so the calls may come in any order.
 */
package com.bc.model.response.userorder;

import com.bc.model.Money;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson matches JSON keys to fields by annotation, not by position, so the scattered order of
 * fields among the accessors has no effect on parsing. Any key missing from the JSON leaves its
 * reference field null.
 */
public class SaleOrderDetail extends RiTaoBaseModel {

    /**
     * Returns the stored list reference itself, so adding or removing goods lines through it
     * changes this order. It is null when the response had no SaleOrderGoodsDetail key.
     */
    public List<SaleOrderGoodsDetail> getSaleOrderGoodsDetail() {
        return saleOrderGoodsDetail;
    }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes to that list
     * show up through the getter.
     */
    public void setSaleOrderGoodsDetail(List<SaleOrderGoodsDetail> saleOrderGoodsDetail) {
        this.saleOrderGoodsDetail = saleOrderGoodsDetail;
    }

    /**
     * Returns the comment list as parsed from SaleProductCommentInfoTable, or null if that key was
     * absent; an empty JSON array gives an empty list instead.
     */
    public List<SaleProductCommentInfo> getSaleProductCommentInfoTable() {
        return saleProductCommentInfoTable;
    }

    /**
     * Replaces the whole comment list reference, with no merge into any list already held.
     */
    public void setSaleProductCommentInfoTable(List<SaleProductCommentInfo> saleProductCommentInfoTable) {
        this.saleProductCommentInfoTable = saleProductCommentInfoTable;
    }

    /**
     * Gson binds the whole nested Seller object from the Seller key. When this object is
     * serialized back, the JSON key names also come from these annotations rather than from the
     * Java field names.
     */
    @SerializedName("Seller")
    private Seller seller;
    @SerializedName("SaleOrderGoodsDetail")
    private List<SaleOrderGoodsDetail> saleOrderGoodsDetail;

        /**
         * Returns the single latest logistics sheet, or null when the response carried none.
         */
        public LastLogisticsSheetDetail getLastLogisticsSheetDetail() {
            return lastLogisticsSheetDetail;
        }

        public void setLastLogisticsSheetDetail(LastLogisticsSheetDetail lastLogisticsSheetDetail) {
            this.lastLogisticsSheetDetail = lastLogisticsSheetDetail;
        }

        /**
         * Only the most recent logistics sheet is mapped, as one object rather than a list, so any
         * earlier sheets in the history are not held here.
         */
        @SerializedName("LastLogisticsSheetDetail")
    private LastLogisticsSheetDetail lastLogisticsSheetDetail;
        /**
         * Here SaleProduct is bound as a nested object, while SaleOrderGoodsDetail reads a key of
         * the same name as a plain string. Each class's field type decides which JSON shape Gson
         * accepts for that key.
         */
        @SerializedName("SaleProduct")
    private SaleProduct saleProduct;
        @SerializedName("SaleProductCommentInfoTable")
    private List<SaleProductCommentInfo> saleProductCommentInfoTable;
        /**
         * Returns the nested product object directly, or null if it was absent.
         */
        public SaleProduct getSaleProduct() {
        return saleProduct;
    }

        public void setSaleProduct(SaleProduct saleProduct) {
            this.saleProduct = saleProduct;
        }

        /**
         * Two separate button lists are kept, one per key, so the list-view and detail-view labels
         * are parsed independently, and either one can be null while the other is present.
         */
        @SerializedName("DisplaySaleOrderListButton")
        private List<String> displaySaleOrderListButton;
        @SerializedName("DisplaySaleOrderDetailButton")
        private List<String> displaySaleOrderDetailButton;
        /**
         * Returns the labels exactly as sent. Nothing here checks them against orderStatus or
         * removes duplicates.
         */
        public List<String> getDisplaySaleOrderListButton() {
            return displaySaleOrderListButton;
        }

        public void setDisplaySaleOrderListButton(List<String> displaySaleOrderListButton) {
            this.displaySaleOrderListButton = displaySaleOrderListButton;
        }

        /**
         * Same as the list-view labels, but read from the DisplaySaleOrderDetailButton key.
         */
        public List<String> getDisplaySaleOrderDetailButton() {
            return displaySaleOrderDetailButton;
        }

        public void setDisplaySaleOrderDetailButton(List<String> displaySaleOrderDetailButton) {
            this.displaySaleOrderDetailButton = displaySaleOrderDetailButton;
        }





        /**
         * All amounts are Money objects parsed from nested JSON. None is summed or checked against
         * another here, so OrderPaymentAmount, for example, is taken as sent rather than derived
         * from the total minus the discounts, coupon, red packets and points.
         */
        @SerializedName("OrderTotalAmount")
    private Money orderTotalAmount;
    @SerializedName("OrderGoodsTotalAmount")
    private Money orderGoodsTotalAmount;
    @SerializedName("OrderDiscountAmount")
    private Money orderDiscountAmount;
    @SerializedName("OrderTaxes")
    private Money orderTaxes;
    @SerializedName("RedPacketsAmount")
    private Money redPacketsAmount;
    @SerializedName("CouponAmount")
    private Money couponAmount;
    @SerializedName("IntegralDeductionAmount")
    private Money integralDeductionAmount;
    @SerializedName("OrderFreightCharges")
    private Money orderFreightCharges;
    @SerializedName("OrderPaymentAmount")
    private Money orderPaymentAmount;
    @SerializedName("OrderRefundAmount")
    private Money orderRefundAmount;
    /**
     * Weight uses the same Money type as the amounts, so its JSON value must have the shape Money
     * expects for Gson to parse it.
     */
    @SerializedName("OrderWeight")
    private Money orderWeight;
    /**
     * Receiver location fields stay as plain strings, with no lookup or normalisation of province,
     * city or district.
     */
    @SerializedName("ReceiverProvince")
    private String receiverProvince;
    @SerializedName("ReceiverName")
    private String receiverName;
    /**
     * The ID card value is stored and returned verbatim, with no masking or format check in this
     * class.
     */
    @SerializedName("OrderMakerIDCard")
    private String orderMakerIDCard;
    @SerializedName("OrderRemark")
    private String orderRemark;

    /**
     * Times are kept as the raw strings from the response. Nothing parses them into dates, so
     * format checks and time zone handling fall to the caller.
     */
    public String getOrderPaidTime() {
        return orderPaidTime;
    }

    public void setOrderPaidTime(String orderPaidTime) {
        this.orderPaidTime = orderPaidTime;
    }

    @SerializedName("OrderPaidTime")
    private String orderPaidTime;

    /**
     * Each Money getter returns the stored reference, or null when its key was absent; callers
     * must null-check before reading amounts.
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

    /**
     * Returns the amount the server reports as paid; no relation to orderTotalAmount is enforced,
     * so the two can disagree.
     */
    public Money getOrderPaymentAmount() {
        return orderPaymentAmount;
    }

    public void setOrderPaymentAmount(Money orderPaymentAmount) {
        this.orderPaymentAmount = orderPaymentAmount;
    }

    /**
     * Returns the refund exactly as sent. It is not subtracted from any other amount here.
     */
    public Money getOrderRefundAmount() {
        return orderRefundAmount;
    }

    public void setOrderRefundAmount(Money orderRefundAmount) {
        this.orderRefundAmount = orderRefundAmount;
    }

    public Money getOrderWeight() {
        return orderWeight;
    }

    public void setOrderWeight(Money orderWeight) {
        this.orderWeight = orderWeight;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    /**
     * Domestic and international logistics each keep a company ID, a platform company ID, a
     * company name and an order ID as separate strings, and none of them is cross-checked against
     * the others.
     */
    public String getDomesticLogisticsCompanyName() {
        return domesticLogisticsCompanyName;
    }

    public void setDomesticLogisticsCompanyName(String domesticLogisticsCompanyName) {
        this.domesticLogisticsCompanyName = domesticLogisticsCompanyName;
    }

    public String getPlatformNickname() {
        return platformNickname;
    }

    public void setPlatformNickname(String platformNickname) {
        this.platformNickname = platformNickname;
    }

    public String getDomesticLogisticsOrderID() {
        return domesticLogisticsOrderID;
    }

    public void setDomesticLogisticsOrderID(String domesticLogisticsOrderID) {
        this.domesticLogisticsOrderID = domesticLogisticsOrderID;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getPlatformDomesticLogisticsCompanyID() {
        return platformDomesticLogisticsCompanyID;
    }

    public void setPlatformDomesticLogisticsCompanyID(String platformDomesticLogisticsCompanyID) {
        this.platformDomesticLogisticsCompanyID = platformDomesticLogisticsCompanyID;
    }

    /**
     * Returns 0 when OrderStatus was missing from the JSON, because a primitive int cannot be
     * null. A caller cannot tell an absent status from a real status of 0.
     */
    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Accepts any int; no range of valid status codes is enforced here.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPlatformSellerName() {
        return platformSellerName;
    }

    public void setPlatformSellerName(String platformSellerName) {
        this.platformSellerName = platformSellerName;
    }

    /**
     * The order maker and the receiver each have their own name, phone, address, province, city,
     * district and ID card fields, so an order can carry two different parties.
     */
    public String getOrderMakerAddress() {
        return orderMakerAddress;
    }

    public void setOrderMakerAddress(String orderMakerAddress) {
        this.orderMakerAddress = orderMakerAddress;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getInternationalLogisticsCompanyName() {
        return internationalLogisticsCompanyName;
    }

    public void setInternationalLogisticsCompanyName(String internationalLogisticsCompanyName) {
        this.internationalLogisticsCompanyName = internationalLogisticsCompanyName;
    }

    public String getPlatformSellerID() {
        return platformSellerID;
    }

    public void setPlatformSellerID(String platformSellerID) {
        this.platformSellerID = platformSellerID;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getDomesticLogisticsCompanyID() {
        return domesticLogisticsCompanyID;
    }

    public void setDomesticLogisticsCompanyID(String domesticLogisticsCompanyID) {
        this.domesticLogisticsCompanyID = domesticLogisticsCompanyID;
    }

    public String getOrderCreatedTime() {
        return orderCreatedTime;
    }

    public void setOrderCreatedTime(String orderCreatedTime) {
        this.orderCreatedTime = orderCreatedTime;
    }

    public String getOrderReturnedTime() {
        return orderReturnedTime;
    }

    public void setOrderReturnedTime(String orderReturnedTime) {
        this.orderReturnedTime = orderReturnedTime;
    }

    /**
     * The display status string is stored independently of orderStatus; setting one never updates
     * the other, so they stay consistent only if the server sends them that way.
     */
    public String getDisplaySaleOrderStatus() {
        return displaySaleOrderStatus;
    }

    public void setDisplaySaleOrderStatus(String displaySaleOrderStatus) {
        this.displaySaleOrderStatus = displaySaleOrderStatus;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getOrderMakerName() {
        return orderMakerName;
    }

    public void setOrderMakerName(String orderMakerName) {
        this.orderMakerName = orderMakerName;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public String getOrderReceivedTime() {
        return orderReceivedTime;
    }

    public void setOrderReceivedTime(String orderReceivedTime) {
        this.orderReceivedTime = orderReceivedTime;
    }

    public String getOrderMakerDistrict() {
        return orderMakerDistrict;
    }

    public void setOrderMakerDistrict(String orderMakerDistrict) {
        this.orderMakerDistrict = orderMakerDistrict;
    }

    public String getInternationalLogisticsOrderID() {
        return internationalLogisticsOrderID;
    }

    public void setInternationalLogisticsOrderID(String internationalLogisticsOrderID) {
        this.internationalLogisticsOrderID = internationalLogisticsOrderID;
    }

    public String getOrderMakerIDCard() {
        return orderMakerIDCard;
    }

    public void setOrderMakerIDCard(String orderMakerIDCard) {
        this.orderMakerIDCard = orderMakerIDCard;
    }

    public String getPlatformInternationalLogisticsCompanyID() {
        return platformInternationalLogisticsCompanyID;
    }

    public void setPlatformInternationalLogisticsCompanyID(String platformInternationalLogisticsCompanyID) {
        this.platformInternationalLogisticsCompanyID = platformInternationalLogisticsCompanyID;
    }

    public String getOrderPaymentMethod() {
        return orderPaymentMethod;
    }

    public void setOrderPaymentMethod(String orderPaymentMethod) {
        this.orderPaymentMethod = orderPaymentMethod;
    }

    public String getOrderPlatformID() {
        return orderPlatformID;
    }

    public void setOrderPlatformID(String orderPlatformID) {
        this.orderPlatformID = orderPlatformID;
    }

    /**
     * Import file name and import time are plain strings that are null when the order came without
     * them.
     */
    public String getOrderImportFileName() {
        return orderImportFileName;
    }

    public void setOrderImportFileName(String orderImportFileName) {
        this.orderImportFileName = orderImportFileName;
    }

    public String getReceiverDistrict() {
        return receiverDistrict;
    }

    public void setReceiverDistrict(String receiverDistrict) {
        this.receiverDistrict = receiverDistrict;
    }

    public String getOrderPaymentID() {
        return orderPaymentID;
    }

    public void setOrderPaymentID(String orderPaymentID) {
        this.orderPaymentID = orderPaymentID;
    }

    public String getOrderImportTime() {
        return orderImportTime;
    }

    public void setOrderImportTime(String orderImportTime) {
        this.orderImportTime = orderImportTime;
    }

    public String getOrderMakerPhone() {
        return orderMakerPhone;
    }

    public void setOrderMakerPhone(String orderMakerPhone) {
        this.orderMakerPhone = orderMakerPhone;
    }

    public String getPlatformDeliveryWarehouseID() {
        return platformDeliveryWarehouseID;
    }

    public void setPlatformDeliveryWarehouseID(String platformDeliveryWarehouseID) {
        this.platformDeliveryWarehouseID = platformDeliveryWarehouseID;
    }

    /**
     * Returns the member identifier exactly as sent; no GUID format is checked.
     */
    public String getMemberGuid() {
        return memberGuid;
    }

    public void setMemberGuid(String memberGuid) {
        this.memberGuid = memberGuid;
    }

    public String getOrderSentTime() {
        return orderSentTime;
    }

    public void setOrderSentTime(String orderSentTime) {
        this.orderSentTime = orderSentTime;
    }

    public String getInternationalLogisticsCompanyID() {
        return internationalLogisticsCompanyID;
    }

    public void setInternationalLogisticsCompanyID(String internationalLogisticsCompanyID) {
        this.internationalLogisticsCompanyID = internationalLogisticsCompanyID;
    }

    public String getReceiverIDCard() {
        return receiverIDCard;
    }

    public void setReceiverIDCard(String receiverIDCard) {
        this.receiverIDCard = receiverIDCard;
    }

    public String getOrderCompletedTime() {
        return orderCompletedTime;
    }

    public void setOrderCompletedTime(String orderCompletedTime) {
        this.orderCompletedTime = orderCompletedTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getOrderMakerCity() {
        return orderMakerCity;
    }

    public void setOrderMakerCity(String orderMakerCity) {
        this.orderMakerCity = orderMakerCity;
    }

    public String getOrderMakerProvince() {
        return orderMakerProvince;
    }

    public void setOrderMakerProvince(String orderMakerProvince) {
        this.orderMakerProvince = orderMakerProvince;
    }

    /**
     * Returns the nested seller object, separate from the flat platformSellerID and
     * platformSellerName strings, which are not synced with it.
     */
    public Seller getSeller() {
        return seller;
    }

    public void setSeller(Seller seller) {
        this.seller = seller;
    }

    // 订单状态
    @SerializedName("OrderStatus")
    private int orderStatus;

    /**
     * Display text sent alongside the numeric status; Gson fills it from its own key.
     */
    @SerializedName("DisplaySaleOrderStatus")
    private String displaySaleOrderStatus;

    /**
     * The platform fields that follow are separate keys from the nested seller object, so each is
     * null on its own when missing.
     */
    @SerializedName("PlatformNickname")
    private String platformNickname;
    @SerializedName("DomesticLogisticsCompanyName")
    private String domesticLogisticsCompanyName;
    @SerializedName("DomesticLogisticsOrderID")
    private String domesticLogisticsOrderID;
    /**
     * The order ID is the only identifier of this order in the class; nothing here prevents it
     * from being null or empty.
     */
    @SerializedName("OrderID")
    private String orderID;
    @SerializedName("PlatformDomesticLogisticsCompanyID")
    private String platformDomesticLogisticsCompanyID;
    @SerializedName("PlatformSellerName")
    private String platformSellerName;
    @SerializedName("OrderMakerAddress")
    private String orderMakerAddress;
    @SerializedName("ReceiverPhone")
    private String receiverPhone;
    @SerializedName("InternationalLogisticsCompanyName")
    private String internationalLogisticsCompanyName;
    @SerializedName("PlatformSellerID")
    private String platformSellerID;
    @SerializedName("ReceiverCity")
    private String receiverCity;
    @SerializedName("DomesticLogisticsCompanyID")
    private String domesticLogisticsCompanyID;
    /**
     * Lifecycle timestamps such as created, paid, sent, received, returned and completed are each
     * optional strings. A null value usually stands for a step with no time sent; no ordering
     * between them is checked.
     */
    @SerializedName("OrderCreatedTime")
    private String orderCreatedTime;
    @SerializedName("OrderReturnedTime")
    private String orderReturnedTime;
    @SerializedName("ReceiverAddress")
    private String receiverAddress;
    @SerializedName("OrderMakerName")
    private String orderMakerName;
    @SerializedName("OrderReceivedTime")
    private String orderReceivedTime;
    @SerializedName("OrderMakerDistrict")
    private String orderMakerDistrict;
    @SerializedName("InternationalLogisticsOrderID")
    private String internationalLogisticsOrderID;
    @SerializedName("PlatformInternationalLogisticsCompanyID")
    private String platformInternationalLogisticsCompanyID;
    @SerializedName("OrderPaymentMethod")
    private String orderPaymentMethod;
    @SerializedName("OrderPlatformID")
    private String orderPlatformID;
    @SerializedName("OrderImportFileName")
    private String orderImportFileName;
    @SerializedName("ReceiverDistrict")
    private String receiverDistrict;
    @SerializedName("OrderPaymentID")
    private String orderPaymentID;
    @SerializedName("OrderImportTime")
    private String orderImportTime;
    @SerializedName("OrderMakerPhone")
    private String orderMakerPhone;
    /**
     * The delivery warehouse is held only as a platform ID string, with no nested warehouse
     * object.
     */
    @SerializedName("PlatformDeliveryWarehouseID")
    private String platformDeliveryWarehouseID;
    @SerializedName("MemberGuid")
    private String memberGuid;
    @SerializedName("OrderSentTime")
    private String orderSentTime;
    @SerializedName("InternationalLogisticsCompanyID")
    private String internationalLogisticsCompanyID;
    @SerializedName("ReceiverIDCard")
    private String receiverIDCard;
    @SerializedName("OrderCompletedTime")
    private String orderCompletedTime;
    @SerializedName("OrderMakerCity")
    private String orderMakerCity;
    @SerializedName("OrderMakerProvince")
    private String orderMakerProvince;

}
