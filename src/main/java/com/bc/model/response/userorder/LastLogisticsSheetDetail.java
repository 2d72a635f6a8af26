/*
 * Latest logistics update for an order: a description, the time it happened and the GUID of the
 * logistics sheet it belongs to, all kept as Gson-mapped strings.
 */
package com.bc.model.response.userorder;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * 最新物流
 */
public class LastLogisticsSheetDetail extends RiTaoBaseModel {

    @SerializedName("Content")
    private String content; //描述

    /**
     * RefreshTime stays a raw string; no time zone or format is applied here.
     */
    @SerializedName("RefreshTime")
    private String refreshTime;//发生时间

    @SerializedName("LogisticsSheetGuid")
    private String logisticsSheetGuid;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
    }

    public String getLogisticsSheetGuid() {
        return logisticsSheetGuid;
    }

    public void setLogisticsSheetGuid(String logisticsSheetGuid) {
        this.logisticsSheetGuid = logisticsSheetGuid;
    }
}
