/*
 * Request payload that uploads one file, carrying its name and content as two strings set at
 * construction.
 */
package com.bc.model.request.comment;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class UploadFileRequest extends AppBaseRequest
{

    @SerializedName("FileName")
    private String fileName;

    /**
     * The content travels as a string field inside the JSON body, so binary file data has to be
     * turned into text before it is passed in.
     */
    @SerializedName("Content")
    private String content;


    public UploadFileRequest(String fileName, String content)
    {
        this.fileName = fileName;
        this.content = content;
        setAction("RiTaoErp.Business.Front.Actions.UploadFileAction");
        setResultType("RiTaoErp.Business.Front.Actions.UploadFileResult");
    }
}
