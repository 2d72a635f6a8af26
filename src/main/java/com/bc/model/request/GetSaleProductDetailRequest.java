/*
 * Requests the detail of one sale product for a given member. The keys are SaleProductID and
 * MemberID, spelled with ID rather than the MemberGuid used by the other member requests.
 */
package com.bc.model.request;

import com.google.gson.annotations.SerializedName;

public class GetSaleProductDetailRequest extends AppBaseRequest {
	@SerializedName("SaleProductID")
	private String saleProductID;                  //销售商品ID
	@SerializedName("MemberID")
	private String memberID;                       //用户ID

	public GetSaleProductDetailRequest(String saleProductID, String memberID) {
		this.saleProductID = saleProductID;
		this.memberID = memberID;
		setResultType("RiTaoErp.Business.Front.Actions.GetSaleProductDetailResult");
		setAction("RiTaoErp.Business.Front.Actions.GetSaleProductDetailAction");
	}
}
