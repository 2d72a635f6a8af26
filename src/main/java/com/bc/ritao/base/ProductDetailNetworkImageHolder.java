/*
 * One page of the product banner: createView makes and keeps the SimpleDraweeView, and UpdateUI
 * relies on that view to load the product picture's URL.
 */
package com.bc.ritao.base;

import android.content.Context;
import android.view.View;

import com.bc.model.ProductDetail.SaleProductPicture;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 商品详情轮播图的一页: 显示商品图片
 */
public class ProductDetailNetworkImageHolder implements Holder<SaleProductPicture> {

    private SimpleDraweeView imageView;

    @Override
    public View createView(Context context) {
        imageView = new SimpleDraweeView(context);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, SaleProductPicture data) {
        ImageLoad.loadURL(imageView, data.getPicture());
    }
}
