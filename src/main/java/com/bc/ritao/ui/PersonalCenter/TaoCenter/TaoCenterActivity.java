/*
 * Serves as the member's tao center home: it shows the withdrawable, under-review, expected, total
 * and withdrawn amounts, and links to the sale order, users, balance detail and withdrawal
 * screens. onCreate binds the views and registers this activity as their click listener. Each
 * onResume fetches the center summary for the stored member id, and setupView writes the five
 * amounts formatted by RiTaoMoneyFormatter. The withdrawal button forwards whatever tvCash shows
 * at that moment, so before the first response arrives it passes the layout's initial text.
 */
package com.bc.ritao.ui.PersonalCenter.TaoCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.TaoKeCenter;
import com.bc.model.request.u6dd8u5ba2u4e2du5fc3.GetTaoKeCenterRequest;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.GetTaoKeCenterResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.util.RiTaoMoneyFormatter;
import com.bc.util.SP;
import com.bc.widget.TopBarLayout;

public class TaoCenterActivity extends BaseActivity {


    private TopBarLayout topBar;
    private LinearLayout llSaleOrder, llMyUsers,
            llCode, llMyCards, llMyAppointment, llRecuperateReport;
    private TextView tvOrderNum, tvExpressiveProfit, tvProfit, tvExpect, tvReview, tvIncome,
            tvCash, tvExpressive;
    private Button btnExpressive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tao_center);

        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetched on every resume, so coming back from any screen opened here reloads the amounts.
        getTaoKeCenter();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initView() {
        llSaleOrder = findViewById(R.id.llSaleOrder);//销售单
        tvOrderNum = findViewById(R.id.tvOrderNum);//订单数量
        llMyUsers = findViewById(R.id.llMyUsers);//我的用户
        llCode = findViewById(R.id.llCode);//推广码
        tvExpressiveProfit = findViewById(R.id.tvExpressiveProfit);//提现收益
        tvProfit = findViewById(R.id.tvProfit);//总收益
        tvExpect = findViewById(R.id.tvExpect);//预计入账
        tvReview = findViewById(R.id.tvReview);//审核收益
        tvIncome = findViewById(R.id.tvIncome);//余额
        btnExpressive = findViewById(R.id.btnExpressive);//申请提现
        tvCash = findViewById(R.id.tvCash);//可用提现
        topBar = findViewById(R.id.topBar);//toolbar

        // Taps on these views arrive at OnClick, which matches them by reference.
        btnExpressive.setOnClickListener(this);
        tvIncome.setOnClickListener(this);
        llCode.setOnClickListener(this);
        llMyUsers.setOnClickListener(this);
        llSaleOrder.setOnClickListener(this);
        // The top bar's right-hand view leads to the balance detail screen; OnClick matches it
        // through the same getter used here.
        topBar.getTvRight().setOnClickListener(this);

    }

    @Override
    public void OnClick(View v) {
        // The branches compare the view against the fields bound in initView, so initView must run
        // before any click can be handled.
        if (v == llSaleOrder) {
            startActivity(new Intent(mContext, SaleOrderActivity.class));
        } else if (v == llMyUsers) {
            startActivity(new Intent(mContext, MyUsersActivity.class));
        } else if (v == topBar.getTvRight()) {
            startActivity(new Intent(mContext, BudgetDetailActivity.class));
        } else if (v == btnExpressive) {
            Intent intent = new Intent(mContext, ApplyMemberWithdrawerActivity.class);
            // Sends the displayed, already formatted text as the "TotalMoney" extra, which the
            // withdrawal screen uses to prefill its amount field.
            intent.putExtra("TotalMoney", tvCash.getText());
            startActivity(intent);
        }
    }


    /**
     * 淘客中心首页
     */
    private void getTaoKeCenter() {
        // On success the summary goes to setupView; on failure only a toast is shown and the
        // amounts keep their previous text.
        BCHttpRequest2.getTaoCenterInterface().getTaoKeCenter(new GetTaoKeCenterRequest(SP.getInstance(mContext).getMemberId()))
                .compose(HttpResponseHelper.<GetTaoKeCenterResponse>getData())
                .subscribe(new ProgressSubscribe<GetTaoKeCenterResponse>(mContext) {

                    @Override
                    protected void _onNext(GetTaoKeCenterResponse data) {
                        setupView(data.getTaoKeCenter());
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        showToast(fieldError.getMessage());

                    }
                });
    }

    private void setupView(TaoKeCenter data) {
        // A null summary leaves every amount view with its previous text.
        if (data != null) {
            // Each amount is a Money object whose numeric value is formatted for display; tvIncome
            // is not written here.
            tvCash.setText(RiTaoMoneyFormatter.format(data.getCanWithdrawAmount().getValue()));//可提现金额
            tvReview.setText(RiTaoMoneyFormatter.format(data.getAuditAmount().getValue()));
            tvExpect.setText(RiTaoMoneyFormatter.format(data.getExpectedAmount().getValue()));
            tvProfit.setText(RiTaoMoneyFormatter.format(data.getTotalAmount().getValue()));
            tvExpressiveProfit.setText(RiTaoMoneyFormatter.format(data.getWithdrawAmount().getValue()));
        }
    }

}
