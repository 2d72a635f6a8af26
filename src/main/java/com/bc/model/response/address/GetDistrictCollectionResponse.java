/*
 * Response carrying the list of CustomDistrict entries read from the JSON key DistrictCollection,
 * exposed through a getter and setter that pass the same list reference.
 */
package com.bc.model.response.address;

import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 服务注释: 区域结果
 * 文件名：GetDistrictCollectionResponse.java
 */
public class GetDistrictCollectionResponse extends AppBaseResponse{

    @SerializedName("DistrictCollection")
    private List<CustomDistrict> districtCollection;

    public List<CustomDistrict> getDistrictCollection() {
        return districtCollection;
    }

    public void setDistrictCollection(List<CustomDistrict> districtCollection) {
        this.districtCollection = districtCollection;
    }
}
