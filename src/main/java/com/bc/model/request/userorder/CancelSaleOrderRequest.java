/*
 * Request that cancels one sale order for a member, carrying the member GUID and the order number
 * under the keys MemberGuid and SaleOrderID.
 */
package com.bc.model.request.userorder;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 服务注释: CancelSaleOrderRequest
 * 文件名：CancelSaleOrderRequest.java
 */
public class CancelSaleOrderRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;//会员信息
    @SerializedName("SaleOrderID")
    private String saleOrderID;//订单编号

    /**
     * The action and result type strings are fixed per class, so every instance targets the same
     * cancel action on the server.
     */
    public CancelSaleOrderRequest(String memberGuid, String saleOrderID) {
        this.memberGuid = memberGuid;
        this.saleOrderID = saleOrderID;
        setAction("RiTaoErp.Business.Front.Actions.CancelSaleOrderAction");
        setResultType("RiTaoErp.Business.Front.Actions.CancelSaleOrderResult");
    }
}
