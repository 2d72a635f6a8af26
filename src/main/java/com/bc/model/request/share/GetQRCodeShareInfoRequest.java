/*
 * Builds the request body for QR code share info: the constructor stores the share info GUID, then
 * sets the action and result type names through setters inherited from AppBaseRequest.
 */
package com.bc.model.request.share;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetQRCodeShareInfoRequest extends AppBaseRequest {
    @SerializedName("ShareInfoGuid")
    private String shareInfoGuid;

    public GetQRCodeShareInfoRequest(String shareInfoGuid) {
        this.shareInfoGuid = shareInfoGuid;
        this.setAction("RiTaoErp.Business.Front.Actions.GetQRCodeShareInfoAction");
        this.setResultType("RiTaoErp.Business.Front.Actions.GetQRCodeShareInfoResult");
    }
}
