/*
 * Base for the product-list filter grids, typed by a RiTaoBaseModel item whose label each subclass
 * supplies through getName. Selection lives in a List<Boolean> that the caller owns and hands over
 * with setCheckList. getView colours each cell from that list, and getSelectedGuids collects the
 * guids of the checked items. Both index the list by item position, so it must hold at least one
 * entry per item.
 */
package com.bc.ritao.adapter.u5546u54c1u5217u8868;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bc.model.RiTaoBaseModel;
import com.bc.ritao.R;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表 筛选品牌或分类的格子. 选中状态放在调用方的 checkList 里, 与格子一一对应
 */
public abstract class ProductListFilterGridAdapter<T extends RiTaoBaseModel> extends AppBaseAdapter<T> {

    /**
     * The empty default holds no entries, so setCheckList has to be called before a non-empty item
     * list is drawn or queried.
     */
    private List<Boolean> checkList = new ArrayList<>();

    public ProductListFilterGridAdapter(Context context) {
        super(context);
    }

    /**
     * Only the reference is stored, so the caller can flip entries in its own list and refresh
     * without calling this again.
     */
    public void setCheckList(List<Boolean> checkList) {
        this.checkList = checkList;
    }

    /**
     * 选中项的 Guid
     */
    public List<String> getSelectedGuids() {
        List<String> guids = new ArrayList<>();
        // Walks positions in order; e.g. three items with checks true, false, true return the
        // guids of items 0 and 2, in that order.
        for (int i = 0; i < getCount(); i++) {
            if (checkList.get(i)) {
                guids.add(getItem(i).getGuid());
            }
        }
        return guids;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_product_list_filter_grid, position);
        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(getName(getItem(position)));
        boolean checked = checkList.get(position);
        // A checked cell gets red text and a red stroke, any other cell black text and a grey
        // stroke; both branches set values, so reused cells are reset.
        tvName.setTextColor(getContext().getResources().getColor(checked ? R.color.bc_red : R.color.bc_black));
        tvName.setBackgroundResource(checked ? R.drawable.item_tag_red_stroke : R.drawable.shape_product_detail_strock_grey);
        return holder.getConvertView();
    }

    protected abstract String getName(T item);
}
