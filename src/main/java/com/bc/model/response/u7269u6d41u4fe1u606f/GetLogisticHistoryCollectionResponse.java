/*
 * Holds the logistics detail of a sale order as read by Gson from a JSON reply. Gson writes the
 * private field by reflection, so the setter matters only to code that builds the object itself.
 */
package com.bc.model.response.u7269u6d41u4fe1u606f;

import com.bc.model.response.AppBaseResponse;
import com.bc.model.u7269u6d41u4fe1u606f.SaleOrderLogisticsDetail;
import com.google.gson.annotations.SerializedName;

/**
 * 物流信息
 */
public class GetLogisticHistoryCollectionResponse extends AppBaseResponse{

	/**
	 * Stays null when the reply has no SaleOrderLogisticsDetail key, so callers must check it
	 * before use.
	 */
	@SerializedName("SaleOrderLogisticsDetail")
	private SaleOrderLogisticsDetail saleOrderLogisticsDetail;

	public SaleOrderLogisticsDetail getSaleOrderLogisticsDetail() {
		return this.saleOrderLogisticsDetail;
	}

	public void setSaleOrderLogisticsDetail(
			SaleOrderLogisticsDetail saleOrderLogisticsDetail) {
		this.saleOrderLogisticsDetail = saleOrderLogisticsDetail;
	}
	
}
