/*
 * Holds the member's list of income and expense entries, read from
 * BalanceOfPaymentDetailsCollection.
 */
package com.bc.model.response.u6dd8u5ba2u4e2du5fc3;

import com.bc.model.BalanceOfPaymentDetails;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

//获取会员收支明细列表信息 请求响应类
public class GetMemberBalanceOfPaymentDetailsResponse extends AppBaseResponse {


    /*
    *  收支明细集合
    */
    @SerializedName("BalanceOfPaymentDetailsCollection")
    private List<BalanceOfPaymentDetails> balanceOfPaymentDetailsCollection;

    /**
     * Returns null, not an empty list, when the reply has no entries key, so callers must guard
     * before iterating.
     */
    public List<BalanceOfPaymentDetails> getBalanceOfPaymentDetailsCollection() {
        return balanceOfPaymentDetailsCollection;
    }

    /**
     * Keeps the given reference without copying it.
     */
    public void setBalanceOfPaymentDetailsCollection(List<BalanceOfPaymentDetails> balanceOfPaymentDetailsCollection) {
        this.balanceOfPaymentDetailsCollection = balanceOfPaymentDetailsCollection;
    }
}
