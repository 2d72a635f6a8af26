/*
 * Root of the cart response. It holds a list of warehouse groups plus cart-wide totals and
 * suggested products. Data nests as WfxMemberShopCart → WfxMemberShopCartWarehouse →
 * WfxMemberShopCartDelivery → WfxMemberShopCartSaleCoupon → MemberShopCartDetail, and Gson builds
 * the whole tree in one pass from the annotated keys. Accessors only store and return references;
 * no totals are recomputed.
 */
package com.bc.model.u8d2du7269u8f66;

import com.bc.model.Money;
import com.bc.model.RiTaoBaseModel;
import com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1.MasterSaleProduct;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WfxMemberShopCart extends RiTaoBaseModel{
	@SerializedName("WfxMemberShopCartWarehouseCollection")
	private List<WfxMemberShopCartWarehouse> wfxMemberShopCartWarehouseCollection; // 购物车仓库列表	IWfxMemberShopCartWarehouse[]
	@SerializedName("TotalAmount")
	private Money totalAmount ; // 总金额
	@SerializedName("TotalQuantity")
    private int totalQuantity; // 总数量
	@SerializedName("WfxShopCartSuggestionSaleProductCollection")
    private List<MasterSaleProduct> wfxShopCartSuggestionSaleProductCollection; //ISaleProductSearchListModel[]
    @SerializedName("TotalQuantityInShopCart")
    private int totalQuantityInShopCart; // 购物车总件数

    public int getTotalQuantityInShopCart() {
        return totalQuantityInShopCart;
    }

    public void setTotalQuantityInShopCart(int totalQuantityInShopCart) {
        this.totalQuantityInShopCart = totalQuantityInShopCart;
    }

    public List<WfxMemberShopCartWarehouse> getWfxMemberShopCartWarehouseCollection() {
        return wfxMemberShopCartWarehouseCollection;
    }

    public void setWfxMemberShopCartWarehouseCollection(List<WfxMemberShopCartWarehouse> wfxMemberShopCartWarehouseCollection) {
        this.wfxMemberShopCartWarehouseCollection = wfxMemberShopCartWarehouseCollection;
    }

    public Money getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Money totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public List<MasterSaleProduct> getWfxShopCartSuggestionSaleProductCollection() {
        return wfxShopCartSuggestionSaleProductCollection;
    }

    public void setWfxShopCartSuggestionSaleProductCollection(List<MasterSaleProduct> wfxShopCartSuggestionSaleProductCollection) {
        this.wfxShopCartSuggestionSaleProductCollection = wfxShopCartSuggestionSaleProductCollection;
    }
}
