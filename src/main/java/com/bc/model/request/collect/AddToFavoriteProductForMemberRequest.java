/*
 * Request payload that adds a sale product to a member's favorites, built once from the member and
 * product GUIDs.
 */
package com.bc.model.request.collect;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class AddToFavoriteProductForMemberRequest extends AppBaseRequest {

    @SerializedName("MemberGuid")
    private String memberGuid;

    @SerializedName("SaleProductGuid")
    private String SaleProductGuid;


    public AddToFavoriteProductForMemberRequest(String memberGuid, String saleProductGuid) {
        this.memberGuid = memberGuid;
        // The field name starts with a capital letter, so it differs from the parameter and needs
        // no this prefix.
        SaleProductGuid = saleProductGuid;
        setAction("RiTaoErp.Business.Front.Actions.AddToFavoriteProductForMemberAction");
        setResultType("RiTaoErp.Business.Front.Actions.AddToFavoriteProductForMemberResult");
    }
}
