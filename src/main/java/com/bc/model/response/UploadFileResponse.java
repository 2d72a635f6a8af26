/*
 * Response to a file upload step, returning the stored file name and an int received count under
 * FileName and Received.
 */
package com.bc.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * 服务注释: 上传文件 返回对象
 * 文件名：UploadFileResponse.java
 */
public class UploadFileResponse extends AppBaseResponse {
    @SerializedName("FileName")
    private String fileName;
    /**
     * Left at 0 when the reply has no Received key.
     */
    @SerializedName("Received")
    private int received;//已经传输索引

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getReceived() {
        return received;
    }

    public void setReceived(int received) {
        this.received = received;
    }
}
