/*
 * Returns the member's commonly used product categories as a list of Category read from
 * CommonUsageCategoryCollection. The list is null when that key is missing, and the getter returns
 * the same list it holds.
 */
package com.bc.model.response.u5206u7c7b;

import com.bc.model.Category;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

//获取用户常用的商品分类集合请求响应类
public class GetCommonUsageCategoryCollectionResponse extends AppBaseResponse {

    /*
    * 用户常用的商品分类列表
    */
    @SerializedName("CommonUsageCategoryCollection")
    private List<Category> commonUsageCategoryCollection;


    public List<Category> getCommonUsageCategoryCollection() {
        return commonUsageCategoryCollection;
    }

    /**
     * Stores the given reference as is, so later changes to that list show through the getter.
     */
    public void setCommonUsageCategoryCollection(List<Category> commonUsageCategoryCollection) {
        this.commonUsageCategoryCollection = commonUsageCategoryCollection;
    }
}
