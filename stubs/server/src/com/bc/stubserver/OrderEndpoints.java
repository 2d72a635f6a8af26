package com.bc.stubserver;

import com.bc.model.response.userorder.GetSaleOrderResponse;
import com.bc.model.response.userorder.WfxSaleOrderDetail;

/**
 * The members' orders (Store.Order, made at checkout): one order's detail, on the path getSaleOrder
 * that the order list shares (told apart by Action).
 */
public class OrderEndpoints {

    public static void register(final ShopServer s) {
        s.on("getSaleOrder", "GetSaleOrderAction", data -> {
            Store.Order order = s.store.order(ShopServer.str(data, "SaleOrderGuid"));
            if (order == null) return ShopServer.fail("订单不存在");
            GetSaleOrderResponse response = ShopServer.ok(new GetSaleOrderResponse());
            response.setWfxSaleOrderDetail(Store.copy(order, WfxSaleOrderDetail.class));
            return response;
        });
    }
}
