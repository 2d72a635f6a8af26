/*
 * Builds the third-party login request from an int type and the account ID, then fixes Action and
 * ResultType.
 */
package com.bc.model.request.u767bu5f55u6ce8u518c;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 第三方登录: ThirdPartyType 1 微信, 2 QQ, 3 微博
 */
public class ThirdPartyLoginRequest extends AppBaseRequest {

    /**
     * Primitive int, so ThirdPartyType is always serialized, and no check here limits it to known
     * values.
     */
    @SerializedName("ThirdPartyType")
    private int thirdPartyType;

    @SerializedName("ThirdPartyID")
    private String thirdPartyID;

    public ThirdPartyLoginRequest(int thirdPartyType, String thirdPartyID) {
        this.thirdPartyType = thirdPartyType;
        this.thirdPartyID = thirdPartyID;
        setAction("RiTaoErp.Business.Front.Actions.ThirdPartyLoginAction");
        setResultType("RiTaoErp.Business.Front.Actions.ThirdPartyLoginResult");
    }
}
