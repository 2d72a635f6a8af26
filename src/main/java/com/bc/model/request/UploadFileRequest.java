/*
 * Request that sends file content under a file name together with an Index value. The constructor
 * takes content, name and index in that order, and the action and result-type names are fixed.
 */
package com.bc.model.request;

import com.google.gson.annotations.SerializedName;

public class UploadFileRequest extends AppBaseRequest {
	@SerializedName("Index")
	private int index;
	@SerializedName("FileName")
	private String fileName;
	@SerializedName("Content")
	private String content;

	public UploadFileRequest(String content, String fileName, int index) {
		this.content = content;
		this.fileName = fileName;
		this.index = index;
		setAction("RiTaoErp.Business.Front.Actions.UploadFileAction");
		setResultType("RiTaoErp.Business.Front.Actions.UploadFileResult");
	}
}
