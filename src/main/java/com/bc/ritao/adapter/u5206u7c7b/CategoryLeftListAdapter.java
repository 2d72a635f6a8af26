/*
 * Left column of the category page, with one row per top-level Category. The row at checkPosition
 * gets red text on a white background and every other row gets black text on grey.
 * setCheckPosition only stores the index; the highlight moves when the list next redraws.
 */
package com.bc.ritao.adapter.u5206u7c7b;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bc.model.Category;
import com.bc.ritao.R;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;

/**
 * 分类页 左侧一级分类列表, 选中的一项白底红字
 */
public class CategoryLeftListAdapter extends AppBaseAdapter<Category> {

    /**
     * Defaults to 0, so the first row is highlighted before any call to setCheckPosition.
     */
    private int checkPosition;

    public CategoryLeftListAdapter(Context context) {
        super(context);
    }

    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_category_left_list, position);
        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(getItem(position).getName());
        boolean checked = position == checkPosition;
        // Text and background colours are set in both cases, so a reused row loses an earlier
        // highlight.
        tvName.setTextColor(getContext().getResources().getColor(checked ? R.color.bc_red : R.color.bc_black));
        tvName.setBackgroundColor(getContext().getResources().getColor(checked ? R.color.white : R.color.bg_grey));
        return holder.getConvertView();
    }
}
