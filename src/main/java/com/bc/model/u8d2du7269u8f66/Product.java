/*
 * Holds a cart item with the same core fields as MemberShopCartDetail, plus promotion labels, a
 * warehouse-level selection flag and delivery-fee text. It has no logic beyond plain accessors.
 * Gson fills each field by its @SerializedName string, and keys absent from the JSON leave fields
 * at null, 0 or false.
 */
package com.bc.model.u8d2du7269u8f66;

import com.bc.model.Money;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class Product extends RiTaoBaseModel {
	@SerializedName("WarehouseName")
	private String warehouseName; // string	仓库名称
	@SerializedName("WarehouseGuid")
	private String warehouseGuid; // string	仓库编号
	@SerializedName("SaleCouponGuid")
	private String saleCouponGuid; // Guid	促销活动编号
	@SerializedName("DeliveryFeeRuleGuid")
	private String deliveryFeeRuleGuid; // 运费规则编号
	@SerializedName("ShortDescription")
	private String shortDescription; // string	商品简述
	@SerializedName("Price")
	private Money price; // MoneyModel	價格
	@SerializedName("Picture")
	private String picture; // string	商品图片Uri
	@SerializedName("SaleProductGuid")
	private String saleProductGuid; // Guid	商品编号
	@SerializedName("MemberGuid")
	private String memberGuid; // Guid	会员编号
	@SerializedName("AddedTime")
	private String addedTime; // datetime	加入购物车时间  String
	@SerializedName("Quantity")
	private int quantity; //   int  数量
    @SerializedName("IsSelected")
    private boolean isSelected; // 是否勾选
    @SerializedName("SaleCouponIndicator")
    private String saleCouponIndicator; // 促销信息标签
    @SerializedName("SaleCouponDescription")
    private String saleCouponDescription; // 促销信息

    /**
     * Read from its own "WarehouseIsSelected" key and independent of isSelected; nothing in this
     * class keeps the two flags consistent.
     */
    @SerializedName("WarehouseIsSelected")
    private boolean warehouseisSelected; //商品所在的仓库是否还有商品是勾选的.


    /**
     * Mapped from "DeliveryFeeRuleDescription", a key distinct from the deliveryFeeRuleGuid
     * identifier above.
     */
    @SerializedName("DeliveryFeeRuleDescription")
    private String deliveryFeeRuledescription;//运费描述

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseGuid() {
        return warehouseGuid;
    }

    public void setWarehouseGuid(String warehouseGuid) {
        this.warehouseGuid = warehouseGuid;
    }

    public String getSaleCouponGuid() {
        return saleCouponGuid;
    }

    public void setSaleCouponGuid(String saleCouponGuid) {
        this.saleCouponGuid = saleCouponGuid;
    }

    public String getDeliveryFeeRuleGuid() {
        return deliveryFeeRuleGuid;
    }

    public void setDeliveryFeeRuleGuid(String deliveryFeeRuleGuid) {
        this.deliveryFeeRuleGuid = deliveryFeeRuleGuid;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public Money getPrice() {
        return price;
    }

    public void setPrice(Money price) {
        this.price = price;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSaleProductGuid() {
        return saleProductGuid;
    }

    public void setSaleProductGuid(String saleProductGuid) {
        this.saleProductGuid = saleProductGuid;
    }

    public String getMemberGuid() {
        return memberGuid;
    }

    public void setMemberGuid(String memberGuid) {
        this.memberGuid = memberGuid;
    }

    public String getAddedTime() {
        return addedTime;
    }

    public void setAddedTime(String addedTime) {
        this.addedTime = addedTime;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns the stored flag directly, with no int conversion, unlike
     * MemberShopCartDetail.isSelected().
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
