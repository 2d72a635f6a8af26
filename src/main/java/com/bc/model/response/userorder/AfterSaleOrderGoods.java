/*
 * Holds one goods line of an after-sale sheet: model, name and picture path, each mapped by Gson
 * from the capitalised JSON key in its annotation.
 */
package com.bc.model.response.userorder;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * 售后单ITEM详细
 */
public class AfterSaleOrderGoods extends RiTaoBaseModel {

    @SerializedName("SaleGoodsModel")
    private String saleGoodsModel;//商品型号
    @SerializedName("SaleGoodsName")
    private String saleGoodsName;//商品名称
    /**
     * Kept exactly as the JSON string; this class adds no prefix or check, so a missing key leaves
     * it null.
     */
    @SerializedName("SaleGoodsPicture")
    private String saleGoodsPicture;//图片路径


    public String getSaleGoodsPicture() {
        return saleGoodsPicture;
    }

    public void setSaleGoodsPicture(String saleGoodsPicture) {
        this.saleGoodsPicture = saleGoodsPicture;
    }

    public String getSaleGoodsName() {
        return saleGoodsName;
    }

    public void setSaleGoodsName(String saleGoodsName) {
        this.saleGoodsName = saleGoodsName;
    }

    public String getSaleGoodsModel() {
        return saleGoodsModel;
    }

    public void setSaleGoodsModel(String saleGoodsModel) {
        this.saleGoodsModel = saleGoodsModel;
    }
}
