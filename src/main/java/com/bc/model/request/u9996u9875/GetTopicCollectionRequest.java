/*
 * Marked deprecated; it builds the same action, result type and TopLayerGuid payload as
 * GetTopicCollectionForFrontRequest, but only through the constructor, with no getter or setter.
 */
package com.bc.model.request.u9996u9875;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

@Deprecated
public class GetTopicCollectionRequest  extends AppBaseRequest {

    @SerializedName("TopLayerGuid")
    private String topLayerGuid;

    public GetTopicCollectionRequest(String topLayerGuid) {
        this.topLayerGuid = topLayerGuid;

        setResultType("RiTaoErp.Business.Front.Actions.GetTopicCollectionForFrontResult");
        setAction("RiTaoErp.Business.Front.Actions.GetTopicCollectionForFrontAction");
    }
}
