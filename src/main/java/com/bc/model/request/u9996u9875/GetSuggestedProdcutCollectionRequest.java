/*
 * Requests the suggested product thumbnails for one top-level layer, identified by the GUID
 * written as TopLayerGuid; the constructor sets the matching action and result type and then
 * stores the GUID, which the setter may replace later.
 */
package com.bc.model.request.u9996u9875;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 获取推荐商品缩略图信息
 */
public class GetSuggestedProdcutCollectionRequest extends AppBaseRequest {

    @SerializedName("TopLayerGuid")
    private String topLayerGuid;

    public GetSuggestedProdcutCollectionRequest(String topLayerGuid) {
        setAction("RiTaoErp.Business.Front.Actions.GetSuggestedProdcutCollectionAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetSuggestedProdcutCollectionResult");
        setTopLayerGuid(topLayerGuid);
    }

    public String getTopLayerGuid() {
        return topLayerGuid;
    }

    public void setTopLayerGuid(String topLayerGuid) {
        this.topLayerGuid = topLayerGuid;
    }
}
