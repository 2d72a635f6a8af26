/*
 * Sets the quantity of one sale product in a member's cart; the constructor takes member GUID,
 * quantity and product GUID in that order, which differs from the product, member, quantity order
 * of AddToShopCartRequest.
 */
package com.bc.model.request.u8d2du7269u8f66;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 更新购物车中的定购商品数量请求
 */
public class UpdateToShopCartRequest extends AppBaseRequest {

    @SerializedName("MemberGuid")
    private String memberGuid;

    /**
     * Stored unchecked and written as a JSON number.
     */
    @SerializedName("Quantity")
    private int quantity;

    @SerializedName("SaleProductGuid")
    private String saleProductGuid;

    public UpdateToShopCartRequest(String memberGuid, int quantity, String saleProductGuid) {
        this.memberGuid = memberGuid;
        this.quantity = quantity;
        this.saleProductGuid = saleProductGuid;

        setAction("RiTaoErp.Business.Front.Actions.UpdateToShopCartAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetMemberShopCartResult");
    }
}
