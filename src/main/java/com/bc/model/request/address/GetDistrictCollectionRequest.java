/*
 * Request payload that asks for the districts of one city, mirroring the city lookup that takes a
 * province GUID.
 */
package com.bc.model.request.address;

import com.bc.model.request.AppBaseRequest;
import com.google.gson.annotations.SerializedName;

public class GetDistrictCollectionRequest extends AppBaseRequest {
    /**
     * Sent under the CityGuid key exactly as the constructor stored it.
     */
    @SerializedName("CityGuid")
    private String cityGuid;

    public GetDistrictCollectionRequest(String cityGuid) {
        this.cityGuid = cityGuid;
        setAction("RiTaoErp.Business.Front.Actions.GetDistrictCollectionAction");
        setResultType("RiTaoErp.Business.Front.Actions.GetDistrictCollectionResult");
    }
}
