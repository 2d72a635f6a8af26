/*
 * Response that prepares a file download: Gson fills prepareResult from the JSON array
 * PrepareResult, one string per entry, and leaves it null when the key is absent.
 */
package com.bc.model.response.update;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 准备开始下载
 */
public class PrepareFileDownloadResponse extends AppBaseResponse {
    @SerializedName("PrepareResult")
    private String[] prepareResult;//文件的详细信息字符串

    public String[] getPrepareResult() {
        return prepareResult;
    }

    public void setPrepareResult(String[] prepareResult) {
        this.prepareResult = prepareResult;
    }
}
