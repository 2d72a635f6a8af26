/*
 * Full history of one return application as parsed by Gson: sheet number, application time, refund
 * amount, goods lines and timeline nodes. GetAfterSaleSheetHistoryResponse wraps one of these, and
 * each node list entry is an AfterSaleSheetHistoryNode. Absent JSON keys leave fields null.
 */
package com.bc.model.response.userorder;

import com.bc.model.Money;
import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 退货申请历史单
 */
public class AfterSaleSheetHistoryDetail extends RiTaoBaseModel {


    @SerializedName("AfterSaleSheetID")
    private String afterSaleSheetID;//退货单号

    /**
     * Kept as the server's string; no date parsing happens here, so any format the server sends
     * passes straight through.
     */
    @SerializedName("AppliedDateTime")
    private String appliedDateTime;//申请日期

    /**
     * The field is aReturnAmount while the JSON key is ReturnAmount; Gson goes by the annotation,
     * so the field name does not affect parsing, but the accessors getaReturnAmount and
     * setaReturnAmount follow it.
     */
    @SerializedName("ReturnAmount")
    private Money aReturnAmount;//退款金额

    @SerializedName("AfterSaleOrderGoodsList")
    private List<AfterSaleOrderGoods> afterSaleOrderGoodsList; //售后单ITEM集合

    /**
     * Entries keep the order of the JSON array; this class does no sorting.
     */
    @SerializedName("AfterSaleSheetHistoryNodeList")
    private List<AfterSaleSheetHistoryNode> afterSaleSheetHistoryNodeList;//退货申请历史单ITEM集合


    public AfterSaleSheetHistoryDetail() {
        super();
    }

    public String getAfterSaleSheetID() {
        return afterSaleSheetID;
    }

    public void setAfterSaleSheetID(String afterSaleSheetID) {
        this.afterSaleSheetID = afterSaleSheetID;
    }

    public String getAppliedDateTime() {
        return appliedDateTime;
    }

    public void setAppliedDateTime(String appliedDateTime) {
        this.appliedDateTime = appliedDateTime;
    }

    public Money getaReturnAmount() {
        return aReturnAmount;
    }

    public void setaReturnAmount(Money aReturnAmount) {
        this.aReturnAmount = aReturnAmount;
    }

    public List<AfterSaleOrderGoods> getAfterSaleOrderGoodsList() {
        return afterSaleOrderGoodsList;
    }

    public void setAfterSaleOrderGoodsList(List<AfterSaleOrderGoods> afterSaleOrderGoodsList) {
        this.afterSaleOrderGoodsList = afterSaleOrderGoodsList;
    }

    public List<AfterSaleSheetHistoryNode> getAfterSaleSheetHistoryNodeList() {
        return afterSaleSheetHistoryNodeList;
    }

    public void setAfterSaleSheetHistoryNodeList(List<AfterSaleSheetHistoryNode> afterSaleSheetHistoryNodeList) {
        this.afterSaleSheetHistoryNodeList = afterSaleSheetHistoryNodeList;
    }
}
