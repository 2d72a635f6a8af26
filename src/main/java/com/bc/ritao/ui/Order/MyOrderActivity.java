/*
 * Shows a member's orders as five swipeable pages, kept in step with a TabLayout. Four pages are
 * MyOrderAllFragment instances, each fetching orders for one status code, and the fifth is
 * MyOrderWaitingForComment. The top bar can be swapped for a search row; a keyboard search fetches
 * matching orders and puts them into the first page. myOrderAllFragment tracks the last order page
 * shown, so the share icon can request share data for that page's first order and open
 * ShareInfoPopUpWindow. The nested ShareTask downloads a share picture off the main thread and
 * hands the bitmap to WeChat or Weibo senders, while QQ sharing passes the picture URL directly.
 */
package com.bc.ritao.ui.Order;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.request.share.GetShareInfoRequest;
import com.bc.model.request.userorder.SearchSaleOrderCollectionRequest;
import com.bc.model.response.share.GetShareInfoResponse;
import com.bc.model.response.userorder.GetSaleOrderCollectionResponse;
import com.bc.model.response.userorder.WfxSaleOrder;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.CommentFragmentAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BaseFragment;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.ui.view.ShareInfoPopUpWindow;
import com.bc.util.Constant;
import com.bc.util.SP;
import com.bc.util.StringUtil;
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
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MyOrderActivity extends BaseActivity {
    private ViewPager vPager;
    private TabLayout tabs;
    private TopBarLayout topBar;
    private List<String> titles = new ArrayList<String>();
    private List<Fragment> list = new ArrayList<Fragment>();
    private CommentFragmentAdapter adapter;
    private ArrayList<Integer> LoadedFragment;
    /**
     * Page position taken from the launching intent. It indexes the fragment list, so it is
     * expected to be 0 to 4.
     */
    private int selectedIndex;
    private List<Integer> badgeCountList = new ArrayList<>();
    /**
     * Status codes passed to each order page, which sends them with its list request and compares
     * them to decide whether to listen for refresh broadcasts. The fifth tab does not use these.
     */
    public static int ORDER_ALL = 1;
    public static int ORDER_WAIT_PAY = 2;
    public static int ORDER_TO_SHIP = 3;
    public static int ORDER_TO_RECEIVER = 4;
    public static int ORDER_RETURNING = 6;

    /**
     * Credentials read by the WeChat, Weibo and QQ share methods below.
     */
    private String qqAPPID = "YOUR_QQ_APP_ID";
    private String wxAPPID = "YOUR_WX_APP_ID";
    private String weiboKey = "YOUR_WEIBO_APP_KEY";
    /**
     * Replaced by a new handler on every Weibo share.
     */
    private WbShareHandler mShareHandler = null;

    //搜索订单
    private TextView tvCancelSearch;
    private LinearLayout llSearch;
    private EditText etSearch;
    private LinearLayout llBottom;
    private LinearLayout llWhite;
    private String searchContent;
    /**
     * Result of the last search, also serialized into the fragment that replaces page 0. The
     * myOrderAllFragment field below is what OnClick shares from.
     */
    private List<WfxSaleOrder> searchOrders;
    //获取微信分享所需参数
    private MyOrderAllFragment myOrderAllFragment = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initIntent must run before initView, because initView reads selectedIndex to choose and
        // load the first page.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        initIntent();
        initView();
    }

    private void initIntent() {
        // A default of 0 opens the 全部 page.
        selectedIndex = getIntent().getIntExtra("index", 0);
    }

    private void initView() {

        LoadedFragment = new ArrayList<>();
        vPager = findViewById(R.id.vPager);
        tabs = findViewById(R.id.tabs);
        topBar = findViewById(R.id.topBar);
        // Both top-bar views route to OnClick. The right icon starts sharing and llRight opens the
        // search row.
        topBar.getLlRight().setOnClickListener(this);
        topBar.getIvRight1().setOnClickListener(this);
        llSearch = findViewById(R.id.llSearch);
        tvCancelSearch = findViewById(R.id.tvCancelSearch);
        tvCancelSearch.setOnClickListener(this);
        etSearch = findViewById(R.id.etSearch);
        llBottom = findViewById(R.id.layoutBottom);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search and is consumed. Other actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //获取输入框的值
                    searchContent = StringUtil.getTextViewString(etSearch);
                    searchOrder();
                    return true;
                }
                return false;
            }
        });
        llWhite = findViewById(R.id.llWhite);

        // Titles must stay in the same order as the fragments added below, because the adapter
        // pairs them by position.
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");
        for (String title : titles) {
            tabs.addTab(tabs.newTab().setText(title));
        }

        // Each order page gets its own status code, so it fetches only that status.
        list.add(MyOrderAllFragment.getInstance(ORDER_ALL, mContext));
        list.add(MyOrderAllFragment.getInstance(ORDER_WAIT_PAY, mContext));
        list.add(MyOrderAllFragment.getInstance(ORDER_TO_SHIP, mContext));
        list.add(MyOrderAllFragment.getInstance(ORDER_TO_RECEIVER, mContext));
        list.add(MyOrderWaitingForComment.getInstance(mContext));

        // The adapter holds this same list, so searchOrder can replace entry 0 and then notify it.
        adapter = new CommentFragmentAdapter(getSupportFragmentManager(), titles, list);
        vPager.setAdapter(adapter);
        vPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Remembers the visible order list so the share button shares from it; the 待评价
            // page lists goods, not orders, and keeps the list seen before.
            @Override
            public void onPageSelected(int position) {
                //保存当前加载的fragment 方便微信分享调用
                if (adapter.getItem(position) instanceof MyOrderAllFragment)
                    myOrderAllFragment = (MyOrderAllFragment) adapter.getItem(position);
                ((BaseFragment) adapter.getItem(position)).Reload();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setupWithViewPager replaces the tabs added in the loop above with tabs taken from the
        // adapter.
        tabs.setupWithViewPager(vPager);
        tabs.setTabsFromPagerAdapter(adapter);
        // For index 0 no page-change event fires, so the explicit Reload that follows is what
        // loads the page, and myOrderAllFragment stays null. For any other index, onPageSelected
        // also reloads the page.
        vPager.setCurrentItem(selectedIndex);
        ((BaseFragment) adapter.getItem(selectedIndex)).Reload();
    }

    //根据输入内容查询订单
    private void searchOrder() {
        //判空
        if (TextUtils.isEmpty(searchContent)) {
            // A null or empty query stops here, and no request is sent.
            showToast("请输入想要搜索的订单");
            return;
        }
        // The query combines the stored member id with the typed text; the third argument is
        // passed as 1.
        SearchSaleOrderCollectionRequest searchSaleOrderCollection = new SearchSaleOrderCollectionRequest(SP.getInstance(mContext).getMemberId(), searchContent, 1);
        BCHttpRequest2.getUserOrderInterface().searchSaleOrder(searchSaleOrderCollection)
                .compose(HttpResponseHelper.<GetSaleOrderCollectionResponse>getData())
                .subscribe(new ProgressSubscribe<GetSaleOrderCollectionResponse>(mContext) {
                    // Tab 0 is selected, then its list entry is replaced by a fragment built from
                    // the search results, which it reads back from its arguments as JSON; the
                    // pager is told, so that it shows the new page, which then loads.
                    @Override
                    protected void _onNext(GetSaleOrderCollectionResponse getSaleOrderCollectionResponse) {
                        //更新页面信息
                        searchOrders = getSaleOrderCollectionResponse.getWfxSaleOrderCollection();
                        //选中第一个
                        tabs.getTabAt(0).select();
                        //更新第一个
                        list.set(0, MyOrderAllFragment.getInstance(ORDER_ALL, searchOrders));
                        // From now on, sharing uses the first order of the search result.
                        myOrderAllFragment = (MyOrderAllFragment) list.get(0);
                        adapter.notifyDataSetChanged();
                        ((BaseFragment) list.get(0)).Reload();
                    }

                    @Override
                    protected void _onFail(FieldError fieldError) {
                        showToast(fieldError.getMessage());
                    }
                });
    }

    @Override
    public void OnClick(View view) {
        // The share icon is matched by identity before the id switch, so it never reaches the
        // search cases.
        if (view == topBar.getIvRight1()) {
            //调用微信分享需要的参数
            if (myOrderAllFragment == null) {
                // Used when no page change has happened since opening. Position 0 holds a
                // MyOrderAllFragment both at setup and after a search.
                myOrderAllFragment = (MyOrderAllFragment) adapter.getItem(0);
            }
            // getFirstSaleOrderGuid is null until that page has loaded a non-empty list, and the
            // request is sent with whatever it holds.
            BCHttpRequest2.getShareInterface().getShareInfo(new GetShareInfoRequest(Constant.ShareType_SaleDetail, myOrderAllFragment.getFirstSaleOrderGuid(), SP.getInstance(mContext).getMemberId()))
                    .compose(HttpResponseHelper.<GetShareInfoResponse>getData())
                    .subscribe(new ProgressSubscribe<GetShareInfoResponse>(mContext) {
                        @Override
                        protected void _onNext(GetShareInfoResponse getShareInfoResponse) {
                            // The popup opens only when the server returns a title. Otherwise the
                            // tap does nothing visible.
                            if (!getShareInfoResponse.getShareTitle().isEmpty()) {

                                //弹出分享界面
        ShareInfoPopUpWindow shareInfoPopUpWindow = new ShareInfoPopUpWindow(MyOrderActivity.this, llBottom, getShareInfoResponse);
        shareInfoPopUpWindow.setAnimationStyle(R.style.anim_product_detail_pop);
        // The popup is anchored to the bottom layout and shown at the bottom edge.
        shareInfoPopUpWindow.showAtLocation(llBottom, Gravity.BOTTOM, 0, 0);
                            }
                        }

                        @Override
                        protected void _onFail(FieldError fieldError) {
                            showToast(fieldError.getMessage());
                        }
                    });
        } else {
            // Opening the search row hides the top bar. Cancelling restores it and hides the
            // keyboard, but search results stay in page 0 until it reloads.
            switch (view.getId()) {
                case R.id.llRight://搜索功能
                    llSearch.setVisibility(View.VISIBLE);
                    llWhite.setVisibility(View.VISIBLE);
                    topBar.setVisibility(View.GONE);
                    break;
                case R.id.tvCancelSearch:
                    llSearch.setVisibility(View.GONE);
                    llWhite.setVisibility(View.GONE);
                    topBar.setVisibility(View.VISIBLE);
                    hideInput();
                    break;

            }
        }
    }

    /**
     * Subclasses supply toShare. The task is started with no arguments, because the picture URL
     * comes from the response it holds.
     */
    abstract class ShareTask extends AsyncTask<String, Object, Bitmap> {
        private GetShareInfoResponse response;

        public ShareTask(GetShareInfoResponse getShareInfoResponse) {
            this.response = getShareInfoResponse;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            try {
                URL url = new URL(response.getSharePictureUrl());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Only a connect timeout of 6000 ms is set.
                conn.setConnectTimeout(6000);
                conn.setDoInput(true);
                conn.setUseCaches(false);
                InputStream is = conn.getInputStream();
                // decodeStream returns null when the data is not an image, which leads to the same
                // outcome as an exception.
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                toShare(response, bitmap);
            }
        }

        protected abstract void toShare(GetShareInfoResponse response, Bitmap bitmap);
    }

    /**
     * 微信分享
     *
     * @param info
     * @param isShareGroup
     */
    private void shareWeixin(final GetShareInfoResponse info, final boolean isShareGroup) {
        // isShareGroup picks the WeChat timeline scene when true and a chat session when false.
        new ShareTask(info) {
            @Override
            protected void toShare(GetShareInfoResponse response, Bitmap bitmap) {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = response.getShareActionLink();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = response.getShareTitle();
                msg.description = response.getShareContent();
                // The bitmap is scaled to a THUMB_SIZE square, ignoring its aspect ratio; for
                // example, 640x320 becomes 64x64.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                msg.setThumbImage(thumbBmp);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A fresh random id labels each send request.
                req.transaction = UUID.randomUUID().toString();
                req.message = msg;
                req.scene = isShareGroup ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                // The WeChat API object is created and registered anew on every share.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, wxAPPID, true);
                api.registerApp(wxAPPID);
                api.sendReq(req);
            }
        }.execute();
    }

    /**
     * Edge length, in pixels, of the WeChat thumbnail.
     */
    private final int THUMB_SIZE = 64;

    private void shareWeixinGroup(GetShareInfoResponse info) {
        shareWeixin(info, true);
    }

    private void shareWeibo(GetShareInfoResponse info) {
        new ShareTask(info) {
            @Override
            protected void toShare(GetShareInfoResponse response, Bitmap bitmap) {
                // The Weibo SDK is installed and a share handler is created on every share, before
                // the message is built.
                WbSdk.install(mContext, new AuthInfo(mContext, weiboKey, "https://api.weibo.com/oauth2/default.html", ""));
                mShareHandler = new WbShareHandler(MyOrderActivity.this);
                mShareHandler.registerApp();

                TextObject textObject = new TextObject();
                textObject.title = response.getShareTitle();
                // The text is title, content, title again and link, joined without separators; for
                // example, title "A", content "B" and link "L" give "ABAL".
                textObject.text = response.getShareTitle() + response.getShareContent() + response.getShareTitle() + response.getShareActionLink();
                textObject.actionUrl = "";

                ImageObject imageObject = new ImageObject();
                imageObject.setImageObject(bitmap);

                WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
                weiboMultiMessage.textObject = textObject;
                weiboMultiMessage.imageObject = imageObject;

                mShareHandler.shareMessage(weiboMultiMessage, false);
            }
        }.execute();

    }

    /**
     * QQ receives the picture URL as is, so no download or ShareTask is needed here.
     */
    private void shareQQ(GetShareInfoResponse info) {
        Bundle params = new Bundle();
        params.putString("targetUrl", info.getShareActionLink());
        params.putString("title", info.getShareTitle());
        params.putString("imageUrl", info.getSharePictureUrl());
        params.putString("summary", info.getShareContent());
        // site is "示例商城" followed directly by the QQ app id.
        params.putString("site", "示例商城" + qqAPPID);
        // A Tencent instance is created for each share with the application context, and no result
        // listener is passed.
        Tencent mTencent = Tencent.createInstance(qqAPPID, getApplicationContext());
        mTencent.shareToQQ(this, params, null);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
