/*
 * Wraps the value that a reply carries under the SaleOrderDetailCollection key.
 */
package com.bc.model.response.u7528u6237u8ba2u5355;

import com.bc.model.response.AppBaseResponse;
import com.bc.model.u8ba2u5355u660eu7ec6.SaleOrderDetail;
import com.google.gson.annotations.SerializedName;

public class GetSaleOrderCollectionResponse extends AppBaseResponse{

	/**
	 * Gson reads this as a single SaleOrderDetail object, not a list, and leaves it null when the
	 * key is absent.
	 */
	@SerializedName("SaleOrderDetailCollection")
	private SaleOrderDetail saleOrderDetailCollection;

	public SaleOrderDetail getSaleOrderDetailCollection() {
		return this.saleOrderDetailCollection;
	}

	public void setSaleOrderDetailCollection(
			SaleOrderDetail saleOrderDetailCollection) {
		this.saleOrderDetailCollection = saleOrderDetailCollection;
	}
	
}
