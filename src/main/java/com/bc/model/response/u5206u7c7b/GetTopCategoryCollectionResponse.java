/*
 * Holds the first-level product categories, read as a list of Category from TopCategoryCollection.
 * The list is null when the reply leaves that key out.
 */
package com.bc.model.response.u5206u7c7b;

import com.bc.model.Category;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

//获取商品一级分类请求响应类
public class GetTopCategoryCollectionResponse extends AppBaseResponse {

    /*
     * 一级分类列表
     */
    @SerializedName("TopCategoryCollection")
    private List<Category> topCategoryCollection;


    public List<Category> getTopCategoryCollection() {
        return topCategoryCollection;
    }

    /**
     * Replaces the whole list reference.
     */
    public void setTopCategoryCollection(List<Category> topCategoryCollection) {
        this.topCategoryCollection = topCategoryCollection;
    }
}
