/*
 * Holds one goods line of a sale order as Gson fills it from JSON. The four keys SaleOrderGoods,
 * SaleProduct, SaleProductPicture and DisplayButton are each kept as a raw string. The getters and
 * setters just read or replace these values, and any key the response omits gives null.
 */
package com.bc.model.response.userorder;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class SaleOrderGoodsDetail extends RiTaoBaseModel {

    // 商品明细1
    @SerializedName("SaleOrderGoods")
    private String saleOrderGoods;
    // 商品明细2
    @SerializedName("SaleProduct")
    private String saleProduct;

    // 商品明细图片
    @SerializedName("SaleProductPicture")
    private String saleProductPicture;

    // 商品明细的显示按钮
    @SerializedName("DisplayButton")
    private String displayButton;

    public String getSaleOrderGoods() {
        return saleOrderGoods;
    }

    public void setSaleOrderGoods(String saleOrderGoods) {
        this.saleOrderGoods = saleOrderGoods;
    }

    public String getSaleProduct() {
        return saleProduct;
    }

    public void setSaleProduct(String saleProduct) {
        this.saleProduct = saleProduct;
    }

    public String getSaleProductPicture() {
        return saleProductPicture;
    }

    public void setSaleProductPicture(String saleProductPicture) {
        this.saleProductPicture = saleProductPicture;
    }

    /**
     * DisplayButton is a single string here, unlike the button lists held on the order.
     */
    public String getDisplayButton() {
        return displayButton;
    }

    public void setDisplayButton(String displayButton) {
        this.displayButton = displayButton;
    }
}
