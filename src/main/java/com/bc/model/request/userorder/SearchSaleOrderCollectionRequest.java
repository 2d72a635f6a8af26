/*
 * Request for a member's sale orders that match a search text and an order state, sent under
 * MemberGuid, SearchContent and SearchOrderState.
 */
package com.bc.model.request.userorder;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * 服务注释: 访问 搜索的订单列表
 * 文件名：SearchSaleOrderCollectionRequest.java
 */
public class SearchSaleOrderCollectionRequest extends AppBaseRequest {
    @SerializedName("MemberGuid")
    private String memberGuid;//会员信息
    @SerializedName("SearchContent")
    private String searchContent;
    @SerializedName("SearchOrderState")
    private int searchOrderState;

    /**
     * It names the same action and result type as the plain order list request, so the two differ
     * only in the extra SearchContent field they send.
     */
    public SearchSaleOrderCollectionRequest(String memberGuid, String searchContent, int searchOrderState) {
        this.memberGuid = memberGuid;
        this.searchContent = searchContent;
        this.searchOrderState = searchOrderState;
        setAction("RiTaoErp.Business.Front.Actions.GetSaleOrderCollectionAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetSaleOrderCollectionResult");
    }
}
