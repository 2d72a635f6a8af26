/*
 * Carries one add-to-cart call: the constructor takes the sale product GUID, the member GUID and a
 * quantity, and sets the action and result-type names on the AppBaseRequest base, so the request
 * is complete once constructed.
 */
package com.bc.model.request.u8d2du7269u8f66;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 新增定购商品到购物车请求
 */
public class AddToShopCartRequest extends AppBaseRequest {

    @SerializedName("SaleProductGuid")
    private String saleProductGuid;

    @SerializedName("MemberGuid")
    private String memberGuid;

    /**
     * Written as a JSON number under Quantity; the constructor and setter store it as given, so
     * nothing here rejects zero or negative values.
     */
    @SerializedName("Quantity")
    private int quantity;

    public AddToShopCartRequest(String saleProductGuid, String memberGuid, int quantity) {
        this.saleProductGuid = saleProductGuid;
        this.memberGuid = memberGuid;
        this.quantity = quantity;

        setResultType("RiTaoErp.Business.Front.Actions.AddToShopCartResult");
        setAction("RiTaoErp.Business.Front.Actions.AddToShopCartAction");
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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
