/*
 * Shows one sale product's detail screen. onCreate has the presenter read the product guid from
 * the intent, starts the detail request and inflates the layout. When the presenter delivers the
 * detail, setupViews installs ProductDetailFragment_v2 under a fixed tag, applies the sold-out
 * look and only then wires the bottom-bar buttons. Add-to-cart and buy-now both open
 * ProductInfoPopUpWindow: the first selection goes to the presenter's addToCart with a fly-to-cart
 * animation, the second prepares an order and opens CalculateCenterActivity. Two static fields
 * hold the live instance, so the static updateTotalQuantityInShopCart can refresh its cart badge
 * from SP.
 */
package com.bc.ritao.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.ProductDetail.SaleProductDetail;
import com.bc.model.WfxPrepareSaleOrder;
import com.bc.model.request.share.GetShareInfoRequest;
import com.bc.model.request.u7528u6237u8ba2u5355.PrepareSaleOrderNowRequest;
import com.bc.model.response.share.GetShareInfoResponse;
import com.bc.model.response.u7528u6237u8ba2u5355.PrepareSaleOrderResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.ui.ChatActivity;
import com.bc.ritao.ui.MainActivity;
import com.bc.ritao.ui.me.CalculateCenterActivity;
import com.bc.ritao.ui.view.ProductInfoPopUpWindow;
import com.bc.ritao.ui.view.ShareInfoPopUpWindow;
import com.bc.util.Constant;
import com.bc.util.SP;
import com.bc.util.StringUtil;
import com.bc.widget.TopBarLayout;

/**
 * 货品明细页
 */
public class ProductDetailActivity extends BaseActivity<ProductDetailActivityContract.ProductDetailActivityView, ProductDetailActivityPresenter> implements ProductDetailActivityContract.ProductDetailActivityView {
    private ImageView ivBackToHome;
    private TopBarLayout topPanel;

    private LinearLayout llCart;
    private LinearLayout llCollect;
    private LinearLayout llContact;

    private TextView tvAddCart;
    private TextView tvBuyNow;
    /**
     * Stays null until initView binds it, which is why _updateTotalQuantityInShopCart checks it
     * before use.
     */
    private TextView tvTotalQuantityInShopCart=null;

    /**
     * Product last received from the presenter or pushed by updateSaleProductDetailBean; collect
     * and share do nothing while it is null, and both popups are built from it.
     */
    private SaleProductDetail detail;
    private ImageView ivCart;
    private ImageView ivCollect;
    /**
     * Set together with PRODUCTDETAILACTIVITY in onCreate; both refer to the most recently created
     * instance until it is destroyed.
     */
    public static ProductDetailActivity instance;
    /**
     * Guid of the product last shown; setupViews and setSelectedProductOfCategoryGuid write it.
     */
    private String selectedProductOfCategoryGuid;
    /**
     * Loaded once in initView and replayed on each add-to-cart selection; its end hides the
     * fragment's cart icon again.
     */
    private Animation animation;

    /**
     * Replaces the held detail and, unless its stock info is the sold-out text 已售罄, relabels the
     * add button 加入购物车 on an orange background, the exact text OnClick checks before opening the
     * cart popup; the sold-out look itself is set only by setupViews.
     */
    public void updateSaleProductDetailBean(SaleProductDetail detail){
        this.detail=detail;
        if (!"已售罄".equals(detail.getStockInfo())){
            tvAddCart.setText("加入购物车");
            tvAddCart.setBackgroundColor(0xffff9500);
        }
    }

    /**
     * Refreshes the badge of the most recently created live instance from SP; with no instance it
     * does nothing, and any exception is swallowed so the caller is never interrupted.
     */
    public static void updateTotalQuantityInShopCart(){
        try {
            if (PRODUCTDETAILACTIVITY!=null){
                PRODUCTDETAILACTIVITY._updateTotalQuantityInShopCart();
            }
        }
        catch (Exception ex){}
    }
    /**
     * Publishes this instance first, then parses the intent so getInitGuid returns its productGuid
     * extra, starts the asynchronous detail request and inflates the layout; the response comes
     * back through the presenter as setupViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PRODUCTDETAILACTIVITY=this;
        instance=this;
        //解析intent中的productGuid
        mPresenter.handleIntent(getIntent());

        getProductDetailInfo(mPresenter.getInitGuid());
        initView();

    }

    @Override
    protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
    }

    /**
     * Clears each static reference only when it still points here, so destroying an older instance
     * cannot wipe out a newer one that has since reassigned them.
     */
    @Override
    protected void onDestroy() {
        if (PRODUCTDETAILACTIVITY == this) {
            PRODUCTDETAILACTIVITY = null;
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Uses the member id stored in SP; the presenter turns the response into setupViews and
     * setCollectState calls.
     */
    public  void getProductDetailInfo(String productGuid){
        String memberId = SP.getInstance(mContext).getMemberId();
        mPresenter.getProductDetailInfo(productGuid,memberId);
    }

    /**
     * Only the home button and the top bar's share icon are wired here; the bottom-bar buttons
     * wait for setupView once a detail exists.
     */
    private void initView() {
        setContentView(R.layout.activity_product_detail);
        tvTotalQuantityInShopCart=findViewById(R.id.tvTotalQuantityInShopCart);
        ivBackToHome = findViewById(R.id.backtohome);
        ivBackToHome.setOnClickListener(this);
        ivCart = findViewById(R.id.ivCart);
        ivCollect = findViewById(R.id.ivCollect);
        topPanel = findViewById(R.id.topPanel);
        //设置分享
        topPanel.getIvRight().setOnClickListener(this);
        tvAddCart = findViewById(R.id.tvAddCart);
        tvBuyNow = findViewById(R.id.tvBuyNow);
        llCart = findViewById(R.id.llCart);
        llCollect = findViewById(R.id.llCollect);
        llContact = findViewById(R.id.llContact);
        animation = AnimationUtils.loadAnimation(mContext, R.anim.cart_anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // Finds the fragment by the tag setupViews gives it and hides the cart icon that
            // ClickResult made visible just before starting the animation.
            @Override
            public void onAnimationEnd(Animation animation) {
                (((ProductDetailFragment_v2)getSupportFragmentManager().findFragmentByTag("ProductDetailFragment_v2")).getIvCarIcon()).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Shows the badge straight away from the count already saved in SP.
        _updateTotalQuantityInShopCart();
    }

    /**
     * Reads the stored cart count: 3 makes the badge visible with text 3, while 0 or a negative
     * count hides it as INVISIBLE, so the layout keeps its space.
     */
    private void _updateTotalQuantityInShopCart(){
        if (tvTotalQuantityInShopCart!=null) {
            int i = SP.getInstance(mContext).getTotalQuantityInShopCart();
            if (i>0){
                tvTotalQuantityInShopCart.setVisibility(View.VISIBLE);
                tvTotalQuantityInShopCart.setText(Integer.toString(i));
            }
            else {
                tvTotalQuantityInShopCart.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Called only from setupViews, so taps on these five controls have no effect before the first
     * detail arrives.
     */
    private void setupView(){
        tvAddCart.setOnClickListener(ProductDetailActivity.this);
        tvBuyNow.setOnClickListener(ProductDetailActivity.this);
        llCart.setOnClickListener(ProductDetailActivity.this);
        llCollect.setOnClickListener(ProductDetailActivity.this);
        llContact.setOnClickListener(ProductDetailActivity.this);
    }
    /**
     * Dispatches by view id; the share icon has no case, falls through to default, and is handled
     * by the identity check after the switch.
     */
    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.backtohome:
                // showPage tells MainActivity which page to show: 0 here, 2 for the cart button
                // below.
                startActivity(new Intent(mContext, MainActivity.class).putExtra("showPage",0));
                break;

            case R.id.llContact:
                startActivity(new Intent(mContext, ChatActivity.class));
                break;
            case R.id.llCollect:
                if (detail!=null) {
                    mPresenter.collectProduct(SP.getInstance(mContext).getMemberId(), detail.getGuid());
                }
                break;
            case R.id.llCart:
                startActivity(new Intent(mContext, MainActivity.class).putExtra("showPage",2));
                break;
            case R.id.tvAddCart://加入购物车
                // The popup opens only when the label equals 加入购物车; after setupViews relabels a
                // sold-out product 已售完, tapping does nothing.
                if (tvAddCart.getText().equals("加入购物车")) {
                    ProductInfoPopUpWindow endPopUpWindow = new ProductInfoPopUpWindow(this, new ProductInfoPopUpWindow.ClickResultListener() {
                        // The chosen sale product and quantity first show the fragment's cart icon
                        // and start the fly-to-cart animation, then go to addToCart, which opens
                        // login instead for a member id equal to EmptyGuid.
                        @Override
                        public void ClickResult(String saleProductGuid,int quantity) {
                            ((ProductDetailFragment_v2)getSupportFragmentManager().findFragmentByTag("ProductDetailFragment_v2")).getIvCarIcon().setVisibility(View.VISIBLE);
                            (((ProductDetailFragment_v2)getSupportFragmentManager().findFragmentByTag("ProductDetailFragment_v2")).getIvCarIcon()).startAnimation(animation);
                            mPresenter.addToCart(saleProductGuid, SP.getInstance(mContext).getMemberId(),quantity);
                        }
                    },detail);
                    endPopUpWindow.setAnimationStyle(R.style.anim_product_detail_pop);
                    endPopUpWindow.showAtLocation(tvAddCart, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.tvBuyNow://立即购买
                {
                    // Buy now skips the cart: the selection goes straight to prepareSaleOrderNow
                    // with EmptyGuid for the two other guid arguments, and a prepared order is
                    // handed to CalculateCenterActivity.
                    ProductInfoPopUpWindow endPopUpWindow= new ProductInfoPopUpWindow(this,new ProductInfoPopUpWindow.ClickResultListener() {
                    @Override
                    public void ClickResult(final String saleProductGuid,final int quantity) {
                        //相当于下单
                        BCHttpRequest2.getUserOrderInterface().prepareSaleOrderNow(new PrepareSaleOrderNowRequest(SP.getInstance(mContext).getMemberId(), StringUtil.EmptyGuid,StringUtil.EmptyGuid,saleProductGuid,quantity))
                                .compose(HttpResponseHelper.getData()).subscribe(new ProgressSubscribe<PrepareSaleOrderResponse>(mContext) {
                            @Override
                            protected void _onNext(PrepareSaleOrderResponse responseBean) {
                                WfxPrepareSaleOrder wfxPrepareSaleOrder=responseBean.getWfxPrepareSaleOrder();
                                //跳转到结算中心页
                                Bundle bundle=new Bundle();
                                // buynow 1 marks a direct purchase, and the guid and quantity
                                // repeat the popup's selection alongside the prepared order.
                                bundle.putSerializable("WfxPrepareSaleOrder",wfxPrepareSaleOrder);
                                bundle.putInt("buynow",1);//1:立即购买
                                bundle.putString("saleproductguid",saleProductGuid);//购买的商品
                                bundle.putInt("quantity",quantity);//数量
                                mContext.startActivity(new Intent(mContext, CalculateCenterActivity.class).putExtras(bundle));
                            }

                            @Override
                            protected void _onFail(FieldError responseError) {
                                // Shows the server's failure message as a toast.
                                showToast(responseError.getMessage());
                            }
                        });
                    }
                },detail);
                    endPopUpWindow.setAnimationStyle(R.style.anim_product_detail_pop);
                    endPopUpWindow.showAtLocation(tvAddCart, Gravity.BOTTOM, 0, 0);
                    break;
                }
            default:
                break;
        }
        //分享
        if (v == topPanel.getIvRight() && detail != null) {
            BCHttpRequest2.getShareInterface().getShareInfo(new GetShareInfoRequest(Constant.ShareType_Product,
                    detail.getGuid(),
                    SP.getInstance(mContext).getMemberId()))
                    .compose(HttpResponseHelper.getData())
                    .subscribe(new ProgressSubscribe<GetShareInfoResponse>(mContext) {
                        @Override
                        protected void _onNext(GetShareInfoResponse response) {
                            // An empty share title means there is nothing to share, so no popup is
                            // shown.
                            if (!response.getShareTitle().isEmpty()) {
                                ShareInfoPopUpWindow endPopUpWindow = new ShareInfoPopUpWindow(ProductDetailActivity.this, tvAddCart, response);
                                endPopUpWindow.setAnimationStyle(R.style.anim_product_detail_pop);
                                endPopUpWindow.showAtLocation(tvAddCart, Gravity.BOTTOM, 0, 0);
                            }
                        }

                        @Override
                        protected void _onFail(FieldError responseError) {
                            showToast(responseError.getMessage());
                        }
                    });
        }
    }
    @Override
    public ProductDetailActivityPresenter initPresenter() {
        return new ProductDetailActivityPresenter(mContext,this);
    }

    @Override
    public void setupViews(SaleProductDetail responseBean) {
        // A null detail is ignored entirely, leaving the screen without the fragment and without
        // bottom-bar listeners.
        if (responseBean!=null){
            detail = responseBean;
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            Fragment productDetailFragment_v2= ProductDetailFragment_v2.getInstance(detail);
            // Replaces the fragment restored with a recreated screen. Lookups elsewhere rely on
            // the tag "ProductDetailFragment_v2".
            transaction.replace(R.id.frameLayout,productDetailFragment_v2,"ProductDetailFragment_v2");
            transaction.commit();
            selectedProductOfCategoryGuid=detail.getGuid();
            //更换为已售罄状态
            if ("已售罄".equals(detail.getStockInfo())){
                tvAddCart.setText("已售完");
                tvAddCart.setBackgroundColor(0xff959698);
            }

            setupView();
        }
    }
    /**
     * 设置收藏的状态
     * @param isCollected
     */
    @Override
    public void setCollectState(boolean isCollected) {
        // Driven by the detail's isFavorite flag on load and by the add-to-favorite response's
        // isAdd flag.
        if (isCollected) {
            ivCollect.setImageResource(R.drawable.shoucang_s);
        } else {
            ivCollect.setImageResource(R.drawable.shoucang_n);
        }
    }

    /**
     * 设置购物车的状态
     * @param isCarted
     */
    @Override
    public void setCartState(boolean isCarted) {
        // Driven by the add-to-cart response's isSuccess flag.
        if (isCarted) {
            ivCart.setImageResource(R.drawable.gouwuche_s);

        } else {
            ivCart.setImageResource(R.drawable.gouwuche_n);
        }
    }
    public void setSelectedProductOfCategoryGuid(String guid){
        this.selectedProductOfCategoryGuid=guid;
    }

    /**
     * Same live-instance reference as instance; the static updateTotalQuantityInShopCart goes
     * through this one.
     */
    public static ProductDetailActivity PRODUCTDETAILACTIVITY;
}
