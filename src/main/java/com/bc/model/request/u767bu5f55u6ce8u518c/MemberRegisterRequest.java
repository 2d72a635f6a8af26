/*
 * Builds the registration request from a telephone number, a password and the authorization code.
 * The constructor stores all three and fixes Action and ResultType.
 */
package com.bc.model.request.u767bu5f55u6ce8u518c;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 注册新用户
 */
public class MemberRegisterRequest extends AppBaseRequest {

    @SerializedName("Telephone")
    private String telephone;

    @SerializedName("Password")
    private String password;

    @SerializedName("AuthorizationCode")
    private String authorizationCode;

    /**
     * All three parameters are Strings, so keep the order telephone, password, code, because a
     * swap still compiles.
     */
    public MemberRegisterRequest(String telephone, String password, String authorizationCode) {
        this.telephone = telephone;
        this.password = password;
        this.authorizationCode = authorizationCode;
        setAction("RiTaoErp.Business.Front.Actions.MemberRegisterAction");
        setResultType("RiTaoErp.Business.Front.Actions.MemberRegisterResult");
    }
}
