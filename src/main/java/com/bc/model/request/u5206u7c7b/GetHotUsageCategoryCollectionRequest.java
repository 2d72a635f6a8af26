/*
 * Builds the request body for a hot-usage category collection keyed by a parent GUID, sent under
 * the JSON key ParentHotCategoryGuid.
 */
package com.bc.model.request.u5206u7c7b;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetHotUsageCategoryCollectionRequest extends AppBaseRequest {
    @SerializedName("ParentHotCategoryGuid")
    private String parentHotCategoryGuid;

    /**
     * The action and result type names are set first and the GUID last; the setter writes only
     * this class's private field, so this order does not affect the stored GUID.
     */
    public GetHotUsageCategoryCollectionRequest(String parentHotCategoryGuid){
        this.setAction("RiTaoErp.Business.Front.Actions.GetHotUsageCategoryCollectionAction");
        this.setResultType("RiTaoErp.Business.Front.Actions.GetHotUsageCategoryCollectionResult");
        this.setParentHotCategoryGuid(parentHotCategoryGuid);
    }

    public String getParentHotCategoryGuid() {
        return parentHotCategoryGuid;
    }

    public void setParentHotCategoryGuid(String parentHotCategoryGuid) {
        this.parentHotCategoryGuid = parentHotCategoryGuid;
    }
}
