/*
 * Shows the member's sale orders as an expandable list in which opening an order loads its detail.
 * onResume fetches the order collection into the adapter. Expanding a group first collapses every
 * other group, so only the tapped order stays open. It then requests that order's detail by its
 * guid, writes it into the adapter's models array at the group's index and refreshes the list.
 * Detail is fetched again on every expansion, because this class caches nothing.
 */
package com.bc.ritao.ui.PersonalCenter.TaoCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.bc.model.FieldError;
import com.bc.model.TaoKeSaleOrderDetail;
import com.bc.model.request.u6dd8u5ba2u4e2du5fc3.GetTaoKeSaleOrderCollectionRequest;
import com.bc.model.request.u6dd8u5ba2u4e2du5fc3.GetTaoKeSaleOrderDetailRequest;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.GetTaoKeSaleOrderCollectionResponse;
import com.bc.model.response.u6dd8u5ba2u4e2du5fc3.GetTaoKeSaleOrderDetailResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u6dd8u5ba2u4e2du5fc3.u9500u552eu8ba2u5355.SaleOrderBaseExpandableListAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.util.SP;

/**
 * Implements the expand listener itself so that onGroupExpand can reach both the list view and the
 * adapter.
 */
public class SaleOrderActivity extends BaseActivity implements ExpandableListView.OnGroupExpandListener {

    private ExpandableListView expandableListView;

    private SaleOrderBaseExpandableListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_order);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //获取销售单列表
        getTaoKeSaleOrderCollection();
    }

    @Override
    public void OnClick(View v) {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    private void initView() {
        expandableListView = findViewById(R.id.expandableListView);
        // Passing null removes the default expand/collapse indicator drawn beside each group.
        expandableListView.setGroupIndicator(null);
        expandableListView.setOnGroupExpandListener(this);
        adapter = new SaleOrderBaseExpandableListAdapter(mContext);
        expandableListView.setAdapter(adapter);
    }

    /**
     * 获取销售单列表
     */
    private void getTaoKeSaleOrderCollection() {
        // The summary rows loaded here supply the guids that later detail requests use.
        BCHttpRequest2.getTaoCenterInterface().getTaoKeSaleOrderCollection(new GetTaoKeSaleOrderCollectionRequest(SP.getInstance(mContext).getMemberId()))
                .compose(HttpResponseHelper.<GetTaoKeSaleOrderCollectionResponse>getData())
                .subscribe(new ProgressSubscribe<GetTaoKeSaleOrderCollectionResponse>(mContext) {

                    @Override
                    protected void _onNext(GetTaoKeSaleOrderCollectionResponse data) {
                        adapter.setListAndRefresh(data.getTaoKeSaleOrderCollection());
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        showToast(fieldError.getMessage());
                    }
                });
    }

    /**
     * 获取销售单详情
     */
    private void getTaoKeSaleOrderDetail(final int groupIndex, String SaleOrderGuid) {
        // groupIndex is final because the anonymous subscriber reads it when the response arrives,
        // after this method has returned.
        BCHttpRequest2.getTaoCenterInterface().getTaoKeSaleOrderDetail(new GetTaoKeSaleOrderDetailRequest(SP.getInstance(mContext).getMemberId(), SaleOrderGuid))
                .compose(HttpResponseHelper.<GetTaoKeSaleOrderDetailResponse>getData())
                .subscribe(new ProgressSubscribe<GetTaoKeSaleOrderDetailResponse>(mContext) {

                    @Override
                    protected void _onNext(GetTaoKeSaleOrderDetailResponse data) {
                        TaoKeSaleOrderDetail temp = data.getTaoKeSaleOrderDetail();
                        // The detail is stored at the same index as its group, so models must have
                        // a slot for every group position; notifyDataSetChanged then redraws the
                        // list from it.
                        adapter.models[groupIndex] = temp;
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        showToast(fieldError.getMessage());
                    }
                });
    }


    @Override
    public void onGroupExpand(int groupPosition) {
        // Example: with 3 groups and group 1 being expanded, groups 0 and 2 are collapsed, group 1
        // stays open, and its detail is requested with the guid from getGroup(1).
        int count = adapter.getGroupCount();

        for (int i = 0; i < count; i++) {
            if (groupPosition != i) {
                expandableListView.collapseGroup(i);
            }
        }

        getTaoKeSaleOrderDetail(groupPosition, adapter.getGroup(groupPosition).getSaleOrderGuid());
    }
}
