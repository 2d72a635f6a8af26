/*
 * Wraps the SaleProductAssessmentCollection array of a JSON reply as a list of
 * SaleProductAssessment. The list is null when the key is missing and empty when the array is
 * empty.
 */
package com.bc.model.response.comment;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAssessmentCollectionResponse  extends AppBaseResponse{
    @SerializedName("SaleProductAssessmentCollection")
    private List<SaleProductAssessment> saleProductAssessmentCollection;

    public List<SaleProductAssessment> getSaleProductAssessmentCollection() {
        return saleProductAssessmentCollection;
    }

    public void setSaleProductAssessmentCollection(List<SaleProductAssessment> saleProductAssessmentCollection) {
        this.saleProductAssessmentCollection = saleProductAssessmentCollection;
    }
}
