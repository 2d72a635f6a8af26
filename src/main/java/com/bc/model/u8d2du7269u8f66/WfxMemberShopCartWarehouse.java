/*
 * Holds one warehouse's section of the cart: the warehouse, money figures, selection flag and
 * delivery-rule groups. It sits under WfxMemberShopCart and above WfxMemberShopCartDelivery.
 * Values are stored exactly as received, with no recalculation.
 */
package com.bc.model.u8d2du7269u8f66;

import com.bc.model.Money;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WfxMemberShopCartWarehouse extends RiTaoBaseModel{

	@SerializedName("Warehouse")
	private Warehouse warehouse; //仓库
	@SerializedName("DiscountAmount")
	private Money discountAmount ; //优惠金额
	@SerializedName("TotalAmount")
	private Money totalAmount ; //总金额
	@SerializedName("WfxMemberShopCartDeliveryCollection")
	private List<WfxMemberShopCartDelivery> wfxMemberShopCartDeliveryCollection ; //运费规则
    @SerializedName("IsSelected")
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Warehouse getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
    }

    public Money getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Money discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Money getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Money totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<WfxMemberShopCartDelivery> getWfxMemberShopCartDeliveryCollection() {
        return wfxMemberShopCartDeliveryCollection;
    }

    public void setWfxMemberShopCartDeliveryCollection(List<WfxMemberShopCartDelivery> wfxMemberShopCartDeliveryCollection) {
        this.wfxMemberShopCartDeliveryCollection = wfxMemberShopCartDeliveryCollection;
    }



}
