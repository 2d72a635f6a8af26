/*
 * Shows a checkout screen for an order the caller has already prepared and passed in as the
 * "WfxPrepareSaleOrder" extra, in one of two modes: cart checkout, or buy-now for one product with
 * a guid and quantity. The user picks an address, a coupon and an ID card through child screens
 * started for a result. A new address or coupon asks the server to prepare the order again, then
 * replaces the order and redraws; a new ID card only changes local fields. The selected guids are
 * shared by the prepare and create requests. Submitting creates the order, opens the payment
 * screen and closes this one.
 */
package com.bc.ritao.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.IDCard;
import com.bc.model.Money;
import com.bc.model.WfxPrepareSaleOrder;
import com.bc.model.request.u7528u6237u8ba2u5355.CreateSaleOrderNowRequest;
import com.bc.model.request.u7528u6237u8ba2u5355.CreateSaleOrderRequest;
import com.bc.model.request.u7528u6237u8ba2u5355.PrepareSaleOrderNowRequest;
import com.bc.model.request.u7528u6237u8ba2u5355.PrepareSaleOrderRequest;
import com.bc.model.response.address.MemberAddress;
import com.bc.model.response.coupon.WfxMemberSaleCoupon;
import com.bc.model.response.u7528u6237u8ba2u5355.CreateSaleOrderResponse;
import com.bc.model.response.u7528u6237u8ba2u5355.PrepareSaleOrderResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u7ed3u7b97u4e2du5fc3.CalculateCenterProductListAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.PayMoneyActivity;
import com.bc.util.RiTaoMoneyFormatter;
import com.bc.util.SP;
import com.bc.util.StringUtil;
import com.bc.widget.MyListView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 结算中心
 */

public class CalculateCenterActivity extends BaseActivity {

    private LinearLayout llBottom, llCoupon, llReceiver, llSelectAddress,llUpListView,llActiveDiscount;
    private EditText etWords;
    private Button btnAction;
    private TextView tvMoney, tvMoneySymbol, tvNum, tvTotal, tvDiscount, tvFreight, tvShopName, tvPersonName, tvId, tvName, tvAddress,
     tvMobile, tvProductName, tvProductNum, tvProductStandard, tvPrice,tvDeliverFeeInfo,tvActiveDiscount;
    private MyListView lvProduct;
    private CalculateCenterProductListAdapter productListAdapter;
    /**
     * Chooses between both pairs of endpoints: the cart prepare/create calls or the buy-now calls
     * that also send the product guid and quantity.
     */
    private boolean buyNow = false;//true 立即购买 false 购买购物车
    /**
     * Set only in buy-now mode; in cart mode it stays EmptyGuid and is never sent.
     */
    private String saleProductGuid = StringUtil.EmptyGuid,
            curstomerMessage;//输入留言
    /**
     * Set only in buy-now mode, where it is sent with both the prepare and the create request.
     */
    private int quantity = 0;
    private View vActiveDiscount;
    /**
     * Seeded from the order in setupViews, replaced by child-screen results, and sent with every
     * prepare and create request; the ID-card guid starts as an empty string rather than
     * EmptyGuid.
     */
    private String selectedYouHuiGuid = StringUtil.EmptyGuid,//默认空guid
            selectedAddressGuid = StringUtil.EmptyGuid,//默认空guid
            memberCustomClearIDCardGuid = "";
    /**
     * Latest server-prepared order; if the caller passed none it stays null and setupViews leaves
     * every order field blank.
     */
    private WfxPrepareSaleOrder order;
    private SimpleDraweeView sdvAllOrder;
    private ScrollView scrollView;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_center);
        order = (WfxPrepareSaleOrder) getIntent().getSerializableExtra("WfxPrepareSaleOrder");
        // The mode is an int flag, and only the value 1 turns on buy-now; a missing extra defaults
        // to 0, which means cart mode.
        buyNow = getIntent().getIntExtra("buynow", 0) == 1;
        if (buyNow) {
            saleProductGuid = getIntent().getStringExtra("saleproductguid");
            quantity = getIntent().getIntExtra("quantity", 0);
        }
        // initView must run first because setupViews writes into the views it looks up.
        initView();
        // true so the ID-card guid, name and number are taken from the incoming order on first
        // display.
        setupViews(true);
    }

    private void initView() {
        etWords =  findViewById(R.id.etWords);
        llBottom = findViewById(R.id.llBottom);
        btnAction = findViewById(R.id.btnAction);
        tvMoney = findViewById(R.id.tvMoney);
        tvMoneySymbol = findViewById(R.id.tvMoneySymbol);
        tvNum = findViewById(R.id.tvNum);
        tvTotal = findViewById(R.id.tvTotal);
        llCoupon = findViewById(R.id.llCoupon);
        tvDiscount = findViewById(R.id.tvDiscount);
        tvFreight = findViewById(R.id.tvFreight);
        tvShopName = findViewById(R.id.tvShopName);
        llReceiver = findViewById(R.id.llReceiver);
        tvId = findViewById(R.id.tvId);
        tvName = findViewById(R.id.tvName);
        tvAddress = findViewById(R.id.tvAddress);
        tvMobile = findViewById(R.id.tvMobile);
        tvPersonName = findViewById(R.id.tvPersonName);
        lvProduct = findViewById(R.id.lvProduct);
        productListAdapter = new CalculateCenterProductListAdapter(mContext);
        lvProduct.setAdapter(productListAdapter);
        tvDeliverFeeInfo = findViewById(R.id.tvDeliverFeeInfo);
        llSelectAddress = findViewById(R.id.llSelectAddress);
        scrollView = findViewById(R.id.scrollView);
        llUpListView = findViewById(R.id.llUpListView);
        llActiveDiscount = findViewById(R.id.llActiveDiscount);
        tvActiveDiscount = findViewById(R.id.tvActiveDiscount);
        vActiveDiscount = findViewById(R.id.tvActiveDiscountView);

        // The activity itself is the click listener, and these four views are dispatched through
        // OnClick.
        llSelectAddress.setOnClickListener(this);
        llReceiver.setOnClickListener(this);
        btnAction.setOnClickListener(this);
        llCoupon.setOnClickListener(this);



    }

    /**
     * Copies the current order into the selection fields and views; refreshIdCard is false after a
     * re-prepare so an ID card chosen on this screen is not overwritten by the server's value.
     */
    private void setupViews(boolean refreshIdCard) {
        if (null != order) {
            selectedAddressGuid = order.getReceiverAddressGuid();
            selectedYouHuiGuid = order.getMemberSaleCouponGuid();
            if (refreshIdCard) {
                memberCustomClearIDCardGuid = order.getMemberCustomClearIDCardGuid();
                tvName.setText(order.getCustomClearName());
                tvId.setText(order.getCustomClearID());
            }
            Money discountAmount = order.getDiscountAmount();
            // A zero discount hides both the divider and the row; otherwise the row shows "-"
            // followed by the symbol and the formatted value, e.g. a discount of 5 shows as minus,
            // symbol, formatted 5.
            if(discountAmount.getValue() == 0){
                vActiveDiscount.setVisibility(View.GONE);
                llActiveDiscount.setVisibility(View.GONE);
            }else {
                vActiveDiscount.setVisibility(View.VISIBLE);
                llActiveDiscount.setVisibility(View.VISIBLE);
                tvActiveDiscount.setText("-"+discountAmount.getMoneySymbol()+ RiTaoMoneyFormatter.format(discountAmount.getValue()));
            }
            tvPersonName.setText("收货人："+order.getReceiverName());
            tvMobile.setText(order.getReceiverPhone());
            tvAddress.setText(order.getReceiverAddress());
            tvShopName.setText(order.getWarehouseName());
            productListAdapter.setListAndRefresh(order.getMemberShopCartDetailCollection());
            Money deliveyFee = order.getDeliveyFee();
            // With postage excluded, the freight line shows the symbol plus 0 and the info line
            // names the waived fee; otherwise the actual fee is shown and the info line is
            // cleared. A null fee changes neither text, so values from an earlier render remain.
            if (order.isExcludePost()) {
                if(deliveyFee!=null)
                {
                    tvFreight.setText("快递：" + deliveyFee.getMoneySymbol() + "0");
                    tvDeliverFeeInfo.setText("已享受包邮条件，已减免" + deliveyFee.getMoneySymbol()+ RiTaoMoneyFormatter.format(deliveyFee.getValue()));

                }
            } else {
                if(deliveyFee!=null)
                {
                    tvFreight.setText("快递：" + deliveyFee.getMoneySymbol() + RiTaoMoneyFormatter.format(deliveyFee.getValue()));
                    tvDeliverFeeInfo.setText("");

                }

            }
            tvDiscount.setText(order.getCouponDescription());
            Money totalAmount = order.getTotalAmount();
            // A null total leaves the amounts from the previous render in place.
            if (null != totalAmount) {
                tvTotal.setText(totalAmount.getMoneySymbol() + RiTaoMoneyFormatter.format(totalAmount.getValue()));
                tvMoneySymbol.setText(totalAmount.getMoneySymbol());
                tvMoney.setText(RiTaoMoneyFormatter.format(totalAmount.getValue()));
            }
            tvNum.setText(String.valueOf(order.getTotalQuantity()));
        }
        // Gives focus to the container above the list each time the view is drawn.
        llUpListView.setFocusable(true);
        llUpListView.setFocusableInTouchMode(true);
        llUpListView.requestFocus();
    }

    /**
     * Each child screen is started with a request code equal to its "hex" extra: 1 address, 2
     * coupon, 3 ID card. onActivityResult uses that code to tell the results apart.
     */
    @Override
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btnAction:
                submitOrder();//若是立即购买模式，则调用立即购买订单提交接口
                break;
            case R.id.llCoupon:
                startActivityForResult(new Intent(mContext, CanBeUsedTicketsActivity.class).putExtra("hex", 2), 2);
                break;
            case R.id.llReceiver:
                startActivityForResult(new Intent(mContext, RealNameActivity.class).putExtra("hex", 3), 3);
                break;
            case R.id.llSelectAddress:
                startActivityForResult(new Intent(mContext, DeliveryAddressActivity.class).putExtra("hex", 1), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns are ignored, so the earlier selections stay unchanged.
        if (resultCode != Activity.RESULT_OK) return;

        // Address and coupon changes both call refreshInfo so the server recomputes the order with
        // the new choice; the ID-card branch calls no server and only updates the guid and text.
        if (requestCode == 1) {
            //地址
            MemberAddress address = (MemberAddress) data.getSerializableExtra("address");
            selectedAddressGuid = address.getGuid();
            refreshInfo();
        } else if (requestCode == 2) {
            //优惠卷
            WfxMemberSaleCoupon coupon = (WfxMemberSaleCoupon) data.getSerializableExtra("WfxMemberSaleCoupon");
            selectedYouHuiGuid = coupon.getMemberSaleCouponGuid();
            refreshInfo();
        } else if (requestCode == 3) {
            //身份证
            IDCard idCard = (IDCard) data.getSerializableExtra("IDCard");
            memberCustomClearIDCardGuid = idCard.getGuid();
            tvName.setText(idCard.getName());
            tvId.setText(idCard.getID());
        }
    }

    /**
     * Re-prepares the order with the current coupon and address, using the cart endpoint or the
     * buy-now endpoint that also sends the product guid and quantity. On response it replaces
     * order and redraws without touching the ID card. On failure it resets the coupon and shows
     * the error.
     */
    private void refreshInfo() {
        if (!buyNow) {
            BCHttpRequest2.getUserOrderInterface()
                    .prepareSaleOrder(new PrepareSaleOrderRequest(SP.getInstance(mContext).getMemberId(), selectedYouHuiGuid, selectedAddressGuid))
                    .compose(HttpResponseHelper.<PrepareSaleOrderResponse>getData())
                    .subscribe(new ProgressSubscribe<PrepareSaleOrderResponse>(mContext) {
                        @Override
                        protected void _onNext(PrepareSaleOrderResponse response) {
                            // A response flagged as unsuccessful still replaces order and redraws
                            // after the toast.
                            if (!response.isResult()) {
                                showToast(response.getErrorMessage());
                            }
                            order = response.getWfxPrepareSaleOrder();
                            setupViews(false);
                        }

                        @Override
                        protected void _onFail(FieldError error) {
                            // Resetting the coupon means the next prepare or submit goes without
                            // one, while the screen still shows the previous order's coupon text.
                            selectedYouHuiGuid = StringUtil.EmptyGuid;
                            showToast(error.getMessage());
                        }
                    });

        } else {
            BCHttpRequest2.getUserOrderInterface()
                    .prepareSaleOrderNow(new PrepareSaleOrderNowRequest(SP.getInstance(mContext).getMemberId(), selectedYouHuiGuid, selectedAddressGuid, saleProductGuid, quantity))
                    .compose(HttpResponseHelper.<PrepareSaleOrderResponse>getData())
                    .subscribe(new ProgressSubscribe<PrepareSaleOrderResponse>(mContext) {
                        @Override
                        protected void _onNext(PrepareSaleOrderResponse response) {
                            // As in the cart branch, an unsuccessful result is toasted and its
                            // order is still applied.
                            if (!response.isResult()) {
                                showToast(response.getErrorMessage());
                            }
                            order = response.getWfxPrepareSaleOrder();
                            setupViews(false);
                        }

                        @Override
                        protected void _onFail(FieldError error) {
                            selectedYouHuiGuid = StringUtil.EmptyGuid;
                            showToast(error.getMessage());
                        }
                    });
        }
    }

    /**
     * Reads the message at submit time and sends it with the current address, ID card and coupon
     * guids, the member id and the share member id from SP; buy-now mode adds the product guid and
     * quantity.
     */
    private void submitOrder() {
        curstomerMessage = etWords.getText().toString();
        if (!buyNow) {
            BCHttpRequest2.getUserOrderInterface()
                    .createSaleOrder(new CreateSaleOrderRequest(selectedAddressGuid, memberCustomClearIDCardGuid, SP.getInstance(mContext).getMemberId(), selectedYouHuiGuid, curstomerMessage,SP.getInstance(mContext).getShareMemberId()))
                    .compose(HttpResponseHelper.<CreateSaleOrderResponse>getData())
                    .subscribe(new ProgressSubscribe<CreateSaleOrderResponse>(mContext) {
                        @Override
                        protected void _onNext(CreateSaleOrderResponse response) {
                            // On success the total amount goes to the payment screen as a
                            // Serializable under "money" and the order id under "outTradeNo".
                            // finish then removes the checkout from the back stack.
                            if (response.isSuccess()) {
                                Bundle bundle =new Bundle();
                                bundle.putSerializable("money",response.getTotalAmount());
                                startActivity(new Intent(mContext, PayMoneyActivity.class)
                                        .putExtras(bundle)
                                        .putExtra("outTradeNo",response.getSaleOrderID()));
                                finish();
                            } else {
                                showToast(response.getMessage());
                            }
                        }

                        @Override
                        protected void _onFail(FieldError error) {
                            showToast(error.getMessage());
                        }
                    });

        } else {
            BCHttpRequest2.getUserOrderInterface()
                    .createSaleOrderNow(new CreateSaleOrderNowRequest(selectedAddressGuid, memberCustomClearIDCardGuid, SP.getInstance(mContext).getMemberId(), selectedYouHuiGuid, curstomerMessage,SP.getInstance(mContext).getShareMemberId(), saleProductGuid, quantity))
                    .compose(HttpResponseHelper.<CreateSaleOrderResponse>getData())
                    .subscribe(new ProgressSubscribe<CreateSaleOrderResponse>(mContext) {
                        @Override
                        protected void _onNext(CreateSaleOrderResponse response) {
                            // Same hand-off to the payment screen as in the cart branch.
                            if (response.isSuccess()) {
                                Bundle bundle =new Bundle();
                                bundle.putSerializable("money",response.getTotalAmount());
                                startActivity(new Intent(mContext, PayMoneyActivity.class)
                                        .putExtras(bundle)
                                        .putExtra("outTradeNo",response.getSaleOrderID()));
                                finish();
                            } else {
                                showToast(response.getMessage());
                            }
                        }

                        @Override
                        protected void _onFail(FieldError error) {
                            showToast(error.getMessage());
                        }
                    });

        }
    }

}
