/*
 * Binds each goods line of a sale order into a row of the item_all_order_item layout, showing its
 * picture, name, price, model and quantity. getView gets a recycled or newly inflated row from
 * ViewHolder.get, reads the item at that position from the base adapter's data, and fills every
 * view on each call, so a recycled row never keeps values from an earlier item.
 */
package com.bc.ritao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bc.model.response.userorder.WfxSaleOrderGoodsDetail;
import com.bc.ritao.R;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.util.RiTaoMoneyFormatter;
import com.facebook.drawee.view.SimpleDraweeView;

public class AllOrderItemAdapter extends AppBaseAdapter<WfxSaleOrderGoodsDetail> {

    public AllOrderItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_all_order_item, position);
        WfxSaleOrderGoodsDetail item = getItem(position);

        SimpleDraweeView sdv = holder.getView(R.id.sdvAllOrder);
        ImageLoad.loadURL(sdv, item.getSaleProductPicture());
        TextView tvProductName = holder.getView(R.id.tvProductName);
        tvProductName.setText(item.getGoodsName());
        // Price text is set when the sale price object exists, and cleared otherwise; it is the money symbol
        // followed by the formatted value.
        TextView tvProductPrice = holder.getView(R.id.tvProductPrice);
        if (item.getSalePrice() != null) {
            tvProductPrice.setText(item.getSalePrice().getMoneySymbol() + RiTaoMoneyFormatter.format(item.getSalePrice().getValue()));
        } else {
            tvProductPrice.setText("");
        }
        TextView tvModel = holder.getView(R.id.tvModel);
        tvModel.setText(item.getSaleProductModel());
        TextView tvNum = holder.getView(R.id.tvNum);
        // Quantity is shown with an "x" prefix; for example, a quantity of 3 displays as "x3".
        tvNum.setText("x" + String.valueOf(item.getQuantity()));

        return holder.getConvertView();
    }
}
