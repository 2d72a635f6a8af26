/*
 * Rows reuse item_near_place through ViewHolder.get. Each shows PoiItem.getTitle() and
 * getSnippet() for the item at that position in AppBaseAdapter's list, with no sorting or
 * filtering here.
 */
package com.bc.ritao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.bc.ritao.R;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;

/**
 * 地图选点 附近地点列表: 名称和地址
 */
public class NearPlaceAdapter extends AppBaseAdapter<PoiItem> {

    public NearPlaceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_near_place, position);
        PoiItem poiItem = getItem(position);
        ((TextView) holder.getView(R.id.tvTitle)).setText(poiItem.getTitle());
        ((TextView) holder.getView(R.id.tvAddress)).setText(poiItem.getSnippet());
        return holder.getConvertView();
    }
}
