/*
 * Shows the signed-in member's after-sale sheets in a list and opens the progress screen for the
 * one tapped. onCreate starts the request for the member id stored in SP, then binds the list
 * view. When the response arrives, the returned collection is kept in
 * afterSaleSheetDetailCollection and handed to a new RefundListAdapter. A tap looks up the same
 * collection by position and passes that sheet's guid to RefundProgressActivity under the extra
 * key "afterSaleSheetGuid".
 */
package com.bc.ritao.ui.Refundment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bc.model.FieldError;
import com.bc.model.request.userorder.GetMemberAfterSaleSheetCollectionRequest;
import com.bc.model.response.userorder.AfterSaleSheetDetail;
import com.bc.model.response.userorder.GetMemberAfterSaleSheetCollectionResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u9000u6b3e.RefundListAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.util.SP;
import com.bc.widget.MyListView;

import java.util.List;

/***
 * 退款列表
 */
public class MyRefundListActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    private MyListView listView;
    private RefundListAdapter adapter;
    /**
     * Set only by the response callback; the adapter and onItemClick both read this same list, so
     * a position in the list view maps directly to an entry here.
     */
    private List<AfterSaleSheetDetail> afterSaleSheetDetailCollection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mu_refund_list);
        getRefundList();
        initView();
    }

    private void initView(){
        listView = findViewById(R.id.listView);
    }

    /**
     * Runs once per successful response and needs listView from initView, so initView must have
     * run before the response arrives; the activity is passed as both the row click listener and
     * the adapter's inner click listener.
     */
    private void initData(){
        adapter = new RefundListAdapter(mContext,afterSaleSheetDetailCollection);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        adapter.setOnInnerItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(mContext, RefundProgressActivity.class)
                .putExtra("afterSaleSheetGuid",afterSaleSheetDetailCollection.get(position).getAfterSaleSheetGuid()));
    }

    private void getRefundList(){
        BCHttpRequest2.getCommentInterface().getMemberAfterSaleSheetCollection
                (new GetMemberAfterSaleSheetCollectionRequest(SP.getInstance(mContext).getMemberId()))
                .compose(HttpResponseHelper.<GetMemberAfterSaleSheetCollectionResponse>getData())
                .subscribe(new BaseSubscribe<GetMemberAfterSaleSheetCollectionResponse>(mContext) {
                    @Override
                    protected void _onNext(GetMemberAfterSaleSheetCollectionResponse response) {
                        afterSaleSheetDetailCollection = response.getAfterSaleSheetCollection();
                        initData();
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        // On failure no adapter is ever attached, so the list stays empty and only
                        // the server message is shown.
                        showToast(fieldError.getMessage());
                    }
                });
    }

    @Override
    public void OnClick(View view) {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
