/*
 * Builds the request body for a category detail collection from one GUID given at construction.
 */
package com.bc.model.request.u5206u7c7b;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetCategoryDetailCollectionRequest extends AppBaseRequest {
    /**
     * The value held in parentCategoryGuid is written under the JSON key TopCategoryGuid, not
     * ParentCategoryGuid, because the annotation, not the field name, decides the key.
     */
    @SerializedName("TopCategoryGuid")
    private String parentCategoryGuid;

    public GetCategoryDetailCollectionRequest(String parentCategoryGuid){
        this.parentCategoryGuid = parentCategoryGuid;
        this.setResultType("RiTaoErp.Business.Front.Actions.GetCategoryDetailCollectionResult");
        this.setAction("RiTaoErp.Business.Front.Actions.GetCategoryDetailCollectionAction");
    }
}
