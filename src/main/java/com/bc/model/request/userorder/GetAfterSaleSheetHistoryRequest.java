/*
 * Request for the history of one after-sale sheet, chosen by the GUID sent under the key
 * AfterSaleSheetGuid, with the server action and result type set as fixed strings in the
 * constructor.
 */
package com.bc.model.request.userorder;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 服务注释: 访问 售后单历史记录
 * 文件名：GetAfterSaleSheetHistoryRequest.java
 */
public class GetAfterSaleSheetHistoryRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;
    @SerializedName("AfterSaleSheetGuid")
    private String afterSaleSheetGuid;

    public GetAfterSaleSheetHistoryRequest(String afterSaleSheetGuid) {
        this.afterSaleSheetGuid = afterSaleSheetGuid;
        setAction("RiTaoErp.Business.Front.Actions.GetAfterSaleSheetHistoryAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetAfterSaleSheetHistoryResult");
    }
}
