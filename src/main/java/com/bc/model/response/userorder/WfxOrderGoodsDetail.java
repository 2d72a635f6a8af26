/*
 * Pairs a sale order Guid with one WfxSaleOrderGoodsDetail goods line.
 */
package com.bc.model.response.userorder;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class WfxOrderGoodsDetail extends RiTaoBaseModel {
    @SerializedName("SaleOrderGuid")
    private String saleOrderGuid;
    private WfxSaleOrderGoodsDetail detail;

    public WfxSaleOrderGoodsDetail getDetail() {
        return detail;
    }

    public void setDetail(WfxSaleOrderGoodsDetail detail) {
        this.detail = detail;
    }

    public String getSaleOrderGuid() {
        return saleOrderGuid;
    }

    public void setSaleOrderGuid(String saleOrderGuid) {
        this.saleOrderGuid = saleOrderGuid;
    }
}
