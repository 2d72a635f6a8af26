/*
 * Builds the request for an order's logistics history. The constructor stores the order Guid and
 * fixes Action and ResultType, so an instance is ready to serialize with no further calls.
 */
package com.bc.model.request.u7269u6d41u4fe1u606f;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 订单的物流信息
 */
public class GetLogisticHistoryCollectionRequest extends AppBaseRequest {

    @SerializedName("SaleOrderGuid")
    private String saleOrderGuid;

    public GetLogisticHistoryCollectionRequest(String saleOrderGuid) {
        this.saleOrderGuid = saleOrderGuid;
        setAction("RiTaoErp.Business.Front.Actions.GetLogisticHistoryCollectionAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetLogisticHistoryCollectionResult");
    }
}
