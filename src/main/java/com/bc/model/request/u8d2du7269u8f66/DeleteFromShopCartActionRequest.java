/*
 * Asks for one sale product to be removed from a member's cart; the constructor takes both GUIDs
 * and there are no setters, and the result type it names is the same one
 * GetMemberShopCartActionRequest sets.
 */
package com.bc.model.request.u8d2du7269u8f66;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 删除购物车中的定购商品action请求信息
 */
public class DeleteFromShopCartActionRequest extends AppBaseRequest {

    @SerializedName("SaleProductGuid")
    private String saleProductGuid;

    @SerializedName("MemberGuid")
    private String memberGuid;

    public DeleteFromShopCartActionRequest(String saleProductGuid, String memberGuid) {
        this.saleProductGuid = saleProductGuid;
        this.memberGuid = memberGuid;

        setResultType("RiTaoErp.Business.Front.Actions.GetMemberShopCartResult");
        setAction("RiTaoErp.Business.Front.Actions.DeleteFromShopCartAction");
    }

}
