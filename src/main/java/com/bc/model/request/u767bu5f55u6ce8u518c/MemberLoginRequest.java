/*
 * Builds the login request from a telephone number and a password, then fixes Action and
 * ResultType.
 */
package com.bc.model.request.u767bu5f55u6ce8u518c;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 用户登录
 */
public class MemberLoginRequest extends AppBaseRequest {

    @SerializedName("Telephone")
    private String telephone;

    /**
     * The password is stored and serialized exactly as passed, with no hashing or trimming here.
     */
    @SerializedName("Password")
    private String password;

    public MemberLoginRequest(String telephone, String password) {
        this.telephone = telephone;
        this.password = password;
        setAction("RiTaoErp.Business.Front.Actions.MemberLoginAction");
        setResultType("RiTaoErp.Business.Front.Actions.MemberLoginResult");
    }
}
