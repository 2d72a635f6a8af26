/*
 * Builds the request for products from a member's history, using a start index and a count.
 */
package com.bc.model.request.u6d4fu89c8u8bb0u5f55;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetMasterSaleProductCollectionForHistoryRequest extends AppBaseRequest {
    @SerializedName("Count")
    private int count;
    @SerializedName("MemberGuid")
    private String memberGuid;
    @SerializedName("StartIndex")
    private int startIndex;

    /**
     * The order is (count, memberGuid, startIndex), so the two ints sit at opposite ends. Calling
     * with (0, guid, 10) instead of (10, guid, 0) compiles, but it sends Count 0 and StartIndex
     * 10.
     */
    public GetMasterSaleProductCollectionForHistoryRequest(int count, String memberGuid, int startIndex) {
        this.count = count;
        this.memberGuid = memberGuid;
        this.startIndex = startIndex;
        setAction("RiTaoErp.Business.Front.Actions.GetMasterSaleProductCollectionForHistoryAction");
        // This result type name does not follow the Action/Result naming pattern of the action
        // name above.
        setResultType("RiTaoErp.Business.Front.Actions.MasterSaleProductCollectionResult");
    }
}
