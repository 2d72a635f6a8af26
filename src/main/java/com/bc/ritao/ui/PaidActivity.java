/*
 * After payment, loads the order named by the "saleOrderGuid" extra and fills in its order number
 * and paid amount when the reply arrives. Its two buttons open the order detail or the main page.
 * Either button closes this screen, so back does not return to it.
 */
package com.bc.ritao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.request.userorder.GetSaleOrderRequest;
import com.bc.model.response.userorder.GetSaleOrderResponse;
import com.bc.model.response.userorder.WfxSaleOrderDetail;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.Order.OrderDetail.OrderDetailActivity;
import com.bc.util.RiTaoMoneyFormatter;

/**
 * 支付成功: 显示已支付订单 (extra "saleOrderGuid") 的订单号和实付金额, 可查看订单或返回首页
 */
public class PaidActivity extends BaseActivity {

    private String saleOrderGuid;
    private TextView tvOrderId, tvAmount, tvOrderDetail, tvBackHome;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid);
        // getStringExtra gives null when the extra is missing. The same value is sent in the
        // request and passed on to OrderDetailActivity.
        saleOrderGuid = getIntent().getStringExtra("saleOrderGuid");
        tvOrderId = findViewById(R.id.tvOrderId);
        tvAmount = findViewById(R.id.tvAmount);
        tvOrderDetail = findViewById(R.id.tvOrderDetail);
        tvBackHome = findViewById(R.id.tvBackHome);
        tvOrderDetail.setOnClickListener(this);
        tvBackHome.setOnClickListener(this);

        BCHttpRequest2.getUserOrderInterface()
                .getSaleOrderDetail(new GetSaleOrderRequest(saleOrderGuid))
                .compose(HttpResponseHelper.getData())
                .subscribe(new ProgressSubscribe<GetSaleOrderResponse>(mContext) {
                    @Override
                    protected void _onNext(GetSaleOrderResponse response) {
                        WfxSaleOrderDetail detail = response.getWfxSaleOrderDetail();
                        // If the reply has no detail, both texts keep their layout values.
                        if (detail != null) {
                            tvOrderId.setText("订单号：" + detail.getSaleOrderID());
                            // The line is built as the amount's money symbol followed by
                            // RiTaoMoneyFormatter's text for its value, and is skipped when the
                            // amount is null.
                            if (detail.getOrderPaymentAmount() != null) {
                                tvAmount.setText("实付金额：" + detail.getOrderPaymentAmount().getMoneySymbol()
                                        + RiTaoMoneyFormatter.format(detail.getOrderPaymentAmount().getValue()));
                            }
                        }
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        // On failure only a toast with the error message is shown; the screen
                        // stays open.
                        showToast(error.getMessage());
                    }
                });
    }

    @Override
    public void OnClick(View v) {
        if (v == tvOrderDetail) {
            startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("saleOrderGuid", saleOrderGuid));
            finish();
        } else if (v == tvBackHome) {
            // With no showPage extra, a new MainActivity opens on page 0. A running one, handled
            // in onNewIntent, keeps its current page.
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }
}
