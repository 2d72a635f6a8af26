/*
 * Holds one SaleOrderDetail read by Gson from the SaleOrderDetail key.
 * GetSaleOrderCollectionResponse uses the same type under a different key.
 */
package com.bc.model.response.u8ba2u5355u660eu7ec6;

import com.bc.model.response.AppBaseResponse;
import com.bc.model.u8ba2u5355u660eu7ec6.SaleOrderDetail;
import com.google.gson.annotations.SerializedName;

/**
 * 订单详情  获取订单详情接口
 */
public class GetSaleOrderResponse extends AppBaseResponse{
	
	/**
	 * Null when the key is missing.
	 */
	@SerializedName("SaleOrderDetail")
	private SaleOrderDetail saleOrderDetail;
	
	public SaleOrderDetail getSaleOrderDetail() {
		return this.saleOrderDetail;
	}
	
	public void setSaleOrderDetail(SaleOrderDetail saleOrderDetail) {
		this.saleOrderDetail = saleOrderDetail;
	}
	
}
