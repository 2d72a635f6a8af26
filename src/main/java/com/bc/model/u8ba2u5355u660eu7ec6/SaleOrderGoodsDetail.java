/*
 * Groups three nested JSON objects for one ordered item, the SaleOrderGoods record, its
 * SaleProduct and its SaleProductPicture. Gson parses a JSON object with these keys into this
 * single holder. Any of the three stays null when its key is missing.
 */
package com.bc.model.u8ba2u5355u660eu7ec6;

import com.bc.model.ProductDetail.SaleProduct;
import com.bc.model.ProductDetail.SaleProductPicture;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * Differs from the flat SaleOrderGoodsDetail in the other model package, which has the same simple
 * name.
 */
public class SaleOrderGoodsDetail extends RiTaoBaseModel
{
    @SerializedName("SaleOrderGoods")
    private SaleOrderGoods saleOrderGoods;
    @SerializedName("SaleProduct")
    private SaleProduct saleProduct;
    @SerializedName("SaleProductPicture")
    private SaleProductPicture saleProductPicture;

    public SaleOrderGoods getSaleOrderGoods()
    {
        return saleOrderGoods;
    }

    public void setSaleOrderGoods(SaleOrderGoods saleOrderGoods)
    {
        this.saleOrderGoods = saleOrderGoods;
    }

    public SaleProduct getSaleProduct()
    {
        return saleProduct;
    }

    public void setSaleProduct(SaleProduct saleProduct)
    {
        this.saleProduct = saleProduct;
    }

    public SaleProductPicture getSaleProductPicture()
    {
        return saleProductPicture;
    }

    public void setSaleProductPicture(SaleProductPicture saleProductPicture)
    {
        this.saleProductPicture = saleProductPicture;
    }
}
