/*
 * Holds a member login reply: the member's GUID, a Value flag and whether a password change is
 * needed, each mapped by Gson from its annotated key.
 */
package com.bc.model.response.u767bu5f55u6ce8u518c;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

public class MemberLoginResponse extends AppBaseResponse {

    @SerializedName("MemberGuid")
    private String memberGuid;
    
    /**
     * The JSON key Value maps to a plain boolean, so the getter follows the bean pattern and is
     * named isValue.
     */
    @SerializedName("Value")
    private boolean value;

    /**
     * False when the key is missing.
     */
    @SerializedName("NeedChangePassword")
    private boolean needChangePassword;

    public String getMemberGuid() {
        return memberGuid;
    }

    public void setMemberGuid(String memberGuid) {
        this.memberGuid = memberGuid;
    }

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }


    public boolean isNeedChangePassword() {
        return needChangePassword;
    }

    public void setNeedChangePassword(boolean needChangePassword) {
        this.needChangePassword = needChangePassword;
    }

}
