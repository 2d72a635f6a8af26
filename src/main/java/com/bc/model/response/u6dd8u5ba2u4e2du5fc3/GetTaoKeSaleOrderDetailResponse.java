/*
 * Wraps one TaoKeSaleOrderDetail object taken from the TaoKeSaleOrderDetail key. It stays null
 * when the reply lacks it.
 */
package com.bc.model.response.u6dd8u5ba2u4e2du5fc3;

import com.bc.model.TaoKeSaleOrderDetail;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

//获取淘客订单详情 请求响应类
public class GetTaoKeSaleOrderDetailResponse extends AppBaseResponse {

    /*
    * 淘客订单详情
    */
    @SerializedName("TaoKeSaleOrderDetail")
    private TaoKeSaleOrderDetail taoKeSaleOrderDetail;

    public TaoKeSaleOrderDetail getTaoKeSaleOrderDetail() {
        return taoKeSaleOrderDetail;
    }

    /**
     * Assigns the given object directly to the field.
     */
    public void setTaoKeSaleOrderDetail(TaoKeSaleOrderDetail taoKeSaleOrderDetail) {
        this.taoKeSaleOrderDetail = taoKeSaleOrderDetail;
    }
}
