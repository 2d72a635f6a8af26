/*
 * Right-column content for one top-level category. Each row is a second-level WfxCategoryDetail
 * with its title and a MyGridView of its third-level children. Every getView creates a fresh
 * SubCategoryGridAdapter for the row's grid. A tap in that grid opens the product list through
 * CategoryRightListAdapter.openProductList with the tapped child's guid and name.
 */
package com.bc.ritao.adapter.u5206u7c7b;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bc.model.WfxCategoryDetail;
import com.bc.ritao.R;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.widget.MyGridView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 分类页 右侧一级分类的内容: 每行一个二级分类, 标题下是它的三级分类格子; 点三级分类进商品列表
 */
public class CategoryRightCommonListAdapter extends AppBaseAdapter<WfxCategoryDetail> {

    public CategoryRightCommonListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_category_right_list, position);
        WfxCategoryDetail category = getItem(position);
        ((TextView) holder.getView(R.id.tvTitle)).setText(category.getName());

        // A new grid adapter is made on each bind, and the listener captures this instance, so a
        // tap resolves against the children of the category just bound, not an earlier one on a
        // reused row.
        final SubCategoryGridAdapter gridAdapter = new SubCategoryGridAdapter(getContext());
        gridAdapter.setList(category.getSubWfxCategoryDetailCollection());
        MyGridView gvCategory = holder.getView(R.id.gvCategory);
        gvCategory.setAdapter(gridAdapter);
        gvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WfxCategoryDetail sub = gridAdapter.getItem(position);
                // Uses the package-private helper of the recommendation column, so both columns
                // send the same extras to ProductListActivity.
                CategoryRightListAdapter.openProductList(getContext(), sub.getGuid(), sub.getName());
            }
        });
        return holder.getConvertView();
    }

    /**
     * 三级分类格子: 图片和名称
     */
    private static class SubCategoryGridAdapter extends AppBaseAdapter<WfxCategoryDetail> {

        SubCategoryGridAdapter(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Uses the same cell layout as the home shortcuts: the image goes in ivShortCut and
            // the name in tvShortCut.
            ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_home_recommend_gv_short_cut, position);
            WfxCategoryDetail category = getItem(position);
            ImageLoad.loadURL((SimpleDraweeView) holder.getView(R.id.ivShortCut), category.getPicture());
            ((TextView) holder.getView(R.id.tvShortCut)).setText(category.getName());
            return holder.getConvertView();
        }
    }
}
