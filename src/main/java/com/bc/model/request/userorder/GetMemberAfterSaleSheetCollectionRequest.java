/*
 * Request for the list of after-sale sheets that belong to one member, whose GUID is sent under
 * the key MemberGuid; the constructor also fixes the server action and the result type the reply
 * is read as.
 */
package com.bc.model.request.userorder;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 服务注释: 访问 会员售后单列表
 * 文件名：GetMemberAfterSaleSheetCollectionRequest.java
 */
public class GetMemberAfterSaleSheetCollectionRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;

    public GetMemberAfterSaleSheetCollectionRequest(String memberGuid) {
        this.memberGuid = memberGuid;
        setAction("RiTaoErp.Business.Front.Actions.GetMemberAfterSaleSheetCollectionAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetMemberAfterSaleSheetCollectionResult");
    }
}
