/*
 * Sends the order-detail screen's server requests and reports the results through the view. Each
 * method builds a request, passes the call through HttpResponseHelper.getData() and subscribes
 * with a ProgressSubscribe. Its _onNext receives the data, and its _onFail shows the error message
 * as a toast. Reminding and cancelling also send the member id saved in SP. When cancelling or
 * confirming receipt succeeds, a refresh request is broadcast to the order lists through
 * LocalBroadcastManager.
 */
package com.bc.ritao.ui.Order.OrderDetail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.bc.model.FieldError;
import com.bc.model.request.u7528u6237u8ba2u5355.OrderReceivedRequest;
import com.bc.model.request.userorder.CancelSaleOrderRequest;
import com.bc.model.request.userorder.GetSaleOrderRequest;
import com.bc.model.request.userorder.RemindSaleOrderRequest;
import com.bc.model.response.u7528u6237u8ba2u5355.OrderReceivedResponse;
import com.bc.model.response.userorder.CancelSaleOrderResponse;
import com.bc.model.response.userorder.GetSaleOrderResponse;
import com.bc.model.response.userorder.RemindSaleOrderResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.Order.MyOrderActivity;
import com.bc.util.SP;

public class OrderDetailActivityPresenter extends BasePresenter<OrderDetailActivityContact.OrderDetailActivityView>
        implements OrderDetailActivityContact.OrderDetailActivityPresenterImpl {

    public OrderDetailActivityPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public void getOrderDetail(String saleOrderGuid) {
        // With no guid no request is made, so the screen stays unfilled and no message appears.
        if (saleOrderGuid != null) {
            BCHttpRequest2
                    .getUserOrderInterface()
                    .getSaleOrderDetail(
                            new GetSaleOrderRequest(saleOrderGuid))
                    .compose(HttpResponseHelper.getData())
                    .subscribe(new ProgressSubscribe<GetSaleOrderResponse>(mContext) {
                        @Override
                        protected void _onNext(GetSaleOrderResponse response) {
                            // The detail is passed on as it is; the view itself ignores a null
                            // detail.
                            mView.setOrderDetail(response
                                    .getWfxSaleOrderDetail()
                            );
                        }

                        @Override
                        protected void _onFail(FieldError error) {
                            mView.showToast(error.getMessage());
                        }
                    });
        }
    }

    @Override
    public void remindSaleOrder(String saleOrderId) {
        // The locally saved member id is sent together with the order ID.
        String memberId = SP.getInstance(mContext).getMemberId();
        BCHttpRequest2
                .getUserOrderInterface()
                .remindSaleOrder(new RemindSaleOrderRequest(memberId,
                        saleOrderId))
                .compose(HttpResponseHelper.getData())
                .subscribe(new ProgressSubscribe<RemindSaleOrderResponse>(mContext) {
                    @Override
                    protected void _onNext(RemindSaleOrderResponse response) {
                        // A response that reports failure still arrives here and gets the failure
                        // toast; _onFail only shows the error's own message.
                        if (response.isSuccessful()) {

                            mView.showToast("提醒发货成功");
                        }else {
                            mView.showToast("提醒发货失败");

                        }
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        mView.showToast(error.getMessage());
                    }
                });
    }

    @Override
    public void cancelSaleOrder(String saleOrderId) {
        String memberId = SP.getInstance(mContext).getMemberId();
        BCHttpRequest2
                .getUserOrderInterface()
                .cancelSaleOrder(
                        new CancelSaleOrderRequest(memberId, saleOrderId))
                .compose(HttpResponseHelper.getData())
                .subscribe(new ProgressSubscribe<CancelSaleOrderResponse>(mContext) {
                    @Override
                    protected void _onNext(CancelSaleOrderResponse response) {
                    // The server's message is shown first, whether or not the cancel succeeded.
                    mView.showToast(response.getResponseMessage());
                        // On success a second toast follows, order lists are told to reload, and
                        // delayFinish is called with zero.
                        if (response.isSuccessful()) {
                        mView.showToast("取消订单成功");
                            requestRefresh();
                            mView. delayFinish(0);
                        }
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        mView.showToast(error.getMessage());
                    }
                });
    }

    /**
     * The order changed: the order lists that listen (MyOrderAllFragment) load again.
     */
    private void requestRefresh() {
        // LocalBroadcastManager delivers this only within the app's own process, to receivers
        // registered for this exact action string, so both sides must use the same string.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("com.bc.ritao.ORDER.REQUEST_REFRESH"));
    }

    @Override
    public void orderReceived(String saleOrderGuid) {
        // Keyed by the order guid alone, with no member id.
        BCHttpRequest2.getUserOrderInterface().orderReceived(new OrderReceivedRequest(saleOrderGuid))
                .compose(HttpResponseHelper.getData())
                .subscribe(new ProgressSubscribe<OrderReceivedResponse>(mContext) {
                    @Override
                    protected void _onNext(OrderReceivedResponse response) {
                        // On success the order lists are told to reload and MyOrderActivity opens
                        // with index extra 4. On failure the server's message is shown and the
                        // screen stays as it is.
                        if (response.getIsSuccess()) {
                            requestRefresh();
                            Intent intent = new Intent(mContext, MyOrderActivity.class);
                            intent.putExtra("index", 4);
                            mContext.startActivity(intent);
                        } else {
                            mView.showToast(response.getMessage());
                        }
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        mView.showToast(error.getMessage());
                    }
                });
    }
}
