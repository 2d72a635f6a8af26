/*
 * Response for one member order's details: Gson maps the WfxSaleOrderDetail object onto the single
 * field, which stays null when the server omits it.
 */
package com.bc.model.response.userorder;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 获取会员总单详细返回实体
 */
public class GetSaleOrderResponse extends AppBaseResponse {
    @SerializedName("WfxSaleOrderDetail")
    private WfxSaleOrderDetail wfxSaleOrderDetail;


    public WfxSaleOrderDetail getWfxSaleOrderDetail() {
        return wfxSaleOrderDetail;
    }

    public void setWfxSaleOrderDetail(WfxSaleOrderDetail wfxSaleOrderDetail) {
        this.wfxSaleOrderDetail = wfxSaleOrderDetail;
    }
}
