/*
 * Builds a feedback submission whose no-arg constructor fixes the action and result-type names.
 * Callers then fill in the content, contact and member GUID through the setters. There are no
 * getters, since Gson reads the private fields directly under their annotated keys.
 */
package com.bc.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 添加反馈
 */
public class AddFeedBackRequest extends AppBaseRequest {
	@SerializedName("Content")
	private String content;              //反馈内容
	@SerializedName("TelephoneOrEmail")
	private String telephoneOrEmail;     //电话号码或者邮箱
	@SerializedName("MemberGuid")
	private String memberGuid;           //用户ID

	public AddFeedBackRequest() {
		setAction("RiTaoErp.Business.Front.Actions.AddFeebackAction");
		setResultType("RiTaoErp.Business.Json.JsonResult");
	}


	public void setContent(String content) {
		this.content = content;
	}

	public void setTelephoneOrEmail(String telephoneOrEmail) {
		this.telephoneOrEmail = telephoneOrEmail;
	}

	public void setMemberGuid(String memberGuid) {
		this.memberGuid = memberGuid;
	}
}
