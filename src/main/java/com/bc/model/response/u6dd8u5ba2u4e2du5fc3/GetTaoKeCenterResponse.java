/*
 * Wraps the single TaoKeCenter statistics object from the TaoKeCenter key. It is null when the key
 * is missing.
 */
package com.bc.model.response.u6dd8u5ba2u4e2du5fc3;

import com.bc.model.TaoKeCenter;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

//获取淘宝客淘客中心首页信息 请求响应类
public class GetTaoKeCenterResponse extends AppBaseResponse {

    /*
     * 推荐营销数量统计信息
     */
    @SerializedName("TaoKeCenter")
    private TaoKeCenter taoKeCenter;

    public TaoKeCenter getTaoKeCenter() {
        return taoKeCenter;
    }

    public void setTaoKeCenter(TaoKeCenter taoKeCenter) {
        this.taoKeCenter = taoKeCenter;
    }
}
