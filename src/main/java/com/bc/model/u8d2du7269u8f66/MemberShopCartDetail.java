/*
 * Holds one cart line as Gson-mapped fields, one getter/setter pair per field. The only logic is
 * the selection flag, which is stored as an int and exposed as a boolean. Gson matches each field
 * by its @SerializedName string, so a Java field can be renamed freely, but changing an annotation
 * string breaks the mapping for that JSON key. Any key missing from the JSON leaves its field at
 * the Java default: null, 0 or false.
 */
package com.bc.model.u8d2du7269u8f66;

import com.bc.model.Money;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class MemberShopCartDetail extends RiTaoBaseModel{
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
    private int isSelected; // 是否勾选
    @SerializedName("Description")
    private String description;
    @SerializedName("IsNoStock")
    private boolean isNoStock; // 是否无货

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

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
     * Any nonzero value counts as selected, so a received 2 reads as true, just as 1 does, and 0
     * reads as false.
     */
    public boolean isSelected() {
        return isSelected!=0;
    }

    /**
     * Writes back only 0 or 1. For example, a line received with 2 holds 1 after
     * setSelected(true), so a later serialization sends the normalized value.
     */
    public void setSelected(boolean selected) {
        isSelected =selected?1:0;
    }

	public boolean isNoStock() {
		return isNoStock;
	}

	public void setNoStock(boolean isNoStock) {
		this.isNoStock = isNoStock;
	}


}
