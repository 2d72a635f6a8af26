/*
 * Carries two parts of one JSON reply: the object under SaleProductSimpleDetail, read as a
 * BrandProduct, and the SaleProductCommentDetailCollection array, read as a list of
 * SaleProductComment. Either part is null when its key is absent.
 */
package com.bc.model.response.comment;

import com.bc.model.ProductDetail.BrandProduct;
import com.bc.model.ProductDetail.SaleProductComment;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetSaleProductCommentCollectionResponse extends AppBaseResponse {
    /**
     * The Java name differs from the JSON key. The annotation alone decides the mapping, so
     * renaming the field or its accessors leaves parsing unchanged.
     */
    @SerializedName("SaleProductSimpleDetail")
    private BrandProduct brandProduct;

    @SerializedName("SaleProductCommentDetailCollection")
    private List<SaleProductComment> saleProductCommentDetailCollection;

    public BrandProduct getBrandProduct() {
        return brandProduct;
    }

    public void setBrandProduct(BrandProduct brandProduct) {
        this.brandProduct = brandProduct;
    }

    public List<SaleProductComment> getSaleProductCommentDetailCollection() {
        return saleProductCommentDetailCollection;
    }

    public void setSaleProductCommentDetailCollection(List<SaleProductComment> saleProductCommentDetailCollection) {
        this.saleProductCommentDetailCollection = saleProductCommentDetailCollection;
    }
}
