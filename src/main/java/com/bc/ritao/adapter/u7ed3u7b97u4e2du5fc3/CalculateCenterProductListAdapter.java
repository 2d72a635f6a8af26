/*
 * Fills one row of a checkout product list from a MemberShopCartDetail, setting the picture, name,
 * spec text, price and quantity into views from R.layout.item_calculate_center_product. Each row
 * is built only from getItem(position); no state is kept between calls.
 */
package com.bc.ritao.adapter.u7ed3u7b97u4e2du5fc3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bc.model.Money;
import com.bc.model.u8d2du7269u8f66.MemberShopCartDetail;
import com.bc.ritao.R;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.util.RiTaoMoneyFormatter;
import com.facebook.drawee.view.SimpleDraweeView;

public class CalculateCenterProductListAdapter extends AppBaseAdapter<MemberShopCartDetail>{

    public CalculateCenterProductListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberShopCartDetail model=getItem(position);
        // The returned row is holder.getConvertView(), so every field set below must be written on
        // each call, including the empty cases.
        ViewHolder holder=ViewHolder.get(getContext(),convertView,parent,R.layout.item_calculate_center_product,position);

        //产品图片
        SimpleDraweeView sdvAllOrder=holder.getView(R.id.sdvAllOrder);
        ImageLoad.loadURL(sdvAllOrder,model.getPicture());

        //产品名称
        TextView tvProductName=holder.getView(R.id.tvProductName);
        tvProductName.setText(model.getDescription());

        //产品规格
        TextView tvProductStandard=holder.getView(R.id.tvProductStandard);
        tvProductStandard.setText(model.getShortDescription());

        //产品价格
        Money price=model.getPrice();
        // The price text is cleared when the item has no price.
        TextView tvPrice=holder.getView(R.id.tvPrice);
        if(price!=null){
            // The display text is the currency symbol joined directly, with no space, to
            // RiTaoMoneyFormatter's rendering of the numeric value.
            tvPrice.setText(price.getMoneySymbol()+ RiTaoMoneyFormatter.format(price.getValue()));
        }else{
            tvPrice.setText("");
        }

        //产品数量
        TextView tvProductNum=holder.getView(R.id.tvProductNum);
        // The quantity gets an "x" prefix, so a quantity of 3 shows as "x3".
        tvProductNum.setText("x"+model.getQuantity());
        return holder.getConvertView();
    }
}
