/*
 * Holds one product record read from JSON through Gson. Each field carries a @SerializedName key
 * that is matched against the JSON object, so Java field names can be renamed freely but the keys
 * must stay as they are. The class only stores values: getters return the field as is and setters
 * replace it, with no checks, conversions or derived values. Keys absent from the JSON leave
 * fields at their Java defaults, so counts read 0, MainProduct reads false, and prices, texts and
 * identifiers read null.
 */
package com.bc.model.response.userorder;

import com.bc.model.Money;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * Nothing here relates the stock figures, purchase limits or prices to each other. Any rule
 * linking them has to be applied by the code that reads these values.
 */
public class SaleProduct extends RiTaoBaseModel {


    @SerializedName("ProductGuid")
    private String productGuid;//商品Guid
    @SerializedName("Description")
    private String description;//商品描述
    /**
     * Size and Weight are doubles with no unit stated in this class. A JSON value such as 1.5 is
     * kept exactly as parsed.
     */
    @SerializedName("Size")
    private double size;//商品大小
    /**
     * SoldCount, InitialQuantity, RealityQuantity, MaxQuantity and MiniQuantity are ints. A
     * fractional JSON number such as 2.5 makes Gson reject the whole object rather than round the
     * value.
     */
    @SerializedName("SoldCount")
    private int soldCount;//商品售卖数
    @SerializedName("ShortDescription")
    private String shortDescription;//商品短描述
    /**
     * Category1 to Category3 are plain strings set independently, and nothing checks that a deeper
     * level belongs to the one above it.
     */
    @SerializedName("Category3")
    private String category3;//产品类别3
    @SerializedName("InitialQuantity")
    private int initialQuantity;//初始数量
    @SerializedName("Category2")
    private String category2;//产品类别2
    @SerializedName("Category1")
    private String category1;//产品类别1
    /**
     * RealityQuantity is stored independently of InitialQuantity and SoldCount and is never
     * derived from them. With 100 initial and 30 sold, this field still holds whatever the JSON
     * sent, not necessarily 70.
     */
    @SerializedName("RealityQuantity")
    private int realityQuantity;//现有量
    /**
     * DeliveryFeeRule, DeliverySpeedRule and ReturnRule arrive as opaque strings. Nothing here
     * parses them, so their format is whatever the JSON carries.
     */
    @SerializedName("DeliveryFeeRule")
    private String deliveryFeeRule;//物流费计算规则
    @SerializedName("MaxQuantity")
    private int maxQuantity;//单笔最大购买数
    /**
     * When the JSON holds a quoted value, Gson passes it through Boolean.parseBoolean. So "true"
     * in any letter case gives true, and any other text, such as "1", gives false.
     */
    @SerializedName("MainProduct")
    private boolean mainProduct;//是否为主产品
    /**
     * A missing key leaves MarketPrice, Price or ReturnProfitAmount null, so callers that format
     * them need a null check first.
     */
    @SerializedName("MarketPrice")
    private Money marketPrice;//市场价
    @SerializedName("Price")
    private Money price;//价格
    @SerializedName("ReturnProfitAmount")
    private Money returnProfitAmount;//返现金额
    @SerializedName("DetailDescription")
    private String detailDescription;//详细描述
    @SerializedName("Keyword")
    private String keyword;//货物关键字
    @SerializedName("DeliverySpeedRule")
    private String deliverySpeedRule;//物流时间计算规则
    /**
     * The four special attributes are free-form strings mapped one to one by key, and this class
     * gives them no fixed meaning.
     */
    @SerializedName("SaleProductSpecial4")
    private String saleProductSpecial4;//特殊属性4
    @SerializedName("SaleProductSpecial3")//特殊属性3
    private String saleProductSpecial3;
    @SerializedName("SaleProductSpecial2")//特殊属性2
    private String saleProductSpecial2;
    @SerializedName("SaleProductSpecial1")//特殊属性1
    private String saleProductSpecial1;
    @SerializedName("ReturnRule")//返现规则
    private String returnRule;
    @SerializedName("Weight")//商品重量
    private double weight;
    @SerializedName("BrandGuid")//品牌Guid
    private String brandGuid;
    /**
     * ReturnProfitPercentage is never used to compute ReturnProfitAmount here. The two can
     * therefore disagree, and neither is checked against Price.
     */
    @SerializedName("ReturnProfitPercentage")//返现比例
    private double returnProfitPercentage;
    @SerializedName("Barcode")
    private String barcode;
    @SerializedName("SellerGuid")
    private String sellerGuid;
    /**
     * An int code whose values are not named here. An absent key reads as 0, which cannot be told
     * apart from an explicit 0.
     */
    @SerializedName("SaleOrderGoodsType")
    private int saleOrderGoodsType;
    /**
     * No check keeps MiniQuantity at or below MaxQuantity, and both read 0 when absent. A caller
     * enforcing a purchase range has to decide what 0 means.
     */
    @SerializedName("MiniQuantity")
    private int miniQuantity;
    
    public String getProductGuid() {
        return productGuid;
    }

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

    /**
     * Keeps the given Money reference itself rather than a copy.
     */
    public void setPrice(Money price) {
        this.price = price;
    }

    public Money getReturnProfitAmount() {
        return returnProfitAmount;
    }

    public void setReturnProfitAmount(Money returnProfitAmount) {
        this.returnProfitAmount = returnProfitAmount;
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
