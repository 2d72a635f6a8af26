/*
 * Pairs the order-detail screen with its presenter: the view only receives the loaded order, while
 * the presenter loads it and sends the remind, cancel and confirm-receipt requests.
 */
package com.bc.ritao.ui.Order.OrderDetail;

import com.bc.model.response.userorder.WfxSaleOrderDetail;
import com.bc.ritao.base.BaseView;

/**
 * 订单详情
 */

public interface OrderDetailActivityContact {
    interface OrderDetailActivityView extends BaseView {
        /** 设置OrderDetail
         * @param orderDetail
         */
        void setOrderDetail(WfxSaleOrderDetail orderDetail);
    }

    /**
     * Loading and confirming receipt take the order guid; reminding and cancelling take the order
     * ID.
     */
    interface OrderDetailActivityPresenterImpl  {
        /** 获取用户订单详情
         * @param saleOrderGuid
         */
        void getOrderDetail(String saleOrderGuid);

        /** 提醒发货
         * @param saleOrderId
         */
        void remindSaleOrder(String saleOrderId);

        /**取消订单
         * @param saleOrderId
         */
        void cancelSaleOrder(String saleOrderId);

        /** 确认收货
         * @param saleOrderGuid
         */
        void orderReceived(String saleOrderGuid);

    }
}
