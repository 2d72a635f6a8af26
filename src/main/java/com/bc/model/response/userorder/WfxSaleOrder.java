/*
 * Represents one sale order read from JSON: its identifiers, status, total, quantity, goods lines
 * and the buttons to display. Gson fills every field through its @SerializedName key, including
 * the nested list, whose elements are built as WfxSaleOrderGoodsDetail objects from the JSON array
 * entries.
 */
package com.bc.model.response.userorder;

import com.bc.model.Money;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WfxSaleOrder extends RiTaoBaseModel {


    @SerializedName("SaleOrderID")
    private String saleOrderID; //订单编号
    @SerializedName("SaleOrderGuid")
    private String saleOrderGuid;//销售订单Guid
    /**
     * The getter hands out the stored list itself, not a copy, so adding or removing entries
     * through it changes this order. A missing key gives null, not an empty list.
     */
    @SerializedName("SaleOrderGoodsDetailCollection")
    private List<WfxSaleOrderGoodsDetail> saleOrderGoodsDetailCollection;//订单商品列表
    /**
     * Status is a String. A JSON number such as 3 is accepted and stored as "3", so comparisons
     * must use the text form.
     */
    @SerializedName("SaleOrderStatus")
    private String saleOrderStatus;//订单状态
    @SerializedName("TotalAmount")
    private Money totalAmount;//订单总额，支付总额
    /**
     * Quantity is stored as sent and is not recomputed from the goods lines, so it can differ from
     * the sum of their quantities.
     */
    @SerializedName("Quantity")
    private int quantity;//订单数量
    @SerializedName("DisplayButtonForList")
    private List<String> displayButtonForList;
    /**
     * GeneratedTime stays raw text, and no date parsing happens here.
     */
    @SerializedName("GeneratedTime")
    private String generatedTime;

    public List<WfxSaleOrderGoodsDetail> getSaleOrderGoodsDetailCollection() {
        return saleOrderGoodsDetailCollection;
    }

    public void setSaleOrderGoodsDetailCollection(List<WfxSaleOrderGoodsDetail> saleOrderGoodsDetailCollection) {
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

    public Money getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Money totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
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
