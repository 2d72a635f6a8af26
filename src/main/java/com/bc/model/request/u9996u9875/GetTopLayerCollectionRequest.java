/*
 * Requests the top-level layer collection; it carries no fields of its own, only the action and
 * result-type names.
 */
package com.bc.model.request.u9996u9875;

import com.bc.model.request.AppBaseRequest;

/**
 * 顶层分类请求
 */

public class GetTopLayerCollectionRequest extends AppBaseRequest {

    public GetTopLayerCollectionRequest() {
        setResultType("RiTaoErp.Business.Front.Actions.GetTopLayerCollectionForFrontResult");
        setAction("RiTaoErp.Business.Front.Actions.GetTopLayerCollectionForFrontAction");
    }
}
