/*
 * Request that updates a member's name, photo and gender, all given at construction together with
 * the member GUID.
 */
package com.bc.model.request;

import com.google.gson.annotations.SerializedName;

public class UpdateMemberInfoRequest extends AppBaseRequest {
	@SerializedName("MemberGuid")
	private String memberGuid;
	@SerializedName("Name")
	private String name;
	@SerializedName("Photo")
	private String photo;
	@SerializedName("Gender")
	private int gender;

	/**
	 * gender comes first as an int, and the three Strings follow as GUID, name and photo. Swapping
	 * those Strings still compiles.
	 */
	public UpdateMemberInfoRequest(int gender, String memberGuid, String name, String photo) {
		this.gender = gender;
		this.memberGuid = memberGuid;
		this.name = name;
		this.photo = photo;
		setAction("RiTaoErp.Business.Front.Actions.UpdateMemberInfoAction");
		setResultType("RiTaoErp.Business.Front.Actions.UpdateMemberInfoResult");
	}
}
