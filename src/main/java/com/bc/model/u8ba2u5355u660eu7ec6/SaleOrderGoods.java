/*
 * Holds the full record of one goods line in an order as Gson parses it. This includes identifiers
 * for the order, member, shop and platform goods, plus brand and category names and IDs. Amounts
 * are kept as Money objects, and counts and codes as ints. Each field is bound to a JSON key by
 * @SerializedName, and every getter and setter only reads or writes its own field, with no
 * validation, conversion or arithmetic between fields. SaleOrderGoodsDetail in this package wraps
 * one of these next to its SaleProduct and picture.
 */
package com.bc.model.u8ba2u5355u660eu7ec6;

import com.bc.model.Money;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class SaleOrderGoods extends RiTaoBaseModel
{
    /**
     * Barcode string kept exactly as sent; no format check is made.
     */
    @SerializedName("GoodsBarCode")
    private String goodsBarCode;
    @SerializedName("DetailRemark")
    private String detailRemark;
    /**
     * Money values such as UnitPrice stay null when their key is absent, unlike the int fields,
     * which default to 0.
     */
    @SerializedName("UnitPrice")
    private Money unitPrice;
    @SerializedName("GoodsName")
    private String goodsName;
    /**
     * Quantity, SoldQuantity and UnitQuantity come from separate keys; the class computes none of
     * them from the others.
     */
    @SerializedName("Quantity")
    private int quantity;
    @SerializedName("MemberGuid")
    private String memberGuid;
    /**
     * Declared before GoodsPropertyOne, but Gson binds by key, so declaration order has no effect
     * on parsing.
     */
    @SerializedName("GoodsPropertyTwo")
    private String goodsPropertyTwo;
    @SerializedName("PlatformShopName")
    private String platformShopName;
    @SerializedName("SoldQuantity")
    private int soldQuantity;
    /**
     * Stored as sent; nothing here derives it from UnitPrice, Quantity or ProfitPercentage.
     */
    @SerializedName("ProfitAmount")
    private Money profitAmount;
    @SerializedName("GoodsPropertyOne")
    private String goodsPropertyOne;
    @SerializedName("Taxes")
    private Money taxes;
    /**
     * An int code with no meaning defined here; a missing key gives 0, which callers cannot tell
     * apart from a sent 0.
     */
    @SerializedName("PlatformType")
    private int platformType;
    /**
     * Another bare int code, read exactly as sent.
     */
    @SerializedName("SaleOrderGoodsType")
    private int saleOrderGoodsType;
    @SerializedName("UnitQuantity")
    private int unitQuantity;
    /**
     * An int, so a fractional percentage such as 12.5 in the JSON makes Gson throw instead of
     * rounding.
     */
    @SerializedName("ProfitPercentage")
    private int profitPercentage;
    @SerializedName("GoodsBrandID")
    private String goodsBrandID;
    /**
     * PlatformGoodsClassifyID and GoodsCategoryID come from different keys and are never
     * reconciled here.
     */
    @SerializedName("PlatformGoodsClassifyID")
    private String platformGoodsClassifyID;
    @SerializedName("GoodsCategoryName")
    private String goodsCategoryName;
    @SerializedName("PlatformShopID")
    private String platformShopID;
    @SerializedName("PlatformGoodsID")
    private String platformGoodsID;
    @SerializedName("PlatformGoodsBrandID")
    private String platformGoodsBrandID;
    /**
     * DiscountAmount and Taxes are independent Money objects; this class never combines them with
     * the unit price.
     */
    @SerializedName("DiscountAmount")
    private Money discountAmount;
    @SerializedName("GoodsCategoryID")
    private String goodsCategoryID;
    @SerializedName("OrderID")
    private String orderID;
    @SerializedName("GoodsBrandName")
    private String goodsBrandName;
    /**
     * An int with no unit given here; a decimal weight in the JSON would make parsing fail.
     */
    @SerializedName("Weight")
    private int weight;
    /**
     * The key is spelled SuggestedRetaillPrice and the Java names follow it; the annotation must
     * stay exactly as the JSON sends it.
     */
    @SerializedName("SuggestedRetaillPrice")
    private Money suggestedRetaillPrice;
    /**
     * Kept apart from OrderID; the class does not relate the two.
     */
    @SerializedName("OrderPlatformID")
    private String orderPlatformID;

    public String getOrderID()
    {
        return orderID;
    }

    public void setOrderID(String orderID)
    {
        this.orderID = orderID;
    }

    public String getOrderPlatformID()
    {
        return orderPlatformID;
    }

    public void setOrderPlatformID(String orderPlatformID)
    {
        this.orderPlatformID = orderPlatformID;
    }

    public int getPlatformType()
    {
        return platformType;
    }

    public void setPlatformType(int platformType)
    {
        this.platformType = platformType;
    }

    public String getMemberGuid()
    {
        return memberGuid;
    }

    public void setMemberGuid(String memberGuid)
    {
        this.memberGuid = memberGuid;
    }

    public String getGoodsBarCode()
    {
        return goodsBarCode;
    }

    public void setGoodsBarCode(String goodsBarCode)
    {
        this.goodsBarCode = goodsBarCode;
    }

    public String getGoodsName()
    {
        return goodsName;
    }

    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public String getGoodsBrandName()
    {
        return goodsBrandName;
    }

    public void setGoodsBrandName(String goodsBrandName)
    {
        this.goodsBrandName = goodsBrandName;
    }

    public String getGoodsBrandID()
    {
        return goodsBrandID;
    }

    public void setGoodsBrandID(String goodsBrandID)
    {
        this.goodsBrandID = goodsBrandID;
    }


    public String getGoodsCategoryName()
    {
        return goodsCategoryName;
    }

    public void setGoodsCategoryName(String goodsCategoryName)
    {
        this.goodsCategoryName = goodsCategoryName;
    }

    public String getGoodsCategoryID()
    {
        return goodsCategoryID;
    }

    public void setGoodsCategoryID(String goodsCategoryID)
    {
        this.goodsCategoryID = goodsCategoryID;
    }

    public String getPlatformGoodsID()
    {
        return platformGoodsID;
    }

    public void setPlatformGoodsID(String platformGoodsID)
    {
        this.platformGoodsID = platformGoodsID;
    }

    public String getPlatformGoodsBrandID()
    {
        return platformGoodsBrandID;
    }

    public void setPlatformGoodsBrandID(String platformGoodsBrandID)
    {
        this.platformGoodsBrandID = platformGoodsBrandID;
    }

    public String getPlatformGoodsClassifyID()
    {
        return platformGoodsClassifyID;
    }

    public void setPlatformGoodsClassifyID(String platformGoodsClassifyID)
    {
        this.platformGoodsClassifyID = platformGoodsClassifyID;
    }

    public String getGoodsPropertyOne()
    {
        return goodsPropertyOne;
    }

    public void setGoodsPropertyOne(String goodsPropertyOne)
    {
        this.goodsPropertyOne = goodsPropertyOne;
    }

    public String getGoodsPropertyTwo()
    {
        return goodsPropertyTwo;
    }

    public void setGoodsPropertyTwo(String goodsPropertyTwo)
    {
        this.goodsPropertyTwo = goodsPropertyTwo;
    }

    public String getDetailRemark()
    {
        return detailRemark;
    }

    public void setDetailRemark(String detailRemark)
    {
        this.detailRemark = detailRemark;
    }

    public int getWeight()
    {
        return weight;
    }

    public void setWeight(int weight)
    {
        this.weight = weight;
    }

    public Money getSuggestedRetaillPrice()
    {
        return suggestedRetaillPrice;
    }

    public void setSuggestedRetaillPrice(Money suggestedRetaillPrice)
    {
        this.suggestedRetaillPrice = suggestedRetaillPrice;
    }

    public Money getUnitPrice()
    {
        return unitPrice;
    }

    public void setUnitPrice(Money unitPrice)
    {
        // Stores the caller's Money reference itself, and null is accepted.
        this.unitPrice = unitPrice;
    }

    public int getQuantity()
    {
        return quantity;
    }

    /**
     * Accepts any int, including zero or negative values; no check is made.
     */
    public void setQuantity(int quantity)
    {
        this.quantity = quantity;
    }

    public int getSaleOrderGoodsType()
    {
        return saleOrderGoodsType;
    }

    public void setSaleOrderGoodsType(int saleOrderGoodsType)
    {
        this.saleOrderGoodsType = saleOrderGoodsType;
    }

    public Money getTaxes()
    {
        return taxes;
    }

    public void setTaxes(Money taxes)
    {
        this.taxes = taxes;
    }

    public Money getDiscountAmount()
    {
        return discountAmount;
    }

    public void setDiscountAmount(Money discountAmount)
    {
        this.discountAmount = discountAmount;
    }

    public String getPlatformShopID()
    {
        return platformShopID;
    }

    public void setPlatformShopID(String platformShopID)
    {
        this.platformShopID = platformShopID;
    }

    public String getPlatformShopName()
    {
        return platformShopName;
    }

    public void setPlatformShopName(String platformShopName)
    {
        this.platformShopName = platformShopName;
    }

    public int getProfitPercentage()
    {
        return profitPercentage;
    }

    /**
     * Stores the value as given; no range such as 0 to 100 is enforced.
     */
    public void setProfitPercentage(int profitPercentage)
    {
        this.profitPercentage = profitPercentage;
    }

    public Money getProfitAmount()
    {
        return profitAmount;
    }

    public void setProfitAmount(Money profitAmount)
    {
        this.profitAmount = profitAmount;
    }

    public int getUnitQuantity()
    {
        return unitQuantity;
    }

    public void setUnitQuantity(int unitQuantity)
    {
        this.unitQuantity = unitQuantity;
    }

    public int getSoldQuantity()
    {
        return soldQuantity;
    }

    /**
     * Not tied to Quantity; setting one leaves the other unchanged.
     */
    public void setSoldQuantity(int soldQuantity)
    {
        this.soldQuantity = soldQuantity;
    }
}
