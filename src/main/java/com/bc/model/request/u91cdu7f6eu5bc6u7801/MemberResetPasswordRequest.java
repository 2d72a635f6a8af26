/*
 * Resets a member's password: the constructor takes an authorization code, the new password and
 * the telephone number, maps them to the JSON keys AuthorizationCode, Password and Telephone, and
 * sets the reset action and result type. With no getters or setters, the values are fixed at
 * construction.
 */
package com.bc.model.request.u91cdu7f6eu5bc6u7801;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class MemberResetPasswordRequest extends AppBaseRequest {

    @SerializedName("AuthorizationCode")
    private String authorizationCode;

    @SerializedName("Password")
    private String password;

    @SerializedName("Telephone")
    private String telephone;

    public MemberResetPasswordRequest(String authorizationCode, String password, String telephone) {
        this.authorizationCode = authorizationCode;
        this.password = password;
        this.telephone = telephone;

        setResultType("RiTaoErp.Business.Front.Actions.MemberResetPasswordResult");
        setAction("RiTaoErp.Business.Front.Actions.MemberResetPasswordAction");
    }
}
