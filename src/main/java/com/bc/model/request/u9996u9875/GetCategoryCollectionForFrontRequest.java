/*
 * Requests the category collection under one top-level layer; the layer GUID, keyed as
 * TopLayerGuid, is stored through its setter in the constructor before the action and result-type
 * names are set.
 */
package com.bc.model.request.u9996u9875;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetCategoryCollectionForFrontRequest extends AppBaseRequest{

    @SerializedName("TopLayerGuid")
    private String topLayerGuid;

    public GetCategoryCollectionForFrontRequest(String topLayerGuid) {
        setTopLayerGuid(topLayerGuid);
        setResultType("RiTaoErp.Business.Front.Actions.GetCategoryCollectionForFrontResult");
        setAction("RiTaoErp.Business.Front.Actions.GetCategoryCollectionForFrontAction");
    }

    public String getTopLayerGuid() {
        return topLayerGuid;
    }

    public void setTopLayerGuid(String topLayerGuid) {
        this.topLayerGuid = topLayerGuid;
    }
}
