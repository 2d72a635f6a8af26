/*
 * Maps one entry of a logistics sheet's JSON to three strings that Gson fills by key;
 * SaleOrderLogisticsDetail holds a list of these entries.
 */
package com.bc.model.u7269u6d41u4fe1u606f;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

public class LogisticsSheetDetail extends RiTaoBaseModel
{
    @SerializedName("Content")
    private String content;
    @SerializedName("LogisticsSheetGuid")
    private String logisticsSheetGuid;
    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("RefreshTime")
    private String refreshTime;

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getRefreshTime()
    {
        return refreshTime;
    }

    public void setRefreshTime(String refreshTime)
    {
        this.refreshTime = refreshTime;
    }

    public String getLogisticsSheetGuid()
    {
        return logisticsSheetGuid;
    }

    public void setLogisticsSheetGuid(String logisticsSheetGuid)
    {
        this.logisticsSheetGuid = logisticsSheetGuid;
    }
}
