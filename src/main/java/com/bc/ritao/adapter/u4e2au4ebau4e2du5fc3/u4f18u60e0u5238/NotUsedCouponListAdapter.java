/*
 * One item_coupon_list row per WfxMemberSaleCoupon, filled directly from its getters. Every text
 * view is set on every call, so a recycled row keeps none of the previous coupon's text. The used
 * and expired list adapters extend this class and change nothing.
 */
package com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u4f18u60e0u5238;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bc.model.response.coupon.WfxMemberSaleCoupon;
import com.bc.ritao.R;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;

/**
 * 优惠券列表: 面值, 使用条件, 说明, 适用范围, 有效期和状态. 已使用和已过期列表沿用同一行
 */
public class NotUsedCouponListAdapter extends AppBaseAdapter<WfxMemberSaleCoupon> {

    public NotUsedCouponListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_coupon_list, position);
        WfxMemberSaleCoupon coupon = getItem(position);
        //面值按服务器给出的文字显示
        ((TextView) holder.getView(R.id.tvCouponValue)).setText(coupon.getSaleCouponValue());
        ((TextView) holder.getView(R.id.tvBuyRule)).setText(coupon.getBuyRule());
        ((TextView) holder.getView(R.id.tvDescription)).setText(coupon.getDescription());
        ((TextView) holder.getView(R.id.tvBuyRange)).setText(coupon.getBuyRange());
        ((TextView) holder.getView(R.id.tvEndTime)).setText("有效期至：" + coupon.getEndTime());
        ((TextView) holder.getView(R.id.tvDisplayStatus)).setText(coupon.getDisplayStatus());
        return holder.getConvertView();
    }
}
