/*
 * Builds the request that adds a record to a member: a name, an ID card number, front and back
 * photo addresses and a default flag. The constructor fills every field and passes the server
 * action and result type names to the base class. When Gson serializes the object, each private
 * field is written under the JSON key in its annotation.
 */
package com.bc.model.request.u5b9eu540du8ba4u8bc1;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class AddMemberCustomClearRequest extends AppBaseRequest {
    @SerializedName("BackPhotoAddress")
    private String backPhotoAddress;
    @SerializedName("FrontPhotoAddress")
    private String frontPhotoAddress;
    @SerializedName("IDCard")
    private String IDCard;
    @SerializedName("IsDefault")
    private boolean isDefault;
    @SerializedName("MemberGuid")
    private String memberGuid;
    @SerializedName("Name")
    private String name;

    public AddMemberCustomClearRequest(String backPhotoAddress, String frontPhotoAddress, String IDCard, boolean isDefault, String memberGuid, String name) {
        this.backPhotoAddress = backPhotoAddress;
        this.frontPhotoAddress = frontPhotoAddress;
        this.IDCard = IDCard;
        this.isDefault = isDefault;
        this.memberGuid = memberGuid;
        this.name = name;
        // The action name and the result type name differ only in their Action/Result suffix.
        setAction("RiTaoErp.Business.Front.Actions.AddMemberCustomClearAction");
        setResultType("RiTaoErp.Business.Front.Actions.AddMemberCustomClearResult");
    }
}
