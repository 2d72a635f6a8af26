/*
 * Lists the member's browsing history in a pull-to-refresh grid with paging, opens a product's
 * detail screen on tap, and clears the history from the top bar's right button. Paging state lives
 * in two fields: pageNo is the last page loaded with items (-1 before any), and futurePageNo is
 * the page being requested. The pair (-1, 0) marks a first-page load, whose results replace the
 * adapter's list, while later pages are appended. Pull-down resets to that first-page state, and
 * pull-up asks for pageNo + 1. Clearing calls the server and, only on a true result, empties the
 * adapter and shows the empty-record layout.
 */
package com.bc.ritao.ui.PersonalCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.bc.model.FieldError;
import com.bc.model.request.u6d4fu89c8u8bb0u5f55.ClearMemberBrowsingHistoryRequest;
import com.bc.model.request.u6d4fu89c8u8bb0u5f55.GetMasterSaleProductCollectionForHistoryRequest;
import com.bc.model.response.AppBaseResponse;
import com.bc.model.response.u5546u54c1u5217u8868.MasterSaleProductCollectionResponse;
import com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1.MasterSaleProduct;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u6d4fu89c8u8bb0u5f55.BrowseRecordListAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.product.ProductDetailActivity;
import com.bc.ritao.ui.view.PromptNoBrowseRecordPopUpWindow;
import com.bc.util.SP;
import com.bc.widget.TopBarLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.List;

/**
 * 浏览记录
 */
public class BrowseRecordActivity extends BaseActivity {


    // 列表
    private PullToRefreshGridView gvBrowse;
    // 浏览记录列表适配器
    private BrowseRecordListAdapter adapter;
    // 提示没有浏览记录的布局
    private LinearLayout llEmptyRecord;
    // top Bar
    private TopBarLayout topBar;

    // 模块,分页
    private int pageNo = -1;
    private int pageSize = 10;
    /**
     * Field initializers run in declaration order, so this starts at -1 + 1 = 0, the first-page
     * state.
     */
    private int futurePageNo = pageNo + 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_record);

        initView();
        // The first request is page 0 with pageNo still -1, so its result replaces the list.
        getMasterSaleProductCollectionForHistory(futurePageNo);
    }

    private void initView() {
        gvBrowse = findViewById(R.id.gvBrowse);
        // 提示没有浏览记录
        llEmptyRecord = findViewById(R.id.llEmptyRecord);
        // top Bar
        topBar = findViewById(R.id.topBar);
        // The activity is the listener; OnClick tells this button apart by its llRight id.
        topBar.getLlRight().setOnClickListener(this);

        // 设置商品列表的 adapter
        adapter = new BrowseRecordListAdapter(mContext);
        gvBrowse.getRefreshableView().setAdapter(adapter);

        // 商品列表的点击事件
        gvBrowse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter holds MasterSaleProduct items, and the product's guid is passed as
                // "productGuid" to identify it on the detail screen.
                MasterSaleProduct masterSaleProduct = (MasterSaleProduct) adapter.getItem(position);
                // 商品详情
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("productGuid", masterSaleProduct.getGuid());
                startActivity(intent);
            }
        });


        // 分页与刷新
        gvBrowse.setMode(PullToRefreshBase.Mode.BOTH);
        gvBrowse.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Resetting to (-1, 0) makes the response handler treat the result as a first
                // page, replacing the list instead of appending.
                pageNo = -1;
                futurePageNo = pageNo + 1;
                getMasterSaleProductCollectionForHistory(futurePageNo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // pageNo advances only when a page arrives with items, so after an empty or failed
                // page a pull-up requests the same page number again.
                futurePageNo = pageNo + 1;
                getMasterSaleProductCollectionForHistory(futurePageNo);
            }
        });
    }

    @Override
    public void OnClick(View v) {
        if (v.getId() == R.id.llRight) {
            // The server is called only when records are shown; with an empty list, a popup
            // anchored on the grid reports that there is nothing to clear.
            if (adapter.getList().size() > 0) {
                clearBrowseRecords();
            } else {
                PromptNoBrowseRecordPopUpWindow promptNoBrowseRecordPopUpWindow = new PromptNoBrowseRecordPopUpWindow(mContext);
                promptNoBrowseRecordPopUpWindow.showAtLocation(gvBrowse, Gravity.NO_GRAVITY, 0, 0);
            }

        }
    }

    /**
     * 功能描述:清除浏览记录
     */
    private void clearBrowseRecords() {
        ClearMemberBrowsingHistoryRequest clearMemberBrowsingHistoryRequest = new ClearMemberBrowsingHistoryRequest(SP.getInstance(mContext).getMemberId());

        BCHttpRequest2.getProductInterface().clearMemberBrowsingHistoryRequest(clearMemberBrowsingHistoryRequest)
                .compose(HttpResponseHelper.<AppBaseResponse>getData())
                .subscribe(new ProgressSubscribe<AppBaseResponse>(mContext) {
                    @Override
                    protected void _onNext(AppBaseResponse appBaseResponse) {
                        // A false result leaves the list and views unchanged and shows no message.
                        if (appBaseResponse.isResult()) {
                            adapter.clearListAndRefresh();
                            llEmptyRecord.setVisibility(View.VISIBLE);
                            gvBrowse.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        showToast(fieldError.getMessage());
                    }
                });

    }


    /**
     * 功能描述:获取浏览记录列表
     *
     * @param pageIndex 请求的页码
     */
    private void getMasterSaleProductCollectionForHistory(int pageIndex) {
        // Each request asks for pageSize (10) items of the member stored in SP, at the given page.
        GetMasterSaleProductCollectionForHistoryRequest getMasterSaleProductCollectionForHistoryRequest = new GetMasterSaleProductCollectionForHistoryRequest(pageSize, SP.getInstance(mContext).getMemberId(), pageIndex);

        BCHttpRequest2.getProductInterface().getMasterSaleProductCollectionForHistory(getMasterSaleProductCollectionForHistoryRequest)
                .compose(HttpResponseHelper.<MasterSaleProductCollectionResponse>getData())
                .subscribe(new ProgressSubscribe<MasterSaleProductCollectionResponse>(mContext) {
                    @Override
                    protected void _onNext(MasterSaleProductCollectionResponse masterSaleProductCollectionResponse) {

                        List<MasterSaleProduct> masterSaleProducts = masterSaleProductCollectionResponse.getMasterSaleProductCollection();
                        // A null or empty page never changes pageNo, so a later pull-up retries
                        // it.
                        if (masterSaleProducts != null && masterSaleProducts.size() > 0) {
                            llEmptyRecord.setVisibility(View.GONE);
                            gvBrowse.setVisibility(View.VISIBLE);

                            // Example: on the first load, (-1, 0) sets the list and pageNo becomes
                            // 0. A pull-up then requests page 1, the condition is false, and the
                            // items are appended, making pageNo 1.
                            if (pageNo == -1 && futurePageNo == 0) {
                                adapter.setListAndRefresh(masterSaleProducts);
                            } else {
                                adapter.addListAndRefresh(masterSaleProducts);
                            }
                            // This is the only place pageNo advances, which keeps it equal to the
                            // last page that held items.
                            pageNo = futurePageNo;
                        } else if (pageNo == -1 && futurePageNo == 0) {
                            // 只有第一页为空时才提示没有浏览记录
                            llEmptyRecord.setVisibility(View.VISIBLE);
                            gvBrowse.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        // futurePageNo reverts to the last loaded page; both refresh listeners
                        // recompute it from pageNo before the next request.
                        futurePageNo = pageNo;
                        showToast(fieldError.getMessage());
                    }

                    @Override
                    public void onDealtComplete() {
                        // Stops the pull-to-refresh indicator once the request has been dealt
                        // with.
                        gvBrowse.onRefreshComplete();
                    }
                });
    }

    /**
     * No presenter is returned; requests are made directly from this activity.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
