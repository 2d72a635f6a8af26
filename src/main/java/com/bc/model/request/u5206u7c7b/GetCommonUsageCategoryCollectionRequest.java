/*
 * Builds the request body for a common-usage category collection keyed by a parent GUID. The
 * constructor assigns the GUID through the setter and then sets the result type and action names,
 * and the getter and setter let callers read or swap the GUID later.
 */
package com.bc.model.request.u5206u7c7b;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetCommonUsageCategoryCollectionRequest extends AppBaseRequest {
    @SerializedName("ParentCommonUsageGuid")
    private String parentCommonUsageGuid;

    public GetCommonUsageCategoryCollectionRequest(String parentCommonUsageGuid){
        this.setParentCommonUsageGuid(parentCommonUsageGuid);
        this.setResultType("RiTaoErp.Business.Front.Actions.GetCommonUsageCategoryCollectionResult");
        this.setAction("RiTaoErp.Business.Front.Actions.GetCommonUsageCategoryCollectionAction");
    }

    public String getParentCommonUsageGuid() {
        return parentCommonUsageGuid;
    }

    public void setParentCommonUsageGuid(String parentCommonUsageGuid) {
        this.parentCommonUsageGuid = parentCommonUsageGuid;
    }
}
