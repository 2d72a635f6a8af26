/*
 * ViewHolder.get reuses the platform simple_list_item_1 layout, and each cell puts its TestModel's
 * message field into text1. The adapter sets no listeners, so choosing an item is handled outside
 * this class.
 */
package com.bc.ritao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bc.model.TestModel;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;

/**
 * 选择型号弹窗的型号格子, 每格显示一个型号名
 */
public class ChoiceModelGridAdapter extends AppBaseAdapter<TestModel> {

    public ChoiceModelGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, android.R.layout.simple_list_item_1, position);
        ((TextView) holder.getView(android.R.id.text1)).setText(getItem(position).message);
        return holder.getConvertView();
    }
}
