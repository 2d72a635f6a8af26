/*
 * Shows one sale order's details and lets the user act on it. On creation it reads the order guid
 * from the intent and asks the presenter to load the order. The presenter calls back
 * setOrderDetail, which fills the header, receiver, product list, money rows and action-button
 * grid, and keeps the order in orderDetail. The share icon and the action buttons read that stored
 * order. Sharing first fetches share data from the server and shows a popup. The WeChat and Weibo
 * helpers download the share picture on a background task before calling the SDK, while QQ gets
 * the picture URL directly.
 */
package com.bc.ritao.ui.Order.OrderDetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.request.share.GetShareInfoRequest;
import com.bc.model.response.share.GetShareInfoResponse;
import com.bc.model.response.userorder.WfxSaleOrderDetail;
import com.bc.model.response.userorder.WfxSaleOrderGoodsDetail;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.AllOrderButtonGridAdapter;
import com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u6211u7684u8ba2u5355.u8ba2u5355u8be6u60c5.OrderDetailProductListAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.ui.ChatActivity;
import com.bc.ritao.ui.Order.OrderRefundActivity;
import com.bc.ritao.ui.Order.OrderTrackActivity;
import com.bc.ritao.ui.PayMoneyActivity;
import com.bc.ritao.ui.product.ProductDetailActivity;
import com.bc.ritao.ui.view.ShareInfoPopUpWindow;
import com.bc.util.Constant;
import com.bc.util.RiTaoMoneyFormatter;
import com.bc.util.SP;
import com.bc.widget.MyGridView;
import com.bc.widget.MyListView;
import com.bc.widget.TopBarLayout;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity<OrderDetailActivityContact.OrderDetailActivityView,
        OrderDetailActivityPresenter> implements OrderDetailActivityContact.OrderDetailActivityView, AdapterView.OnItemClickListener {
    private TopBarLayout topBar;
    private MyGridView gvDetailButton;
    private TextView tvPayOnLine, tvFreight, tvDiscount, tvTotalPrice;
    private MyListView lvOrderProduct;
    private LinearLayout llReceiver;
    private LinearLayout llBottom;

    private TextView tvAddress, tvId, tvReceiverMobile, tvReceiver;

    private LinearLayout llServiceAfterSale;
    private TextView tvTrackTime;
    private LinearLayout llOrderTrack;
    private TextView tvOrderTrackInfo;
    private TextView tvOrderTime, tvOrderId, tvOrderState;
    /**
     * 分享
     */
    private String qqAPPID = "QQ_APP_ID";
    private String wxAPPID = "WX_APP_ID";
    private String weiboKey = "WEIBO_APP_KEY";
    /**
     * Created anew on each Weibo share and kept here; it stays null until a Weibo share has run.
     */
    private WbShareHandler mShareHandler = null;

    private AllOrderButtonGridAdapter buttonGridAdapter;
    /**
     * Null until the first non-null order arrives in setOrderDetail. The share icon returns early
     * while it is null, and the action buttons read it directly.
     */
    private WfxSaleOrderDetail orderDetail;

    private OrderDetailProductListAdapter adapter;
    /**
     * Read from the saleOrderGuid intent extra and may be null; in that case the presenter sends
     * no request and the screen stays unfilled.
     */
    private String saleOrderGuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // The guid must be read before the load below, which uses it, and the views must exist
        // before the result can be shown.
        initIntent();
        initView();
        // The result comes back later through setOrderDetail, not as a return value.
        mPresenter.getOrderDetail(saleOrderGuid);
    }

    private void initIntent() {
        if (getIntent() != null) {
            saleOrderGuid = getIntent().getStringExtra("saleOrderGuid");
        }
    }

    private void initView() {
        gvDetailButton = findViewById(R.id.gvDetailButton);
        tvPayOnLine = findViewById(R.id.tvPayOnLine);
        tvDiscount = findViewById(R.id.tvDiscount);
        tvFreight = findViewById(R.id.tvFreight);
        tvTotalPrice = findViewById(R.id.tvTotalPrice);

        lvOrderProduct = findViewById(R.id.lvOrderProduct);

        llReceiver = findViewById(R.id.llReceiver);
        tvAddress = findViewById(R.id.tvAddress);
        tvId = findViewById(R.id.tvId);
        tvReceiverMobile = findViewById(R.id.tvReceiverMobile);
        tvReceiver = findViewById(R.id.tvReceiver);

        tvTrackTime = findViewById(R.id.tvTrackTime);
        llOrderTrack = findViewById(R.id.llOrderTrack);
        tvOrderTrackInfo = findViewById(R.id.tvOrderTrackInfo);
        llServiceAfterSale = findViewById(R.id.llServiceAfterSale);
        tvOrderTime = findViewById(R.id.tvOrderTime);
        tvOrderId = findViewById(R.id.tvOrderId);
        tvOrderState = findViewById(R.id.tvOrderState);
        topBar = findViewById(R.id.topBar);
        llBottom = findViewById(R.id.layoutBottom);
        // The bar's right icon and the rows below all report to this activity's OnClick, which
        // tells them apart by view identity or view id.
        topBar.getIvRight().setOnClickListener(this);
        llServiceAfterSale.setOnClickListener(this);

        llOrderTrack.setOnClickListener(this);
        llReceiver.setOnClickListener(this);
        adapter = new OrderDetailProductListAdapter(mContext);
        lvOrderProduct.setAdapter(adapter);
        lvOrderProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // Each product row holds a WfxSaleOrderGoodsDetail; its product guid goes to the
                // product screen as the productGuid extra.
                intent.putExtra("productGuid", ((WfxSaleOrderGoodsDetail) adapter.getItem(position)).getProductGuid());
                mContext.startActivity(intent);
            }
        });
        buttonGridAdapter = new AllOrderButtonGridAdapter(mContext);
        gvDetailButton.setAdapter(buttonGridAdapter);
        // Taps on the action grid go to this activity's onItemClick, which maps each button label
        // to an action.
        gvDetailButton.setOnItemClickListener(this);
    }

    @Override
    public void OnClick(View v) {
        // The share icon is matched by identity with the bar's icon view, not by id.
        if (v == topBar.getIvRight()) {
            // Without a loaded order there is no guid to request share data for.
            if (orderDetail == null) {
                return;
            }
            // Asks the server for share data of type Constant.ShareType_SaleDetail for this order
            // and the saved member id; ProgressSubscribe drives the two callbacks below.
            BCHttpRequest2.getShareInterface()
                    .getShareInfo(
                            new GetShareInfoRequest(Constant.ShareType_SaleDetail, orderDetail.getSaleOrderGuid(), SP.getInstance(mContext).getMemberId()))
                    .compose(HttpResponseHelper.getData())
                    .subscribe(new ProgressSubscribe<GetShareInfoResponse>(mContext) {
                        @Override
                        protected void _onNext(GetShareInfoResponse response) {
                            // A response with an empty title shows neither a popup nor a message.
                            // Otherwise the popup is anchored to the bottom bar and uses the
                            // product-detail animation style.
                            if (!response.getShareTitle().isEmpty()) {
                                ShareInfoPopUpWindow pop = new ShareInfoPopUpWindow(OrderDetailActivity.this,
                                        llBottom, response);
                                pop.setAnimationStyle(R.style.anim_product_detail_pop);
                                pop.showAtLocation(llBottom, Gravity.BOTTOM, 0, 0);
                            }

                        }

                        @Override
                        protected void _onFail(FieldError error) {
                            // The failure reason from the request layer is shown as a toast.
                            OrderDetailActivity.this.showToast(error.getMessage());
                        }
                    });
        } else {

            switch (v.getId()) {
                // The after-sale row opens the chat screen with no extras.
                case R.id.llServiceAfterSale:
                    Intent intent = new Intent(mContext, ChatActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public OrderDetailActivityPresenter initPresenter() {
        return new OrderDetailActivityPresenter(mContext);
    }


    //分享WEB信息到微信
    private void shareWeixin(GetShareInfoResponse response, final boolean isFriendCircle) {
        // The share picture is downloaded first. toShare runs on the main thread only after a
        // picture was decoded, so a failed download shares nothing and shows nothing.
        new ShareTask(response) {
            @Override
            protected void toShare(GetShareInfoResponse response, Bitmap bitmap) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = response.getShareActionLink();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = response.getShareTitle();//设置分享标题
                msg.description = response.getShareContent();//设置分享内容
                // The full picture is scaled to a THUMB_SIZE square, 64 by 64 pixels, for the
                // thumbnail, whatever its aspect ratio.
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                msg.setThumbImage(thumb); //设置图片
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A random transaction id tags this request.
                req.transaction = UUID.randomUUID().toString();
                req.message = msg;
                // true selects the timeline scene and false the one-to-one chat scene.
                req.scene = isFriendCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                // The API object is created and registered with the app id on every share.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, wxAPPID, true);
                api.registerApp(wxAPPID);
                api.sendReq(req);//发送信息到微信
            }
        }.execute();
    }

    /**
     * Edge length in pixels of the WeChat share thumbnail.
     */
    private final int THUMB_SIZE = 64;

    private void shareWeixinGroup(GetShareInfoResponse shareModel) {
        // Passes true, so the share goes to the timeline scene.
        shareWeixin(shareModel, true);
    }

    //分享WEB信息到新浪微博
    private void shareWeibo(GetShareInfoResponse shareModel) {
        new ShareTask(shareModel) {
            @Override
            protected void toShare(GetShareInfoResponse response, Bitmap bitmap) {
                // The Weibo SDK is installed with the app key and redirect page on every share,
                // before the handler is built.
                WbSdk.install(mContext, new AuthInfo(mContext,
                        weiboKey, "https://api.weibo.com/oauth2/default.html", ""));
                mShareHandler = new WbShareHandler(OrderDetailActivity.this);
                mShareHandler.registerApp();
                TextObject textObject = new TextObject();
                textObject.title = response.getShareTitle();
                // Joins title, content, title again and link with no separators; for title T,
                // content C and link L the text reads TCTL.
                textObject.text = response.getShareTitle() + response.getShareContent() + response.getShareTitle() + response
                        .getShareActionLink();
                textObject.actionUrl = "";
                ImageObject imageObject = new ImageObject();
                // The full downloaded bitmap is attached unscaled, unlike the WeChat thumbnail.
                imageObject.setImageObject(bitmap);
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                weiboMessage.textObject = textObject;
                weiboMessage.imageObject = imageObject;
                mShareHandler.shareMessage(weiboMessage, false);
            }
        }.execute();
    }

    //分享WEB信息到QQ
    private void shareQQ(GetShareInfoResponse response) {
        // QQ receives the picture as a URL in the bundle, so no background download is needed
        // here.
        Bundle params = new Bundle();
        params.putString("targetUrl", response.getShareActionLink());
        params.putString("title", response.getShareTitle());
        params.putString("imageUrl", response.getSharePictureUrl());
        params.putString("summary", response.getShareContent());//设置分享内容
        params.putString("site", "日淘世界" + qqAPPID);
        Tencent tencent = Tencent.createInstance(qqAPPID, getApplicationContext());
        // A null listener is passed, so the outcome of the share is not reported back.
        tencent.shareToQQ(this, params, null);

    }

    @Override
    public void setOrderDetail(WfxSaleOrderDetail orderDetail) {
        // A null order is ignored and whatever was shown before stays.
        if (orderDetail != null) {
            this.orderDetail = orderDetail;
            tvOrderState.setText(orderDetail.getSaleOrderStatus());
            tvOrderId.setText("订单号：" + orderDetail.getSaleOrderID());
            tvOrderTime.setText("下单时间：" + orderDetail.getGeneratedTime());
            // Without a logistics entry the tracking row keeps its layout text.
            if (orderDetail.getLastLogisticsSheetDetail() != null) {
                tvOrderTrackInfo.setText(orderDetail.getLastLogisticsSheetDetail().getContent());
                tvTrackTime.setText(orderDetail.getLastLogisticsSheetDetail().getRefreshTime());
            }
            tvReceiver.setText("收件人：" + orderDetail.getConsignee());
            tvReceiverMobile.setText(orderDetail.getConsigneeTelephone());
            tvId.setText("身份证：" + orderDetail.getConsigneeIDCardNumber());
            tvAddress.setText(orderDetail.getConsigneeAddress());
            // The product list is replaced by the order's goods collection.
            adapter.setListAndRefresh(orderDetail.getSaleOrderGoodsDetailCollection());
            // Each money row is set only when its amount object is present; it shows the currency
            // symbol followed by RiTaoMoneyFormatter's rendering of the value.
            if (orderDetail.getTotalGoodsAmount() != null) {
                tvTotalPrice.setText(orderDetail.getTotalAmount().getMoneySymbol() + RiTaoMoneyFormatter.format(
                        orderDetail.getTotalGoodsAmount()
                                .getValue()));
            }
            if (orderDetail.getFreight() != null) {
                // Freight gets a leading plus, so with symbol ¥ it reads +¥ followed by the
                // formatted value.
                tvFreight.setText("+" + (orderDetail.getFreight().getMoneySymbol() + RiTaoMoneyFormatter.format(
                        orderDetail
                                .getFreight()
                                .getValue())));
            }
            if (orderDetail.getCoupon() != null) {
                // The coupon gets a leading minus, marking it as taken off the total.
                tvDiscount.setText("-" + (orderDetail
                        .getCoupon()
                        .getMoneySymbol() + RiTaoMoneyFormatter.format(orderDetail
                        .getCoupon()
                        .getValue())));
            }
            if (orderDetail.getOrderPaymentAmount() != null) {
                tvPayOnLine.setText(orderDetail
                        .getOrderPaymentAmount()
                        .getMoneySymbol() + RiTaoMoneyFormatter.format(orderDetail
                        .getOrderPaymentAmount()
                        .getValue()));
            }
            if (orderDetail.getDisplayButtonForDetail() != null) {
                // These labels fill the grid and are the strings that onItemClick compares.
                buttonGridAdapter.setListAndRefresh(orderDetail.getDisplayButtonForDetail());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped button's label decides the action. Labels are compared as exact strings, and
        // a label not listed below does nothing.
        String s = buttonGridAdapter.getItem(position);

        if (s.equals("提醒发货")) {
            // Reminding and cancelling are keyed by the order ID, while confirming receipt,
            // tracking and the refund screen use the order guid.
            mPresenter.remindSaleOrder(orderDetail.getSaleOrderID());
        } else if (s.equals("取消订单")) {
            mPresenter.cancelSaleOrder(orderDetail.getSaleOrderID());
        } else if (s.equals("立即支付")) {
            Bundle bundle = new Bundle();
            // The whole total-amount object is passed as a serializable extra, with the order ID
            // as outTradeNo.
            bundle.putSerializable("money", orderDetail.getTotalAmount());
            Intent intent = new Intent(mContext, PayMoneyActivity.class).putExtra("outTradeNo", orderDetail.getSaleOrderID())
                    .putExtras(bundle);
            startActivity(intent);
        } else if (s.equals("确认收货")) {
            mPresenter.orderReceived(orderDetail.getSaleOrderGuid());
        } else if (s.equals("申请退款")) {
            // Refund and return requests open the same screen with the same extras.
            startActivity(new Intent(mContext, OrderRefundActivity.class).putExtra("SaleOrderGuid", orderDetail.getSaleOrderGuid())
                    .putExtra("SaleOrderGoodsGuid", orderDetail.getSaleOrderID()));
        } else if (s.equals("订单跟踪")) {
            Intent intent = new Intent(mContext, OrderTrackActivity.class);
            intent.putExtra("saleOrderGuid", orderDetail.getSaleOrderGuid());
            mContext.startActivity(intent);
        } else if (s.equals("申请退货")) {
            startActivity(new Intent(mContext, OrderRefundActivity.class).putExtra("SaleOrderGuid", orderDetail.getSaleOrderGuid())
                    .putExtra("SaleOrderGoodsGuid", orderDetail.getSaleOrderID()));

        }
    }

    /**
     * Loads the share picture off the main thread, then hands it to the subclass's toShare. It
     * takes no execute arguments and reads the URL from the stored response.
     */
    abstract class ShareTask extends AsyncTask<String, Object, Bitmap> {
        private GetShareInfoResponse response;

        public ShareTask(GetShareInfoResponse response) {
            this.response = response;
        }

        @Override
        protected Bitmap doInBackground(String... arg0) {
            InputStream is;
            Bitmap bitmap = null;
            try {
                // Any failure, such as a malformed URL or a connect timeout, is caught and makes
                // the result null.
                URL url = new URL(response.getSharePictureUrl());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                //设置网络连接超时的时间为6秒,超过6秒没有连接上，则出错
                conn.setConnectTimeout(6000);
                // The connection only reads and does not use cached data.
                conn.setDoInput(true);
                conn.setUseCaches(false);
                is = conn.getInputStream();
                // decodeStream gives null for data it cannot decode, which also cancels the share.
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
                return bitmap;// 返回图片资源
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Runs on the main thread; a null picture ends the share silently.
            if (bitmap != null) {
                toShare(response, bitmap);
            }
        }

        /**
         * Always called on the main thread with a non-null picture.
         */
        protected abstract void toShare(GetShareInfoResponse shareModel, Bitmap bitmap);
    }

}
