/*
 * Fetches a member's stored search keywords. The member GUID is the only payload; it is set once
 * in the constructor, and no setter can change it later.
 */
package com.bc.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 获取搜索关键字历史记录
 */
public class GetSearchHistoryForMemberRequest extends AppBaseRequest {
	@SerializedName("MemberGuid")
	private String memberGuid;

	public GetSearchHistoryForMemberRequest(String memberGuid) {
		this.memberGuid = memberGuid;
		setAction("RiTaoErp.Business.Front.Actions.GetSearchHistoryForMemberAction");
		setResultType("RiTaoErp.Business.Front.Actions.GetSearchHistoryForMemberResult");
	}
}
