/*
 * Carries a category GUID together with the brand and category GUID lists, order strings, start
 * index and count that the other product-list requests here also carry, each under its own JSON
 * key. The constructor takes no arguments and only sets the action name and the
 * MasterSaleProductCollectionResult result type, so every field begins as null or 0 and is set
 * afterward through the setters.
 */
package com.bc.model.request.u5546u54c1u5217u8868;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMasterSaleProductCollectionForCategoryRequest extends AppBaseRequest {
    /**
     * The single category GUID goes out as CategoryGuid, a separate key from the CategoryGuidList
     * filter below; setting one never touches the other.
     */
    @SerializedName("CategoryGuid")
    private String categoryGuid;
    @SerializedName("BrandGuidList")
    private List<String> brandGuidList;
    @SerializedName("CategoryGuidList")
    private List<String> categoryGuidList;
    @SerializedName("PriceOrderStr")
    private String priceOrderStr;
    @SerializedName("PopularityOrderStr")
    private String popularityOrderStr;
    /**
     * Primitive int, so it stays 0 when never set, as does count.
     */
    @SerializedName("StartIndex")
    private int startIndex;
    @SerializedName("Count")
    private int count;

    public GetMasterSaleProductCollectionForCategoryRequest(){
        this.setResultType("RiTaoErp.Business.Front.Actions.MasterSaleProductCollectionResult");
        this.setAction("RiTaoErp.Business.Front.Actions.GetMasterSaleProductCollectionForCategoryAction");
    }

    public String getCategoryGuid() {
        return categoryGuid;
    }

    public void setCategoryGuid(String categoryGuid) {
        this.categoryGuid = categoryGuid;
    }

    public List<String> getBrandGuidList() {
        return brandGuidList;
    }

    public void setBrandGuidList(List<String> brandGuidList) {
        this.brandGuidList = brandGuidList;
    }

    public List<String> getCategoryGuidList() {
        return categoryGuidList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the request reflects any edits later
     * made to that list, and the getter hands back that same list.
     */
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
