/*
 * Describes one sale product as read from JSON by Gson: identifiers, text, three category strings,
 * prices held as Money, stock counts, rule strings and four special strings. Each field is bound
 * to its key by its annotation, not by its name. Gson sets the fields directly, so the accessors
 * play no part in parsing. A key missing from the reply leaves reference fields null, numeric
 * fields zero and mainProduct false. Nothing here validates or converts values after parsing.
 */
package com.bc.model.response.comment;

import com.bc.model.Money;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class SaleProductAssessment extends RiTaoBaseModel {

    @SerializedName("ProductGuid")
    private String productGuid;
    @SerializedName("Description")
    private String description;
    /**
     * Read as a double, so a JSON number with a fraction is kept as it is. It is zero when absent.
     */
    @SerializedName("Size")
    private double size;
    /**
     * Gson rejects a fractional JSON number for this int field, and the whole parse then fails, so
     * the reply must carry a whole number here.
     */
    @SerializedName("SoldCount")
    private int soldCount;
    @SerializedName("ShortDescription")
    private String shortDescription;
    /**
     * Null when the key is absent, so callers must check each of the three Money fields before
     * reading an amount from it.
     */
    @SerializedName("ReturnProfitAmount")
    private Money returnProfitAmount;
    @SerializedName("MarketPrice")
    private Money marketPrice;
    @SerializedName("Price")
    private Money price;
    /**
     * The three category levels are plain strings. Nothing here links them or checks that they
     * agree.
     */
    @SerializedName("Category3")
    private String category3;
    /**
     * Four int quantities are declared here: initial, reality, max and mini. None is checked
     * against another, so code that relies on an order between them must check it itself.
     */
    @SerializedName("InitialQuantity")
    private int initialQuantity;
    @SerializedName("Category2")
    private String category2;
    @SerializedName("Category1")
    private String category1;
    @SerializedName("RealityQuantity")
    private int realityQuantity;
    /**
     * This field, DeliverySpeedRule and ReturnRule are kept as raw strings, and any structure
     * inside them is left to the caller.
     */
    @SerializedName("DeliveryFeeRule")
    private String deliveryFeeRule;
    @SerializedName("MaxQuantity")
    private int maxQuantity;
    /**
     * The JSON key is MiniQuantity. Keep the annotation as it is when renaming, or the value
     * silently stays zero.
     */
    @SerializedName("MiniQuantity")
    private int miniQuantity;
    @SerializedName("DetailDescription")
    private String detailDescription;
    @SerializedName("Keyword")
    private String keyword;
    @SerializedName("DeliverySpeedRule")
    private String deliverySpeedRule;
    /**
     * The four SaleProductSpecial fields are declared out of numeric order. Only the annotation
     * keys decide which value lands where.
     */
    @SerializedName("SaleProductSpecial4")
    private String saleProductSpecial4;
    @SerializedName("ReturnRule")
    private String returnRule;
    @SerializedName("SaleProductSpecial3")
    private String saleProductSpecial3;
    @SerializedName("SaleProductSpecial2")
    private String saleProductSpecial2;
    @SerializedName("SaleProductSpecial1")
    private String saleProductSpecial1;
    /**
     * Held as a double like Size. Zero when absent, which cannot be told apart from a real zero.
     */
    @SerializedName("Weight")
    private double weight;
    @SerializedName("BrandGuid")
    private String brandGuid;
    /**
     * A plain double with no stated scale. ReturnProfitAmount is a separate Money field, and
     * nothing here derives one from the other.
     */
    @SerializedName("ReturnProfitPercentage")
    private double returnProfitPercentage;
    @SerializedName("Barcode")
    private String barcode;
    @SerializedName("SellerGuid")
    private String sellerGuid;
    /**
     * An int code whose values are not defined here. It is zero when the key is missing.
     */
    @SerializedName("SaleOrderGoodsType")
    private int saleOrderGoodsType;
    /**
     * Typed as Object, so with default settings Gson picks the runtime type from the JSON: a map
     * for an object, a list for an array, a String, a Double for a number, a Boolean, or null.
     * Callers must check the type before casting.
     */
    @SerializedName("SaleProductPicture")
    private Object saleProductPicture;
    /**
     * Read through isMainProduct and written through setMainProduct. It is false when the key is
     * missing.
     */
    @SerializedName("MainProduct")
    private boolean mainProduct;

    public String getProductGuid() {
        return productGuid;
    }

    /**
     * Setters change only this object and are not called during Gson parsing.
     */
    public void setProductGuid(String productGuid) {
        this.productGuid = productGuid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public Money getReturnProfitAmount() {
        return returnProfitAmount;
    }

    public void setReturnProfitAmount(Money returnProfitAmount) {
        this.returnProfitAmount = returnProfitAmount;
    }

    public String getCategory3() {
        return category3;
    }

    public void setCategory3(String category3) {
        this.category3 = category3;
    }

    public int getInitialQuantity() {
        return initialQuantity;
    }

    public void setInitialQuantity(int initialQuantity) {
        this.initialQuantity = initialQuantity;
    }

    public String getCategory2() {
        return category2;
    }

    public void setCategory2(String category2) {
        this.category2 = category2;
    }

    public String getCategory1() {
        return category1;
    }

    public void setCategory1(String category1) {
        this.category1 = category1;
    }

    public int getRealityQuantity() {
        return realityQuantity;
    }

    public void setRealityQuantity(int realityQuantity) {
        this.realityQuantity = realityQuantity;
    }

    public String getDeliveryFeeRule() {
        return deliveryFeeRule;
    }

    public void setDeliveryFeeRule(String deliveryFeeRule) {
        this.deliveryFeeRule = deliveryFeeRule;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public boolean isMainProduct() {
        return mainProduct;
    }

    public void setMainProduct(boolean mainProduct) {
        this.mainProduct = mainProduct;
    }

    public Money getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Money marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Money getPrice() {
        return price;
    }

    public void setPrice(Money price) {
        this.price = price;
    }

    public String getDetailDescription() {
        return detailDescription;
    }

    public void setDetailDescription(String detailDescription) {
        this.detailDescription = detailDescription;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDeliverySpeedRule() {
        return deliverySpeedRule;
    }

    public void setDeliverySpeedRule(String deliverySpeedRule) {
        this.deliverySpeedRule = deliverySpeedRule;
    }

    public String getSaleProductSpecial4() {
        return saleProductSpecial4;
    }

    public void setSaleProductSpecial4(String saleProductSpecial4) {
        this.saleProductSpecial4 = saleProductSpecial4;
    }

    public String getReturnRule() {
        return returnRule;
    }

    public void setReturnRule(String returnRule) {
        this.returnRule = returnRule;
    }

    public String getSaleProductSpecial3() {
        return saleProductSpecial3;
    }

    public void setSaleProductSpecial3(String saleProductSpecial3) {
        this.saleProductSpecial3 = saleProductSpecial3;
    }

    public String getSaleProductSpecial2() {
        return saleProductSpecial2;
    }

    public void setSaleProductSpecial2(String saleProductSpecial2) {
        this.saleProductSpecial2 = saleProductSpecial2;
    }

    public String getSaleProductSpecial1() {
        return saleProductSpecial1;
    }

    public void setSaleProductSpecial1(String saleProductSpecial1) {
        this.saleProductSpecial1 = saleProductSpecial1;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getBrandGuid() {
        return brandGuid;
    }

    public void setBrandGuid(String brandGuid) {
        this.brandGuid = brandGuid;
    }

    public double getReturnProfitPercentage() {
        return returnProfitPercentage;
    }

    public void setReturnProfitPercentage(double returnProfitPercentage) {
        this.returnProfitPercentage = returnProfitPercentage;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    /**
     * Returns the raw parsed value. Casting it to a specific type without checking can throw
     * ClassCastException.
     */
    public Object getSaleProductPicture() {
        return saleProductPicture;
    }

    public void setSaleProductPicture(Object saleProductPicture) {
        this.saleProductPicture = saleProductPicture;
    }

    public String getSellerGuid() {
        return sellerGuid;
    }

    public void setSellerGuid(String sellerGuid) {
        this.sellerGuid = sellerGuid;
    }

    public int getSaleOrderGoodsType() {
        return saleOrderGoodsType;
    }

    public void setSaleOrderGoodsType(int saleOrderGoodsType) {
        this.saleOrderGoodsType = saleOrderGoodsType;
    }

    public int getMiniQuantity() {
        return miniQuantity;
    }

    public void setMiniQuantity(int miniQuantity) {
        this.miniQuantity = miniQuantity;
    }
}
