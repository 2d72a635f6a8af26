/*
 * Binds one goods entry of an after-sale sheet, showing its picture, name and model text in
 * R.layout.item_refund_list_inner. It is used as the nested list inside each RefundListAdapter
 * row.
 */
package com.bc.ritao.adapter.u9000u6b3e;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bc.model.response.userorder.AfterSaleOrderGoods;
import com.bc.ritao.R;
import com.bc.ritao.annotation.UseLayoutResources;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

@UseLayoutResources(R.layout.item_refund_list_inner)
public class RefundListInnerListAdapter extends AppBaseAdapter<AfterSaleOrderGoods> {

    /**
     * Set by the constructor and read by getView. Item counts come from the base class, which
     * RefundListAdapter fills via setList.
     */
    private List<AfterSaleOrderGoods> afterSaleOrderGoodsCollection;

    public RefundListInnerListAdapter(Context context,List<AfterSaleOrderGoods> afterSaleOrderGoodsCollection) {
        super(context);
        this.afterSaleOrderGoodsCollection=afterSaleOrderGoodsCollection;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(),convertView,parent,R.layout.item_refund_list_inner,position);
        // The model is read from this field rather than the base getItem, so both lists must hold
        // the same goods for row counts and contents to agree.
        AfterSaleOrderGoods model=afterSaleOrderGoodsCollection.get(position);

        SimpleDraweeView sdvProductPicture=holder.getView(R.id.vProductPicture);

        ImageLoad.loadURL(sdvProductPicture,model.getSaleGoodsPicture());

        TextView tvProductName=holder.getView(R.id.tvProductName);
        tvProductName.setText(model.getSaleGoodsName());

        TextView tvProductStandard=holder.getView(R.id.tvProductStandard);
        tvProductStandard.setText(model.getSaleGoodsModel());

        return holder.getConvertView();
    }

}
