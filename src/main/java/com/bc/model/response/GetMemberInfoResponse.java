/*
 * Adds a nested Member object under the Member key. It stays null when the response omits that
 * key.
 */
package com.bc.model.response;

import com.bc.model.Member;
import com.google.gson.annotations.SerializedName;

/**
 * 会员基本信息
 */
public class GetMemberInfoResponse extends AppBaseResponse {

    @SerializedName("Member")
    private Member member;

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }
}
