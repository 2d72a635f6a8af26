/*
 * Adds no members, so expired coupons use exactly the NotUsedCouponListAdapter row.
 */
package com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u4f18u60e0u5238;

import android.content.Context;

/**
 * 已过期的优惠券列表, 行与未使用的相同
 */
public class OutDateCouponListAdapter extends NotUsedCouponListAdapter {

    public OutDateCouponListAdapter(Context context) {
        super(context);
    }
}
