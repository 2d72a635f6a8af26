/*
 * Shows each order as one row and handles its action buttons. getView rebuilds the goods views and
 * buttons on every call, because ViewHolder may return a recycled row that still holds another
 * order's child views. Each button gets a listener bound to its order and label. Cancelling calls
 * the server through BCHttpRequest2 and HttpResponseHelper with a progress dialog, and a
 * successful cancel sends a local broadcast carrying this list's index. The adapter never removes
 * the cancelled order itself; the row stays until the list's data is replaced.
 */
package com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u6211u7684u8ba2u5355;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.request.userorder.CancelSaleOrderRequest;
import com.bc.model.response.userorder.CancelSaleOrderResponse;
import com.bc.model.response.userorder.WfxSaleOrder;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.AllOrderItemAdapter;
import com.bc.ritao.base.adapter.AppBaseAdapter;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.ritao.ui.Order.OrderDetail.OrderDetailActivity;
import com.bc.ritao.ui.PayMoneyActivity;
import com.bc.util.RiTaoMoneyFormatter;
import com.bc.util.SP;
import com.bc.util.ToastUtils;

/**
 * 我的订单列表: 订单号, 状态, 商品, 合计和服务器给出的操作按钮
 */
public class MyOrderAllListAdapter extends AppBaseAdapter<WfxSaleOrder> {

    /**
     * 列表的订单状态, 取消订单后用它通知同一列表刷新
     */
    private int index;

    public MyOrderAllListAdapter(Context context, int index) {
        super(context);
        // Sent back unchanged in the cancel broadcast so receivers can match it to this list.
        this.index = index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(getContext(), convertView, parent, R.layout.item_my_order_all, position);
        WfxSaleOrder order = getItem(position);
        TextView tvOrderId = holder.getView(R.id.tvOrderId);
        tvOrderId.setText("订单号：" + order.getSaleOrderID());
        TextView tvOrderState = holder.getView(R.id.tvOrderState);
        tvOrderState.setText(order.getSaleOrderStatus());

        //商品: 行内不嵌套列表, 点击商品也落在订单行上
        LinearLayout llGoods = holder.getView(R.id.llGoods);
        // Clears goods left in a recycled row before adding this order's goods.
        llGoods.removeAllViews();
        // AllOrderItemAdapter is used only as a view factory: getView with a null convertView
        // builds a new view for each item, and nothing is recycled.
        AllOrderItemAdapter goodsAdapter = new AllOrderItemAdapter(getContext());
        goodsAdapter.setList(order.getSaleOrderGoodsDetailCollection());
        for (int i = 0; i < goodsAdapter.getCount(); i++) {
            llGoods.addView(goodsAdapter.getView(i, null, llGoods));
        }

        TextView tvTotal = holder.getView(R.id.tvTotal);
        if (order.getTotalAmount() != null) {
            // For example, 2 items and a total in ¥ show 共2件商品  合计：¥ followed by the formatted
            // value.
            tvTotal.setText("共" + order.getQuantity() + "件商品  合计：" + order.getTotalAmount().getMoneySymbol()
                    + RiTaoMoneyFormatter.format(order.getTotalAmount().getValue()));
        } else {
            // Cleared explicitly so a recycled row does not show the previous order's total.
            tvTotal.setText("");
        }

        //操作按钮
        LinearLayout llButtons = holder.getView(R.id.llButtons);
        llButtons.removeAllViews();
        // A null button list leaves the row with no buttons.
        if (order.getDisplayButtonForList() != null) {
            for (String label : order.getDisplayButtonForList()) {
                TextView tvButton = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_all_order_button, llButtons, false);
                tvButton.setText(label);
                // Each button gets its own listener, so a click acts on this order even after the
                // row is recycled for another order.
                tvButton.setOnClickListener(new OnButtonClickListener(order, label));
                llButtons.addView(tvButton);
            }
        }
        return holder.getConvertView();
    }

    /**
     * 取消订单在列表里完成; 立即支付去付款; 其他按钮打开订单详情, 由详情页按文字处理
     */
    private class OnButtonClickListener implements View.OnClickListener {
        private WfxSaleOrder order;
        private String label;

        public OnButtonClickListener(WfxSaleOrder order, String label) {
            this.order = order;
            this.label = label;
        }

        @Override
        public void onClick(View v) {
            // The server's label text must match exactly; any other text, or a small spelling
            // difference, falls through to opening the detail page.
            if (label.equals("取消订单")) {
                cancelSaleOrder(order);
            } else if (label.equals("立即支付")) {
                // The order ID goes in as outTradeNo and the total amount object as money.
                getContext().startActivity(new Intent(getContext(), PayMoneyActivity.class)
                        .putExtra("outTradeNo", order.getSaleOrderID()).putExtra("money", order.getTotalAmount()));
            } else {
                // The detail page is opened by the order's GUID, not its displayed ID.
                getContext().startActivity(new Intent(getContext(), OrderDetailActivity.class)
                        .putExtra("saleOrderGuid", order.getSaleOrderGuid()));
            }
        }
    }

    /**
     * 取消成功后发送刷新广播, 带上本列表的状态, 只有本列表重新加载
     */
    private void cancelSaleOrder(WfxSaleOrder order) {
        // The request carries the member ID from SP and the order's display ID, not its GUID.
        BCHttpRequest2.getUserOrderInterface()
                .cancelSaleOrder(new CancelSaleOrderRequest(SP.getInstance(getContext()).getMemberId(), order.getSaleOrderID()))
                .compose(HttpResponseHelper.<CancelSaleOrderResponse>getData())
                .subscribe(new ProgressSubscribe<CancelSaleOrderResponse>(getContext()) {
                    @Override
                    protected void _onNext(CancelSaleOrderResponse response) {
                        // The server's message is shown even when the cancel was not successful.
                        ToastUtils.showShort(getContext(), response.getResponseMessage());
                        if (response.isSuccessful()) {
                            // The refresh broadcast goes out only when IsSuccessful is true, and
                            // it carries index so only the list for this status reloads.
                            LocalBroadcastManager.getInstance(getContext())
                                    .sendBroadcast(new Intent("com.bc.ritao.ORDER.REQUEST_REFRESH").putExtra("index", index));
                        }
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        // Shows the text BaseSubscribe chose: the server's error message, a
                        // network failure or a data error.
                        ToastUtils.showShort(getContext(), error.getMessage());
                    }
                });
    }
}
