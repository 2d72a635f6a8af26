/*
 * Describes one detail-page image of a sale product. Gson maps Picture, SaleProduct and SortCode
 * onto the fields, and plain accessors expose them.
 */
package com.bc.model.ProductDetail;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class SaleProductDetailPicture extends RiTaoBaseModel {
	@SerializedName("Picture")
	private String picture;
	/**
	 * Holds the owning sale product as a String key, not as a SaleProduct object.
	 */
	@SerializedName("SaleProduct")
	private String saleProduct;
	/**
	 * Stays 0 when SortCode is absent from the JSON. No sorting happens in this class.
	 */
	@SerializedName("SortCode")
	private int sortCode;

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public int getSortCode() {
		return sortCode;
	}

	public void setSortCode(int sortCode) {
		this.sortCode = sortCode;
	}

	public String getSaleProduct() {
		return saleProduct;
	}

	public void setSaleProduct(String saleProduct) {
		this.saleProduct = saleProduct;
	}
}
