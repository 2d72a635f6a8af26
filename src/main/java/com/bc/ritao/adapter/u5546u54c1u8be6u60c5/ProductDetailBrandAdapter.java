/*
 * Fills each brand-product cell of the product detail screen from the BrandProduct at that
 * position, using the item_gv_product_detail_product layout. It sets the description, the market
 * price, the sale price and the picture, in that order. Each price is shown as the Money symbol in
 * one view and the value, formatted by RiTaoMoneyFormatter, in another.
 */
package com.bc.ritao.adapter.u5546u54c1u8be6u60c5;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bc.model.Money;
import com.bc.model.ProductDetail.BrandProduct;
import com.bc.ritao.R;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.util.RiTaoMoneyFormatter;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 商品详情，品牌馆页面
 */
public class ProductDetailBrandAdapter extends AppBaseAdapter<BrandProduct> {

    public ProductDetailBrandAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BrandProduct brandProduct = getItem(position);
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_gv_product_detail_product, position);
        TextView tvProductName = holder.getView(R.id.tvProductName);
        tvProductName.setText(brandProduct.getDescription());
        //设置商品的市场价格
        Money marketMoney = brandProduct.getMarketPrice();
        // Without a market price, the old-price symbol and amount are set to empty text, so these
        // views never keep text they held before.
        if (marketMoney != null) {
            TextView tvMoneyOldSymbol = holder.getView(R.id.tvMoneySymbolOld);
            tvMoneyOldSymbol.setText(marketMoney.getMoneySymbol());
            TextView tvMoneyOld = holder.getView(R.id.tvMoneyOld);
            tvMoneyOld.setText(RiTaoMoneyFormatter.format(marketMoney.getValue()));
        } else {
            TextView tvMoneyOldSymbol = holder.getView(R.id.tvMoneySymbolOld);
            tvMoneyOldSymbol.setText("");
            TextView tvMoneyOld = holder.getView(R.id.tvMoneyOld);
            tvMoneyOld.setText("");
        }
        //设置商品的售价
        Money money = brandProduct.getPrice();
        // The sale price has no else branch: when getPrice() returns null, tvMoneySymbol and
        // tvMoney keep whatever text they already had.
        if (money != null) {
            TextView tvMoneySymbol = holder.getView(R.id.tvMoneySymbol);
            tvMoneySymbol.setText(money.getMoneySymbol());
            TextView tvMoney = holder.getView(R.id.tvMoney);
            tvMoney.setText(RiTaoMoneyFormatter.format(money.getValue()));
        }
        //设置商品图片
        SimpleDraweeView ivProductLogo = holder.getView(R.id.ivProductLogo);
        // CENTER_INSIDE shrinks a larger picture to fit inside the view with its aspect ratio
        // kept, and never enlarges a smaller one.
        ivProductLogo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ImageLoad.loadURL(ivProductLogo, brandProduct.getPicture());

        return holder.getConvertView();
    }
}
