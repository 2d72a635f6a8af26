/*
 * Holds the IsSuccess flag of a reply. Gson writes it by reflection and leaves it false when the
 * key is absent.
 */
package com.bc.model.response.u8d2du7269u8f66;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 清空购物车选中的商品
 */
public class ClearMemberShopCartSelectedResponse extends AppBaseResponse {

	@SerializedName("IsSuccess")
	private boolean isSuccess;

	
	public void setWfxMemberShopCart(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
	
	
}
