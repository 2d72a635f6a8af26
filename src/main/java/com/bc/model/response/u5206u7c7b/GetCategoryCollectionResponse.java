/*
 * Adds the list of categories read from the CategoryCollection key to the base response. The list
 * is null, not empty, when the key is absent.
 */
package com.bc.model.response.u5206u7c7b;

import com.bc.model.Category;
import com.bc.model.response.AppBaseResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 右侧分类
 */
public class GetCategoryCollectionResponse extends AppBaseResponse {

    @SerializedName("CategoryCollection")
    private List<Category> categoryCollection;

    /**
     * Returns the stored list itself, so changes made through it alter this response.
     */
    public List<Category> getCategoryCollection() {
        return categoryCollection;
    }

    public void setCategoryCollection(List<Category> categoryCollection) {
        this.categoryCollection = categoryCollection;
    }
}
