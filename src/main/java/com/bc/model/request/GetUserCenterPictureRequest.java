/*
 * Parameterless request for the personal-center picture. The constructor sets only the action and
 * result-type names.
 */
package com.bc.model.request;

/**
 * 获取个人中心配图请求
 */
public class GetUserCenterPictureRequest extends AppBaseRequest {

	public GetUserCenterPictureRequest() {
		setAction("RiTaoErp.Business.Front.Actions.GetUserCenterPictureAction");
		setResultType("RiTaoErp.Business.Front.Actions.GetUserCenterPictureResult");
	}

}
