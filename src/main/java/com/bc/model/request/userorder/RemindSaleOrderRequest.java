/*
 * Request that sends a reminder about one sale order, carrying the member GUID and order number
 * under MemberGuid and SaleOrderID.
 */
package com.bc.model.request.userorder;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 服务注释: RemindSaleOrderRequest
 * 文件名：RemindSaleOrderRequest.java
 */
public class RemindSaleOrderRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;//会员信息
    @SerializedName("SaleOrderID")
    private String saleOrderID;//订单编号

    /**
     * Same fields as the cancel request; only the action and result type strings set here tell the
     * server which operation to run.
     */
    public RemindSaleOrderRequest(String memberGuid, String saleOrderID) {
        this.memberGuid = memberGuid;
        this.saleOrderID = saleOrderID;
        setResultType("RiTaoErp.Business.Front.Actions.RemindSaleOrderResult");
        setAction("RiTaoErp.Business.Front.Actions.RemindSaleOrderAction");
    }
}
