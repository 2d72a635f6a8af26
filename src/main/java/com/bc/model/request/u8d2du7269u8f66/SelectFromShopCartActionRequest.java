/*
 * Updates whether one sale product in a member's cart is selected, identifying the entry by
 * warehouse GUID, sale product GUID and member GUID. The constructor fills all three and sets the
 * action and the shared cart result type, so no further setup is needed before use.
 */
package com.bc.model.request.u8d2du7269u8f66;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 更新购物车中定购商品是否被选中
 */
public class SelectFromShopCartActionRequest extends AppBaseRequest {

    /**
     * The warehouse GUID is part of the key here but not in the add, delete or update cart
     * requests, which name only the product and the member.
     */
    @SerializedName("WarehouseGuid")
    private String warehouseGuid;

    @SerializedName("SaleProductGuid")
    private String saleProductGuid;

    @SerializedName("MemberGuid")
    private String memberGuid;

    public SelectFromShopCartActionRequest(String warehouseGuid, String saleProductGuid, String memberGuid) {
        this.warehouseGuid = warehouseGuid;
        this.saleProductGuid = saleProductGuid;
        this.memberGuid = memberGuid;

        setResultType("RiTaoErp.Business.Front.Actions.GetMemberShopCartResult");
        setAction("RiTaoErp.Business.Front.Actions.SelectFromShopCartAction");
    }

    public String getWarehouseGuid() {
        return warehouseGuid;
    }

    public void setWarehouseGuid(String warehouseGuid) {
        this.warehouseGuid = warehouseGuid;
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
}
