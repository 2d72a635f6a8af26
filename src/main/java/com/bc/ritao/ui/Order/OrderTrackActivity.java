/*
 * Shows the shipping progress of one order, whose guid arrives as the "saleOrderGuid" extra. The
 * views are bound first, then the logistics history is requested behind a progress indicator, and
 * the returned detail fills the header texts and the list of tracking steps. Tapping the courier's
 * phone number opens the dialer with that number.
 */
package com.bc.ritao.ui.Order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.request.u7269u6d41u4fe1u606f.GetLogisticHistoryCollectionRequest;
import com.bc.model.response.u7269u6d41u4fe1u606f.GetLogisticHistoryCollectionResponse;
import com.bc.model.u7269u6d41u4fe1u606f.SaleOrderLogisticsDetail;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u8ba2u5355u8ffdu8e2a.OrderTrackListAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.widget.TopBarLayout;

/**
 * 类名: 物流跟踪界面
 */
public class OrderTrackActivity extends BaseActivity {
    private ListView lvTrack;      //物流动态
    private OrderTrackListAdapter adapter;
    private TopBarLayout topBar;
    private TextView tvExpressMobile, tvExpressId, tvExpressCompany, tvCompany, tvOrderId, tvOrderState;
    private SaleOrderLogisticsDetail detail;
    private String saleOrderGuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_track);
        // Views are bound before the request so that initData has its views when the response
        // arrives; initIntent must come before getLogisticHistory because the request carries
        // saleOrderGuid.
        initView();
        initIntent();
        getLogisticHistory();
    }

    private void initIntent() {
        if (getIntent()!=null){
            saleOrderGuid = getIntent().getStringExtra("saleOrderGuid");
        }
    }

    private void initView() {
        tvExpressMobile = findViewById(R.id.tvExpressMobile);        //客服电话
        // The activity is the listener; OnClick has the matching tvExpressMobile case that dials
        // the number.
        tvExpressMobile.setOnClickListener(this);
        tvExpressId = findViewById(R.id.tvExpressId);        //快递单号
        tvExpressCompany = findViewById(R.id.tvExpressCompany);        //快递公司
        tvCompany = findViewById(R.id.tvCompany);        //仓库名称
        tvOrderId = findViewById(R.id.tvOrderId);        //订单号
        tvOrderState = findViewById(R.id.tvOrderState);        //订单状态

        topBar = findViewById(R.id.topBar);
        lvTrack = findViewById(R.id.lvTrack);
        adapter = new OrderTrackListAdapter(mContext);
        lvTrack.setAdapter(adapter);
    }

    /**
     * 初始化物流信息
     */
    private void getLogisticHistory() {
        BCHttpRequest2.getUserOrderInterface().getLogistic(
                new GetLogisticHistoryCollectionRequest(saleOrderGuid))
                .compose(HttpResponseHelper.<GetLogisticHistoryCollectionResponse>getData())
                .subscribe(new ProgressSubscribe<GetLogisticHistoryCollectionResponse>(mContext) {
                    @Override
                    protected void _onNext(GetLogisticHistoryCollectionResponse response) {
                        // Kept in a field so initData can read it after the callback.
                        detail = response.getSaleOrderLogisticsDetail();
                        initData();
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        showToast(error.getMessage());
                    }
                });
    }

    private void initData() {
        // A null detail leaves every view with its layout default.
        if (detail!=null){
            // The tracking steps come from the detail's logistics sheet table and go to the list
            // adapter.
            adapter.setListAndRefresh(detail.getLogisticsSheetDetailTable());
            tvOrderState.setText(detail.getSaleOrderStatus());//订单状态
            tvOrderId.setText("订单号：" + detail.getSaleOrderID());//订单号
            tvCompany.setText(detail.getWarehosueName());//仓库名称
            tvExpressCompany.setText("快递公司：" + detail.getCompany());//快递公司
            tvExpressId.setText("快递单号：" + detail.getLogisticsNumber());//快递单号
            tvExpressMobile.setText(detail.getCompanyTelephoneNumber());//客服电话
        }
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tvExpressMobile:
                // ACTION_DIAL only opens the dialer with the trimmed number filled in; it does not
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvExpressMobile.getText().toString().trim()));
                startActivity(intent);
                break;
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
