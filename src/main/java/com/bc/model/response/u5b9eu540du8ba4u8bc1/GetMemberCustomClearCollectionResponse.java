/*
 * Returns the ID cards linked to a member for customs clearance, plus the GUID string marking the
 * default one. Both are read from the reply and are null when their keys are missing.
 */
package com.bc.model.response.u5b9eu540du8ba4u8bc1;

import com.bc.model.IDCard;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

//获取会员关联的清关集合请求响应类
public class GetMemberCustomClearCollectionResponse extends AppBaseResponse {

    /*
    * 身份证集合
    */
    @SerializedName("IDCardCollection")
    private List<IDCard> IDCardCollection;


    /**
     * This key is spelled in lower camel case, unlike the capitalized keys elsewhere, so the JSON
     * must use exactly this spelling to fill the field.
     */
    @SerializedName("defaultMemberCustomClearIDCardGuid")
    private String defaultMemberCustomClearIDCardGuid;


    public String getDefaultMemberCustomClearIDCardGuid() {
        return defaultMemberCustomClearIDCardGuid;
    }

    public void setDefaultMemberCustomClearIDCardGuid(String defaultMemberCustomClearIDCardGuid) {
        this.defaultMemberCustomClearIDCardGuid = defaultMemberCustomClearIDCardGuid;
    }

    public List<IDCard> getIDCardCollection() {
        return IDCardCollection;
    }

    /**
     * The parameter shares the field's name, so this qualifier selects the field.
     */
    public void setIDCardCollection(List<IDCard> IDCardCollection) {
        this.IDCardCollection = IDCardCollection;
    }


}
