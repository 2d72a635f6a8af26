/*
 * Right-column "recommended" list. Each row is a CategoryGroup whose title sits above a grid of
 * Category items drawn by HomePageHotCategoryAdapter. A tap in a grid opens ProductListActivity
 * for that category through openProductList, which the common-list adapter in this package also
 * calls.
 */
package com.bc.ritao.adapter.u5206u7c7b;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bc.model.Category;
import com.bc.model.CategoryGroup;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u9996u9875.HomePageHotCategoryAdapter;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.ritao.ui.product.ProductListActivity;
import com.bc.widget.MyGridView;

/**
 * 分类页 右侧"为你推荐": 每行一组分类 (常用分类, 热门分类), 标题下是分类格子; 点分类进商品列表
 */
public class CategoryRightListAdapter extends AppBaseAdapter<CategoryGroup> {

    public CategoryRightListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_category_right_list, position);
        CategoryGroup group = getItem(position);
        ((TextView) holder.getView(R.id.tvTitle)).setText(group.getTitle());

        // Built anew on each bind, so the click listener reads from the categories of the group
        // now shown in this row.
        final HomePageHotCategoryAdapter gridAdapter = new HomePageHotCategoryAdapter(getContext());
        gridAdapter.setList(group.getCategoryList());
        MyGridView gvCategory = holder.getView(R.id.gvCategory);
        gvCategory.setAdapter(gridAdapter);
        gvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Category category = gridAdapter.getItem(position);
                openProductList(getContext(), category.getGuid(), category.getName());
            }
        });
        return holder.getConvertView();
    }

    /**
     * 打开分类的商品列表, 分类名做标题
     */
    static void openProductList(Context context, String categoryGuid, String categoryName) {
        // Starts the activity directly from the given context, with startType fixed at 1 plus the
        // category guid and name; both category grids go through here with the same three extras.
        context.startActivity(new Intent(context, ProductListActivity.class)
                .putExtra("startType", 1)
                .putExtra("categoryGuid", categoryGuid)
                .putExtra("categoryName", categoryName));
    }
}
