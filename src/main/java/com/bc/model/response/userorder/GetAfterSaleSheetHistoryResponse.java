/*
 * Response for a return-application history request: on top of the base response fields, Gson
 * places the single history object found under the key AfterSaleSheetHistoryDetail here, or leaves
 * it null if absent.
 */
package com.bc.model.response.userorder;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 退货申请历史单返回实体
 */
public class GetAfterSaleSheetHistoryResponse extends AppBaseResponse {

    @SerializedName("AfterSaleSheetHistoryDetail")
    private AfterSaleSheetHistoryDetail afterSaleSheetHistoryDetail;


    public AfterSaleSheetHistoryDetail getAfterSaleSheetHistoryDetail() {
        return afterSaleSheetHistoryDetail;
    }

    public void setAfterSaleSheetHistoryDetail(AfterSaleSheetHistoryDetail afterSaleSheetHistoryDetail) {
        this.afterSaleSheetHistoryDetail = afterSaleSheetHistoryDetail;
    }
}
