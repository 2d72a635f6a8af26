/*
 * Request payload for the assessments of one sale order, identified by the order ID passed to the
 * constructor.
 */
package com.bc.model.request.comment;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetAssessmentCollectionRequest extends AppBaseRequest
{
    /**
     * Unlike most requests here, this key names an ID rather than a GUID.
     */
    @SerializedName("SaleOrderID")
    private String saleOrderID;

    public GetAssessmentCollectionRequest(String saleOrderID) {
        this.saleOrderID = saleOrderID;
        setAction("RiTaoErp.Business.Front.Actions.GetAssessmentCollectionAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetAssessmentCollectionResult");
    }
}
