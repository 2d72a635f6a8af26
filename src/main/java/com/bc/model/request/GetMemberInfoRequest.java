/*
 * Request for a member's basic profile. It has the same shape as the member-center request and
 * differs only in the action and result-type names it sets.
 */
package com.bc.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 获取用户基本信息
 */
public class GetMemberInfoRequest extends AppBaseRequest {
	@SerializedName("MemberGuid")
	private String memberGuid;

	public GetMemberInfoRequest(String memberGuid) {
		this.memberGuid = memberGuid;
		setAction("RiTaoErp.Business.Front.Actions.GetMemberInfoAction");
		setResultType("RiTaoErp.Business.Front.Actions.GetMemberInfoResult");
	}
}
