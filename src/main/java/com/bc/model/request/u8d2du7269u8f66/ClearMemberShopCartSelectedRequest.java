/*
 * Requests that a member's selected cart items be cleared; the member GUID, serialized as
 * MemberGuid, is the only payload, and with no setter it can be set only through the constructor.
 */
package com.bc.model.request.u8d2du7269u8f66;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 清空用户购物车已选商品action请求信息
 */
public class ClearMemberShopCartSelectedRequest extends AppBaseRequest {

    @SerializedName("MemberGuid")
    private String memberGuid;

    public ClearMemberShopCartSelectedRequest(String memberGuid) {
        this.memberGuid = memberGuid;

        setAction("RiTaoErp.Business.Front.Actions.ClearMemberShopCartSelectedAction");
        setResultType("RiTaoErp.Business.Front.Actions.ClearMemberShopCartSelectedResult");
    }
}
