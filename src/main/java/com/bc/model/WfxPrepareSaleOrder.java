/*
 * Collects cart lines, receiver details, a customs-clearance identity, a member coupon GUID and
 * several Money amounts into one object filled from JSON by Gson. The amounts are coupon value,
 * delivery fee, discount and total. They arrive ready-made: nothing here adds up the cart lines or
 * checks that the total agrees with the fee, discount and coupon. The accessors only read and
 * write fields.
 */
package com.bc.model;

import com.bc.model.u8d2du7269u8f66.MemberShopCartDetail;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WfxPrepareSaleOrder extends RiTaoBaseModel {


    @SerializedName("CouponDescription")
    private String couponDescription;
    @SerializedName("CouponValue")
    private Money couponValue;
    @SerializedName("CustomClearID")
    private String customClearID;
    @SerializedName("CustomClearName")
    private String customClearName;
    /**
     * Both the JSON key and the field are spelled DeliveyFee, so renaming either side alone would
     * stop the value being read.
     */
    @SerializedName("DeliveyFee")
    private Money deliveyFee;
    @SerializedName("DiscountAmount")
    private Money discountAmount;
    /**
     * The field is named isExcludePost, giving the accessors isExcludePost and setExcludePost. An
     * absent key parses as false.
     */
    @SerializedName("IsExcludePost")
    private boolean isExcludePost;
    /**
     * Holds a GUID reference to an ID-card record rather than the card data; the readable ID and
     * name sit in customClearID and customClearName.
     */
    @SerializedName("MemberCustomClearIDCardGuid")
    private String memberCustomClearIDCardGuid;
    @SerializedName("MemberSaleCouponGuid")
    private String memberSaleCouponGuid;
    /**
     * Gson builds a MemberShopCartDetail from each array element. The list is null when the key is
     * absent.
     */
    @SerializedName("MemberShopCartDetailCollection")
    private List<MemberShopCartDetail> memberShopCartDetailCollection;
    @SerializedName("ReceiverAddress")
    private String receiverAddress;
    /**
     * The address arrives both as text and as a GUID, and nothing here keeps the two in step.
     */
    @SerializedName("ReceiverAddressGuid")
    private String receiverAddressGuid;
    @SerializedName("ReceiverName")
    private String receiverName;
    @SerializedName("ReceiverPhone")
    private String receiverPhone;
    /**
     * Null when the key is missing, like every Money field here, so check before use.
     */
    @SerializedName("TotalAmount")
    private Money totalAmount;
    /**
     * An int count taken as sent. It is not recomputed from the cart-line quantities, so it can
     * differ from their sum if either is changed.
     */
    @SerializedName("TotalQuantity")
    private int totalQuantity;
    @SerializedName("WarehouseName")
    private String warehouseName;

    public String getCouponDescription() {
        return couponDescription;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public Money getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(Money couponValue) {
        this.couponValue = couponValue;
    }

    public String getCustomClearID() {
        return customClearID;
    }

    public void setCustomClearID(String customClearID) {
        this.customClearID = customClearID;
    }

    public String getCustomClearName() {
        return customClearName;
    }

    public void setCustomClearName(String customClearName) {
        this.customClearName = customClearName;
    }

    public Money getDeliveyFee() {
        return deliveyFee;
    }

    public void setDeliveyFee(Money deliveyFee) {
        this.deliveyFee = deliveyFee;
    }

    public Money getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Money discountAmount) {
        this.discountAmount = discountAmount;
    }

    public boolean isExcludePost() {
        return isExcludePost;
    }

    public void setExcludePost(boolean excludePost) {
        isExcludePost = excludePost;
    }

    public String getMemberCustomClearIDCardGuid() {
        return memberCustomClearIDCardGuid;
    }

    public void setMemberCustomClearIDCardGuid(String memberCustomClearIDCardGuid) {
        this.memberCustomClearIDCardGuid = memberCustomClearIDCardGuid;
    }

    public String getMemberSaleCouponGuid() {
        return memberSaleCouponGuid;
    }

    public void setMemberSaleCouponGuid(String memberSaleCouponGuid) {
        this.memberSaleCouponGuid = memberSaleCouponGuid;
    }

    /**
     * Returns the stored list itself, so edits through it change this object and are not reflected
     * in totalQuantity or totalAmount.
     */
    public List<MemberShopCartDetail> getMemberShopCartDetailCollection() {
        return memberShopCartDetailCollection;
    }

    public void setMemberShopCartDetailCollection(List<MemberShopCartDetail> memberShopCartDetailCollection) {
        this.memberShopCartDetailCollection = memberShopCartDetailCollection;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverAddressGuid() {
        return receiverAddressGuid;
    }

    public void setReceiverAddressGuid(String receiverAddressGuid) {
        this.receiverAddressGuid = receiverAddressGuid;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public Money getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Money totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    /**
     * Setters take any value, null included, with no validation.
     */
    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
