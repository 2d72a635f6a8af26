package com.bc.stubserver;

import com.bc.model.response.comment.WaittingCommentTopPictureResponse;
import com.bc.model.response.u7269u6d41u4fe1u606f.GetLogisticHistoryCollectionResponse;
import com.bc.model.response.u7528u6237u8ba2u5355.OrderReceivedResponse;
import com.bc.model.response.userorder.CancelSaleOrderResponse;
import com.bc.model.response.userorder.GetSaleOrderCollectionResponse;
import com.bc.model.response.userorder.GetSaleOrderResponse;
import com.bc.model.response.userorder.RemindSaleOrderResponse;
import com.bc.model.response.userorder.WfxSaleOrder;
import com.bc.model.response.userorder.WfxSaleOrderDetail;
import com.bc.model.response.userorder.WfxSaleOrderGoodsDetail;
import com.bc.model.u7269u6d41u4fe1u606f.SaleOrderLogisticsDetail;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The members' orders (Store.Order, made at checkout): one order's detail and the lists by state,
 * on the path getSaleOrder that both share (told apart by Action); the search by a word; what the
 * member may do in each state: remind the seller to ship (待发货), cancel (待付款), confirm receipt
 * (待收货 → 待评价); the logistics of a shipped order (written when the seller ships, Store.ship);
 * the picture above the goods waiting for review (on the after-sales list's path, by its Action).
 */
public class OrderEndpoints {

    /** the states of the tabs' SearchOrderState: 1 全部, 2 待付款, 3 待发货, 4 待收货, 5 待评价 (its goods waiting for review) */
    private static final String[] STATES = {null, null, Store.Order.UNPAID, Store.Order.PAID, Store.Order.SENT, Store.Order.RECEIVED};

    public static void register(final ShopServer s) {
        s.on("getSaleOrder", "GetSaleOrderAction", data -> {
            Store.Order order = s.store.order(ShopServer.str(data, "SaleOrderGuid"));
            if (order == null) return ShopServer.fail("订单不存在");
            GetSaleOrderResponse response = ShopServer.ok(new GetSaleOrderResponse());
            response.setWfxSaleOrderDetail(Store.copy(order, WfxSaleOrderDetail.class));
            return response;
        });
        s.on("getSaleOrder", "GetSaleOrderCollectionAction", data -> list(s.store, data, null));
        s.on("searchSaleOrder", data -> list(s.store, data, ShopServer.str(data, "SearchContent")));

        s.on("提醒发货", data -> {
            Store.Order order = own(s.store, data);
            if (order == null) return ShopServer.fail("订单不存在");
            if (!Store.Order.PAID.equals(order.getSaleOrderStatus())) return ShopServer.fail("只有待发货的订单可以提醒发货");
            order.reminders++;
            RemindSaleOrderResponse response = ShopServer.ok(new RemindSaleOrderResponse());
            response.setSuccessful(true);
            return response;
        });

        s.on("取消订单", data -> {
            Store.Order order = own(s.store, data);
            if (order == null) return ShopServer.fail("订单不存在");
            if (!Store.Order.UNPAID.equals(order.getSaleOrderStatus())) return ShopServer.fail("只有待付款的订单可以取消");
            order.setState(Store.Order.CANCELLED);
            // the coupon used on it can be used again
            Store.MemberCoupon coupon = s.store.memberCoupon(order.memberGuid, order.memberCouponGuid);
            if (coupon != null) {
                coupon.setSaleOrderGuid(null);
                coupon.setUsedTime(null);
            }
            CancelSaleOrderResponse response = ShopServer.ok(new CancelSaleOrderResponse());
            response.setSuccessful(true);
            response.setResponseMessage("订单" + order.getSaleOrderID() + "已取消");
            return response;
        });

        s.on("确认收货", data -> {
            Store.Order order = s.store.order(ShopServer.str(data, "SaleOrderGuid"));
            if (order == null) return ShopServer.fail("订单不存在");
            if (!Store.Order.SENT.equals(order.getSaleOrderStatus())) return ShopServer.fail("只有待收货的订单可以确认收货");
            order.setState(Store.Order.RECEIVED);
            order.track("已签收，签收人：" + order.getConsignee());
            OrderReceivedResponse response = ShopServer.ok(new OrderReceivedResponse());
            response.setIsSuccess(true);
            response.setMessage("确认收货成功");
            return response;
        });

        s.on("getLogistic", data -> {
            Store.Order order = s.store.order(ShopServer.str(data, "SaleOrderGuid"));
            if (order == null) return ShopServer.fail("订单不存在");
            if (order.company == null) return ShopServer.fail("订单尚未发货");
            SaleOrderLogisticsDetail detail = new SaleOrderLogisticsDetail();
            detail.setSaleOrderGuid(order.getSaleOrderGuid());
            detail.setSaleOrderID(order.getSaleOrderID());
            detail.setSaleOrderStatus(order.getSaleOrderStatus());
            detail.setWarehosueName(s.store.warehouse.getName());
            detail.setCompany(order.company);
            detail.setCompanyTelephoneNumber(s.store.couriers.get(order.company));
            detail.setLogisticsNumber(order.logisticsNumber);
            detail.setLogisticsSheetDetailTable(order.logistics);
            GetLogisticHistoryCollectionResponse response = ShopServer.ok(new GetLogisticHistoryCollectionResponse());
            response.setSaleOrderLogisticsDetail(detail);
            return response;
        });

        s.on("getMemberAfterSaleSheetCollection", "GetWaittingCommentTopPictureAction", data -> {
            WaittingCommentTopPictureResponse response = ShopServer.ok(new WaittingCommentTopPictureResponse());
            response.setValue(s.store.waitingCommentPicture);
            return response;
        });
    }

    /** the member's order of the request's SaleOrderID, or null */
    private static Store.Order own(Store store, JsonObject data) {
        Store.Order order = store.order(ShopServer.str(data, "SaleOrderID"));
        return order != null && order.memberGuid.equals(ShopServer.str(data, "MemberGuid")) ? order : null;
    }

    /** the member's orders in the state, latest first; with a word, those whose ID or a goods name holds it */
    private static Object list(Store store, JsonObject data, String word) {
        String memberGuid = ShopServer.str(data, "MemberGuid");
        if (store.member(memberGuid) == null) return ShopServer.fail("请先登录");
        int state = data.get("SearchOrderState").getAsInt();
        if (state < 1 || state >= STATES.length) return ShopServer.fail("没有这种订单状态");
        List<WfxSaleOrder> orders = new ArrayList<>();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            Store.Order order = store.orders.get(i);
            if (!order.memberGuid.equals(memberGuid) || STATES[state] != null && !STATES[state].equals(order.getSaleOrderStatus())) continue;
            WfxSaleOrder shown = Store.copy(order, WfxSaleOrder.class);
            boolean found = word == null || order.getSaleOrderID().contains(word);
            for (WfxSaleOrderGoodsDetail goods : order.getSaleOrderGoodsDetailCollection()) {
                found |= word != null && goods.getGoodsName().contains(word);
            }
            // 待评价: the goods not yet reviewed
            if (state == 5) shown.getSaleOrderGoodsDetailCollection().removeIf(goods -> order.reviewedGoods.contains(goods.getSaleOrderGoodsGuid()));
            if (found && !shown.getSaleOrderGoodsDetailCollection().isEmpty()) orders.add(shown);
        }
        GetSaleOrderCollectionResponse response = ShopServer.ok(new GetSaleOrderCollectionResponse());
        response.setWfxSaleOrderCollection(orders);
        return response;
    }
}
