/*
 * Builds the request that fetches a member's favorite products, keyed only by member GUID. Unlike
 * the other requests here, its action and result type sit under Objects.Actions.Account instead of
 * Front.Actions.
 */
package com.bc.model.request.u6211u7684u6536u85cf;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetFavoriteProductForMemberCollectionRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;

    public GetFavoriteProductForMemberCollectionRequest(String memberGuid) {
        this.memberGuid = memberGuid;
        setAction("RiTaoErp.Business.Objects.Actions.Account.GetFavoriteProductForMemberCollectionAction");
        setResultType("RiTaoErp.Business.Objects.Actions.Account.GetFavoriteProductForMemberCollectionResult");
    }
}
