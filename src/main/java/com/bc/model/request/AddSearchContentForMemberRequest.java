/*
 * Request that records one search keyword for a member. The constructor takes both values, and the
 * action and result-type names are fixed.
 */
package com.bc.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 添加用户搜索历史
 * MemberGuid 用户ID
 * SearchContent 用户搜索历史关键字
 */
public class AddSearchContentForMemberRequest extends AppBaseRequest {
	@SerializedName("SearchContent")
	private String searchContent;
	@SerializedName("MemberGuid")
	private String memberGuid;

	/**
	 * searchContent comes first and memberGuid second. Both are Strings, so swapped arguments
	 * still compile.
	 */
	public AddSearchContentForMemberRequest(String searchContent, String memberGuid) {
		this.searchContent = searchContent;
		this.memberGuid = memberGuid;
		setAction("RiTaoErp.Business.Front.Actions.AddSearchContentForMemberAction");
		setResultType("RiTaoErp.Business.Front.Actions.AddSearchContentForMemberResult");
	}
}
