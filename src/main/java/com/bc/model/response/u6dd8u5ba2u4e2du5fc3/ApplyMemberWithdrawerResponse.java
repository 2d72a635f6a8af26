/*
 * Carries only the success flag of a withdrawal application.
 */
package com.bc.model.response.u6dd8u5ba2u4e2du5fc3;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

//申请提现 请求响应类
public class ApplyMemberWithdrawerResponse extends AppBaseResponse {

    /**
     * The outcome is fixed here, because the class has no setter.
     */
    public ApplyMemberWithdrawerResponse(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    /**
     * Read from IsSuccess when the object is built from JSON.
     */
    @SerializedName("IsSuccess")
    private boolean isSuccess;

    public boolean getIsSuccess() {
        return isSuccess;
    }

}
