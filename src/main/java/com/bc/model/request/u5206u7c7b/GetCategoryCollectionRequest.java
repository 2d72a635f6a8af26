/*
 * Builds the request body that names a parent category GUID for a category collection lookup. The
 * constructor stores the GUID through its setter and sets the result type and action names.
 */
package com.bc.model.request.u5206u7c7b;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetCategoryCollectionRequest extends AppBaseRequest {
    /**
     * Sent under the JSON key ParentCategoryGuid; nothing here checks it, so a null argument is
     * stored as null.
     */
    @SerializedName("ParentCategoryGuid")
    private String parentCategoryGuid;

    public GetCategoryCollectionRequest(String parentCategoryGuid){
        this.setParentCategoryGuid(parentCategoryGuid);
        this.setResultType("RiTaoErp.Business.Front.Actions.GetCategoryCollectionResult");
        this.setAction("RiTaoErp.Business.Front.Actions.GetCategoryCollectionAction");
    }

    public String getParentCategoryGuid() {
        return parentCategoryGuid;
    }

    public void setParentCategoryGuid(String parentCategoryGuid) {
        this.parentCategoryGuid = parentCategoryGuid;
    }
}
