/*
 * Parameterless request for the province list; it carries no fields, only the action and result
 * type names set in its constructor.
 */
package com.bc.model.request.address;

import com.bc.model.request.AppBaseRequest;

public class GetProvinceCollectionRequest extends AppBaseRequest {
    public GetProvinceCollectionRequest() {
        setAction("RiTaoErp.Business.Front.Actions.GetProvinceCollectionAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetProvinceCollectionResult");
    }
}
