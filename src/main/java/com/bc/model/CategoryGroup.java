/*
 * Holds one titled group of categories filled by Gson from the Title and CategoryList keys. It has
 * no parent class, so unlike the entity classes it carries no Guid.
 */
package com.bc.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 分类页右侧的一组分类: 标题和它的分类
 */
public class CategoryGroup {

    @SerializedName("Title")
    private String title;

    @SerializedName("CategoryList")
    private List<Category> categoryList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this group.
     */
    public List<Category> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }
}
