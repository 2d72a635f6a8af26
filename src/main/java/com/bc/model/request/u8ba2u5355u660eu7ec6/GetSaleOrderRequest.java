/*
 * Builds the request for one sale order: the constructor stores the order GUID, which Gson writes
 * under the key SaleOrderGuid, and fixes the action and result-type names held by AppBaseRequest,
 * so callers only supply the GUID.
 */
package com.bc.model.request.u8ba2u5355u660eu7ec6;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 获取定购单action信息
 */
public class GetSaleOrderRequest extends AppBaseRequest {

    @SerializedName("SaleOrderGuid")
    private String saleOrderGuid;

    public GetSaleOrderRequest(String saleOrderGuid) {
        setSaleOrderGuid(saleOrderGuid);

        setAction("RiTaoErp.Business.Front.Actions.GetSaleOrderAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetSaleOrderResult");
    }

    public String getSaleOrderGuid() {
        return saleOrderGuid;
    }

    public void setSaleOrderGuid(String saleOrderGuid) {
        this.saleOrderGuid = saleOrderGuid;
    }
}
