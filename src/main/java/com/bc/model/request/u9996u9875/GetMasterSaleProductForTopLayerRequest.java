/*
 * Requests the master sale products under one top-level layer, keyed by the layer GUID written as
 * TopLayerGuid; construction stores the GUID and sets the matching action and result type, and the
 * setter can later change the layer.
 */
package com.bc.model.request.u9996u9875;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 获取某个顶层分类下所有的最小销售单位产品action信息
 */
public class GetMasterSaleProductForTopLayerRequest extends AppBaseRequest {

    @SerializedName("TopLayerGuid")
    private String topLayerGuid;

    public GetMasterSaleProductForTopLayerRequest(String topLayerGuid) {
        setTopLayerGuid(topLayerGuid);

        setResultType("RiTaoErp.Business.Front.Actions.GetMasterSaleProductForTopLayerResult");
        setAction("RiTaoErp.Business.Front.Actions.GetMasterSaleProductForTopLayerAction");
    }

    public String getTopLayerGuid() {
        return topLayerGuid;
    }

    public void setTopLayerGuid(String topLayerGuid) {
        this.topLayerGuid = topLayerGuid;
    }
}
