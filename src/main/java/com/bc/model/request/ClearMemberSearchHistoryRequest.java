/*
 * Request to clear a member's search history. Its only payload is the member GUID under the key
 * MemberGuid, plus the fixed action and result-type names.
 */
package com.bc.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 清除用户的搜索记录
 */
public class ClearMemberSearchHistoryRequest extends AppBaseRequest {
	@SerializedName("MemberGuid")
	private String memberGuid;

	public ClearMemberSearchHistoryRequest(String memberGuid) {
		this.memberGuid = memberGuid;
		setAction("RiTaoErp.Business.Front.Actions.ClearMemberSearchHistoryAction");
		setResultType("RiTaoErp.Business.Front.Actions.ClearMemberSearchHistoryResult");
	}
}
