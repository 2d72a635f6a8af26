/*
 * Presenter for the shopping-cart screen. Each public method sends one request through
 * BCHttpRequest2, unwraps the reply with HttpResponseHelper.getData() and handles it in an
 * anonymous subscriber. Most replies carry the whole refreshed cart (warehouse groups, suggested
 * products, amount and quantity), which is pushed to the view attached as mView; a failure shows
 * its message as a toast. Some handlers also store the cart badge count in SP and then call the
 * static MainActivity.updateTotalQuantityInShopCart(). Because replies arrive later and write to
 * mView, a view has to be attached before any of these methods is called.
 */
package com.bc.ritao.ui.TopLevelActivity.ShoppingCar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bc.model.FieldError;
import com.bc.model.WfxPrepareSaleOrder;
import com.bc.model.request.u7528u6237u8ba2u5355.PrepareSaleOrderRequest;
import com.bc.model.request.u8d2du7269u8f66.ClearMemberShopCartSelectedRequest;
import com.bc.model.request.u8d2du7269u8f66.DeleteFromShopCartActionRequest;
import com.bc.model.request.u8d2du7269u8f66.GetMemberShopCartActionRequest;
import com.bc.model.request.u8d2du7269u8f66.SelectFromShopCartActionRequest;
import com.bc.model.request.u8d2du7269u8f66.UpdateToShopCartRequest;
import com.bc.model.response.u7528u6237u8ba2u5355.PrepareSaleOrderResponse;
import com.bc.model.response.u8d2du7269u8f66.ClearMemberShopCartSelectedResponse;
import com.bc.model.response.u8d2du7269u8f66.GetMemberShopCartActionResponse;
import com.bc.model.u8d2du7269u8f66.WfxMemberShopCart;
import com.bc.request.BCHttpRequest2;
import com.bc.request.BaseSubscribe;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.MainActivity;
import com.bc.ritao.ui.me.CalculateCenterActivity;
import com.bc.util.SP;
import com.bc.widget.XNumberWidget_v4;

/**
 * Keeps no state of its own: it relies on mContext and mView from BasePresenter, and reads the
 * member id from SP on each call that does not take one as an argument.
 */
public class ShopCartFragmentPresenter extends BasePresenter<ShopCartFragmentContact.ShopCartFragmentView> implements ShopCartFragmentContact.ShopCartFragmentImp  {
    public ShopCartFragmentPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * 打开结算页面(提交购物车)
     */
    @Override
    public void preSubmitOrder(String memberShopCartIds, String extraInfo) {
        // memberShopCartIds is sent exactly as the caller gives it, with the stored member id and
        // extraInfo; on success the settlement page is opened instead of the cart being redrawn.
        BCHttpRequest2.getUserOrderInterface()
                .prepareSaleOrder(new PrepareSaleOrderRequest(SP.getInstance(mContext).getMemberId(), memberShopCartIds, extraInfo))
                .compose(HttpResponseHelper.<PrepareSaleOrderResponse>getData())
                .subscribe(new ProgressSubscribe<PrepareSaleOrderResponse>(mContext) {
                    @Override
                    protected void _onNext(PrepareSaleOrderResponse model) {
                        WfxPrepareSaleOrder wfxPrepareSaleOrder = model.getWfxPrepareSaleOrder();
                        Bundle bundle = new Bundle();
                        // The prepared order travels as a Serializable extra under this key, so
                        // whoever reads the extras has to use the same string.
                        bundle.putSerializable("WfxPrepareSaleOrder", wfxPrepareSaleOrder);
                        mContext.startActivity(new Intent(mContext, CalculateCenterActivity.class).putExtras(bundle));
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        mView.showToast(error.getMessage());
                    }
                });

    }

    /**
     * 购物车的初始化
     */
    @Override
    public void InitShopCart() {
        //购物车的初始化

        BCHttpRequest2.getShopCarInterface()
                .ClearProduct(new ClearMemberShopCartSelectedRequest(SP.getInstance(mContext).getMemberId()))
                .compose(HttpResponseHelper.<ClearMemberShopCartSelectedResponse>getData())
                .subscribe(new ProgressSubscribe<ClearMemberShopCartSelectedResponse>(mContext) {

                    // A failure shows a toast; it is the only outcome the user sees from this
                    // call.
                    @Override
                    protected void _onFail(FieldError error) {
                        mView.showToast(error.getMessage());
                    }

                    // Both this hook and _onNext are left empty, so a successful clear does not
                    // reload the list; a caller that needs fresh contents has to call
                    // getShopCartList itself.
                    @Override
                    public void onDealtComplete() {

                    }

                    @Override
                    protected void _onNext(ClearMemberShopCartSelectedResponse clearMemberShopCartSelectedResponse) {

                    }
                });

    }

    /**
     * 获取购物车数据
     *
     * @param showLoading
     * @param firstLoading
     */
    @Override
    public void getShopCartList(boolean showLoading, final boolean firstLoading) {
        // showLoading goes straight to ProgressSubscribe. firstLoading is final because the
        // anonymous subscriber captures it and reads it in onDealtComplete.
        BCHttpRequest2.getShopCarInterface()
                .getMemberShopCart(new GetMemberShopCartActionRequest(SP.getInstance(mContext).getMemberId()))
                .compose(HttpResponseHelper.<GetMemberShopCartActionResponse>getData())
                .subscribe(new ProgressSubscribe<GetMemberShopCartActionResponse>(mContext, showLoading) {
                    @Override
                    protected void _onNext(GetMemberShopCartActionResponse model) {
                        WfxMemberShopCart wfxMemberShopCart = model.getWfxMemberShopCart();
                        // The count is saved before the static refresh call, which takes no
                        // argument, so the refresh always runs after the new value is stored.
                        SP.getInstance(mContext).saveTotalQuantityInShopCart(wfxMemberShopCart.getTotalQuantityInShopCart());
                        MainActivity.updateTotalQuantityInShopCart();

                        mView.setShopCartContentList(wfxMemberShopCart.getWfxMemberShopCartWarehouseCollection());
                        mView.setSuggestProductList(wfxMemberShopCart.getWfxShopCartSuggestionSaleProductCollection());
                        // Two different counts are used: getTotalQuantityInShopCart feeds the
                        // stored badge value, while getTotalQuantity feeds the totals row beside
                        // the amount.
                        mView.setTotalPriceAndCount(wfxMemberShopCart.getTotalAmount(), wfxMemberShopCart.getTotalQuantity());
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        mView.showToast(error.getMessage());
                    }

                    @Override
                    public void onDealtComplete() {
                        // Runs after the request ends, and loadingFinish is called on both the
                        // success and failure paths. moveToTop runs only when firstLoading is
                        // true, so later refreshes keep the user's scroll position.
                        mView.loadingFinish();
                        if (firstLoading) {
                            mView.moveToTop();
                        }
                    }
                });
    }

    /**
     * 选择和取消选择商品
     *
     * @param memberId            用户id
     * @param warehouseProductIds 产品Id用逗号分开可以同时选中多个产品
     * @param value               选中或取消
     */
    @Override
    public void selectProduct(String memberId, String warehouseProductIds, String value) {
        // memberId comes from the caller, not from SP. warehouseProductIds may join several ids
        // with commas, so a single call can select or deselect many rows.
        BCHttpRequest2.getShopCarInterface()
                .checkProduct(new SelectFromShopCartActionRequest(memberId, warehouseProductIds, value))
                .compose(HttpResponseHelper.<GetMemberShopCartActionResponse>getData())
                .subscribe(new ProgressSubscribe<GetMemberShopCartActionResponse>(mContext) {
                    // The same three view updates as in getShopCartList, but the badge count is
                    // neither stored nor refreshed here, because selecting a row does not change
                    // what the cart holds.
                    @Override
                    protected void _onNext(GetMemberShopCartActionResponse model) {
                        WfxMemberShopCart wfxMemberShopCart = model.getWfxMemberShopCart();
                        mView.setShopCartContentList(wfxMemberShopCart.getWfxMemberShopCartWarehouseCollection());
                        mView.setSuggestProductList(wfxMemberShopCart.getWfxShopCartSuggestionSaleProductCollection());
                        mView.setTotalPriceAndCount(wfxMemberShopCart.getTotalAmount(), wfxMemberShopCart.getTotalQuantity());
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        mView.showToast(error.getMessage());

                    }
                });
    }

    /**
     * 删除商品
     *
     * @param memberId            用户id
     * @param warehouseProductIds 产品id 用逗号分割可以删除多个商品
     */
    @Override
    public void deleteProduct(String memberId, String warehouseProductIds) {
        // Uses BaseSubscribe instead of ProgressSubscribe, so this request is not wrapped in the
        // progress subscriber the other calls use. Ids may be comma-separated to delete several
        // products at once.
        BCHttpRequest2.getShopCarInterface()
                .deleteProduct(new DeleteFromShopCartActionRequest(memberId, warehouseProductIds))
                .compose(HttpResponseHelper.<GetMemberShopCartActionResponse>getData())
                .subscribe(new BaseSubscribe<GetMemberShopCartActionResponse>(mContext) {

                    // A deletion changes the cart size, so the badge count is stored and refreshed
                    // before the view is redrawn from the returned cart.
                    @Override
                    protected void _onNext(GetMemberShopCartActionResponse model) {

                        WfxMemberShopCart wfxMemberShopCart = model.getWfxMemberShopCart();
                        SP.getInstance(mContext).saveTotalQuantityInShopCart(wfxMemberShopCart.getTotalQuantityInShopCart());
                        MainActivity.updateTotalQuantityInShopCart();

                        mView.setShopCartContentList(wfxMemberShopCart.getWfxMemberShopCartWarehouseCollection());
                        mView.setSuggestProductList(wfxMemberShopCart.getWfxShopCartSuggestionSaleProductCollection());
                        mView.setTotalPriceAndCount(wfxMemberShopCart.getTotalAmount(), wfxMemberShopCart.getTotalQuantity());
                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        mView.showToast(error.getMessage());

                    }
                });
    }

    /**
     * 修改商品数量
     *
     * @param modifyNumber      修改的数量
     * @param warehouseProductId 商品id
     * @param numberWidget      控件本身
     */
    @Override
    public void modifyNumber(int modifyNumber, String warehouseProductId, String size, final XNumberWidget_v4 numberWidget) {
        // The request carries only the product id, the quantity and size, with no member id.
        // modifyNumber is sent as the quantity; for example, a widget changed to 3 sends 3.
        BCHttpRequest2.getShopCarInterface()
                .updateToShopCart(new UpdateToShopCartRequest(warehouseProductId, modifyNumber, size))
                .compose(HttpResponseHelper.<GetMemberShopCartActionResponse>getData())
                .subscribe(new ProgressSubscribe<GetMemberShopCartActionResponse>(mContext) {
                    // On success the widget is not touched, because the redrawn list rebuilds it
                    // from the server's cart.
                    @Override
                    protected void _onNext(GetMemberShopCartActionResponse model) {
                        WfxMemberShopCart wfxMemberShopCart = model.getWfxMemberShopCart();
                        SP.getInstance(mContext).saveTotalQuantityInShopCart(wfxMemberShopCart.getTotalQuantityInShopCart());
                        MainActivity.updateTotalQuantityInShopCart();

                        mView.setShopCartContentList(wfxMemberShopCart.getWfxMemberShopCartWarehouseCollection());
                        mView.setSuggestProductList(wfxMemberShopCart.getWfxShopCartSuggestionSaleProductCollection());
                        mView.setTotalPriceAndCount(wfxMemberShopCart.getTotalAmount(), wfxMemberShopCart.getTotalQuantity());

                    }

                    @Override
                    protected void _onFail(FieldError error) {
                        mView.showToast(error.getMessage());
                        // numberWidget may be null when a caller has no widget to restore.
                        // Otherwise it is reset to the number returned by getCurrentNumber()
                        // through setInput, so the input shows that value and not the one the
                        // server refused.
                        if (numberWidget != null) {
                            numberWidget.setInput(numberWidget.getCurrentNumber());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError is overridden as well as _onFail, so the widget is reset on both
                        // callback paths. super.onError runs first so that the base subscriber's
                        // own error handling still takes place.
                        super.onError(e);
                        if (numberWidget != null) {
                            numberWidget.setInput(numberWidget.getCurrentNumber());
                        }
                    }
                });
    }
}
