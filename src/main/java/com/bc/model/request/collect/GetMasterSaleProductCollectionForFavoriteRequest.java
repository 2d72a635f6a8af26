/*
 * Request payload for one page of a member's favorite products, defined by a start index and a
 * count fixed at construction.
 */
package com.bc.model.request.collect;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetMasterSaleProductCollectionForFavoriteRequest extends AppBaseRequest
{

    @SerializedName("MemberGuid")
    private String memberGuid;

    /**
     * Both paging values are ints written as JSON numbers, and the constructor does not
     * range-check them, so negative values go out unchanged.
     */
    @SerializedName("StartIndex")
    private int startIndex;

    @SerializedName("Count")
    private int count;


    public GetMasterSaleProductCollectionForFavoriteRequest(String memberGuid, int startIndex, int count) {
        this.memberGuid = memberGuid;
        this.startIndex = startIndex;
        this.count = count;
        setAction("RiTaoErp.Business.Front.Actions.GetMasterSaleProductCollectionForFavoriteAction");
        setResultType("RiTaoErp.Business.Front.Actions.MasterSaleProductCollectionResult");
    }
}
