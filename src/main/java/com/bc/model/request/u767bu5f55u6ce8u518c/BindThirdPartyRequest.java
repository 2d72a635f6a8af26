/*
 * Builds the request that links or unlinks a third-party account for a member. The constructor
 * stores all four values and fixes Action and ResultType.
 */
package com.bc.model.request.u767bu5f55u6ce8u518c;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 绑定或解绑第三方账号: IsUnbind 为 true 时解绑
 */
public class BindThirdPartyRequest extends AppBaseRequest {

    @SerializedName("MemberGuid")
    private String memberGuid;

    /**
     * thirdPartyType is a plain int, and this class defines no meaning for its values.
     */
    @SerializedName("ThirdPartyType")
    private int thirdPartyType;

    @SerializedName("ThirdPartyID")
    private String thirdPartyID;

    /**
     * A primitive boolean, so IsUnbind is always written, with false as the value when the caller
     * passes false.
     */
    @SerializedName("IsUnbind")
    private boolean isUnbind;

    public BindThirdPartyRequest(String memberGuid, int thirdPartyType, String thirdPartyID, boolean isUnbind) {
        this.memberGuid = memberGuid;
        this.thirdPartyType = thirdPartyType;
        this.thirdPartyID = thirdPartyID;
        this.isUnbind = isUnbind;
        setAction("RiTaoErp.Business.Front.Actions.BindThirdPartyAction");
        setResultType("RiTaoErp.Business.Front.Actions.BindThirdPartyResult");
    }
}
