/*
 * Fills the "you may like" cells of the product detail screen from
 * SaleProductSimpleDetailCollectionForLinked items, using the same item_gv_product_detail_product
 * layout as the brand cells. Each cell gets the description, the market and sale prices as symbol
 * plus RiTaoMoneyFormatter output, and the picture. Each bind also gives the row's add-to-cart
 * view a click listener that carries the row position.
 */
package com.bc.ritao.adapter.u5546u54c1u8be6u60c5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.model.Money;
import com.bc.model.ProductDetail.SaleProductSimpleDetailCollectionForLinked;
import com.bc.ritao.R;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.util.RiTaoMoneyFormatter;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 商品详情，猜你喜欢页面适配器
 */
public class ProductDetailYouNeedAdapter extends AppBaseAdapter<SaleProductSimpleDetailCollectionForLinked>{

    public ProductDetailYouNeedAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SaleProductSimpleDetailCollectionForLinked saleProductSimpleDetailCollectionForLinked = getItem(position);
        ViewHolder holder = ViewHolder.get(getContext(),convertView,parent,R.layout.item_gv_product_detail_product,position);
        TextView tvProductName = holder.getView(R.id.tvProductName);
        tvProductName.setText(saleProductSimpleDetailCollectionForLinked.getDescription());
        //设置商品的市场价格
        Money marketMoney = saleProductSimpleDetailCollectionForLinked.getMarketPrice();
        // Unlike ProductDetailBrandAdapter, a null market price leaves tvMoneySymbolOld and
        // tvMoneyOld untouched instead of blanking them.
        if (marketMoney != null){
            TextView tvMoneyOldSymbol = holder.getView(R.id.tvMoneySymbolOld);
            tvMoneyOldSymbol.setText(marketMoney.getMoneySymbol());
            TextView tvMoneyOld = holder.getView(R.id.tvMoneyOld);
            tvMoneyOld.setText(RiTaoMoneyFormatter.format(marketMoney.getValue()));
        }
        //设置商品的售价
        Money money = saleProductSimpleDetailCollectionForLinked.getPrice();
        if (money != null){
            TextView tvMoneySymbol = holder.getView(R.id.tvMoneySymbol);
            tvMoneySymbol.setText(money.getMoneySymbol());
            TextView tvMoney = holder.getView(R.id.tvMoney);
            tvMoney.setText(RiTaoMoneyFormatter.format(money.getValue()));
        }
        // A new OnProductClickListener is created on every bind, so the listener on a reused view
        // always carries the position of the row it was last bound to.
        holder.getView(R.id.ivAddToCart).setOnClickListener(new OnProductClickListener(position));
        SimpleDraweeView ivProductLogo = holder.getView(R.id.ivProductLogo);
        ivProductLogo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ImageLoad.loadURL(ivProductLogo,saleProductSimpleDetailCollectionForLinked.getPicture());

        return holder.getConvertView();
    }

    /**
     * 添加购物车点击监听
     */
    private class OnProductClickListener implements View.OnClickListener {
        /**
         * The row position as it was when getView attached this listener, not when the click
         * happens.
         */
        private int index;

        public OnProductClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
        }
    }
}
