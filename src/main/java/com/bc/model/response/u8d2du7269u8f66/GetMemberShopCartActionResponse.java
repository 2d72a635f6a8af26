/*
 * Holds a member's WfxMemberShopCart object, mapped by Gson from the key of the same name.
 */
package com.bc.model.response.u8d2du7269u8f66;

import com.bc.model.response.AppBaseResponse;
import com.bc.model.u8d2du7269u8f66.WfxMemberShopCart;
import com.google.gson.annotations.SerializedName;

/**
 * 获取购物车信息
 */
public class GetMemberShopCartActionResponse extends AppBaseResponse {


	/**
	 * Null when the reply carries no cart object.
	 */
	@SerializedName("WfxMemberShopCart")
	private WfxMemberShopCart wfxMemberShopCart;


	public WfxMemberShopCart getWfxMemberShopCart() {
		return this.wfxMemberShopCart;
	}

	public void setWfxMemberShopCart(WfxMemberShopCart wfxMemberShopCart) {
		this.wfxMemberShopCart = wfxMemberShopCart;
	}
	
	
}
