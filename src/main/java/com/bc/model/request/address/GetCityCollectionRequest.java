/*
 * Request payload that asks for the cities under one province, keyed by the province GUID.
 */
package com.bc.model.request.address;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetCityCollectionRequest extends AppBaseRequest {
    /**
     * The constructor stores this GUID without checking it for null or emptiness.
     */
    @SerializedName("ProvinceGuid")
    private String provinceGuid;

    public GetCityCollectionRequest(String provinceGuid) {
        this.provinceGuid = provinceGuid;
        setResultType("RiTaoErp.Business.Front.Actions.GetCityCollectionResult");
        setAction("RiTaoErp.Business.Front.Actions.GetCityCollectionAction");
    }
}
