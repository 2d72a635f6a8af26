/*
 * Represents one sales order as Gson fills it from the annotated keys: amounts, dates, a text
 * status, a quantity, a list of button labels and a nested list of goods detail rows. The
 * accessors only store and return values, so no total or quantity is summed from the goods rows.
 */
package com.bc.model;

import com.bc.model.u6dd8u5ba2u4e2du5fc3.SaleOrderGoodsDetail;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaoKeSaleOrder extends RiTaoBaseModel{
    /**
     * The list of strings as sent. It is null when the key is absent, so callers that iterate it
     * must check for null first.
     */
    @SerializedName("DisplayButtonForList")
    private List<String> displayButtonForList;
    @SerializedName("GeneratedTime")
    private String generatedTime;
    /**
     * The field keeps the is prefix while the accessors are isClearing() and setClearing(). Gson
     * reads and writes the field itself under the IsClearing key, so the accessor names do not
     * affect the JSON mapping.
     */
    @SerializedName("IsClearing")
    private boolean isClearing;
    @SerializedName("OrderPaymentAmount")
    private Money orderPaymentAmount;
    /**
     * A primitive int, so it is 0 both when absent and when sent as 0, and nothing ties it to the
     * size of the goods list.
     */
    @SerializedName("Quantity")
    private int quantity;
    @SerializedName("SaleDate")
    private String saleDate;
    @SerializedName("SaleOrderGoodsDetailCollection")
    private List<SaleOrderGoodsDetail> saleOrderGoodsDetailCollection;
    @SerializedName("SaleOrderGuid")
    private String saleOrderGuid;
    @SerializedName("SaleOrderID")
    private String saleOrderID;
    /**
     * The status is a string here, unlike the int status on the order base model, so comparisons
     * need equals rather than ==.
     */
    @SerializedName("SaleOrderStatus")
    private String saleOrderStatus;
    @SerializedName("SaleProfit")
    private Money saleProfit;
    @SerializedName("TotalAmount")
    private Money totalAmount;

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

    public boolean isClearing() {
        return isClearing;
    }

    public void setClearing(boolean clearing) {
        isClearing = clearing;
    }

    public Money getOrderPaymentAmount() {
        return orderPaymentAmount;
    }

    public void setOrderPaymentAmount(Money orderPaymentAmount) {
        this.orderPaymentAmount = orderPaymentAmount;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(String saleDate) {
        this.saleDate = saleDate;
    }

    /**
     * Returns the list itself, not a copy, so adding or removing rows through it changes this
     * order.
     */
    public List<SaleOrderGoodsDetail> getSaleOrderGoodsDetailCollection() {
        return saleOrderGoodsDetailCollection;
    }

    public void setSaleOrderGoodsDetailCollection(List<SaleOrderGoodsDetail> saleOrderGoodsDetailCollection) {
        this.saleOrderGoodsDetailCollection = saleOrderGoodsDetailCollection;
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

    public Money getSaleProfit() {
        return saleProfit;
    }

    public void setSaleProfit(Money saleProfit) {
        this.saleProfit = saleProfit;
    }

    public Money getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Money totalAmount) {
        this.totalAmount = totalAmount;
    }
}
