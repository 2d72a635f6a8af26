/*
 * Shows the member's balance-of-payment history in a list. onCreate binds the ListView to a
 * BudgetDetailListAdapter, and every onResume fetches the details for the stored member id and
 * hands the returned list to that adapter. Because the adapter is created in onCreate, it already
 * exists when the asynchronous response arrives.
 */
package com.bc.ritao.ui.PersonalCenter.TaoCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.bc.model.BalanceOfPaymentDetails;
import com.bc.model.FieldError;
import com.bc.model.request.u6dd8u5ba2u4e2du5fc3.GetMemberBalanceOfPaymentDetailsRequest;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.GetMemberBalanceOfPaymentDetailsResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u6dd8u5ba2u4e2du5fc3.u6536u652fu660eu7ec6.BudgetDetailListAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.util.SP;

import java.util.List;

public class BudgetDetailActivity extends BaseActivity {

    private ListView lvBudget;

    private BudgetDetailListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_budget_detail);

        initView();
    }

    /**
     * This class registers no click listeners, so the handler has no cases.
     */
    @Override
    public void OnClick(View v) {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initView() {
        lvBudget = findViewById(R.id.lvBudget);

        adapter = new BudgetDetailListAdapter(mContext);
        lvBudget.setAdapter(adapter);
    }


    /**
     * Fetching on each resume means that coming back to this screen reloads the history instead of
     * keeping what was shown before.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getTaoKeSaleOrderCollection();
    }

    /**
     * 获取余额明细
     */
    private void getTaoKeSaleOrderCollection() {
        // Requests the balance-of-payment details for the member id held in SP; on success the
        // collection goes to setupView, and on failure only a toast is shown, so the list keeps
        // its previous rows.
        BCHttpRequest2.getTaoCenterInterface().getMemberBalanceOfPaymentDetails(new GetMemberBalanceOfPaymentDetailsRequest(SP.getInstance(mContext).getMemberId()))
                .compose(HttpResponseHelper.<GetMemberBalanceOfPaymentDetailsResponse>getData())
                .subscribe(new ProgressSubscribe<GetMemberBalanceOfPaymentDetailsResponse>(mContext) {
                    @Override
                    protected void _onNext(GetMemberBalanceOfPaymentDetailsResponse response) {
                        setupView(response.getBalanceOfPaymentDetailsCollection());
                    }

                    @Override
                    protected void _onFail(FieldError data) {
                        showToast(data.getMessage());
                    }
                });
    }

    /**
     * This is the single place where fetched rows reach the adapter, and the list is passed on
     * unchanged.
     */
    private void setupView(List<BalanceOfPaymentDetails> data){
        adapter.setListAndRefresh(data);
    }
}
