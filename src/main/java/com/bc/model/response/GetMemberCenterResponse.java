/*
 * Response wrapping a single MemberCenter object read from the JSON key MemberCenter, with a plain
 * getter and setter over the stored reference.
 */
package com.bc.model.response;

import com.bc.model.MemberCenter;
import com.google.gson.annotations.SerializedName;

/**
 * 服务注释: 会员中心 返回对象
 * 文件名：GetMemberCenterResponse.java
 */
public class GetMemberCenterResponse extends AppBaseResponse {
    @SerializedName("MemberCenter")
    private MemberCenter memberCenter;

    public MemberCenter getMemberCenter() {
        return memberCenter;
    }

    public void setMemberCenter(MemberCenter memberCenter) {
        this.memberCenter = memberCenter;
    }
}
