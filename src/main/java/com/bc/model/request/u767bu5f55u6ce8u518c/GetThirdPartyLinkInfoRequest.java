/*
 * Builds the request that reads a member's third-party link data. It carries only the member Guid
 * and fixed Action and ResultType.
 */
package com.bc.model.request.u767bu5f55u6ce8u518c;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 获取第三方账号绑定信息
 */
public class GetThirdPartyLinkInfoRequest extends AppBaseRequest {

    @SerializedName("MemberGuid")
    private String memberGuid;

    public GetThirdPartyLinkInfoRequest(String memberGuid) {
        this.memberGuid = memberGuid;
        setAction("RiTaoErp.Business.Front.Actions.GetThirdPartyLinkInfoAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetThirdPartyLinkInfoResult");
    }
}
