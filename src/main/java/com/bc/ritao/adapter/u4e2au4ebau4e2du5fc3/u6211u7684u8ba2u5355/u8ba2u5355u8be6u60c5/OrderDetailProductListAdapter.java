/*
 * Order-detail goods list that reuses AllOrderItemAdapter as it is and only forwards the context
 * through its constructor.
 */
package com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u6211u7684u8ba2u5355.u8ba2u5355u8be6u60c5;

import android.content.Context;

import com.bc.ritao.adapter.AllOrderItemAdapter;

/**
 * 订单详情的商品列表, 行与 AllOrderItemAdapter 相同
 */
public class OrderDetailProductListAdapter extends AllOrderItemAdapter {

    public OrderDetailProductListAdapter(Context context) {
        super(context);
    }
}
