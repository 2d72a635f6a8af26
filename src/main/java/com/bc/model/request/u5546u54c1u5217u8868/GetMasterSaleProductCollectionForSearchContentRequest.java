/*
 * Carries search text for a product list found by search content, with the brand and category
 * lists, order strings, start index and count shared by the product-list requests in this package.
 * The constructor takes no arguments and only sets the action name and the
 * MasterSaleProductCollectionResult result type, leaving every field null or 0 until the setters
 * are called.
 */
package com.bc.model.request.u5546u54c1u5217u8868;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMasterSaleProductCollectionForSearchContentRequest extends AppBaseRequest {
    /**
     * Stored exactly as given, with no trimming and no empty check, so an empty string and null
     * are both kept as they are.
     */
    @SerializedName("SearchContent")
    private String searchContent;
    @SerializedName("BrandGuidList")
    private List<String> brandGuidList;
    @SerializedName("CategoryGuidList")
    private List<String> categoryGuidList;
    @SerializedName("PriceOrderStr")
    private String priceOrderStr;
    @SerializedName("PopularityOrderStr")
    private String popularityOrderStr;
    @SerializedName("StartIndex")
    private int startIndex;
    @SerializedName("Count")
    private int count;

    public GetMasterSaleProductCollectionForSearchContentRequest(){
        this.setResultType("RiTaoErp.Business.Front.Actions.MasterSaleProductCollectionResult");
        this.setAction("RiTaoErp.Business.Front.Actions.GetMasterSaleProductCollectionForSearchContentAction");
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public List<String> getBrandGuidList() {
        return brandGuidList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so the caller and this request share
     * one list and edits to it show in both.
     */
    public void setBrandGuidList(List<String> brandGuidList) {
        this.brandGuidList = brandGuidList;
    }

    public List<String> getCategoryGuidList() {
        return categoryGuidList;
    }

    public void setCategoryGuidList(List<String> categoryGuidList) {
        this.categoryGuidList = categoryGuidList;
    }

    public String getPriceOrderStr() {
        return priceOrderStr;
    }

    public void setPriceOrderStr(String priceOrderStr) {
        this.priceOrderStr = priceOrderStr;
    }

    public String getPopularityOrderStr() {
        return popularityOrderStr;
    }

    public void setPopularityOrderStr(String popularityOrderStr) {
        this.popularityOrderStr = popularityOrderStr;
    }

    public int getStartIndex() {
        return startIndex;
    }

    /**
     * No range check: any int is stored as given, and an unset start index or count stays 0.
     */
    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
