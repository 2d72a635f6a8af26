/*
 * Expandable list of sales orders: each group is one TaoKeSaleOrder, and its children are one
 * order-detail row followed by the order's goods. The host supplies orders through
 * setListAndRefresh, which also resizes the public models array so that index i holds the detail
 * for group i. The host writes models[i] later, and until then the detail row shows only its
 * labels. getChildrenCount, getChild and getChildView share one offset: child 0 is the detail and
 * child n is goods n-1.
 */
package com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u6dd8u5ba2u4e2du5fc3.u9500u552eu8ba2u5355;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.bc.model.Money;
import com.bc.model.TaoKeSaleOrder;
import com.bc.model.TaoKeSaleOrderDetail;
import com.bc.model.u6dd8u5ba2u4e2du5fc3.SaleOrderGoodsDetail;
import com.bc.ritao.R;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.base.adapter.ViewHolder;
import com.bc.util.RiTaoMoneyFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售订单: 每组一个订单, 展开后第一行是宿主取回的订单详情 (models), 其后是订单的商品
 */
public class SaleOrderBaseExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<TaoKeSaleOrder> list = new ArrayList<>();
    /**
     * 下标与组相同, 展开某组后由宿主填入该组的详情; 换列表时清空
     */
    public TaoKeSaleOrderDetail[] models = new TaoKeSaleOrderDetail[0];

    public SaleOrderBaseExpandableListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list becomes an empty list, so getGroupCount and getGroup never see null. models is
     * reallocated to the new size, which drops every detail filled in before, and only then is the
     * view told to refresh.
     */
    public void setListAndRefresh(List<TaoKeSaleOrder> list) {
        this.list = list == null ? new ArrayList<TaoKeSaleOrder>() : list;
        models = new TaoKeSaleOrderDetail[this.list.size()];
        notifyDataSetChanged();
    }

    /**
     * An order with no goods collection yields an empty list, so it still has exactly one child,
     * the detail row.
     */
    private List<SaleOrderGoodsDetail> getGoods(int groupPosition) {
        List<SaleOrderGoodsDetail> goods = list.get(groupPosition).getSaleOrderGoodsDetailCollection();
        return goods == null ? new ArrayList<SaleOrderGoodsDetail>() : goods;
    }

    /**
     * Shared money text: empty for null, otherwise the symbol followed by the formatted value.
     */
    private static String money(Money money) {
        return money == null ? "" : money.getMoneySymbol() + RiTaoMoneyFormatter.format(money.getValue());
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The extra one is the detail row; e.g. an order with 3 goods has 4 children at positions
        // 0 to 3.
        return 1 + getGoods(groupPosition).size();
    }

    @Override
    public TaoKeSaleOrder getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Child 0 may be null while that group's detail has not been filled in; goods positions
        // are shifted back by one.
        return childPosition == 0 ? models[groupPosition] : getGoods(groupPosition).get(childPosition - 1);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Child ids repeat across groups, and hasStableIds returns false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.item_sale_order_group, groupPosition);
        TaoKeSaleOrder order = getGroup(groupPosition);
        ((TextView) holder.getView(R.id.tvOrderId)).setText("订单号：" + order.getSaleOrderID());
        ((TextView) holder.getView(R.id.tvOrderState)).setText(order.getSaleOrderStatus());
        ((TextView) holder.getView(R.id.tvSaleDate)).setText(order.getSaleDate());
        ((TextView) holder.getView(R.id.tvTotal)).setText("订单金额：" + money(order.getTotalAmount()));
        ((TextView) holder.getView(R.id.tvProfit)).setText("佣金：" + money(order.getSaleProfit()));
        return holder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Position 0 uses the item_sale_order_detail layout; every later position uses
        // item_all_order_item.
        if (childPosition == 0) {
            //订单详情, 尚未取回时为空
            ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.item_sale_order_detail, childPosition);
            // A missing detail is replaced by a fresh TaoKeSaleOrderDetail so its getters can be
            // called; nonNull then turns its null fields into empty text after each label.
            TaoKeSaleOrderDetail detail = models[groupPosition] == null ? new TaoKeSaleOrderDetail() : models[groupPosition];
            ((TextView) holder.getView(R.id.tvBuyerName)).setText("购买人：" + nonNull(detail.getBuyerName()));
            ((TextView) holder.getView(R.id.tvConsignee)).setText("收货人：" + nonNull(detail.getConsignee()) + "  " + nonNull(detail.getConsigneeTelephone()));
            ((TextView) holder.getView(R.id.tvIDCardNumber)).setText("身份证：" + nonNull(detail.getConsigneeIDCardNumber()));
            ((TextView) holder.getView(R.id.tvAddress)).setText("收货地址：" + nonNull(detail.getConsigneeAddress()));
            ((TextView) holder.getView(R.id.tvVIP)).setText("特权人：" + nonNull(detail.getVIPName()) + "  " + nonNull(detail.getVIPTelephone()));
            return holder.getConvertView();
        }
        //商品
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.item_all_order_item, childPosition);
        // The minus one matches the offset used in getChildrenCount and getChild; e.g. child 1
        // shows goods 0.
        SaleOrderGoodsDetail goods = getGoods(groupPosition).get(childPosition - 1);
        ImageLoad.loadURL(holder.getView(R.id.sdvAllOrder), goods.getSaleProductPicture());
        ((TextView) holder.getView(R.id.tvProductName)).setText(goods.getGoodsName());
        ((TextView) holder.getView(R.id.tvModel)).setText(goods.getSaleProductModel());
        ((TextView) holder.getView(R.id.tvProductPrice)).setText(money(goods.getSalePrice()));
        ((TextView) holder.getView(R.id.tvNum)).setText("x" + goods.getQuantity());
        return holder.getConvertView();
    }

    /**
     * Keeps the text "null" out of the labelled strings built by concatenation.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself as not selectable, the detail row and the goods rows alike.
        return false;
    }
}
