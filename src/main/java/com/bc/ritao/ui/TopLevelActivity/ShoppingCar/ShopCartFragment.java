/*
 * Shows the shopping cart screen: a presenter loads cart data and calls back
 * setShopCartContentList, setSuggestProductList, setTotalPriceAndCount and loadingFinish, while
 * the fragment turns user actions into presenter calls. Those actions are select, delete, quantity
 * change, submit and pull-to-refresh. The cart is drawn by inflating rows into llShopCart in
 * nested order: a warehouse header, then for each delivery its coupon rows, each followed by its
 * product rows, then that delivery's baoYou row, and finally a generateMoneyLayout call per
 * warehouse. onCreateView binds every view before it calls InitShopCart, because the callbacks
 * write straight into those fields. Each cart update clears llShopCart and the per-rebuild state
 * before drawing again.
 */
package com.bc.ritao.ui.TopLevelActivity.ShoppingCar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bc.model.Money;
import com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1.MasterSaleProduct;
import com.bc.model.u8d2du7269u8f66.MemberShopCartDetail;
import com.bc.model.u8d2du7269u8f66.Warehouse;
import com.bc.model.u8d2du7269u8f66.WfxMemberShopCartDelivery;
import com.bc.model.u8d2du7269u8f66.WfxMemberShopCartSaleCoupon;
import com.bc.model.u8d2du7269u8f66.WfxMemberShopCartWarehouse;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u8d2du7269u8f66.ShopCartYouNeedAdapter;
import com.bc.ritao.base.BaseFragment;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.ui.MainActivity;
import com.bc.ritao.ui.product.ProductDetailActivity;
import com.bc.ritao.ui.product.ProductListActivity;
import com.bc.ritao.ui.view.CustomPopUpWindow;
import com.bc.util.RiTaoMoneyFormatter;
import com.bc.util.SP;
import com.bc.util.StringUtil;
import com.bc.util.ViewUtil;
import com.bc.widget.MyGridView;
import com.bc.widget.TopBarLayout;
import com.bc.widget.XNumberWidget_v4;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseFragment is parameterised with the view contract and presenter type; initPresenter supplies
 * the mPresenter used throughout. Implementing OnRefreshListener lets refreshLayout call onRefresh
 * directly.
 */
public class ShopCartFragment extends BaseFragment<ShopCartFragmentContact.ShopCartFragmentView, ShopCartFragmentPresenter>
        implements ShopCartFragmentContact.ShopCartFragmentView, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "ShopCartFragment";

    ScrollView svContent;
    SwipeRefreshLayout refreshLayout;

    TopBarLayout topBarLayout;

    LinearLayout llEmpty;
    TextView tvStrollHome;
    LinearLayout llWeiNiTuiJianTitle;

    MyGridView gvYouNeed;
    ShopCartYouNeedAdapter shopCartYouNeedAdapter;
    LinearLayout llShopCart;
    TextView tvModify;
    ImageView llMessage;

    TextView tvMoneySymbol;
    TextView tvMoney;
    TextView tvNum;
    Button btnAction;

    View view;

    /**
     * Armed on creation and by Reload, then consumed by the layout change listener so that only
     * the next layout pass scrolls the content to the top.
     */
    private boolean isFirst = true;

    /**
     * Assigned in onCreateView, so it refers to whichever fragment most recently created its view,
     * not to anything returned by getInstance.
     */
    public static ShopCartFragment instance;

    /**
     * Returns a fresh fragment on every call; it does not read or set the static instance field.
     */
    public static final ShopCartFragment getInstance() {
        return new ShopCartFragment();
    }

    @Override
    public void OnClick(View v) {
        // Clicks are dispatched by comparing the clicked view's identity with the bound fields, so
        // each of these views must have been found and given this listener in onCreateView.
        // Pre-submitting passes EmptyGuid for both the warehouse and the delivery arguments.
        if (v == btnAction) {
            mPresenter.preSubmitOrder(StringUtil.EmptyGuid, StringUtil.EmptyGuid);
        } else if (v == tvModify) {
        } else if (v == llMessage) {
        } else if (v == tvStrollHome) {
            // Opens MainActivity with the extra showPage set to 0.
            startActivity(new Intent(getActivity(), MainActivity.class).putExtra("showPage", 0));
        }
    }

    @Override
    public void Reload() {
        super.Reload();
        // Re-arming isFirst makes the layout listener scroll back to the top after the reloaded
        // cart is laid out. The request then asks for the loading indicator and for suggested
        // products, unlike onRefresh.
        isFirst = true;
        mPresenter.getShopCartList(true, true);
    }

    @Override
    public void moveToTop() {
        svContent.scrollTo(0, 0);
    }

    @Override
    public ShopCartFragmentPresenter initPresenter() {
        return new ShopCartFragmentPresenter(mContext);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_shop_cart, container, false);
        instance = this;
        svContent = view.findViewById(R.id.svContent);
        llEmpty = view.findViewById(R.id.llEmpty);
        tvStrollHome = view.findViewById(R.id.tvStrollHome);
        tvStrollHome.setOnClickListener(this);
        llShopCart = view.findViewById(R.id.llShopCart);

        llWeiNiTuiJianTitle = view.findViewById(R.id.llWeiNiTuiJianTitle);
        // This listener stays registered and fires on every layout change, but the isFirst check
        // limits the scroll to one time per creation or Reload. Later layouts, such as a cart
        // rebuild after a quantity change, keep the user's scroll position.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (isFirst) {
                    svContent.scrollTo(0, 0);
                    isFirst = false;
                }
            }
        });

        gvYouNeed = view.findViewById(R.id.gvYouNeed);
        shopCartYouNeedAdapter = new ShopCartYouNeedAdapter(mContext);
        gvYouNeed.setAdapter(shopCartYouNeedAdapter);
        gvYouNeed.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The key productGuid is filled from the suggested item's getProductGuid, whereas
                // cart rows below put their sale product guid under the same key.
                startActivity(new Intent(mContext, ProductDetailActivity.class)
                        .putExtra("productGuid", shopCartYouNeedAdapter.getItem(position).getProductGuid()));
            }
        });

        tvModify = view.findViewById(R.id.tvModify);
        tvModify.setOnClickListener(this);
        llMessage = view.findViewById(R.id.llMessage);
        llMessage.setOnClickListener(this);

        tvMoneySymbol = view.findViewById(R.id.tvMoneySymbol);
        tvMoney = view.findViewById(R.id.tvMoney);
        tvNum = view.findViewById(R.id.tvNum);

        btnAction = view.findViewById(R.id.btnAction);
        btnAction.setOnClickListener(this);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);

        // Called last so that every view field and listener already exists when the presenter
        // starts pushing data back.
        mPresenter.InitShopCart();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setSuggestProductList(List<MasterSaleProduct> list) {
        // The list must be non-null because isEmpty is called on it. An empty list hides the
        // recommendation title but still clears the grid.
        if (list.isEmpty()) {
            llWeiNiTuiJianTitle.setVisibility(View.GONE);
        } else {
            llWeiNiTuiJianTitle.setVisibility(View.VISIBLE);
        }
        // Clearing first means each call replaces the grid content instead of appending to what an
        // earlier load showed.
        shopCartYouNeedAdapter.clearList();
        shopCartYouNeedAdapter.addListAndRefresh(list);
    }

    @Override
    public void setShopCartContentList(List<WfxMemberShopCartWarehouse> list) {

        // Order matters: old rows are removed, then isFirstAddWareHouse is reset so the first
        // header of the new cart hides its separator. Then the id lists and tempCoupons are
        // emptied before rebuilding. Skipping the flag reset would give the first header a
        // separator after any refresh.
        llShopCart.removeAllViews();
        isFirstAddWareHouse = true;
        removeLayoutIds();
        initWarehouseView(list);
        System.gc();
    }

    /**
     * These lists hold the generated ids of inflated rows, grouped by row kind. The row generators
     * append to them, and removeLayoutIds empties them on every rebuild.
     */
    private List<Integer> wareHouseLayoutIds = new ArrayList<Integer>();
    private List<Integer> youHuiLayoutIds = new ArrayList<Integer>();
    private List<Integer> baoYouLayoutIds = new ArrayList<Integer>();
    private List<Integer> productLayoutIds = new ArrayList<Integer>();
    private List<Integer> moneyLayoutIds = new ArrayList<Integer>();

    //该优惠券集合存放了购物车所有用到的优惠券
    private List<WfxMemberShopCartSaleCoupon> tempCoupons = new ArrayList<>();

    /**
     * 删除所有创建的布局对象id
     */
    private void removeLayoutIds() {
        if (wareHouseLayoutIds != null) {
            wareHouseLayoutIds.clear();
        }
        if (youHuiLayoutIds != null) {
            youHuiLayoutIds.clear();
        }
        if (baoYouLayoutIds != null) {
            baoYouLayoutIds.clear();
        }
        if (productLayoutIds != null) {
            productLayoutIds.clear();
        }
        if (moneyLayoutIds != null) {
            moneyLayoutIds.clear();
        }
        if (tempCoupons != null) {
            tempCoupons.clear();
        }
    }

    /**
     * 初始化仓库集合
     *
     * @param list
     */
    private void initWarehouseView(List<WfxMemberShopCartWarehouse> list) {
        // A null or empty list shows llEmpty and hides the cart container; any rows from earlier
        // were already removed by setShopCartContentList.
        if (list != null && list.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            llShopCart.setVisibility(View.VISIBLE);
            // Rows are appended in traversal order. For example, one warehouse with two
            // deliveries, each holding one coupon with three products, yields 1 header plus (1
            // coupon + 3 products + 1 baoYou) × 2, which is 11 rows.
            for (WfxMemberShopCartWarehouse shopCartWarehouse : list) {
                //加载仓库布局
                generateWareHouseLayout(shopCartWarehouse.isSelected(), shopCartWarehouse.getWarehouse());

                List<WfxMemberShopCartDelivery> deliveries = shopCartWarehouse.getWfxMemberShopCartDeliveryCollection();
                // A warehouse with no deliveries still gets its header row and its
                // generateMoneyLayout call.
                if (deliveries != null && deliveries.size() > 0) {

                    // The baoYou row for a delivery is added after all of that delivery's coupon
                    // and product rows, even when the delivery has no coupons.
                    for (WfxMemberShopCartDelivery delivery : deliveries) {
                        List<WfxMemberShopCartSaleCoupon> coupons = delivery.getWfxMemberShopCartSaleCouponCollection();
                        if (coupons != null && coupons.size() > 0) {
                            for (WfxMemberShopCartSaleCoupon coupon : coupons) {
                                //加载优惠券布局
                                generateYouHuiLayout(shopCartWarehouse, coupon, delivery);

                                List<MemberShopCartDetail> products = coupon.getMemberShopCartDetailCollection();
                                if (products != null && products.size() > 0) {
                                    for (MemberShopCartDetail product : products) {
                                        //加载商品布局
                                        generateProductLayout(product);
                                    }
                                }
                            }
                        }
                        //加载包邮布局(也就是满多少钱可以免运费的布局，如果包邮了，就显示包邮布局并且隐藏加入布局)
                        generateBaoYouLayout(shopCartWarehouse, delivery);
                    }
                }
                //加载统计布局
                generateMoneyLayout(shopCartWarehouse.getDiscountAmount(), shopCartWarehouse.getTotalAmount());
            }
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            llShopCart.setVisibility(View.GONE);
        }
    }

    /**
     * 选择或取消购物车商品
     *
     * @param warehouseGuid
     * @param saleProductGuid
     * @param memberID
     */
    public void selectProductInterface(String warehouseGuid, String saleProductGuid, String memberID) {
        // Callers fill in one identifier and leave the other as EmptyGuid. A warehouse header
        // sends its warehouse guid with an empty product guid, and a product row sends an empty
        // warehouse guid with its sale product guid.
        mPresenter.selectProduct(warehouseGuid, saleProductGuid, memberID);
    }

    /**
     * 删除购物车商品
     *
     * @param saleProductGuid
     * @param memberID
     */
    public void deleteProductInterface(String saleProductGuid, String memberID) {
        // Reached only from the confirmation popup in a product row, after the user confirms.
        mPresenter.deleteProduct(saleProductGuid, memberID);
    }

    /**
     * True until the first header of the current rebuild is added, so only that header hides its
     * viewSep. setShopCartContentList sets it back to true before each rebuild.
     */
    private boolean isFirstAddWareHouse = true;

    /**
     * 仓库布局
     *
     * @param status
     * @param warehouse
     */
    protected void generateWareHouseLayout(boolean status, final Warehouse warehouse) {
        // 将布局文件转化为View对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart_warehouse, null);
        // A new id is generated for every inflated row and recorded, because the same layout is
        // inflated repeatedly into one parent.
        int id = ViewUtil.generateViewId();
        view.setId(id);
        //记录Id对象
        wareHouseLayoutIds.add(id);
        //仓库点击按钮
        ImageView ivShopClick = view.findViewById(R.id.ivShopClick);
        TextView tvShopNameReal = view.findViewById(R.id.tvShopNameReal);
        tvShopNameReal.setText(warehouse.getName());
        // The checkbox image reflects the warehouse's selected flag as delivered by the presenter;
        // tapping does not change it locally, only a later rebuild does.
        ivShopClick.setImageResource(status ? R.drawable.icon_purchase_checked : R.drawable.ic_content_uncheck);

        ivShopClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggling a warehouse sends its guid with an empty product guid and the member id
                // read from SP at click time.
                selectProductInterface(warehouse.getGuid(), StringUtil.EmptyGuid, SP.getInstance(mContext).getMemberId());
            }
        });

        View viewSep1 = view.findViewById(R.id.viewSep);
        if (isFirstAddWareHouse) {
            viewSep1.setVisibility(View.GONE);
            isFirstAddWareHouse = false;
        } else {
            viewSep1.setVisibility(View.VISIBLE);
        }
        // 将布局加载到线性布局中
        llShopCart.addView(view);
    }

    /**
     * 加载优惠券布局
     *
     * @param shopCartWarehouse
     * @param coupon
     * @param delivery
     */
    protected void generateYouHuiLayout(WfxMemberShopCartWarehouse shopCartWarehouse, WfxMemberShopCartSaleCoupon coupon, WfxMemberShopCartDelivery delivery) {
        // Every coupon that gets a row is recorded here, in display order; the list is emptied by
        // removeLayoutIds on each rebuild.
        if (tempCoupons != null) {
            tempCoupons.add(coupon);
        }
        // 将布局文件转化为View对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart_youhui, null);
        int id = ViewUtil.generateViewId();
        view.setId(id);
        youHuiLayoutIds.add(id);
        TextView tvDiscountLabel = view.findViewById(R.id.tvDiscountLabel);
        TextView tvDiscount = view.findViewById(R.id.tvDiscount);
        // The go-add-order link always gets a CouponGoAddOrderClickLisListener, but that listener
        // does nothing when the coupon has no SaleCoupon.
        LinearLayout llGoAddOrder = view.findViewById(R.id.llGoAddOrder);
        LinearLayout llDiscount = view.findViewById(R.id.llDiscount);
        // The label is shown only when a SaleCoupon exists and its indicator is non-null and not
        // an empty string; otherwise it is hidden.
        if (coupon.getSaleCoupon() != null && coupon.getSaleCoupon().getIndicator() != null && !coupon.getSaleCoupon().getIndicator().equals("")) {
            tvDiscountLabel.setVisibility(View.VISIBLE);
            tvDiscountLabel.setText(coupon.getSaleCoupon().getIndicator());
        } else {
            tvDiscountLabel.setVisibility(View.GONE);
        }

        // The description block is hidden when the description is null or empty, so no blank
        // discount line appears.
        if (coupon.getSaleCouponDescription() != null && !coupon.getSaleCouponDescription().equals("")) {
            llDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(coupon.getSaleCouponDescription());
        } else {
            llDiscount.setVisibility(View.GONE);
        }
        //前往凑单点击事件
        llGoAddOrder.setOnClickListener(new CouponGoAddOrderClickLisListener(shopCartWarehouse, coupon, delivery));
        // 将布局加载到线性布局中
        llShopCart.addView(view);
    }

    /**
     * 加载包邮布局
     *
     * @param shopCartWarehouse
     * @param delivery
     */
    protected void generateBaoYouLayout(WfxMemberShopCartWarehouse shopCartWarehouse, WfxMemberShopCartDelivery delivery) {
        // 将布局文件转化为View对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart_baoyou, null);
        int id = ViewUtil.generateViewId();
        view.setId(id);
        baoYouLayoutIds.add(id);
        TextView tvFreeShip = view.findViewById(R.id.tvFreeShip);
        LinearLayout llFreeShip = view.findViewById(R.id.llFreeShip);
        LinearLayout llGoJoin = view.findViewById(R.id.llGoJoin);
        ImageView ivFree = view.findViewById(R.id.ivFree);
        // A free delivery hides the go-join link and sets the description text without checking it
        // for null or empty. In that case llFreeShip keeps its inflated visibility.
        if (delivery.isFreeDelivery()) {
            llGoJoin.setVisibility(View.GONE);
            ivFree.setImageResource(R.drawable.mian);
            tvFreeShip.setText(delivery.getDeliveryDescription());
        } else {
            llGoJoin.setVisibility(View.VISIBLE);
            ivFree.setImageResource(R.drawable.you);
            // For a paid delivery the description row is shown only when the text is non-empty.
            if (delivery.getDeliveryDescription() != null && !delivery.getDeliveryDescription().equals("")) {
                llFreeShip.setVisibility(View.VISIBLE);
                tvFreeShip.setText(delivery.getDeliveryDescription());
            } else {
                llFreeShip.setVisibility(View.GONE);
            }
            // The click listener is attached only in this branch, since the link is hidden for
            // free deliveries.
            llGoJoin.setOnClickListener(new BaoYouAddOrderClickLisListener(shopCartWarehouse, delivery));
        }
        // 将布局加载到线性布局中
        llShopCart.addView(view);
    }

    /**
     * 加载商品布局
     *
     * @param product
     */
    protected void generateProductLayout(final MemberShopCartDetail product) {
        // 将布局文件转化为View对象
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_cart_product, null);
        int id = ViewUtil.generateViewId();
        view.setId(id);
        productLayoutIds.add(id);
        LinearLayout llProduct = view.findViewById(R.id.llProduct);
        //售罄蒙版
        if (product.isNoStock()) {
            // The sold-out overlay is only ever switched on here. Every row is freshly inflated,
            // so no earlier state has to be undone.
            RelativeLayout saleOut = view.findViewById(R.id.saleOut);
            saleOut.setVisibility(View.VISIBLE);
        }
        //选择状态
        ImageView ivOrderState = view.findViewById(R.id.ivOrderState);
        //商品图片
        SimpleDraweeView ivOrderPic = view.findViewById(R.id.ivOrderPic);
        //商品描述
        TextView tvProductDescription = view.findViewById(R.id.tvProductDescription);
        //商品规格描述
        TextView tvProductStandard = view.findViewById(R.id.tvProductStandard);
        //商品人民币符号
        TextView tvPriceSymbol = view.findViewById(R.id.tvMoneySymbol);
        //商品人民币价格
        TextView tvPrice = view.findViewById(R.id.tvMoney);
        //数量编辑器
        XNumberWidget_v4 numberWidget = view.findViewById(R.id.numberWidget);
        // The widget starts from the quantity returned by the server for this cart line.
        numberWidget.setStartNumber(product.getQuantity());
        // Out-of-stock lines get no quantity listener and have lockUnlock called on the widget
        // instead; they also get no selection toggle further down.
        if (!product.isNoStock()) {
            numberWidget.setOnNumberAddOrDelListener(new XNumberWidget_v4.OnNumberAddOrDelListener_v4() {
                @Override
                public void onNumberReadyToAdd(int num, int delay) {
                    // For add and delete, the callback's second argument is passed to modifyNumber
                    // as the number, the first is ignored, and no widget is passed.
                    mPresenter.modifyNumber(delay, SP.getInstance(mContext).getMemberId(), product.getSaleProductGuid(), null);
                }

                @Override
                public void onNumberReadyToDel(int num, int delay) {
                    mPresenter.modifyNumber(delay, SP.getInstance(mContext).getMemberId(), product.getSaleProductGuid(), null);
                }

                @Override
                public void onNumberReadyToDelErr() {
                    // When the widget reports a delete error, only a toast is shown and
                    // modifyNumber is not called.
                    showToast("数量不能少于1个");
                }

                @Override
                public void onNumberSelected(int num, int delay) {
                    // Only this path hands the widget itself to the presenter, along with the
                    // second callback argument as the number.
                    mPresenter.modifyNumber(delay, SP.getInstance(mContext).getMemberId(), product.getSaleProductGuid(), numberWidget);
                }
            });
        } else {
            numberWidget.lockUnlock();
        }

        ivOrderState.setImageResource(product.isSelected() ? R.drawable.icon_purchase_checked :
                R.drawable.ic_content_uncheck);

        ImageLoad.loadURL(ivOrderPic, product.getPicture());
        tvProductDescription.setText(product.getDescription());
        tvProductStandard.setText(product.getShortDescription());
        // When the price is missing, the symbol and amount keep whatever text the inflated layout
        // holds.
        if (product.getPrice() != null) {
            tvPriceSymbol.setText(product.getPrice().getMoneySymbol());
            tvPrice.setText(RiTaoMoneyFormatter.format(product.getPrice().getValue()));
        }

        // Selection can be toggled only for in-stock lines; sold-out lines still show their
        // selected state but ignore taps.
        if (!product.isNoStock()) {
            ivOrderState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectProductInterface(StringUtil.EmptyGuid, product.getSaleProductGuid(), SP.getInstance(mContext).getMemberId());
                }
            });
        }

        // Returning true consumes the long press, so the row's click listener does not also open
        // the detail page. The popup is shown at llProduct with NO_GRAVITY and a zero offset, and
        // it deletes only when its result is true.
        llProduct.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                //删除功能
                CustomPopUpWindow.ClickResultListener deleteListener = new CustomPopUpWindow.ClickResultListener() {
                    @Override
                    public void ClickResult(boolean code) {
                        if (code) {
                            deleteProductInterface(product.getSaleProductGuid(), SP.getInstance(mContext).getMemberId());
                        }
                    }
                };
                CustomPopUpWindow popUpWindow = new CustomPopUpWindow(getContext(), "确认删除该商品？", deleteListener);
                popUpWindow.showAtLocation(llProduct, Gravity.NO_GRAVITY, 0, 0);
                return true;
            }
        });

        // Opens the detail page using the sale product guid as productGuid, and starts it through
        // the hosting activity.
        llProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //开启商品详情
                getActivity().startActivity(new Intent(getContext(), ProductDetailActivity.class).putExtra("productGuid", product.getSaleProductGuid()));
            }
        });

        // 将布局加载到线性布局中
        llShopCart.addView(view);
    }

    protected void generateMoneyLayout(Money discountAmount, Money totalAmount) {
    }

    @Override
    public void setTotalPriceAndCount(Money money, int shopCount) {
        // The total is shown as money.getIntValue() converted to text, unlike the per-product
        // price, which goes through RiTaoMoneyFormatter. The count is shown as a plain decimal.
        tvMoneySymbol.setText(money.getMoneySymbol());
        tvMoney.setText(String.valueOf(money.getIntValue()));
        tvNum.setText(shopCount + "");
    }

    /**
     * Captures the warehouse, coupon and delivery of one coupon row when the row is built, so each
     * link opens the product list for its own coupon.
     */
    private class CouponGoAddOrderClickLisListener implements View.OnClickListener {

        private WfxMemberShopCartSaleCoupon saleCoupon;
        private WfxMemberShopCartWarehouse shopCart;
        private WfxMemberShopCartDelivery delivery;

        public CouponGoAddOrderClickLisListener(WfxMemberShopCartWarehouse shopCart,
                                                WfxMemberShopCartSaleCoupon saleCoupon,
                                                WfxMemberShopCartDelivery delivery) {
            this.saleCoupon = saleCoupon;
            this.shopCart = shopCart;
            this.delivery = delivery;
        }

        @Override
        public void onClick(View v) {
            // Without a SaleCoupon there is no coupon guid to pass, so the click is ignored.
            if (saleCoupon.getSaleCoupon() == null) {
                return;
            }
            // Starts ProductListActivity with startType 2 plus warehouse, delivery rule and coupon
            // guids. getWarehouse and getDeliveryFeeRule must be non-null here.
            startActivity(new Intent(mContext, ProductListActivity.class).putExtra("startType", 2).putExtra("warehouseGuid", shopCart.getWarehouse().getGuid()).putExtra("deliverGuid", delivery.getDeliveryFeeRule().getGuid()).putExtra("couponGuid", saleCoupon.getSaleCoupon().getGuid()));
        }
    }

    /**
     * Like the coupon listener, but it is built only for paid deliveries and starts the list with
     * startType 3 and without a coupon guid.
     */
    private class BaoYouAddOrderClickLisListener implements View.OnClickListener {
        private WfxMemberShopCartDelivery delivery;
        private WfxMemberShopCartWarehouse shopCart;

        public BaoYouAddOrderClickLisListener(WfxMemberShopCartWarehouse shopCart, WfxMemberShopCartDelivery delivery) {
            this.delivery = delivery;
            this.shopCart = shopCart;
        }

        @Override
        public void onClick(View view) {
            startActivity(new Intent(mContext, ProductListActivity.class).putExtra("startType", 3).putExtra("warehouseGuid", shopCart.getWarehouse().getGuid()).putExtra("deliverGuid", delivery.getDeliveryFeeRule().getGuid()));
        }
    }

    @Override
    public void loadingFinish() {
        // Stops the pull-to-refresh spinner. It is reached through the view contract once a load
        // ends.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks for the cart without the loading indicator and without refreshing
        // suggested products, unlike Reload, which passes true for both.
        mPresenter.getShopCartList(false, false);
    }
}
