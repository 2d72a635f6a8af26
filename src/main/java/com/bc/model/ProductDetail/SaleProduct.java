/*
 * Describes one product as returned by the server, mapped field by field from JSON keys through
 * Gson's SerializedName. Prices are held as Money objects, while the VAT rate and the
 * return-profit percentage are doubles. The delivery-fee, delivery-speed and return rules arrive
 * as plain strings. Three public constants name the codes 1, 2 and 3, though no field in this
 * class is compared with them. The accessors hold no logic, so every value is exactly what was
 * parsed or last set.
 */
package com.bc.model.ProductDetail;

import com.bc.model.Money;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 商品信息
 */
public class SaleProduct extends RiTaoBaseModel implements Serializable {

    /**
     * The GUID stays null if the JSON omits ProductGuid; nothing here requires it.
     */
    @SerializedName("ProductGuid")
    private String productGuid;
    @SerializedName("Barcode")
    private String barcode;
    @SerializedName("ShortDescription")
    private String shortDescription;
    @SerializedName("Description")
    private String description;
    @SerializedName("DetailDescription")
    private String detailDescription;
    /**
     * Int code for the goods type. Gson leaves it at 0 when the key is absent, and nothing here
     * checks it against the constants below.
     */
    @SerializedName("SaleOrderGoodsType")
    private int saleOrderGoodsType;
    /**
     * Mapped from MainProduct; a missing key parses as false.
     */
    @SerializedName("MainProduct")
    private boolean mainProduct;
    /**
     * Money fields stay null when their key is absent or null in the JSON, so callers must check
     * before reading amounts.
     */
    @SerializedName("MarketPrice")
    private Money marketPrice;
    @SerializedName("Price")
    private Money price;
    @SerializedName("DeliveryFeeRule")
    private String deliveryFeeRule;
    /**
     * Stored as a raw string rather than as a parsed DeliverySpeedRule object, so any structure
     * inside it is left to the caller.
     */
    @SerializedName("DeliverySpeedRule")
    private String deliverySpeedRule;
    @SerializedName("ReturnRule")
    private String returnRule;
    /**
     * Four numbered free-form string slots with no fixed meaning in this class. Each maps to the
     * key of the same name.
     */
    @SerializedName("SaleProductSpecial1")
    private String saleProductSpecial1;
    @SerializedName("SaleProductSpecial2")
    private String saleProductSpecial2;
    @SerializedName("SaleProductSpecial3")
    private String saleProductSpecial3;
    @SerializedName("SaleProductSpecial4")
    private String saleProductSpecial4;

    @SerializedName("Keyword")
    private String keyword;
    @SerializedName("BrandGuid")
    private String brandGuid;
    /**
     * Three category levels are kept as separate strings, and no relation between them is
     * enforced.
     */
    @SerializedName("Category1")
    private String category1;
    @SerializedName("Category2")
    private String category2;
    @SerializedName("Category3")
    private String category3;

    /**
     * A plain double, so arithmetic on it carries binary rounding. It is independent of
     * ReturnProfitAmount, and neither is derived from the other here.
     */
    @SerializedName("ReturnProfitPercentage")
    private double returnProfitPercentage;
    @SerializedName("ReturnProfitAmount")
    private Money returnProfitAmount;
    @SerializedName("SellerGuid")
    private String sellerGuid;

    /**
     * The JSON key VIPLevel maps to a field whose name starts lowercase, which gives the accessors
     * the names getvIPLevel and setvIPLevel.
     */
    @SerializedName("VIPLevel")
    private int vIPLevel;
    /**
     * Kept as a raw double with no range check. This class does not fix whether it is a fraction
     * or a percentage.
     */
    @SerializedName("VatRate")
    private double vatRate;
    @SerializedName("MemberPrice")
    private Money memberPrice;

    /**
     * Plain int codes 1, 2 and 3. Because they are public static final, the compiler inlines them
     * into any class that uses them.
     */
    public static final int PRODUCT_TYPE_ZHIYOU = 1;
    public static final int PRODUCT_TYPE_BAOSHUI = 2;
    public static final int PRODUCT_TYPE_WANSHUI = 3;

    public Money getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(Money memberPrice) {
        this.memberPrice = memberPrice;
    }

    public double getVatRate() {
        return vatRate;
    }

    public void setVatRate(double vatRate) {
        this.vatRate = vatRate;
    }

    /**
     * Named after the field exactly, lowercase v included.
     */
    public int getvIPLevel() {
        return vIPLevel;
    }

    public void setvIPLevel(int vIPLevel) {
        this.vIPLevel = vIPLevel;
    }

    public String getProductGuid() {
        return productGuid;
    }

    public void setProductGuid(String productGuid) {
        this.productGuid = productGuid;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetailDescription() {
        return detailDescription;
    }

    public void setDetailDescription(String detailDescription) {
        this.detailDescription = detailDescription;
    }

    public int getSaleOrderGoodsType() {
        return saleOrderGoodsType;
    }

    public void setSaleOrderGoodsType(int saleOrderGoodsType) {
        this.saleOrderGoodsType = saleOrderGoodsType;
    }

    public boolean isMainProduct() {
        return mainProduct;
    }

    public void setMainProduct(boolean mainProduct) {
        this.mainProduct = mainProduct;
    }

    /**
     * Returns the stored reference, not a copy.
     */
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

    public String getDeliveryFeeRule() {
        return deliveryFeeRule;
    }

    public void setDeliveryFeeRule(String deliveryFeeRule) {
        this.deliveryFeeRule = deliveryFeeRule;
    }

    public String getDeliverySpeedRule() {
        return deliverySpeedRule;
    }

    public void setDeliverySpeedRule(String deliverySpeedRule) {
        this.deliverySpeedRule = deliverySpeedRule;
    }

    public String getReturnRule() {
        return returnRule;
    }

    public void setReturnRule(String returnRule) {
        this.returnRule = returnRule;
    }

    public String getSaleProductSpecial1() {
        return saleProductSpecial1;
    }

    public void setSaleProductSpecial1(String saleProductSpecial1) {
        this.saleProductSpecial1 = saleProductSpecial1;
    }

    public String getSaleProductSpecial2() {
        return saleProductSpecial2;
    }

    public void setSaleProductSpecial2(String saleProductSpecial2) {
        this.saleProductSpecial2 = saleProductSpecial2;
    }

    public String getSaleProductSpecial3() {
        return saleProductSpecial3;
    }

    public void setSaleProductSpecial3(String saleProductSpecial3) {
        this.saleProductSpecial3 = saleProductSpecial3;
    }

    public String getSaleProductSpecial4() {
        return saleProductSpecial4;
    }

    public void setSaleProductSpecial4(String saleProductSpecial4) {
        this.saleProductSpecial4 = saleProductSpecial4;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getBrandGuid() {
        return brandGuid;
    }

    public void setBrandGuid(String brandGuid) {
        this.brandGuid = brandGuid;
    }

    public String getCategory1() {
        return category1;
    }

    public void setCategory1(String category1) {
        this.category1 = category1;
    }

    public String getCategory2() {
        return category2;
    }

    public void setCategory2(String category2) {
        this.category2 = category2;
    }

    public String getCategory3() {
        return category3;
    }

    public void setCategory3(String category3) {
        this.category3 = category3;
    }

    public double getReturnProfitPercentage() {
        return returnProfitPercentage;
    }

    public void setReturnProfitPercentage(double returnProfitPercentage) {
        this.returnProfitPercentage = returnProfitPercentage;
    }

    public Money getReturnProfitAmount() {
        return returnProfitAmount;
    }

    public void setReturnProfitAmount(Money returnProfitAmount) {
        this.returnProfitAmount = returnProfitAmount;
    }

    public String getSellerGuid() {
        return sellerGuid;
    }

    /**
     * Setters accept null and empty strings without checks, so a cleared value looks the same as
     * one never sent.
     */
    public void setSellerGuid(String sellerGuid) {
        this.sellerGuid = sellerGuid;
    }
}
