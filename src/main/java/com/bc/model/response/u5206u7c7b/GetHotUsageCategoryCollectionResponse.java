/*
 * Carries the hot product categories as a list of Category read from HotUsageCategoryCollection.
 * There is no default value, so a reply without that key leaves the list null.
 */
package com.bc.model.response.u5206u7c7b;

import com.bc.model.Category;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

//获取热门的商品分类集合请求响应类
public class GetHotUsageCategoryCollectionResponse extends AppBaseResponse {


    /*
    * 热门的商品分类列表
    */
    @SerializedName("HotUsageCategoryCollection")
    private List<Category> hotUsageCategoryCollection;


    public List<Category> getHotUsageCategoryCollection() {
        return hotUsageCategoryCollection;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setHotUsageCategoryCollection(List<Category> hotUsageCategoryCollection) {
        this.hotUsageCategoryCollection = hotUsageCategoryCollection;
    }

}
