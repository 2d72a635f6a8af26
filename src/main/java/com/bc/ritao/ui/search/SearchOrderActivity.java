/*
 * Shows the user's orders on five tabbed pages (all, awaiting payment, awaiting shipment, awaiting
 * receipt, awaiting review) and lets the user search them by text. onCreate sets the layout, and
 * initView builds the tabs, one fragment per tab, and a pager adapter that pairs titles with
 * fragments by index. The search box's keyboard search action stores the typed text and calls
 * searchOrder. searchOrder sends the member id and text to the order search service. On success it
 * swaps the first page's fragment for one built from the returned collection, refreshes the pager
 * and reloads that page.
 */
package com.bc.ritao.ui.search;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.request.userorder.SearchSaleOrderCollectionRequest;
import com.bc.model.response.userorder.GetSaleOrderCollectionResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.CommentFragmentAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BaseFragment;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.Order.MyOrderActivity;
import com.bc.ritao.ui.Order.MyOrderAllFragment;
import com.bc.ritao.ui.Order.MyOrderWaitingForComment;
import com.bc.util.BCL;
import com.bc.util.SP;
import com.bc.util.StringUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SearchOrderActivity extends BaseActivity {

    private TabLayout tabs;
    private ViewPager vPager;
    private TextView tvCancelSearch;
    private EditText etSearch;
    private LinearLayout llSearch;
    private String searchContent;
    /**
     * One fragment per tab, in the same order as the titles. Index 0 is replaced after each
     * successful search, so this list is shared state between initView and the search callback.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        initView();

    }

    private void initView() {
        vPager = findViewById(R.id.vPager);
        tabs = findViewById(R.id.tabs);

        tvCancelSearch = findViewById(R.id.tvCancelSearch);
        llSearch = findViewById(R.id.llSearch);
        etSearch = findViewById(R.id.etSearch);

        tvCancelSearch.setOnClickListener(this);

        final List<String> mTitles = new ArrayList<>();
        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("待评价");
        for (String title : mTitles) {
            TabLayout.Tab tab = tabs.newTab();
            tab.setText(title);
            tabs.addTab(tab);
        }
        // The first four pages reuse one fragment type, told apart by a status constant, and the
        // fifth uses its own class. Keep this order in step with mTitles, because the adapter
        // matches titles and fragments by position.
        fragments.add(MyOrderAllFragment.getInstance(MyOrderActivity.ORDER_ALL, mContext));
        fragments.add(MyOrderAllFragment.getInstance(MyOrderActivity.ORDER_WAIT_PAY, mContext));
        fragments.add(MyOrderAllFragment.getInstance(MyOrderActivity.ORDER_TO_SHIP, mContext));
        fragments.add(MyOrderAllFragment.getInstance(MyOrderActivity.ORDER_TO_RECEIVER, mContext));
        fragments.add(MyOrderWaitingForComment.getInstance(mContext));

        CommentFragmentAdapter commentFragmentAdapter = new CommentFragmentAdapter(getSupportFragmentManager(), mTitles, fragments);

        vPager.setAdapter(commentFragmentAdapter);
        tabs.setupWithViewPager(vPager);//将TabLayout和ViewPager关联起来。
        tabs.setTabsFromPagerAdapter(commentFragmentAdapter);//给Tabs设置适配器

        tvCancelSearch = findViewById(R.id.tvCancelSearch);
        llSearch = findViewById(R.id.llSearch);
        etSearch = findViewById(R.id.etSearch);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning true consumes it,
                // and any other action returns false so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContent = StringUtil.getTextViewString(etSearch);
                    searchOrder();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * This screen uses no presenter.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void OnClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * A null or empty search text shows a toast and returns without any request, so nothing is
     * sent for a blank box.
     */
    private void searchOrder() {
        if (TextUtils.isEmpty(searchContent)) {
            showToast("请输入想要搜索的订单");
            return;
        }
        // The request carries the stored member id, the search text and a fixed 1.
        SearchSaleOrderCollectionRequest request = new SearchSaleOrderCollectionRequest(SP.getInstance(mContext).getMemberId(),searchContent,1);
        BCL.e("搜索订单请求参数=="+new Gson().toJson(request));
        // HttpResponseHelper.getData unwraps the response before it reaches the subscriber, so
        // _onNext gets the order collection and errors arrive in _onFail.
        BCHttpRequest2.getUserOrderInterface().searchSaleOrder(request).compose(HttpResponseHelper.<GetSaleOrderCollectionResponse>getData()).subscribe(new ProgressSubscribe<GetSaleOrderCollectionResponse>(mContext) {
            @Override
            protected void _onNext(GetSaleOrderCollectionResponse getSaleOrderCollectionResponse) {
                BCL.e("搜索订单返回=="+new Gson().toJson(getSaleOrderCollectionResponse));
                // The first page shows the results, as MyOrderActivity's search does.
                tabs.getTabAt(0).select();
                // Setting index 0 puts the result fragment in the shared list.
                // notifyDataSetChanged then makes the adapter read the list again, and Reload is
                // called on the new fragment so it shows the returned orders.
                fragments.set(0, MyOrderAllFragment.getInstance(MyOrderActivity.ORDER_ALL, getSaleOrderCollectionResponse.getWfxSaleOrderCollection()));
                vPager.getAdapter().notifyDataSetChanged();
                ((BaseFragment) fragments.get(0)).Reload();

            }

            @Override
            protected void _onFail(FieldError fieldError) {
                // A failed search only shows the server's message, and the pages stay as they
                // were.
                showToast(fieldError.getMessage());
            }
        });
    }
}
