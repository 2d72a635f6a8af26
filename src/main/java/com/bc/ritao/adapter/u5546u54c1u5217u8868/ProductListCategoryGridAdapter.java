/*
 * Category filter grid that gives ProductListFilterGridAdapter each Category's name as the cell
 * label; drawing and selection are inherited.
 */
package com.bc.ritao.adapter.u5546u54c1u5217u8868;

import android.content.Context;

import com.bc.model.Category;

/**
 * 商品列表 筛选分类的格子
 */
public class ProductListCategoryGridAdapter extends ProductListFilterGridAdapter<Category> {

    public ProductListCategoryGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getName(Category item) {
        return item.getName();
    }
}
