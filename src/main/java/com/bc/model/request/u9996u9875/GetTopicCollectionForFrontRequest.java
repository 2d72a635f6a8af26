/*
 * Requests the promotion topics for one top-level layer, keyed by the GUID written as
 * TopLayerGuid. It sets the same action and result type as the deprecated
 * GetTopicCollectionRequest, but also exposes a getter and setter for the GUID.
 */
package com.bc.model.request.u9996u9875;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 获取促销信息请求
 */
public class GetTopicCollectionForFrontRequest extends AppBaseRequest{

    @SerializedName("TopLayerGuid")
    private String topLayerGuid;

    public GetTopicCollectionForFrontRequest(String topLayerGuid) {
        setTopLayerGuid(topLayerGuid);

        setAction("RiTaoErp.Business.Front.Actions.GetTopicCollectionForFrontAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetTopicCollectionForFrontResult");
    }

    public String getTopLayerGuid() {
        return topLayerGuid;
    }

    public void setTopLayerGuid(String topLayerGuid) {
        this.topLayerGuid = topLayerGuid;
    }
}
