/*
 * One member after-sale sheet as parsed by Gson: its identifiers, status, refund and extra-payment
 * amounts, and the list of goods lines it covers. Each field maps to the capitalised JSON key in
 * its annotation, and a key missing from the response leaves that field null.
 * GetMemberAfterSaleSheetCollectionResponse holds a list of these.
 */
package com.bc.model.response.userorder;

import com.bc.model.Money;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 会员售后详细单
 */
public class AfterSaleSheetDetail extends RiTaoBaseModel {
    /**
     * The element type AfterSaleOrderGoods is also used by AfterSaleSheetHistoryDetail, so
     * changing it affects both responses.
     */
    @SerializedName("AfterSaleOrderGoodsList")
    private List<AfterSaleOrderGoods> afterSaleOrderGoodsList; //售后单ITEM集合

    @SerializedName("AfterSaleSheetGuid")
    private String afterSaleSheetGuid;//退货单内码GUID

    @SerializedName("AfterSaleSheetID")
    private String afterSaleSheetID;//退货单号

    /**
     * Kept as the raw string from the server; this class interprets no status values.
     */
    @SerializedName("Status")
    private String status;//售后单状态

    @SerializedName("ReturnAmount")
    private Money returnAmount;//退款金额

    /**
     * Independent of returnAmount; nothing here nets the two amounts against each other.
     */
    @SerializedName("PaymentAmount")
    private Money paymentAmount;//需补交金额

    public AfterSaleSheetDetail() {
        super();
    }


    public List<AfterSaleOrderGoods> getAfterSaleOrderGoodsList() {
        return afterSaleOrderGoodsList;
    }

    public void setAfterSaleOrderGoodsList(List<AfterSaleOrderGoods> afterSaleOrderGoodsList) {
        this.afterSaleOrderGoodsList = afterSaleOrderGoodsList;
    }

    public String getAfterSaleSheetGuid() {
        return afterSaleSheetGuid;
    }

    public void setAfterSaleSheetGuid(String afterSaleSheetGuid) {
        this.afterSaleSheetGuid = afterSaleSheetGuid;
    }

    public String getAfterSaleSheetID() {
        return afterSaleSheetID;
    }

    public void setAfterSaleSheetID(String afterSaleSheetID) {
        this.afterSaleSheetID = afterSaleSheetID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Money getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(Money returnAmount) {
        this.returnAmount = returnAmount;
    }

    public Money getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(Money paymentAmount) {
        this.paymentAmount = paymentAmount;
    }
}
