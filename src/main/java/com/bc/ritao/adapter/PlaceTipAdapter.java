/*
 * ArrayAdapter keeps the strings and filters them; this subclass only draws each row in
 * simple_dropdown_item_1line, putting getItem(position) into text1. After filtering, getItem reads
 * the filtered list, so positions match the suggestions on screen.
 */
package com.bc.ritao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bc.ritao.base.adapter.ViewHolder;

import java.util.List;

/**
 * 地图选点 搜索框的输入提示列表. ArrayAdapter 为输入框过滤提示; 每行由 getView 画成一行文字,
 * 所以调用方传的布局可以是 0.
 */
public class PlaceTipAdapter extends ArrayAdapter<String> {

    public PlaceTipAdapter(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, android.R.layout.simple_dropdown_item_1line, position);
        ((TextView) holder.getView(android.R.id.text1)).setText(getItem(position));
        return holder.getConvertView();
    }
}
