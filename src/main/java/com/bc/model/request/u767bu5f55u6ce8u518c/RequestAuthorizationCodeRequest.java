/*
 * Builds the request that asks for an authorization code to be sent. It carries only the telephone
 * number and fixed Action and ResultType.
 */
package com.bc.model.request.u767bu5f55u6ce8u518c;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 获取短信验证码
 */
public class RequestAuthorizationCodeRequest extends AppBaseRequest {

    @SerializedName("Telephone")
    private String telephone;

    public RequestAuthorizationCodeRequest(String telephone) {
        this.telephone = telephone;
        setAction("RiTaoErp.Business.Front.Actions.RequestAuthorizationCodeAction");
        setResultType("RiTaoErp.Business.Front.Actions.RequestAuthorizationCodeResult");
    }
}
