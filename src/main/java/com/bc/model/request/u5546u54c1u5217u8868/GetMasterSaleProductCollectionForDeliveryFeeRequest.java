/*
 * Carries a delivery fee GUID and a warehouse GUID together with the brand and category lists,
 * order strings, start index and count used by the other product-list requests here. The
 * constructor takes no arguments and only sets the action name and the shared
 * MasterSaleProductCollectionResult result type, so all fields start as null or 0 and are filled
 * by the setters. The JSON keys come from the @SerializedName annotations, so renaming a Java
 * field leaves the sent key unchanged.
 */
package com.bc.model.request.u5546u54c1u5217u8868;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMasterSaleProductCollectionForDeliveryFeeRequest extends AppBaseRequest {
    @SerializedName("DeliveryFeeGuid")
    private String deliveryFeeGuid;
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
    /**
     * Stays null unless setWarehouseGuid is called, since the constructor does not assign it.
     */
    @SerializedName("WarehouseGuid")
    private String warehouseGuid;

    public GetMasterSaleProductCollectionForDeliveryFeeRequest(){
        this.setResultType("RiTaoErp.Business.Front.Actions.MasterSaleProductCollectionResult");
        this.setAction("RiTaoErp.Business.Front.Actions.GetMasterSaleProductCollectionForDeliveryFeeAction");
    }

    public String getDeliveryFeeGuid() {
        return deliveryFeeGuid;
    }

    public void setDeliveryFeeGuid(String deliveryFeeGuid) {
        this.deliveryFeeGuid = deliveryFeeGuid;
    }

    public List<String> getBrandGuidList() {
        return brandGuidList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list carry into
     * this request.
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

    /**
     * count is stored unchecked, so the default 0 or a negative number passes through unchanged.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public String getWarehouseGuid() {
        return warehouseGuid;
    }

    public void setWarehouseGuid(String warehouseGuid) {
        this.warehouseGuid = warehouseGuid;
    }
}
