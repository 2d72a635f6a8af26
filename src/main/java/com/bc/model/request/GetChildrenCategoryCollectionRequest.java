/*
 * Deprecated request for the child categories of a parent category, which uses a generic
 * collection result type.
 */
package com.bc.model.request;

import com.google.gson.annotations.SerializedName;

/**
 * 获取子分类集合
 */
@Deprecated
public class GetChildrenCategoryCollectionRequest extends AppBaseRequest {
	@SerializedName("PageInfo")
	private Object pageInfo;
	@SerializedName("CollectionSize")
	private int collectionSize;
	@SerializedName("PagerCount")
	private int pagerCount;
	@SerializedName("SearchContent")
	private String searchContent;
	@SerializedName("ParentCategoryGuid")
	private String parentCategoryGuid;
	@SerializedName("SelectedGuid")
	private String selectedGuid;

	/**
	 * Sets only the action and result type. With no setters or arguments, the fields keep null and
	 * 0 unless set reflectively.
	 */
	public GetChildrenCategoryCollectionRequest() {
		setResultType("RiTaoErp.Business.Objects.Actions.GetCollectionResult");
		setAction("RiTaoErp.Business.Objects.Actions.Products.GetChildrenCategoryCollectionAction");
	}
}
