/*
 * Brand filter grid that gives ProductListFilterGridAdapter only the label for each cell, the
 * brand's name; drawing and selection are inherited.
 */
package com.bc.ritao.adapter.u5546u54c1u5217u8868;

import android.content.Context;

import com.bc.model.ProductDetail.Brand;

/**
 * 商品列表 筛选品牌的格子
 */
public class ProductListBrandGridAdapter extends ProductListFilterGridAdapter<Brand> {

    public ProductListBrandGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getName(Brand item) {
        return item.getName();
    }
}
