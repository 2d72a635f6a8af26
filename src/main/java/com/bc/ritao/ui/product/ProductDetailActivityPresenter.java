/*
 * Runs the detail screen's network work and reports results to the view. handleIntent must run
 * before getInitGuid, which returns the productGuid extra it saved. Loading a detail also records
 * it in the member's browsing history, while collect and add-to-cart send a member id equal to
 * StringUtil.EmptyGuid to LoginActivity instead of calling the server. Progress is shown through
 * ProgressSubscribe bound to the activity given at construction, and failures are not passed on to
 * the view.
 */
package com.bc.ritao.ui.product;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.bc.model.FieldError;
import com.bc.model.ProductDetail.SaleProductDetail;
import com.bc.model.request.GetSaleProductDetailRequest;
import com.bc.model.request.collect.AddToFavoriteProductForMemberRequest;
import com.bc.model.request.u6d4fu89c8u8bb0u5f55.AddProductHistoryForMemberRequest;
import com.bc.model.request.u8d2du7269u8f66.AddToShopCartRequest;
import com.bc.model.response.GetSaleProductDetailResponse;
import com.bc.model.response.collect.AddToFavoriteProductForMemberResponse;
import com.bc.model.response.u6d4fu89c8u8bb0u5f55.AddProductHistoryForMemberResponse;
import com.bc.model.response.u8d2du7269u8f66.AddToShopCartResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.LoginOrRegister.LoginActivity;
import com.bc.ritao.ui.MainActivity;
import com.bc.util.BCL;
import com.bc.util.SP;
import com.bc.util.StringUtil;
import com.google.gson.Gson;

public class ProductDetailActivityPresenter extends BasePresenter<ProductDetailActivityContract.ProductDetailActivityView> implements ProductDetailActivityContract.ProductDetailActivityImp{

    /**
     * productGuid extra from the launching intent; null until handleIntent runs or when the intent
     * has no such extra.
     */
    private String initGuid;
    private SaleProductDetail detail;
    /**
     * Host activity for the progress subscribers; the activity passes itself in initPresenter.
     */
    private FragmentActivity activity;

    public ProductDetailActivityPresenter(Context context,FragmentActivity activity) {

        super(context);
        this.activity=activity;
    }

    /**
     * 解析intent
     * @param intent
     */
    public void handleIntent(Intent intent){
        initGuid=intent.getStringExtra("productGuid");
    }


    /**
     * 加入收藏
     * @param memberId
     * @param productGuid
     */
    @Override
    public void collectProduct(String memberId,String productGuid) {
            // A member id equal to EmptyGuid counts as no member: the login screen opens and no
            // request is sent.
            if (memberId.compareTo(StringUtil.EmptyGuid)==0){
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
            else {

                AddToFavoriteProductForMemberRequest request = new AddToFavoriteProductForMemberRequest(memberId, productGuid);
                // Logs the request as JSON through BCL before sending it.
                BCL.e("collectProduct==="+new Gson().toJson(request));

                BCHttpRequest2.getCollectInterface().addToFavorite(request).compose(HttpResponseHelper.getData()).subscribe(new ProgressSubscribe<AddToFavoriteProductForMemberResponse>(activity) {

                    @Override
                    protected void _onNext(AddToFavoriteProductForMemberResponse responseBean) {
                          // The icon follows the server's isAdd flag rather than assuming the add
                          // worked.
                          mView.setCollectState(responseBean.isAdd());

                    }

                    // Failures leave the collect icon unchanged.
                    @Override
                    protected void _onFail(FieldError responseError) {

                    }

                });
            }

    }

    @Override
    public void unCollectProduct() {

    }

    /**
     * 加入购物车
     * @param productGuid
     * @param memberId
     */
    @Override
    public void addToCart(String productGuid,final String memberId,final int quantity) {
        // Same EmptyGuid check as collectProduct.
        if (memberId.compareTo(StringUtil.EmptyGuid)==0){
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        }
        else {
            AddToShopCartRequest request = new AddToShopCartRequest(productGuid, memberId,quantity);
            BCHttpRequest2.getProductInterface().addToShopCart(request).compose(HttpResponseHelper.getData()).subscribe(new ProgressSubscribe<AddToShopCartResponse>(activity) {

                @Override
                protected void _onNext(AddToShopCartResponse responseBean) {
                    // Saves the server's new cart total to SP before notifying MainActivity, so
                    // anything reading SP afterwards sees the updated count.
                    SP.getInstance(mContext).saveTotalQuantityInShopCart(responseBean.getTotalQuantityInShopCart());
                    MainActivity.updateTotalQuantityInShopCart();
                    // The cart icon follows the response's isSuccess flag.
                    mView.setCartState(responseBean.isSuccess());

                }

                @Override
                protected void _onFail(FieldError responseError) {

                }
            });
        }


    }

    /**
     * 根据guid获取货品的明细
     *
     * @param productGuid
     */
    @Override
    public void getProductDetailInfo(String productGuid,String memberId) {
        // On success the detail is cached, recorded in history, then handed to setupViews and
        // setCollectState in that order; failures are ignored.
        BCHttpRequest2.getProductInterface().getSaleProductDetail(new GetSaleProductDetailRequest(productGuid,memberId)).compose(HttpResponseHelper.getData()).subscribe(new ProgressSubscribe<GetSaleProductDetailResponse>(activity) {

            @Override
            protected void _onNext(GetSaleProductDetailResponse responseBean) {
                detail = responseBean.getSaleProductDetail();
                // History recording sits in its own try, so an exception there never stops the
                // view update below.
                try {
                    String saleProductGuid = detail.getGuid();
                    addToHistory(saleProductGuid);
                }
                catch (Exception ex){}
                mView.setupViews(detail);
                mView.setCollectState(detail.isFavorite());
            }

            @Override
            protected void _onFail(FieldError responseError) {

            }
        });
    }

    public String getInitGuid() {
        return initGuid;
    }

    /**
     * 将浏览过的商品加入浏览记录
     */
    private void addToHistory(String productGuid) {
        // Records history only for a member id other than EmptyGuid; success is only logged and
        // failures are ignored.
        String memberId = SP.getInstance(mContext).getMemberId();
        if (memberId.compareTo(StringUtil.EmptyGuid)!=0) {
            AddProductHistoryForMemberRequest request = new AddProductHistoryForMemberRequest(SP.getInstance(mContext).getMemberId(), productGuid);
            BCHttpRequest2.getProductInterface()
                    .addProductHistoryForMember(request)
                    .compose(HttpResponseHelper.getData())
                    .subscribe(new BaseSubscribe<AddProductHistoryForMemberResponse>(mContext) {
                        @Override
                        protected void _onNext(AddProductHistoryForMemberResponse responseBean) {
                            Log.d("frewe", "_onNext: ");
                        }

                        @Override
                        protected void _onFail(FieldError responseError) {

                        }
                    });
        }
    }
}
