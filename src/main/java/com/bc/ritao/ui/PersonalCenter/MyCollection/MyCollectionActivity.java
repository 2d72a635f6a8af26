/*
 * Lists the member's favourite products page by page in a pull-to-refresh list and opens the
 * product detail screen for a tapped row. The pageNo field drives paging: onRefresh resets it to
 * 1, onLoadMore increments it, and getMyCollect sends it with a page size of 10. Page 1 replaces
 * the accumulated rows, while later pages are appended. Both success and failure end the list's
 * refresh and load-more states, whichever one started the request.
 */
package com.bc.ritao.ui.PersonalCenter.MyCollection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.bc.model.FieldError;
import com.bc.model.request.collect.GetMasterSaleProductCollectionForFavoriteRequest;
import com.bc.model.response.collect.MasterSaleProduct;
import com.bc.model.response.collect.MasterSaleProductCollectionResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u6211u7684u6536u85cf.MyCollectionListAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.product.ProductDetailActivity;
import com.bc.util.BCL;
import com.bc.util.SP;
import com.bc.widget.CustomListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements AdapterView.OnItemClickListener, CustomListView.OnRefreshListener, CustomListView.OnLoadMoreListener {
    private CustomListView lvCollection;
    private MyCollectionListAdapter adapter;
    /**
     * Rows accumulated across pages; the adapter is handed this same list on every refresh.
     */
    private List<MasterSaleProduct> saleProductList = new ArrayList<>();
    /**
     * 1-based page index sent with each request; for example, after two load-more pulls it is 3,
     * and a pull-down refresh sets it back to 1.
     */
    private int pageNo = 1;
    private int pageCount = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        initView();
        getMyCollect();
    }


    private void initView() {
        lvCollection = findViewById(R.id.lvCollection);
        adapter = new MyCollectionListAdapter(mContext);
        lvCollection.setAdapter(adapter);
        lvCollection.setOnItemClickListener(this);
        lvCollection.setOnRefreshListener(this); //下拉刷新
        lvCollection.setOnLoadListener(this);
    }

    @Override
    public void OnClick(View v) {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(mContext, ProductDetailActivity.class)
                .putExtra("productGuid", adapter.getItem(position - 1).getGuid()));
    }

    // 获取我的收藏
    private void getMyCollect() {
        GetMasterSaleProductCollectionForFavoriteRequest request = new GetMasterSaleProductCollectionForFavoriteRequest(SP.getInstance(mContext).getMemberId(), pageNo, pageCount);
        BCL.e("我的收藏请求参数==" + new Gson().toJson(request));
        BCHttpRequest2.getCollectInterface().getMyCollect(request)
                .compose(HttpResponseHelper.getData())
                .subscribe(new ProgressSubscribe<MasterSaleProductCollectionResponse>(mContext) {
                    @Override
                    protected void _onNext(MasterSaleProductCollectionResponse masterSaleProductCollectionResponse) {
                        BCL.e("我的收藏返回==" + new Gson().toJson(masterSaleProductCollectionResponse));
                        // Both completion calls are made on every response, because the same
                        // request serves refresh and load-more and either indicator may be
                        // showing.
                        lvCollection.onRefreshComplete();
                        lvCollection.onLoadMoreComplete();
                        if (masterSaleProductCollectionResponse.getMasterSaleProductCollection() != null) {
                            // Only the first page clears old rows, so a refresh replaces the list
                            // while later pages append; a null collection leaves both the list and
                            // the adapter untouched.
                            if (pageNo == 1)
                                saleProductList.clear();
                            saleProductList.addAll(masterSaleProductCollectionResponse.getMasterSaleProductCollection());
                            adapter.setListAndRefresh(saleProductList);
                            // The no-more state is set here when the returned page is empty.
                            if (masterSaleProductCollectionResponse.getMasterSaleProductCollection().size() == 0) lvCollection.onNoLoadMore();
                        }


                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        // On failure the list is also marked as having nothing more to load, and
                        // on page 1 the adapter is emptied so no stale rows remain after a failed
                        // refresh.
                        lvCollection.onRefreshComplete();
                        lvCollection.onLoadMoreComplete();
                        lvCollection.onNoLoadMore();
                        if (pageNo == 1)
                            adapter.clearListAndRefresh();
                    }
                });
    }

    // 下拉刷新
    public void onRefresh() {
        pageNo = 1;
        getMyCollect();
    }

    // 上拉加载
    public void onLoadMore() {
        // pageNo is advanced before the request is built, so the request asks for the next page.
        pageNo++;
        getMyCollect();
    }
}
