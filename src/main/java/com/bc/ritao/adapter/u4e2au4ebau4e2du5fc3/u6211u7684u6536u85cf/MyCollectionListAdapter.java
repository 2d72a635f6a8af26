/*
 * Each row loads the product picture by URL, shows its description as the name, and shows the
 * price as the money symbol followed by RiTaoMoneyFormatter.format of the value.
 */
package com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u6211u7684u6536u85cf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bc.model.response.collect.MasterSaleProduct;
import com.bc.ritao.R;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.util.RiTaoMoneyFormatter;

/**
 * 我的收藏列表: 商品图片, 名称和价格
 */
public class MyCollectionListAdapter extends AppBaseAdapter<MasterSaleProduct> {

    public MyCollectionListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_my_collection, position);
        MasterSaleProduct product = getItem(position);
        ImageLoad.loadURL(holder.getView(R.id.sdvProduct), product.getPicture());
        ((TextView) holder.getView(R.id.tvProductName)).setText(product.getDescription());
        TextView tvPrice = holder.getView(R.id.tvPrice);
        // A null price sets empty text rather than skipping the call, so a recycled row never
        // keeps the previous product's price.
        tvPrice.setText(product.getPrice() == null ? "" : product.getPrice().getMoneySymbol() + RiTaoMoneyFormatter.format(product.getPrice().getValue()));
        return holder.getConvertView();
    }
}
