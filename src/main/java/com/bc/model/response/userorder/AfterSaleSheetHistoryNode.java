/*
 * One timeline entry in a return-application history, holding when a step was processed and what
 * it said, both as plain strings from Gson.
 */
package com.bc.model.response.userorder;

import com.bc.model.RiTaoBaseModel;
import com.google.gson.annotations.SerializedName;

/**
 * 退货申请历史单详细
 */
public class AfterSaleSheetHistoryNode extends RiTaoBaseModel {

    /**
     * Not parsed into a date, so comparing nodes by time needs parsing first.
     */
    @SerializedName("ProcessDateTime")
    private String processDateTime;//日期

    @SerializedName("Content")
    private String content;//内容

    public AfterSaleSheetHistoryNode() {
        super();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProcessDateTime() {
        return processDateTime;
    }

    public void setProcessDateTime(String processDateTime) {
        this.processDateTime = processDateTime;
    }
}
