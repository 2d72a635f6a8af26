/*
 * Request that asks the server for the bytes of one file. The file is picked by the GUID passed to
 * the constructor, which is sent under the JSON key FileGuid.
 */
package com.bc.model.request.update;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class DownloadFileBytesRequest extends AppBaseRequest {
    @SerializedName("FileGuid")
    private String fileGuid;

    public DownloadFileBytesRequest(String fileGuid) {
        this.fileGuid = fileGuid;
        setAction("RiTaoErp.Business.Front.Actions.DownloadFileBytesAction");
        setResultType("RiTaoErp.Business.Front.Actions.DownloadFileBytesResult");
    }
}
