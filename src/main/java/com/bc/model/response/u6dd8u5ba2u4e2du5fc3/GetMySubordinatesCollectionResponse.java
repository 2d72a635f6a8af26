/*
 * Returns the member's subordinates as a list of MySubordinates read from
 * MySubordinatesCollection. The list has no initializer, so it is null when the key is absent.
 */
package com.bc.model.response.u6dd8u5ba2u4e2du5fc3;

import com.bc.model.response.AppBaseResponse;
import com.bc.model.u6dd8u5ba2u4e2du5fc3.MySubordinates;
import com.google.gson.annotations.SerializedName;

import java.util.List;

//获取我的下属列表 请求响应类
public class GetMySubordinatesCollectionResponse extends AppBaseResponse {

    /*
    * 我的下属集合
    */
    @SerializedName("MySubordinatesCollection")
    private List<MySubordinates> mySubordinatesCollection;


    public List<MySubordinates> getMySubordinatesCollection() {
        return mySubordinatesCollection;
    }

    /**
     * Stores the caller's list directly.
     */
    public void setMySubordinatesCollection(List<MySubordinates> mySubordinatesCollection) {
        this.mySubordinatesCollection = mySubordinatesCollection;
    }

}
