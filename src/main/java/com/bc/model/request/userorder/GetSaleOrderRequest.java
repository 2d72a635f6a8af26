/*
 * Request for the details of one sale order, selected by the GUID sent under the key
 * SaleOrderGuid, with the constructor setting the action and result type strings the base request
 * carries.
 */
package com.bc.model.request.userorder;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 服务注释: 订单详情请求
 * 文件名：GetSaleOrderRequest.java
 */
public class GetSaleOrderRequest extends AppBaseRequest {
    @SerializedName("SaleOrderGuid")
    private String saleOrderGuid;

    public GetSaleOrderRequest(String saleOrderGuid) {
        this.saleOrderGuid = saleOrderGuid;
        setAction("RiTaoErp.Business.Front.Actions.GetSaleOrderAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetWfxSaleOrderResult");
    }
}
