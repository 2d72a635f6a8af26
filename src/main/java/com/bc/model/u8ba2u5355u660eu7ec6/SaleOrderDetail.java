/*
 * Extends SaleOrderDetailBase with four nested objects that Gson fills by reflection; no accessors
 * are declared.
 */
package com.bc.model.u8ba2u5355u660eu7ec6;

import com.bc.model.LastLogisticsSheetDetail;
import com.bc.model.ProductDetail.SaleProduct;
import com.bc.model.SaleOrderDetailBase;
import com.google.gson.annotations.SerializedName;

public class SaleOrderDetail extends SaleOrderDetailBase
{
    @SerializedName("LastLogisticsSheetDetail")
    private LastLogisticsSheetDetail lastLogisticsSheetDetail;
    @SerializedName("SaleProduct")
    private SaleProduct saleProduct;
    /**
     * A single SaleProductCommentInfo despite the Table key, so the JSON value must be an object.
     */
    @SerializedName("SaleProductCommentInfoTable")
    private SaleProductCommentInfo saleProductCommentInfoTable;
    /**
     * Resolves to the wrapper SaleOrderGoodsDetail in this package, not the flat one.
     */
    @SerializedName("SaleOrderGoodsDetail")
    private SaleOrderGoodsDetail saleOrderGoodsDetail;
}
