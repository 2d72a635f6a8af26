/*
 * Parameterless request whose whole content is the fixed action and result-type names set in its
 * constructor.
 */
package com.bc.model.request;

public class GetAboutRiTaoPictureRequest extends AppBaseRequest {
	public GetAboutRiTaoPictureRequest() {
		setResultType("RiTaoErp.Business.Front.Actions.GetAboutRiTaoPictureCollectionResult");
		setAction("RiTaoErp.Business.Front.Actions.GetAboutRiTaoPictureCollectionAction");
	}
}
