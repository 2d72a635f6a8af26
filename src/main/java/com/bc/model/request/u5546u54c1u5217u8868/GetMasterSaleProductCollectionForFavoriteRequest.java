/*
 * Carries a member GUID with the brand and category lists, order strings, start index and count
 * shared by the product-list requests in this package. The constructor takes no arguments and only
 * sets the action name and the MasterSaleProductCollectionResult result type, so all fields start
 * as null or 0 until set. The @Deprecated annotation makes the compiler warn at each use of this
 * class but does not change how the class behaves.
 */
package com.bc.model.request.u5546u54c1u5217u8868;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/*已弃用*/
@Deprecated
public class GetMasterSaleProductCollectionForFavoriteRequest extends AppBaseRequest {
    /**
     * MemberGuid is the only key that sets this request apart from the other product-list
     * requests; the remaining keys have the same names.
     */
    @SerializedName("MemberGuid")
    private String memberGuid;
    @SerializedName("BrandGuidList")
    private List<String> brandGuidList;
    @SerializedName("CategoryGuidList")
    private List<String> categoryGuidList;
    @SerializedName("PriceOrderStr")
    private String priceOrderStr;
    @SerializedName("PopularityOrderStr")
    private String popularityOrderStr;
    /**
     * Primitive int, so an unset start index or count stays 0.
     */
    @SerializedName("StartIndex")
    private int startIndex;
    @SerializedName("Count")
    private int count;

    public GetMasterSaleProductCollectionForFavoriteRequest () {
        this.setResultType("RiTaoErp.Business.Front.Actions.MasterSaleProductCollectionResult");
        this.setAction("RiTaoErp.Business.Front.Actions.GetMasterSaleProductCollectionForFavoriteAction");
    }

    public String getMemberGuid() {
        return memberGuid;
    }

    public void setMemberGuid(String memberGuid) {
        this.memberGuid = memberGuid;
    }

    public List<String> getBrandGuidList() {
        return brandGuidList;
    }

    /**
     * Stores the caller's list reference, not a copy, so changes to that list made after this call
     * show in the request.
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
