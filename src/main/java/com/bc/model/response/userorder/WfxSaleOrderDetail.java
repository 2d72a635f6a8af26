/*
 * Holds the full view of one sale order. It repeats every field of WfxSaleOrder under the same
 * JSON keys and adds consignee data, freight, coupon, payment and goods totals, detail buttons,
 * and a LastLogisticsSheetDetail object. It is a separate class rather than a subclass of
 * WfxSaleOrder, so one cannot be passed where the other is expected, and a change to a shared key
 * has to be made in both. Gson fills all fields by key, and absent keys leave them null or 0.
 */
package com.bc.model.response.userorder;

import com.bc.model.Money;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WfxSaleOrderDetail extends RiTaoBaseModel {

    @SerializedName("SaleOrderID")
    private String saleOrderID; //订单编号
    @SerializedName("SaleOrderGuid")
    private String saleOrderGuid;//销售订单Guid
    /**
     * Same element type and key as in WfxSaleOrder, so the same JSON goods array can be read into
     * either class.
     */
    @SerializedName("SaleOrderGoodsDetailCollection")
    private List<WfxSaleOrderGoodsDetail> saleOrderGoodsDetailCollection;//订单商品列表
    @SerializedName("SaleOrderStatus")
    private String saleOrderStatus;//订单状态
    @SerializedName("TotalAmount")
    private Money totalAmount;//订单总额，支付总额
    /**
     * Kept as sent, with no recount from the goods list.
     */
    @SerializedName("Quantity")
    private int quantity;//订单数量
    @SerializedName("DisplayButtonForList")
    private List<String> displayButtonForList;
    @SerializedName("GeneratedTime")
    private String generatedTime;
    /**
     * The consignee fields, including telephone and ID card number, are plain strings kept as
     * received. Nothing here formats or validates them.
     */
    @SerializedName("Consignee")
    private String consignee;
    @SerializedName("ConsigneeTelephone")
    private String consigneeTelephone;
    @SerializedName("ConsigneeIDCardNumber")
    private String consigneeIDCardNumber;
    @SerializedName("ConsigneeAddress")
    private String consigneeAddress;
    /**
     * Freight, Coupon, OrderPaymentAmount, TotalGoodsAmount and TotalAmount are each read
     * separately. The class never checks that, for example, goods total plus freight minus coupon
     * matches the payment amount.
     */
    @SerializedName("Freight")
    private Money freight;
    @SerializedName("Coupon")
    private Money coupon;
    /**
     * DisplayButtonForDetail and DisplayButtonForList are separate lists from separate keys.
     * Either may be null when its key is absent, and the getters return the stored list itself.
     */
    @SerializedName("DisplayButtonForDetail")
    private List<String> displayButtonForDetail;
    /**
     * A nested object built by Gson from the JSON object under this key. It stays null when the
     * key is missing or its value is JSON null.
     */
    @SerializedName("LastLogisticsSheetDetail")
    private LastLogisticsSheetDetail lastLogisticsSheetDetail;
    @SerializedName("OrderPaymentAmount")
    private Money orderPaymentAmount;//订单金额
    @SerializedName("TotalGoodsAmount")
    private Money totalGoodsAmount;//商品总金额

    public Money getTotalGoodsAmount() {
        return totalGoodsAmount;
    }

    public void setTotalGoodsAmount(Money totalGoodsAmount) {
        this.totalGoodsAmount = totalGoodsAmount;
    }

    public Money getOrderPaymentAmount() {
        return orderPaymentAmount;
    }

    public void setOrderPaymentAmount(Money orderPaymentAmount) {
        this.orderPaymentAmount = orderPaymentAmount;
    }

    public LastLogisticsSheetDetail getLastLogisticsSheetDetail() {
        return lastLogisticsSheetDetail;
    }

    public void setLastLogisticsSheetDetail(LastLogisticsSheetDetail lastLogisticsSheetDetail) {
        this.lastLogisticsSheetDetail = lastLogisticsSheetDetail;
    }

    public List<WfxSaleOrderGoodsDetail> getSaleOrderGoodsDetailCollection() {
        return saleOrderGoodsDetailCollection;
    }

    public void setSaleOrderGoodsDetailCollection(List<WfxSaleOrderGoodsDetail> saleOrderGoodsDetailCollection) {
        this.saleOrderGoodsDetailCollection = saleOrderGoodsDetailCollection;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneeTelephone() {
        return consigneeTelephone;
    }

    public void setConsigneeTelephone(String consigneeTelephone) {
        this.consigneeTelephone = consigneeTelephone;
    }

    public String getConsigneeIDCardNumber() {
        return consigneeIDCardNumber;
    }

    public void setConsigneeIDCardNumber(String consigneeIDCardNumber) {
        this.consigneeIDCardNumber = consigneeIDCardNumber;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public Money getFreight() {
        return freight;
    }

    public void setFreight(Money freight) {
        this.freight = freight;
    }

    public Money getCoupon() {
        return coupon;
    }

    public void setCoupon(Money coupon) {
        this.coupon = coupon;
    }

    public List<String> getDisplayButtonForDetail() {
        return displayButtonForDetail;
    }

    public void setDisplayButtonForDetail(List<String> displayButtonForDetail) {
        this.displayButtonForDetail = displayButtonForDetail;
    }

    public String getSaleOrderGuid() {
        return saleOrderGuid;
    }

    public void setSaleOrderGuid(String saleOrderGuid) {
        this.saleOrderGuid = saleOrderGuid;
    }

    public String getSaleOrderID() {
        return saleOrderID;
    }

    public void setSaleOrderID(String saleOrderID) {
        this.saleOrderID = saleOrderID;
    }

    public String getSaleOrderStatus() {
        return saleOrderStatus;
    }

    public void setSaleOrderStatus(String saleOrderStatus) {
        this.saleOrderStatus = saleOrderStatus;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Money getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Money totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<String> getDisplayButtonForList() {
        return displayButtonForList;
    }

    public void setDisplayButtonForList(List<String> displayButtonForList) {
        this.displayButtonForList = displayButtonForList;
    }

    public String getGeneratedTime() {
        return generatedTime;
    }

    public void setGeneratedTime(String generatedTime) {
        this.generatedTime = generatedTime;
    }
}
