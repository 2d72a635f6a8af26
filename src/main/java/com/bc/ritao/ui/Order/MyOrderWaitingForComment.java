/*
 * Shows the signed-in member's goods that are waiting for a comment, with a banner image above the
 * list. When the view is created it fetches the banner and the order list; the list is reloaded on
 * pull-to-refresh and each time the fragment resumes. Orders are requested by member id and
 * ORDER_TO_COMMENT, and every goods detail of every returned order becomes its own row tagged with
 * its order's guid. The rows go into one reused list that is handed to the adapter after each
 * successful load.
 */
package com.bc.ritao.ui.Order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bc.model.FieldError;
import com.bc.model.request.comment.WaittingCommentTopPictureRequest;
import com.bc.model.request.userorder.GetSaleOrderCollectionRequest;
import com.bc.model.response.comment.WaittingCommentTopPictureResponse;
import com.bc.model.response.userorder.GetSaleOrderCollectionResponse;
import com.bc.model.response.userorder.WfxOrderGoodsDetail;
import com.bc.model.response.userorder.WfxSaleOrder;
import com.bc.model.response.userorder.WfxSaleOrderGoodsDetail;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u6211u7684u8ba2u5355.MyOrderWaitingForCommentAdapter_V2;
import com.bc.ritao.base.BaseFragment;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.base.ImageLoad;
import com.bc.util.SP;
import com.bc.widget.CustomListView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderWaitingForComment extends BaseFragment implements CustomListView.OnRefreshListener {
    /**
     * Order-status value sent with GetSaleOrderCollectionRequest to ask only for orders waiting
     * for a comment.
     */
    public static int ORDER_TO_COMMENT = 5;
    View view;
    CustomListView listView;
    SimpleDraweeView imgTitle;
    MyOrderWaitingForCommentAdapter_V2 adapter;
    /**
     * Reused across loads: each successful response clears it and refills it before it goes to the
     * adapter, so rows never pile up between refreshes.
     */
    private List<WfxOrderGoodsDetail> goodsDetailList = new ArrayList();

    /**
     * mContext must be set through this factory, since both requests use it for their subscribers
     * and SP reads the member id from it.
     */
    public static final MyOrderWaitingForComment getInstance(Context mContext) {
        MyOrderWaitingForComment fragment = new MyOrderWaitingForComment();
        fragment.mContext = mContext;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_order_waiting_comment, container, false);
        initView(view);
        getRecommendTopAd();//获取上方广告图片
        getWaitCommentProductList();//获取待评论列表
        return view;

    }

    /**
     * Sets this fragment as the refresh listener, so a pull on the list ends in onRefresh and a
     * new list request.
     */
    private View initView(View view) {
        listView = view.findViewById(R.id.listView);
        adapter = new MyOrderWaitingForCommentAdapter_V2(getActivity());
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        imgTitle = view.findViewById(R.id.imgTitle);
        return view;
    }

    private void getRecommendTopAd() {
        BCHttpRequest2.getCommentInterface().getWaittingCommentTopPicture(new WaittingCommentTopPictureRequest())
                .compose(HttpResponseHelper.<WaittingCommentTopPictureResponse>getData())
                .subscribe(new BaseSubscribe<WaittingCommentTopPictureResponse>(mContext) {
                    @Override
                    protected void _onNext(WaittingCommentTopPictureResponse response) {
                        // The response value is used as the image URL for the banner view.
                        ImageLoad.loadURL(imgTitle, response.getValue());
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        showToast(error.getMessage());
                    }
                });
    }


    /**
     * @desc 获取待评论商品列表
     */
    private void getWaitCommentProductList() {
        BCHttpRequest2.getUserOrderInterface().getSaleOrder(
                new GetSaleOrderCollectionRequest(SP.getInstance(mContext).getMemberId(), ORDER_TO_COMMENT))
                .compose(HttpResponseHelper.<GetSaleOrderCollectionResponse>getData())
                .subscribe(new BaseSubscribe<GetSaleOrderCollectionResponse>(mContext) {
                    @Override
                    protected void _onNext(GetSaleOrderCollectionResponse response) {
                        // Cleared even when the response holds no orders, so an empty result still
                        // reaches the adapter and empties the list on screen.
                        goodsDetailList.clear();
                        List<WfxSaleOrder> wfxSaleOrderList = response.getWfxSaleOrderCollection();
                        // A null or empty order list, or an order with no goods, adds no rows.
                        // Example: two orders with 2 and 1 goods give 3 rows, the first two
                        // carrying the first order's guid.
                        if (wfxSaleOrderList != null && wfxSaleOrderList.size() > 0) {
                            for (WfxSaleOrder saleOrder : wfxSaleOrderList) {
                                List<WfxSaleOrderGoodsDetail> detailList = saleOrder.getSaleOrderGoodsDetailCollection();
                                if (detailList != null && detailList.size() > 0) {
                                    for (WfxSaleOrderGoodsDetail detail : detailList) {
                                        // one row object per goods
                                        WfxOrderGoodsDetail goodsDetail = new WfxOrderGoodsDetail();
                                        goodsDetail.setSaleOrderGuid(saleOrder.getSaleOrderGuid());
                                        goodsDetail.setDetail(detail);
                                        goodsDetailList.add(goodsDetail);
                                    }
                                }
                            }
                        }
                        adapter.setListAndRefresh(goodsDetailList);
                    }

                    // A failure is shown as a toast; the adapter keeps whatever the last successful
                    // load gave it.
                    @Override
                    protected void _onFail(FieldError error) {
                        showToast(error.getMessage());
                    }
                });
    }

    @Override
    public void OnClick(View v) {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes back to the foreground, so goods commented on
        // elsewhere drop out of the list.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        getWaitCommentProductList();
    }
}
