/*
 * Request that asks for an image URL from an image file name sent under ImageFileName. Its action
 * and result types come from the Image namespace rather than Front.
 */
package com.bc.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 获取图片路径
 * ImageFileName 图片文件名
 */

public class GetImageUrlRequest extends AppBaseRequest {
	@SerializedName("ImageFileName")
	private String imageFileName;

	public GetImageUrlRequest(String imageFileName) {
		this.imageFileName = imageFileName;
		setAction("RiTaoErp.Business.Image.Actions.GetImageUrlAction");
		setResultType("RiTaoErp.Business.Image.Actions.GetImageUrlResult");
	}
}
