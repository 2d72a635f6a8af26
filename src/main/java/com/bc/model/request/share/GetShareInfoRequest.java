/*
 * Builds the request body for share info from three values given at construction. No setter or
 * getter is declared, so the constructor is the only place in this class that assigns the share
 * type, parameter GUID and member GUID.
 */
package com.bc.model.request.share;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetShareInfoRequest extends AppBaseRequest {
    @SerializedName("ShareType")
    private int shareType;
    @SerializedName("ParameterGuid")
    private String parameterGuid;
    @SerializedName("MemberGuid")
    private String memberGuid;

    public GetShareInfoRequest(int shareType, String parameterGuid, String memberGuid) {
        this.shareType = shareType;
        this.parameterGuid = parameterGuid;
        this.memberGuid = memberGuid;
        this.setAction("RiTaoErp.Business.Front.Actions.GetShareInfoAction");
        this.setResultType("RiTaoErp.Business.Front.Actions.GetShareInfoResult");
    }
}
