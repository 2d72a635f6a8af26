/*
 * Request for a member's sale order list, filtered by an integer order state; the member GUID and
 * the state go out under MemberGuid and SearchOrderState.
 */
package com.bc.model.request.userorder;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 服务注释: 访问 订单列表
 * 文件名：GetSaleOrderCollectionRequest.java
 */
public class GetSaleOrderCollectionRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;//会员信息
    /**
     * Passed through unchecked as an int, so its meaning and valid range are set by the server.
     */
    @SerializedName("SearchOrderState")
    private int searchOrderState;

    public GetSaleOrderCollectionRequest(String memberGuid, int searchOrderState) {
        this.memberGuid = memberGuid;
        this.searchOrderState = searchOrderState;
        setAction("RiTaoErp.Business.Front.Actions.GetSaleOrderCollectionAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetSaleOrderCollectionResult");
    }
}
