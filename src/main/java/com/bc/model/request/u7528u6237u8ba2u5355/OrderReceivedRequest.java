/*
 * Builds the request that confirms receipt of an order. The constructor stores the order Guid and
 * fixes Action and ResultType.
 */
package com.bc.model.request.u7528u6237u8ba2u5355;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 确认收货
 */
public class OrderReceivedRequest extends AppBaseRequest {

    @SerializedName("SaleOrderGuid")
    private String saleOrderGuid;

    public OrderReceivedRequest(String saleOrderGuid) {
        this.saleOrderGuid = saleOrderGuid;
        setAction("RiTaoErp.Business.Front.Actions.OrderReceivedAction");
        setResultType("RiTaoErp.Business.Front.Actions.OrderReceivedResult");
    }
}
