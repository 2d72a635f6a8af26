/*
 * Builds a request for the top category collection that takes no arguments; the class adds no
 * fields, and the constructor only sets the action and result type names.
 */
package com.bc.model.request.u5206u7c7b;

import com.bc.model.request.AppBaseRequest;

public class GetTopCategoryCollectionRequest extends AppBaseRequest {
    public GetTopCategoryCollectionRequest() {
        this.setAction("RiTaoErp.Business.Front.Actions.GetTopCategoryCollectionAction");
        this.setResultType("RiTaoErp.Business.Front.Actions.GetTopCategoryCollectionResult");
    }
}
