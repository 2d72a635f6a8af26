/*
 * ViewHolder.get reuses convertView for item_all_order_button, and each cell shows its item string
 * exactly as it was added; the adapter sets no click listeners.
 */
package com.bc.ritao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bc.ritao.R;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;

/**
 * 订单操作按钮: 按钮文字由服务器给出, 点击由宿主按文字处理
 */
public class AllOrderButtonGridAdapter extends AppBaseAdapter<String> {

    public AllOrderButtonGridAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_all_order_button, position);
        TextView tvButton = holder.getView(R.id.tvButton);
        tvButton.setText(getItem(position));
        return holder.getConvertView();
    }
}
