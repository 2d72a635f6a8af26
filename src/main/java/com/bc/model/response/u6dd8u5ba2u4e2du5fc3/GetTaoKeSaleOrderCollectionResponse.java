/*
 * Holds the list of TaoKe sale orders read from TaoKeSaleOrderCollection. With no default value,
 * the list is null if the reply omits that key.
 */
package com.bc.model.response.u6dd8u5ba2u4e2du5fc3;

import com.bc.model.TaoKeSaleOrder;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

//获取淘客订单关联时点推荐购买 请求响应类
public class GetTaoKeSaleOrderCollectionResponse extends AppBaseResponse {

    /*
    * 淘客订单集合
    */
    @SerializedName("TaoKeSaleOrderCollection")
    private List<TaoKeSaleOrder> taoKeSaleOrderCollection;


    public List<TaoKeSaleOrder> getTaoKeSaleOrderCollection() {
        return taoKeSaleOrderCollection;
    }

    /**
     * Replaces the stored list reference without copying it.
     */
    public void setTaoKeSaleOrderCollection(List<TaoKeSaleOrder> taoKeSaleOrderCollection) {
        this.taoKeSaleOrderCollection = taoKeSaleOrderCollection;
    }

}
