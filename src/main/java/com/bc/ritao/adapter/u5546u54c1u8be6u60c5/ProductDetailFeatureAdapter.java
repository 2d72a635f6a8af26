/*
 * Fills each cell of the product-detail feature grid from a SaleProductSpecial: its picture goes
 * into the shortcut image view and its name becomes the caption. It uses the same cell layout as
 * the home shortcuts and the third-level category grid.
 */
package com.bc.ritao.adapter.u5546u54c1u8be6u60c5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bc.model.ProductDetail.SaleProductSpecial;
import com.bc.ritao.R;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 商品详情 商品支持的特性: 图标和名称
 */
public class ProductDetailFeatureAdapter extends AppBaseAdapter<SaleProductSpecial> {

    public ProductDetailFeatureAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_home_recommend_gv_short_cut, position);
        SaleProductSpecial special = getItem(position);
        ImageLoad.loadURL((SimpleDraweeView) holder.getView(R.id.ivShortCut), special.getPicture());
        ((TextView) holder.getView(R.id.tvShortCut)).setText(special.getName());
        return holder.getConvertView();
    }
}
