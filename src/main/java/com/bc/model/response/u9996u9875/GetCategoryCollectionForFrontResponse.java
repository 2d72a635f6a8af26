/*
 * Gson fills categoryCollection from the CategoryCollection array, one Category per element; if
 * the key is missing the list is null, not empty.
 */
package com.bc.model.response.u9996u9875;

import com.bc.model.Category;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 首页频道的分类
 */
public class GetCategoryCollectionForFrontResponse extends AppBaseResponse {

    @SerializedName("CategoryCollection")
    private List<Category> categoryCollection;

    public List<Category> getCategoryCollection() {
        return categoryCollection;
    }

    public void setCategoryCollection(List<Category> categoryCollection) {
        this.categoryCollection = categoryCollection;
    }
}
