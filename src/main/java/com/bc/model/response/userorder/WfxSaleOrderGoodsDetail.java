/*
 * Describes one goods line of a sale order: identifiers, name, unit price, picture, quantity,
 * model and a display button, each bound to its JSON key by @SerializedName. It is the element
 * type of the SaleOrderGoodsDetailCollection lists in WfxSaleOrder and WfxSaleOrderDetail, and the
 * type of the detail field in WfxOrderGoodsDetail.
 */
package com.bc.model.response.userorder;

import com.bc.model.Money;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class WfxSaleOrderGoodsDetail extends RiTaoBaseModel {

    @SerializedName("SaleOrderGoodsGuid")
    private String saleOrderGoodsGuid;//订单商品Guid
    /**
     * SaleOrderID and GeneratedTime repeat order-level keys on each line. They are read
     * independently, and nothing checks them against the enclosing order.
     */
    @SerializedName("SaleOrderID")
    private String saleOrderID;
    @SerializedName("GeneratedTime")
    private String generatedTime;
    @SerializedName("ProductGuid")
    private String productGuid;//商品Guid
    @SerializedName("GoodsName")
    private String goodsName;//商品名
    /**
     * SalePrice and Quantity are held separately, and no line total is stored or computed here.
     * For 2 items at a unit price of 15, the caller must work out 30 itself.
     */
    @SerializedName("SalePrice")
    private Money salePrice;//商品单价
    @SerializedName("SaleProductPicture")
    private String saleProductPicture;//商品图片
    @SerializedName("Quantity")
    private int quantity;//商品数量
    @SerializedName("SaleProductModel")
    private String saleProductModel;//商品型号
    /**
     * DisplayButton is a single String here, whereas the order classes hold their buttons as lists
     * of strings.
     */
    @SerializedName("DisplayButton")
    private String displayButton;

    public String getGeneratedTime() {
        return generatedTime;
    }

    public void setGeneratedTime(String generatedTime) {
        this.generatedTime = generatedTime;
    }

    public String getProductGuid() {
        return productGuid;
    }

    public void setProductGuid(String productGuid) {
        this.productGuid = productGuid;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Money getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Money salePrice) {
        this.salePrice = salePrice;
    }

    public String getSaleProductPicture() {
        return saleProductPicture;
    }

    public void setSaleProductPicture(String saleProductPicture) {
        this.saleProductPicture = saleProductPicture;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSaleProductModel() {
        return saleProductModel;
    }

    public void setSaleProductModel(String saleProductModel) {
        this.saleProductModel = saleProductModel;
    }

    public String getDisplayButton() {
        return displayButton;
    }

    public void setDisplayButton(String displayButton) {
        this.displayButton = displayButton;
    }

    public String getSaleOrderGoodsGuid() {
        return saleOrderGoodsGuid;
    }

    public void setSaleOrderGoodsGuid(String saleOrderGoodsGuid) {
        this.saleOrderGoodsGuid = saleOrderGoodsGuid;
    }

    public String getSaleOrderID() {
        return saleOrderID;
    }

    public void setSaleOrderID(String saleOrderID) {
        this.saleOrderID = saleOrderID;
    }
}
