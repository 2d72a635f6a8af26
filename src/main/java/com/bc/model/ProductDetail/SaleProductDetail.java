/*
 * Carries the full product-detail payload on top of whatever SaleProduct holds: purchase limits
 * and stock, the user's favorite flag, coupons, topics, pictures, delivery and return rules,
 * comment data, brand data with three brand products, and linked products. Gson fills each private
 * field from the JSON key named in its @SerializedName, so a Java field can be renamed freely, but
 * changing a key string breaks the mapping. Accessors read or replace fields directly, with no
 * checks or copying. An object or list field whose key is missing from the JSON stays null.
 */
package com.bc.model.ProductDetail;

import com.bc.model.Topic;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable makes Java serialization also write every referenced list and rule
 * object. Each of those types must therefore be serializable too, or writing throws
 * NotSerializableException.
 */
public class SaleProductDetail extends SaleProduct implements Serializable {
	/**
	 * Minimum purchase quantity. A newly constructed instance starts at 1 rather than 0, and a
	 * MinQuantity value in the JSON replaces it.
	 */
	@SerializedName("MinQuantity")
	private int minQuantity = 1;                     //该商品的最小购买数量
	/**
	 * Maximum purchase quantity. Nothing here checks it against minQuantity or currentStock, so
	 * any int is stored as given.
	 */
	@SerializedName("MaxQuantity")
	private int maxQuantity;                //该商品的最大购买数量
	/**
	 * The Java name soldCount maps to the JSON key SoldCountForFront, so the two names differ. The
	 * explicit 0 matches the int default.
	 */
	@SerializedName("SoldCountForFront")
	private int soldCount = 0;                     //已销售量（显示在App端）
	@SerializedName("CurrentStock")
	private int currentStock;               //该商品的当前库存数量
	@SerializedName("StockInfo")
	private String stockInfo;
	/**
	 * Stored under IsFavorite. The accessors follow boolean bean naming as isFavorite() and
	 * setFavorite(), not getIsFavorite().
	 */
	@SerializedName("IsFavorite")
	private boolean isFavorite;                //当前用户是否收藏该商品
	@SerializedName("SaleCouponCollection")
	private List<SaleCoupon> saleCouponCollection;
	@SerializedName("TopicCollection")
	private List<Topic> topicCollection;
	/**
	 * Gson reads the element type from the generic List declaration, so each item of the
	 * SaleProductPictureCollection array becomes a SaleProductPicture. The same holds for the
	 * other list fields.
	 */
	@SerializedName("SaleProductPictureCollection")
	private List<SaleProductPicture> saleProductPictureCollection;
	@SerializedName("DeliveryFeeRuleObject")
	private DeliveryFeeRule deliveryFeeRuleObject;
	@SerializedName("DeliverySpeedRuleObject")
	private DeliverySpeedRule deliverySpeedRuleObject;
	@SerializedName("ReturnRuleObject")
	private ReturnRule returnRuleObject;
	@SerializedName("SaleProductDetailPictureCollection")
	private List<SaleProductDetailPicture> saleProductDetailPictureCollection;  //该商品关联的详情图片集合
	@SerializedName("SaleProductCollection")
	private List<SaleProduct> saleProductCollection;                                   // 该商品关联的销售商品集合
	@SerializedName("SaleProductSpecialCollection")
	private List<SaleProductSpecial> saleProductSpecialCollection;
	@SerializedName("SaleProductCommentDetail")
	private SaleProductComment saleProductCommentDetail;            //商品评论
	/**
	 * BrandObject and the three BrandProduct fields begin with a capital letter. Their setters'
	 * parameters differ by case, so the setters assign without this.
	 */
	@SerializedName("BrandObject")
	private Brand BrandObject;                      //品牌详情
	/**
	 * This count and SaleProductCommentQuantity arrive as separate values. No code here derives
	 * them from the brand products or saleProductCommentDetail, so they are kept as received.
	 */
	@SerializedName("BrandProductQuantity")
	private int brandProductQuantity;
	@SerializedName("SaleProductCommentQuantity")
	private int saleProductCommentQuantity;
	/**
	 * Three fixed slots rather than a list, each under its own key. A key absent from the JSON
	 * leaves that slot null.
	 */
	@SerializedName("BrandProduct1")
	private BrandProduct BrandProduct1;
	@SerializedName("BrandProduct2")
	private BrandProduct BrandProduct2;
	@SerializedName("BrandProduct3")
	private BrandProduct BrandProduct3;
	@SerializedName("SaleProductSimpleDetailCollectionForLinked")
	private List<SaleProductSimpleDetailCollectionForLinked> saleProductSimpleDetailCollectionForLinked;


	public int getSoldCount() {
		return soldCount;
	}

	public void setSoldCount(int soldCount) {
		this.soldCount = soldCount;
	}

	public int getMinQuantity() {
		return minQuantity;
	}

	public void setMinQuantity(int minQuantity) {
		this.minQuantity = minQuantity;
	}

	public int getCurrentStock() {
		return currentStock;
	}

	public void setCurrentStock(int currentStock) {
		this.currentStock = currentStock;
	}

	public int getMaxQuantity() {
		return maxQuantity;
	}

	public void setMaxQuantity(int maxQuantity) {
		this.maxQuantity = maxQuantity;
	}

	public String getStockInfo() {
		return stockInfo;
	}

	public void setStockInfo(String stockInfo) {
		this.stockInfo = stockInfo;
	}

	public boolean isFavorite() {
		return isFavorite;
	}

	public void setFavorite(boolean isFavorite) {
		this.isFavorite = isFavorite;
	}

	/**
	 * Returns the held list itself, not a copy, so a caller's changes to it show up in this
	 * instance.
	 */
	public List<SaleCoupon> getSaleCouponCollection() {
		return saleCouponCollection;
	}

	/**
	 * Keeps the caller's list reference as is. Null is accepted, and later changes to that list
	 * are visible here.
	 */
	public void setSaleCouponCollection(List<SaleCoupon> saleCouponCollection) {
		this.saleCouponCollection = saleCouponCollection;
	}

	public List<Topic> getTopicCollection() {
		return topicCollection;
	}

	public void setTopicCollection(List<Topic> topicCollection) {
		this.topicCollection = topicCollection;
	}

	public List<SaleProductPicture> getSaleProductPictureCollection() {
		return saleProductPictureCollection;
	}

	public void setSaleProductPictureCollection(
			List<SaleProductPicture> saleProductPictureCollection) {
		this.saleProductPictureCollection = saleProductPictureCollection;
	}

	public DeliveryFeeRule getDeliveryFeeRuleObject() {
		return deliveryFeeRuleObject;
	}

	public void setDeliveryFeeRuleObject(DeliveryFeeRule deliveryFeeRuleObject) {
		this.deliveryFeeRuleObject = deliveryFeeRuleObject;
	}

	public DeliverySpeedRule getDeliverySpeedRuleObject() {
		return deliverySpeedRuleObject;
	}

	public void setDeliverySpeedRuleObject(DeliverySpeedRule deliverySpeedRuleObject) {
		this.deliverySpeedRuleObject = deliverySpeedRuleObject;
	}

	public ReturnRule getReturnRuleObject() {
		return returnRuleObject;
	}

	public void setReturnRuleObject(ReturnRule returnRuleObject) {
		this.returnRuleObject = returnRuleObject;
	}

	public List<SaleProductDetailPicture> getSaleProductDetailPictureCollection() {
		return saleProductDetailPictureCollection;
	}

	public void setSaleProductDetailPictureCollection(
			List<SaleProductDetailPicture> saleProductDetailPictureCollection) {
		this.saleProductDetailPictureCollection = saleProductDetailPictureCollection;
	}

	public List<SaleProduct> getSaleProductCollection() {
		return saleProductCollection;
	}

	public void setSaleProductCollection(List<SaleProduct> saleProductCollection) {
		this.saleProductCollection = saleProductCollection;
	}

	public List<SaleProductSpecial> getSaleProductSpecialCollection() {
		return saleProductSpecialCollection;
	}

	public void setSaleProductSpecialCollection(
			List<SaleProductSpecial> saleProductSpecialCollection) {
		this.saleProductSpecialCollection = saleProductSpecialCollection;
	}

	public SaleProductComment getSaleProductCommentDetail() {
		return saleProductCommentDetail;
	}

	public void setSaleProductCommentDetail(
			SaleProductComment saleProductCommentDetail) {
		this.saleProductCommentDetail = saleProductCommentDetail;
	}

	public Brand getBrandObject() {
		return BrandObject;
	}

	public void setBrandObject(Brand brandObject) {
		BrandObject = brandObject;
	}

	public int getBrandProductQuantity() {
		return brandProductQuantity;
	}

	public void setBrandProductQuantity(int brandProductQuantity) {
		this.brandProductQuantity = brandProductQuantity;
	}

	public int getSaleProductCommentQuantity() {
		return saleProductCommentQuantity;
	}

	public void setSaleProductCommentQuantity(int saleProductCommentQuantity) {
		this.saleProductCommentQuantity = saleProductCommentQuantity;
	}

	public BrandProduct getBrandProduct1() {
		return BrandProduct1;
	}

	public void setBrandProduct1(BrandProduct brandProduct1) {
		BrandProduct1 = brandProduct1;
	}

	public BrandProduct getBrandProduct2() {
		return BrandProduct2;
	}

	public void setBrandProduct2(BrandProduct brandProduct2) {
		BrandProduct2 = brandProduct2;
	}

	public BrandProduct getBrandProduct3() {
		return BrandProduct3;
	}

	public void setBrandProduct3(BrandProduct brandProduct3) {
		BrandProduct3 = brandProduct3;
	}

	public List<SaleProductSimpleDetailCollectionForLinked> getSaleProductSimpleDetailCollectionForLinked() {
		return saleProductSimpleDetailCollectionForLinked;
	}

	public void setSaleProductSimpleDetailCollectionForLinked(List<SaleProductSimpleDetailCollectionForLinked> saleProductSimpleDetailCollectionForLinked) {
		this.saleProductSimpleDetailCollectionForLinked = saleProductSimpleDetailCollectionForLinked;
	}
}
