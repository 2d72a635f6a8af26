/*
 * Carries the filters and paging values for a brand's product list: a brand GUID, brand and
 * category GUID lists, price-order and popularity-order strings, and a start index and count, each
 * written under its own JSON key. The constructor takes no arguments and only sets the action name
 * and the MasterSaleProductCollectionResult result type, which the other product-list requests in
 * this package also use. Every filter therefore starts as null or 0 and is filled in through the
 * setters after construction.
 */
package com.bc.model.request.u5546u54c1u5217u8868;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMasterSaleProductCollectionForBrandRequest extends AppBaseRequest {
    @SerializedName("BrandGuid")
    private String brandGuid;
    @SerializedName("BrandGuidList")
    private List<String> brandGuidList;
    @SerializedName("CategoryGuidList")
    private List<String> categoryGuidList;
    @SerializedName("PriceOrderStr")
    private String priceOrderStr;
    @SerializedName("PopularityOrderStr")
    private String popularityOrderStr;
    /**
     * startIndex and count are primitive ints, so if their setters are never called they stay 0
     * rather than null.
     */
    @SerializedName("StartIndex")
    private int startIndex;
    @SerializedName("Count")
    private int count;

    public GetMasterSaleProductCollectionForBrandRequest(){
        this.setResultType("RiTaoErp.Business.Front.Actions.MasterSaleProductCollectionResult");
        this.setAction("RiTaoErp.Business.Front.Actions.GetMasterSaleProductCollectionForBrandAction");
    }

    public String getBrandGuid() {
        return brandGuid;
    }

    public void setBrandGuid(String brandGuid) {
        this.brandGuid = brandGuid;
    }

    public List<String> getBrandGuidList() {
        return brandGuidList;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes the caller makes to that
     * list show up in this request.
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
