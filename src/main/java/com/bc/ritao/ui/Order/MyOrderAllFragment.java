/*
 * One order-list page. It shows either a member's sale orders for the status index it was built
 * with, or a fixed search result handed to it as JSON. The host activity calls Reload to fill it,
 * and a swipe gesture or a local broadcast triggers a fresh fetch for its index. Each fill records
 * the first order's guid for the host's share action. Tapping a row opens OrderDetailActivity for
 * that order.
 */
package com.bc.ritao.ui.Order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bc.model.FieldError;
import com.bc.model.request.userorder.GetSaleOrderCollectionRequest;
import com.bc.model.response.userorder.GetSaleOrderCollectionResponse;
import com.bc.model.response.userorder.WfxSaleOrder;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u6211u7684u8ba2u5355.MyOrderAllListAdapter;
import com.bc.ritao.base.BaseFragment;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.Order.OrderDetail.OrderDetailActivity;
import com.bc.util.SP;
import com.bc.widget.CustomListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAllFragment extends BaseFragment implements CustomListView.OnRefreshListener, SwipeRefreshLayout.OnRefreshListener {
    private MyOrderAllListAdapter adapter;
    private ListView clvAllOrder;
    /**
     * This is the single list given to the adapter and read by row clicks. It is cleared and
     * refilled in place, never replaced.
     */
    private List<WfxSaleOrder> saleOrderList = new ArrayList<WfxSaleOrder>();
    private SwipeRefreshLayout refreshLayout;
    /**
     * Status code sent with list requests; its default of 1 equals ORDER_ALL. The factories set it
     * directly.
     */
    private int index = 1;

    /**
     * An empty or null list means Reload fetches from the server instead.
     */
    private List<WfxSaleOrder> searchOrderList = new ArrayList<>();
    private String firstSaleOrderGuid = null;

    public String getFirstSaleOrderGuid() {
        return firstSaleOrderGuid;
    }

    /**
     * The empty arguments make onCreate read a null "searchOrder". Gson returns null for that, so
     * Reload fetches from the server.
     */
    public static MyOrderAllFragment getInstance(int index, Context context) {
        MyOrderAllFragment allFragment = new MyOrderAllFragment();
        allFragment.mContext = context;
        allFragment.setArguments(new Bundle());
        allFragment.index = index;
        return allFragment;
    }
    /**
     * An empty result serializes to "[]", which onCreate turns back into an empty list. Reload
     * then shows the full list for the index instead of an empty search result.
     */
    public static MyOrderAllFragment getInstance(int index,List<WfxSaleOrder> searchOrder) {
        MyOrderAllFragment allFragment = new MyOrderAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchOrder",new Gson().toJson(searchOrder));
        allFragment.setArguments(bundle);
        allFragment.index = index;
        return allFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String searchOrder = arguments.getString("searchOrder");
            // This replaces the field's initial empty list with whatever the arguments carry,
            // including null.
            searchOrderList = new Gson().fromJson(searchOrder, new TypeToken<List<WfxSaleOrder>>() {
            }.getType());
        }
    }
    @Override
    public void Reload() {
        super.Reload();
        // Search pages show their fixed list and never fetch on Reload. Swipe refresh and
        // broadcasts still call getMyOrderList, which shows the unfiltered list until the next
        // Reload.
        if (searchOrderList == null || searchOrderList.size() == 0) {
            getMyOrderList();
        } else {
            if(searchOrderList.size() > 0)
                firstSaleOrderGuid = searchOrderList.get(0).getSaleOrderGuid();
            else
                firstSaleOrderGuid = null;
            // Refilling in place keeps the adapter and row clicks pointing at the same list.
            saleOrderList.clear();
            saleOrderList.addAll(searchOrderList);
            adapter.setListAndRefresh(saleOrderList);
        }
        // Only the ALL and WAIT_PAY lists listen for refresh broadcasts. onDestroy unregisters
        // under the same condition, so the two checks must stay in step. Each Reload registers
        // anew, so the receiver is taken off first: one refresh per broadcast.
        if (index == MyOrderActivity.ORDER_ALL || index == MyOrderActivity.ORDER_WAIT_PAY) {
            // LocalBroadcastManager ignores removal of a receiver that is not registered, so this
            // is harmless on the first Reload.
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(requestRefreshReceiver);
            IntentFilter intentFilter = new IntentFilter("com.bc.ritao.ORDER.REQUEST_REFRESH");
            LocalBroadcastManager.getInstance(mContext).registerReceiver(requestRefreshReceiver, intentFilter);
        }
    }

    private BroadcastReceiver requestRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without an "index" extra defaults to this page's own index and refreshes
            // every listening page. With the extra, only the matching page refetches.
            int requestIndex = intent.getIntExtra("index", index);
            if (requestIndex == index)
                getMyOrderList();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initView(inflater.inflate(R.layout.fragment_my_order_all, container, false));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (index == MyOrderActivity.ORDER_ALL || index == MyOrderActivity.ORDER_WAIT_PAY) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(requestRefreshReceiver);
        }
    }

    private View initView(View view) {
        clvAllOrder = view.findViewById(R.id.clvAllOrder);
        // The adapter also receives the status index.
        adapter = new MyOrderAllListAdapter(mContext, index);
        clvAllOrder.setAdapter(adapter);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // A swipe calls onRefresh, which refetches, and onDealtComplete stops the spinner.
        refreshLayout.setOnRefreshListener(this);

        clvAllOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent orderDetail = new Intent(mContext, OrderDetailActivity.class);
                // position indexes saleOrderList directly because the adapter shows that same
                // list.
                orderDetail.putExtra("saleOrderGuid", saleOrderList.get(position).getSaleOrderGuid());
                startActivity(orderDetail);
            }
        });
        return view;
    }

    private void getMyOrderList() {
        // The request carries the stored member id and this page's status index. Its result
        // replaces whatever is shown, including search results.
        BCHttpRequest2.getUserOrderInterface().getSaleOrder(new GetSaleOrderCollectionRequest(SP.getInstance(mContext).getMemberId(), index))
                .compose(HttpResponseHelper.<GetSaleOrderCollectionResponse>getData())
                .subscribe(new ProgressSubscribe<GetSaleOrderCollectionResponse>(mContext) {
                    @Override
                    protected void _onNext(GetSaleOrderCollectionResponse getSaleOrderCollectionResponse) {
                        saleOrderList.clear();
                        // An empty result clears the recorded guid, so the host then shares with
                        // null.
                        if(getSaleOrderCollectionResponse.getWfxSaleOrderCollection().size() > 0)
                            firstSaleOrderGuid = getSaleOrderCollectionResponse.getWfxSaleOrderCollection().get(0).getSaleOrderGuid();
                        else
                            firstSaleOrderGuid = null;
                        saleOrderList.addAll(getSaleOrderCollectionResponse.getWfxSaleOrderCollection());
                        adapter.setListAndRefresh(saleOrderList);
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        showToast(fieldError.getMessage());
                    }

                    @Override
                    public void onDealtComplete() {
                        // Clears the pull-to-refresh spinner once the request has been handled.
                        refreshLayout.setRefreshing(false);
                    }
                });
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void OnClick(View view) {

    }

    @Override
    public void onRefresh() {
        // A swipe always refetches from the server, even on a search page.
        getMyOrderList();

    }
}
