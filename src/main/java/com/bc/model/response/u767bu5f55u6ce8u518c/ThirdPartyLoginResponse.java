/*
 * Holds a third-party login reply: the member GUID, the third-party ID and a password-change flag,
 * each filled by Gson from its annotated key.
 */
package com.bc.model.response.u767bu5f55u6ce8u518c;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

public class ThirdPartyLoginResponse extends AppBaseResponse {

    /**
     * Both string fields stay null when their keys are absent, so callers should check them before
     * use.
     */
    @SerializedName("MemberGuid")
    private String memberGuid;

    @SerializedName("ThirdPartyID")
    private String thirdPartyID;

    /**
     * Uses the same key as MemberLoginResponse, so both login replies expose this flag the same
     * way.
     */
    @SerializedName("NeedChangePassword")
    private boolean needChangePassword;

    public String getMemberGuid() {
        return memberGuid;
    }

    public void setMemberGuid(String memberGuid) {
        this.memberGuid = memberGuid;
    }

    public String getThirdPartyID() {
        return thirdPartyID;
    }

    public void setThirdPartyID(String thirdPartyID) {
        this.thirdPartyID = thirdPartyID;
    }

    public boolean isNeedChangePassword() {
        return needChangePassword;
    }

    public void setNeedChangePassword(boolean needChangePassword) {
        this.needChangePassword = needChangePassword;
    }

}
