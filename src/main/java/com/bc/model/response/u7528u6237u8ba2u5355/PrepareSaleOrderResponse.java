/*
 * Holds the WfxPrepareSaleOrder object from a prepare-order reply, mapped by Gson from the key of
 * the same name.
 */
package com.bc.model.response.u7528u6237u8ba2u5355;

import com.bc.model.WfxPrepareSaleOrder;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

public class PrepareSaleOrderResponse extends AppBaseResponse{

	/**
	 * Null unless the reply contains that key.
	 */
	@SerializedName("WfxPrepareSaleOrder")
	private WfxPrepareSaleOrder wfxPrepareSaleOrder;

	public WfxPrepareSaleOrder getWfxPrepareSaleOrder() {
		return this.wfxPrepareSaleOrder;
	}

	public void setWfxPrepareSaleOrder(WfxPrepareSaleOrder wfxPrepareSaleOrder) {
		this.wfxPrepareSaleOrder = wfxPrepareSaleOrder;
	}
	
}
