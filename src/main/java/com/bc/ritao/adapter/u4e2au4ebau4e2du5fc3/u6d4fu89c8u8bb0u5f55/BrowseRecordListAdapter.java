/*
 * Fills each browse-history grid cell from a MasterSaleProduct. The picture is loaded through
 * ImageLoad, the description is shown as the name, and the price is shown as its currency symbol
 * followed by the value formatted by RiTaoMoneyFormatter.
 */
package com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u6d4fu89c8u8bb0u5f55;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1.MasterSaleProduct;
import com.bc.ritao.R;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.util.RiTaoMoneyFormatter;

/**
 * 浏览记录网格: 商品图片, 名称和价格
 */
public class BrowseRecordListAdapter extends AppBaseAdapter<MasterSaleProduct> {

    public BrowseRecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_browse_record, position);
        MasterSaleProduct product = getItem(position);
        ImageLoad.loadURL(holder.getView(R.id.sdvProduct), product.getPicture());
        ((TextView) holder.getView(R.id.tvProductName)).setText(product.getDescription());
        TextView tvPrice = holder.getView(R.id.tvPrice);
        // A null price clears the text instead of leaving it alone, so a reused cell never shows
        // another product's price.
        tvPrice.setText(product.getPrice() == null ? "" : product.getPrice().getMoneySymbol() + RiTaoMoneyFormatter.format(product.getPrice().getValue()));
        return holder.getConvertView();
    }
}
