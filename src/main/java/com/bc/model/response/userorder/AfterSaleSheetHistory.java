/*
 * Links an after-sale sheet header to its GUID in a return-application history, with both fields
 * filled by Gson from the JSON keys shown.
 */
package com.bc.model.response.userorder;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * 退货申请历史单
 */
public class AfterSaleSheetHistory extends RiTaoBaseModel {

    @SerializedName("AfterSaleSheet")
    private AfterSaleSheet afterSaleSheet;//退货单表头
    @SerializedName("AfterSaleSheetGuid")
    private String afterSaleSheetGuid;//退货单内码GUID

    public AfterSaleSheetHistory() {
        super();
    }
}
