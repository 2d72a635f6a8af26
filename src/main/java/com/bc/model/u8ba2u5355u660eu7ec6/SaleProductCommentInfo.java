/*
 * Pairs a SaleProductComment with a SaleProductCommentDetail, both filled by Gson from their JSON
 * keys; the fields sit after the accessors, which does not affect parsing.
 */
package com.bc.model.u8ba2u5355u660eu7ec6;

import com.bc.model.ProductDetail.SaleProductComment;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class SaleProductCommentInfo extends RiTaoBaseModel
{
    public SaleProductComment getSaleProductComment()
    {
        return saleProductComment;
    }

    public void setSaleProductComment(SaleProductComment saleProductComment)
    {
        this.saleProductComment = saleProductComment;
    }

    public SaleProductCommentDetail getSaleProductCommentDetailTable()
    {
        return saleProductCommentDetailTable;
    }

    public void setSaleProductCommentDetailTable(SaleProductCommentDetail saleProductCommentDetailTable)
    {
        this.saleProductCommentDetailTable = saleProductCommentDetailTable;
    }
    @SerializedName("SaleProductComment")
    private SaleProductComment saleProductComment;
    /**
     * A single object despite the Table key, so the JSON value must be an object; an array makes
     * Gson throw.
     */
    @SerializedName("SaleProductCommentDetailTable")
    private SaleProductCommentDetail saleProductCommentDetailTable;
}
