/*
 * Base for the request classes. Action and ResultType are written alongside each subclass's own
 * fields, because Gson includes fields declared in a superclass.
 */
package com.bc.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 请求基类: Action 是服务器执行的动作, ResultType 是它返回的结果类型
 */
public class AppBaseRequest {

    @SerializedName("Action")
    private String action;

    @SerializedName("ResultType")
    private String resultType;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }
}
