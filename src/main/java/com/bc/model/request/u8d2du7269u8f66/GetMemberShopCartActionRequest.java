/*
 * Fetches a member's shopping cart by member GUID, written under the key MemberGuid; its
 * result-type name is shared by the delete, select and update cart requests in this package.
 */
package com.bc.model.request.u8d2du7269u8f66;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 获取用户购物车
 */
public class GetMemberShopCartActionRequest extends AppBaseRequest {

    @SerializedName("MemberGuid")
    private String memberGuid;

    public GetMemberShopCartActionRequest(String memberGuid) {
        setMemberGuid(memberGuid);

        setResultType("RiTaoErp.Business.Front.Actions.GetMemberShopCartResult");
        setAction("RiTaoErp.Business.Front.Actions.GetMemberShopCartAction");
    }

    public String getMemberGuid() {
        return memberGuid;
    }

    public void setMemberGuid(String memberGuid) {
        this.memberGuid = memberGuid;
    }
}
