/*
 * Response for a member's order list: Gson turns the WfxSaleOrderCollection array into
 * WfxSaleOrder items in array order, alongside the inherited base response fields, and leaves the
 * list null if the key is absent.
 */
package com.bc.model.response.userorder;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取会员总单列表返回实体
 *
 * @see WfxSaleOrder 会员总单信息
 */
public class GetSaleOrderCollectionResponse extends AppBaseResponse {

    @SerializedName("WfxSaleOrderCollection")
    private List<WfxSaleOrder> wfxSaleOrderCollection;

    public List<WfxSaleOrder> getWfxSaleOrderCollection() {
        return wfxSaleOrderCollection;
    }

    public void setWfxSaleOrderCollection(List<WfxSaleOrder> wfxSaleOrderCollection) {
        this.wfxSaleOrderCollection = wfxSaleOrderCollection;
    }
}
