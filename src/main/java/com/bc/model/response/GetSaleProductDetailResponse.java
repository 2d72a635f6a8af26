/*
 * Response wrapping one SaleProductDetail read from the JSON key SaleProductDetail; the getter and
 * setter hand the same reference in and out without copying.
 */
package com.bc.model.response;

import com.bc.model.ProductDetail.SaleProductDetail;
import com.google.gson.annotations.SerializedName;

/**
 * 服务注释: 商品明细 返回实例
 * 文件名：GetSaleProductDetailResponse.java
 */
public class GetSaleProductDetailResponse extends AppBaseResponse {
    @SerializedName("SaleProductDetail")
    private SaleProductDetail saleProductDetail;

    public SaleProductDetail getSaleProductDetail() {
        return saleProductDetail;
    }

    public void setSaleProductDetail(SaleProductDetail saleProductDetail) {
        this.saleProductDetail = saleProductDetail;
    }
}
