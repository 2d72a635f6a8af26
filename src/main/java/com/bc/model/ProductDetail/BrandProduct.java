/*
 * Holds one product of the same brand as read by Gson: a picture, a long description, a short
 * description and two Money prices, plus the inherited Guid. The class only stores these values
 * and computes nothing from them.
 */
package com.bc.model.ProductDetail;

import com.bc.model.Money;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * 同品牌的商品
 */
public class BrandProduct extends RiTaoBaseModel {

    @SerializedName("Picture")
    private String picture;

    @SerializedName("Description")
    private String description;

    /**
     * ShortDescription is filled on its own from its key and is not cut from Description.
     */
    @SerializedName("ShortDescription")
    private String shortDescription;

    /**
     * Price and MarketPrice are separate nested Money objects. Nothing here compares them or works
     * out a discount, and either one is null when its key is missing.
     */
    @SerializedName("Price")
    private Money price;

    @SerializedName("MarketPrice")
    private Money marketPrice;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public Money getPrice() {
        return price;
    }

    public void setPrice(Money price) {
        this.price = price;
    }

    public Money getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Money marketPrice) {
        this.marketPrice = marketPrice;
    }
}
