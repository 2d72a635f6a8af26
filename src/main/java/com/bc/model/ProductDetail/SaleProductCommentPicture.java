/*
 * Data holder for one picture of a product comment. Gson maps the JSON keys SaleProductCommentGuid
 * and Picture onto the two private fields, and the accessors simply read or replace them.
 */
package com.bc.model.ProductDetail;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class SaleProductCommentPicture extends RiTaoBaseModel {

	@SerializedName("SaleProductCommentGuid")
	private String saleProductCommentGuid;
	@SerializedName("Picture")
	private String picture;

	public String getSaleProductCommentGuid() {
		return saleProductCommentGuid;
	}

	public void setSaleProductCommentGuid(String saleProductCommentGuid) {
		this.saleProductCommentGuid = saleProductCommentGuid;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

}
