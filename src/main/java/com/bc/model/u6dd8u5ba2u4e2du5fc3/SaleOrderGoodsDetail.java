/*
 * Maps one JSON object to plain fields for a goods line: Gson binds each field to a capitalised
 * JSON key through @SerializedName, and the getters and setters only read and write those fields,
 * with no checks or conversion. Gson sets fields by reflection, so the annotation values, not the
 * Java names, must match the keys in the JSON.
 */
package com.bc.model.u6dd8u5ba2u4e2du5fc3;

import com.bc.model.Money;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * Shares its simple name with SaleOrderGoodsDetail in u8ba2u5355u660eu7ec6, which wraps nested
 * objects instead of flat fields; the import decides which one a caller gets.
 */
public class SaleOrderGoodsDetail extends RiTaoBaseModel
{
    @SerializedName("DisplayButton")
    private String displayButton;
    @SerializedName("GeneratedTime")
    private String generatedTime;
    @SerializedName("GoodsName")
    private String goodsName;
    @SerializedName("ProductGuid")
    private String productGuid;
    /**
     * A missing Quantity key leaves 0, and a fractional number such as 1.5 makes Gson throw,
     * because the field is an int.
     */
    @SerializedName("Quantity")
    private int quantity;
    /**
     * A nested Money object; if the key is absent it stays null, so callers must handle null
     * before use.
     */
    @SerializedName("SalePrice")
    private Money salePrice;
    @SerializedName("SaleProductModel")
    private String saleProductModel;
    @SerializedName("SaleProductPicture")
    private String saleProductPicture;

    public String getDisplayButton()
    {
        return displayButton;
    }

    public void setDisplayButton(String displayButton)
    {
        this.displayButton = displayButton;
    }

    public String getGeneratedTime()
    {
        return generatedTime;
    }

    public void setGeneratedTime(String generatedTime)
    {
        this.generatedTime = generatedTime;
    }

    public String getGoodsName()
    {
        return goodsName;
    }

    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public String getProductGuid()
    {
        return productGuid;
    }

    public void setProductGuid(String productGuid)
    {
        this.productGuid = productGuid;
    }

    public int getQuantity()
    {
        return quantity;
    }

    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }

    public Money getSalePrice()
    {
        return salePrice;
    }

    public void setSalePrice(Money salePrice)
    {
        this.salePrice = salePrice;
    }

    public String getSaleProductModel()
    {
        return saleProductModel;
    }

    public void setSaleProductModel(String saleProductModel)
    {
        this.saleProductModel = saleProductModel;
    }

    public String getSaleProductPicture()
    {
        return saleProductPicture;
    }

    public void setSaleProductPicture(String saleProductPicture)
    {
        this.saleProductPicture = saleProductPicture;
    }
}
