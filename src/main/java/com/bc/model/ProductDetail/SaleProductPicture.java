/*
 * Describes one gallery picture of a sale product: its owner key, image string, sort position and
 * main-picture flag. Gson maps each of these from the annotated JSON keys.
 */
package com.bc.model.ProductDetail;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class SaleProductPicture extends RiTaoBaseModel {
	@SerializedName("SaleProduct")
	private String saleProduct;
	@SerializedName("Picture")
	private String picture;
	@SerializedName("SortCode")
	private int sortCode;
	/**
	 * False unless MainPicture is true in the JSON. Nothing here limits how many pictures of one
	 * product carry true.
	 */
	@SerializedName("MainPicture")
	private boolean mainPicture;

	public String getSaleProduct() {
		return saleProduct;
	}

	public void setSaleProduct(String saleProduct) {
		this.saleProduct = saleProduct;
	}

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

	public boolean isMainPicture() {
		return mainPicture;
	}

	public void setMainPicture(boolean mainPicture) {
		this.mainPicture = mainPicture;
	}
}
