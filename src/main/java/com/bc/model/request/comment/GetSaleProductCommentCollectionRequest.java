/*
 * Request payload for the comments posted on one sale product, keyed by the product GUID given to
 * the constructor.
 */
package com.bc.model.request.comment;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetSaleProductCommentCollectionRequest extends AppBaseRequest
{

    /**
     * The constructor takes no paging values, so the request names only the product.
     */
    @SerializedName("SaleProductGuid")
    private String saleProductGuid;

    public GetSaleProductCommentCollectionRequest(String saleProductGuid) {
        this.saleProductGuid = saleProductGuid;
        setAction("RiTaoErp.Business.Front.Actions.GetSaleProductCommentCollectionAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetSaleProductCommentCollectionResult");
    }
}
