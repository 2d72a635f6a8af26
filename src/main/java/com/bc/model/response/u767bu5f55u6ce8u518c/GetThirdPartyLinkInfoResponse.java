/*
 * Reports which third-party accounts a member has linked, along with the member's telephone, as
 * parsed by Gson from the annotated keys. Each flag is set on its own, so any mix of the three can
 * be true.
 */
package com.bc.model.response.u767bu5f55u6ce8u518c;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

public class GetThirdPartyLinkInfoResponse extends AppBaseResponse {

    /**
     * Gson leaves a link flag false when its key is missing, so an absent key cannot be told apart
     * from an unlinked account.
     */
    @SerializedName("IsWeiboLinked")
    private boolean weiboLinked;

    @SerializedName("IsQQLinked")
    private boolean qqLinked;

    @SerializedName("IsWeixinLinked")
    private boolean weixinLinked;

    /**
     * The only non-boolean field, so it is the one that stays null when the reply omits its key.
     */
    @SerializedName("Telephone")
    private String telephone;

    public boolean isWeiboLinked() {
        return weiboLinked;
    }

    public void setWeiboLinked(boolean weiboLinked) {
        this.weiboLinked = weiboLinked;
    }

    public boolean isQqLinked() {
        return qqLinked;
    }

    public void setQqLinked(boolean qqLinked) {
        this.qqLinked = qqLinked;
    }

    public boolean isWeixinLinked() {
        return weixinLinked;
    }

    public void setWeixinLinked(boolean weixinLinked) {
        this.weixinLinked = weixinLinked;
    }
    
    public void setTelephone(String telephone){
        this.telephone = telephone;
    }
    
    public String getTelephone(){
        return this.telephone;
    }
}
