/*
 * Response body for a file download: Gson fills bytes from the JSON key Bytes, holding the whole
 * file content as one string.
 */
package com.bc.model.response.update;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 下载文件返回对象
 */
public class DownloadFileBytesResponse extends AppBaseResponse {
    @SerializedName("Bytes")
    private String bytes;//服务器返回的文件内容字符串

    public String getBytes() {
        return bytes;
    }

    public void setBytes(String bytes) {
        this.bytes = bytes;
    }
}
