/*
 * Carries the fields of a coupon's product list: a sale coupon GUID, brand and category GUID
 * lists, price-order and popularity-order strings, a start index and count, and delivery fee and
 * warehouse GUIDs. The last two keys match fields of the delivery fee request in this package,
 * while the rest follow the other product-list requests. The constructor takes no arguments and
 * only sets the action and the shared MasterSaleProductCollectionResult result type, so every
 * field starts as null or 0 and is assigned through the setters.
 */
package com.bc.model.request.u5546u54c1u5217u8868;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMasterSaleProductCollectionForCouponRequest extends AppBaseRequest {
    @SerializedName("SaleCouponGuid")
    private String saleCouponGuid;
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
     * Sent under DeliveryFeeGuid next to SaleCouponGuid; this class never checks the two against
     * each other, so both may be set at once or either left null.
     */
    @SerializedName("DeliveryFeeGuid")
    private String deliveryFeeGuid;
    @SerializedName("WarehouseGuid")
    private String warehouseGuid;

    public GetMasterSaleProductCollectionForCouponRequest() {
        this.setResultType("RiTaoErp.Business.Front.Actions.MasterSaleProductCollectionResult");
        this.setAction("RiTaoErp.Business.Front.Actions.GetMasterSaleProductCollectionForCouponAction");
    }

    public String getSaleCouponGuid() {
        return saleCouponGuid;
    }

    public void setSaleCouponGuid(String saleCouponGuid) {
        this.saleCouponGuid = saleCouponGuid;
    }

    public List<String> getBrandGuidList() {
        return brandGuidList;
    }

    /**
     * Stores the given list reference as is, so the request and the caller share one list and
     * edits made through either show in both.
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
     * No bounds check is made: a negative or zero start index is stored exactly as given, and an
     * unset one stays 0.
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

    public String getDeliveryFeeGuid() {
        return deliveryFeeGuid;
    }

    public void setDeliveryFeeGuid(String deliveryFeeGuid) {
        this.deliveryFeeGuid = deliveryFeeGuid;
    }

    public String getWarehouseGuid() {
        return warehouseGuid;
    }

    public void setWarehouseGuid(String warehouseGuid) {
        this.warehouseGuid = warehouseGuid;
    }
}
