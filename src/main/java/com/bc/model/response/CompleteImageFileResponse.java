/*
 * Response holding the name under which a finished image file can be downloaded, read from the
 * JSON key DownloadableFileName.
 */
package com.bc.model.response;

import com.google.gson.annotations.SerializedName;

public class CompleteImageFileResponse extends AppBaseResponse {
    @SerializedName("DownloadableFileName")
    private String downloadableFileName;

    public String getDownloadableFileName() {
        return downloadableFileName;
    }

    public void setDownloadableFileName(String downloadableFileName) {
        this.downloadableFileName = downloadableFileName;
    }
}
