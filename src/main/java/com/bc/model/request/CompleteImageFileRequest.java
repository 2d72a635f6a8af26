/*
 * Request that pairs the client-side file name with the server-side path of an uploaded image,
 * along with fixed action and result-type names.
 */
package com.bc.model.request;

import com.google.gson.annotations.SerializedName;

public class CompleteImageFileRequest extends AppBaseRequest {
	@SerializedName("FileNameFromClient")
	private String fileNameFromClient;   //文件名
	@SerializedName("FileNameFromServer")
	private String fileNameFromServer;   //上传到服务器路径

	/**
	 * Both arguments are Strings, client name first and server path second, so swapping them still
	 * compiles.
	 */
	public CompleteImageFileRequest(String fileNameFromClient, String fileNameFromServer) {
		this.fileNameFromClient = fileNameFromClient;
		this.fileNameFromServer = fileNameFromServer;
		setAction("RiTaoErp.Business.Front.Actions.CompleteImageFileAction");
		setResultType("RiTaoErp.Business.Front.Actions.CompleteImageFileResult");
	}
}
