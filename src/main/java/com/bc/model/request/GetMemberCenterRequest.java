/*
 * Request for a member's personal-center data. It carries only the member GUID under MemberGuid,
 * plus fixed action and result-type names.
 */
package com.bc.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 获取个人中心信息
 */
public class GetMemberCenterRequest extends AppBaseRequest {
	@SerializedName("MemberGuid")
	private String memberGuid;     //用户ID

	public GetMemberCenterRequest(String memberGuid) {
		this.memberGuid = memberGuid;
		setAction("RiTaoErp.Business.Front.Actions.GetMemberCenterAction");
		setResultType("RiTaoErp.Business.Front.Actions.GetMemberCenterResult");
	}
}
