/*
 * Response carrying the list of CustomProvince entries read from the JSON key ProvinceCollection.
 */
package com.bc.model.response.address;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 服务注释: 服务返回实体
 * 文件名：GetProvinceCollectionResponse.java
 */
public class GetProvinceCollectionResponse extends AppBaseResponse {

    /**
     * Null when the key is absent from the reply, so callers must check before iterating.
     */
    @SerializedName("ProvinceCollection")
    private List<CustomProvince> provinceCollection;


    /**
     * Method: Getter - Setter
     */
    public List<CustomProvince> getProvinceCollection() {
        return provinceCollection;
    }

    public void setProvinceCollection(List<CustomProvince> provinceCollection) {
        this.provinceCollection = provinceCollection;
    }
}
