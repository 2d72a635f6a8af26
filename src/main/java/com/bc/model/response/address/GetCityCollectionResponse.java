/*
 * Response carrying the list of CustomCity entries read from the JSON key CityCollection; the list
 * is null when the key is absent.
 */
package com.bc.model.response.address;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 服务注释: 城市列表
 * 文件名：GetCityCollectionResponse.java
 */
public class GetCityCollectionResponse extends AppBaseResponse{

    @SerializedName("CityCollection")
    private List<CustomCity> cityCollection;

    public List<CustomCity> getCityCollection() {
        return cityCollection;
    }

    public void setCityCollection(List<CustomCity> cityCollection) {
        this.cityCollection = cityCollection;
    }
}
