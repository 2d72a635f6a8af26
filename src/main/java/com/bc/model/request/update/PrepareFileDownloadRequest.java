/*
 * Request that asks the server to prepare a file for download, sending the file name and version
 * under the keys FileName and Version, and fixing the server action and result type in the
 * constructor.
 */
package com.bc.model.request.update;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class PrepareFileDownloadRequest extends AppBaseRequest {
    @SerializedName("FileName")
    private String fileName;
    @SerializedName("Version")
    private String version;

    public PrepareFileDownloadRequest(String fileName, String version) {
        this.fileName = fileName;
        this.version = version;
        setAction("RiTaoErp.Business.Front.Actions.PrepareFileDownloadAction");
        setResultType("RiTaoErp.Business.Front.Actions.PrepareFileDownloadResult");
    }
}
