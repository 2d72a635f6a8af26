/*
 * Builds the login request that joins a third-party account to a telephone number. It stores the
 * int type, the third-party ID, the telephone and the authorization code, then fixes Action and
 * ResultType.
 */
package com.bc.model.request.u767bu5f55u6ce8u518c;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 第三方账号绑定手机号登录
 */
public class ThirdPartyLoginWithTelephoneRequest extends AppBaseRequest {

    @SerializedName("ThirdPartyType")
    private int thirdPartyType;

    @SerializedName("ThirdPartyID")
    private String thirdPartyID;

    @SerializedName("Telephone")
    private String telephone;

    @SerializedName("AuthorizationCode")
    private String authorizationCode;

    /**
     * The last three parameters are Strings in a row, so keep the order thirdPartyID, telephone,
     * authorizationCode, because a swap still compiles.
     */
    public ThirdPartyLoginWithTelephoneRequest(int thirdPartyType, String thirdPartyID, String telephone, String authorizationCode) {
        this.thirdPartyType = thirdPartyType;
        this.thirdPartyID = thirdPartyID;
        this.telephone = telephone;
        this.authorizationCode = authorizationCode;
        setAction("RiTaoErp.Business.Front.Actions.ThirdPartyLoginWithTelephoneAction");
        setResultType("RiTaoErp.Business.Front.Actions.ThirdPartyLoginWithTelephoneResult");
    }
}
