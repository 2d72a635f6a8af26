/*
 * Builds the request that changes an existing member record. It has the same six fields and JSON
 * keys as the add request, so only the action and result type names passed to the base class tell
 * the two payloads apart.
 */
package com.bc.model.request.u5b9eu540du8ba4u8bc1;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class UpdateMemberCustomClearRequest extends AppBaseRequest {
    @SerializedName("BackPhotoAddress")
    private String backPhotoAddress;
    @SerializedName("FrontPhotoAddress")
    private String frontPhotoAddress;
    @SerializedName("IDCard")
    private String IDCard;
    /**
     * A primitive boolean defaults to false and is always written, so sending false looks the same
     * as never having meant to set a default.
     */
    @SerializedName("IsDefault")
    private boolean isDefault;
    @SerializedName("MemberGuid")
    private String memberGuid;
    @SerializedName("Name")
    private String name;

    public UpdateMemberCustomClearRequest(String backPhotoAddress, String frontPhotoAddress, String IDCard, boolean isDefault, String memberGuid, String name) {
        this.backPhotoAddress = backPhotoAddress;
        this.frontPhotoAddress = frontPhotoAddress;
        this.IDCard = IDCard;
        this.isDefault = isDefault;
        this.memberGuid = memberGuid;
        this.name = name;
        setAction("RiTaoErp.Business.Front.Actions.UpdateMemberCustomClearAction");
        setResultType("RiTaoErp.Business.Front.Actions.UpdateMemberCustomClearResult");
    }
}
