/*
 * Holds one product entry in a topic's product list, mapped from JSON keys by Gson. Prices arrive
 * as strings, not numbers, and the product type is an int code whose values the three public
 * constants name. The accessors only read and write fields.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 专题详情中的商品
 */
public class TopicProduct extends RiTaoBaseModel implements Serializable {
    /**
     * Mapped from SaleProductGuid and kept separate from productGuid below.
     */
    @SerializedName("SaleProductGuid")
    private String saleProductGuid;
    /**
     * The annotation binds the JSON key Product, not ProductGuid, to this field. It stays in force
     * even though the doc comment sits between it and the declaration.
     */
    @SerializedName("Product")
    /**
     * 商品的编码
     */
    private String productGuid;
    /**
     * Tag strings are passed through as received; nothing here interprets them.
     */
    @SerializedName("CouponTag")
    private String couponTag;
    @SerializedName("DeliveryTag")
    private String deliveryTag;
    /**
     * 定义商品的类型，1—直邮，2—保税，3—完税
     */
    @SerializedName("ProductType")
    private int productType;
    /**
     * 商品的副标题
     */
    @SerializedName("Label")
    private String label;
    /**
     * 图片
     */
    @SerializedName("Picture")
    private String picture;
    /**
     * 活动价
     */
    @SerializedName("Price")
    private String price;
    /**
     * 原价
     */
    @SerializedName("OrignalPrice")
    private String orignalPrice;
    /**
     * 是否预览状态
     */
    @SerializedName("Preview")
    private boolean preview;
    /**
     * 商品的名称
     */
    @SerializedName("Name")
    private String name;
    /**
     * This key begins with a lowercase t, unlike the others. Gson matches keys case-sensitively,
     * so a TopicID key would not fill this field.
     */
    @SerializedName("topicID")
    private String TopicID;
    /**
     * 排序号
     */
    @SerializedName("SortCode")
    private int sortCode;
    /**
     * 是否无库存
     */
    @SerializedName("IsNoStock")
    private boolean isNoStock;

    /**
     * Hold the codes 1, 2 and 3 described on productType. As compile-time constants, they are
     * inlined into callers.
     */
    public static final int PRODUCT_TYPE_ZHIYOU = 1;
    public static final int PRODUCT_TYPE_BAOSHUI = 2;
    public static final int PRODUCT_TYPE_WANSHUI = 3;

    public String getSaleProductGuid() {
        return saleProductGuid;
    }

    public void setSaleProductGuid(String saleProductGuid) {
        this.saleProductGuid = saleProductGuid;
    }

    public String getProductGuid() {
        return productGuid;
    }

    public void setProductGuid(String productGuid) {
        this.productGuid = productGuid;
    }

    public String getCouponTag() {
        return couponTag;
    }

    public void setCouponTag(String couponTag) {
        this.couponTag = couponTag;
    }

    public String getDeliveryTag() {
        return deliveryTag;
    }

    public void setDeliveryTag(String deliveryTag) {
        this.deliveryTag = deliveryTag;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Returned as the raw string. Comparing prices or doing arithmetic needs parsing, which can
     * fail on empty or non-numeric values.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrignalPrice() {
        return orignalPrice;
    }

    public void setOrignalPrice(String orignalPrice) {
        this.orignalPrice = orignalPrice;
    }

    public String getTopicID() {
        return TopicID;
    }

    public void setTopicID(String topicID) {
        TopicID = topicID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    /**
     * The field is named isNoStock, so the getter keeps the is prefix once and the setter is
     * setNoStock. An absent IsNoStock key leaves it false.
     */
    public boolean isNoStock() {
        return isNoStock;
    }

    public void setNoStock(boolean noStock) {
        isNoStock = noStock;
    }
}
