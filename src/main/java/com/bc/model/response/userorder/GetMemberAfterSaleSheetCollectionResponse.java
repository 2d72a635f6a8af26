/*
 * Response listing a member's after-sale sheets: Gson builds a list of AfterSaleSheetDetail from
 * the AfterSaleSheetCollection array, keeping the array order; the list is null when the key is
 * missing.
 */
package com.bc.model.response.userorder;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 会员售后单集合返回实体
 */
public class GetMemberAfterSaleSheetCollectionResponse extends AppBaseResponse {

    @SerializedName("AfterSaleSheetCollection")
    private List<AfterSaleSheetDetail>  afterSaleSheetCollection;

    public List<AfterSaleSheetDetail> getAfterSaleSheetCollection() {
        return afterSaleSheetCollection;
    }

    public void setAfterSaleSheetCollection(List<AfterSaleSheetDetail> afterSaleSheetCollection) {
        this.afterSaleSheetCollection = afterSaleSheetCollection;
    }
}
