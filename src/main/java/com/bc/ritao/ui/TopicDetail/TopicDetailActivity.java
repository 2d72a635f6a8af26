/*
 * Shows one topic. It reads the topic guid from the launching intent, fetches the topic's product
 * collection, fills in the title and banner, builds one radio-button tab per topic label and hands
 * the adapter the products grouped by label. Tabs and list stay in step by index: a tab click
 * jumps the list to the row with the same index, and scrolling checks the tab whose index equals
 * the first visible row. A static field holds the live instance so other screens can update the
 * cart badge and play the cart animation. The top bar's right icon fetches share info and opens a
 * share popup, and ShareTask downloads a share picture off the main thread before a WeChat or
 * Weibo share.
 */
package com.bc.ritao.ui.TopicDetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bc.model.FieldError;
import com.bc.model.MyTopicProductGroup;
import com.bc.model.Topic;
import com.bc.model.TopicDetail;
import com.bc.model.TopicProduct;
import com.bc.model.request.share.GetShareInfoRequest;
import com.bc.model.request.u4e13u9898u8be6u60c5.GetTopicProductCollectionRequest;
import com.bc.model.response.share.GetShareInfoResponse;
import com.bc.model.response.u4e13u9898u8be6u60c5.GetTopicProductCollectionResponse;
import com.bc.request.BCHttpRequest2;
import com.bc.request.HttpResponseHelper;
import com.bc.request.ProgressSubscribe;
import com.bc.ritao.R;
import com.bc.ritao.adapter.u4e13u9898u8be6u60c5.TopicDetailContentAdapter;
import com.bc.ritao.base.BaseActivity;
import com.bc.ritao.base.BasePresenter;
import com.bc.ritao.base.ImageLoad;
import com.bc.ritao.ui.MainActivity;
import com.bc.ritao.ui.PersonalCenter.BrowseRecordActivity;
import com.bc.ritao.ui.product.ProductDetailActivity;
import com.bc.ritao.ui.view.ShareInfoPopUpWindow;
import com.bc.util.Constant;
import com.bc.util.SP;
import com.bc.util.ScreenUtils;
import com.bc.util.ViewUtil;
import com.bc.widget.TopBarLayout;
import com.facebook.drawee.view.SimpleDraweeView;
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

public class TopicDetailActivity extends BaseActivity implements AbsListView.OnScrollListener
{

    /**
     * No presenter is used; every request here goes straight through BCHttpRequest2.
     */
    @Override
    public BasePresenter initPresenter()
    {
        return null;
    }

    private TopBarLayout topBar;
    private ListView lvContent;
    private HorizontalScrollView scrollView;
    private RadioGroup radioGroup;
    private TextView tvTotalQuantityInShopCart;

    private TopicDetailContentAdapter contentAdapter;

    //QQAPPID
    private String qqAPPID = "YOUR_QQ_APP_ID";
    /**
     * Used both to create and to register the WeChat API in shareWeixin.
     */
    private String wxAPPID = "YOUR_WX_APP_ID";
    //微博 APP_KEY
    private String weiboKey = "YOUR_WEIBO_APP_KEY";

    /**
     * Assigned only when a Weibo share runs; the handler is built anew for each share.
     */
    private WbShareHandler mShareHandler = null;
    /**
     * Set by initIntent and sent in both the topic request and the share-info request; stays null
     * if the intent carries neither extra.
     */
    private String topicGuid;
    private SimpleDraweeView topicBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Published before anything else so the static helpers can reach this instance; onDestroy
        // clears it only if it still points here.
        TOPICDETAILACTIVITY = this;

        // Order matters: initIntent must set topicGuid before getTopicDetail sends it, and
        // initAdapter must run before initView hands contentAdapter to the list.
        initIntent();
        initAdapter();
        initView();

        // Looked up only after initView, because setContentView happens there.
        ivShopCart = findViewById(R.id.ivTopicCarIcon);
        _updateTotalQuantityInShopCart();

        getTopicDetail();
        // The animation shows the cart icon only while it plays; the listener hides the icon again
        // at the end.
        animation = AnimationUtils.loadAnimation(mContext, R.anim.cart_topic_anim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivShopCart.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private ImageView ivShopCart = null;
    private Animation animation;

    /**
     * No-op when the icon view was not found; otherwise it makes the icon visible and then starts
     * the animation on it.
     */
    private void _showShopCartAnimation() {
        if (ivShopCart != null) {
            ivShopCart.setVisibility(View.VISIBLE);
            ivShopCart.startAnimation(animation);
        }
    }

    public static TopicDetailActivity TOPICDETAILACTIVITY = null;
    /**
     * Lets other screens trigger the animation without holding this activity; does nothing when no
     * instance is live, and any exception is caught and ignored.
     */
    public static void showShopCartAnimation() {
        try {
            if (TOPICDETAILACTIVITY != null) {
                TOPICDETAILACTIVITY._showShopCartAnimation();
            }
        } catch (Exception e) {}
    }

    /**
     * Reads the cart count from SP; a total of 3 shows "3", and 0 or less hides the badge with
     * INVISIBLE, which keeps its layout space.
     */
    private void _updateTotalQuantityInShopCart() {
        if (tvTotalQuantityInShopCart != null) {
            int total = SP.getInstance(mContext).getTotalQuantityInShopCart();
            if (total > 0) {
                tvTotalQuantityInShopCart.setVisibility(View.VISIBLE);
                tvTotalQuantityInShopCart.setText(Integer.toString(total));
            } else {
                tvTotalQuantityInShopCart.setVisibility(View.INVISIBLE);
            }
        }
    }
    /**
     * Static entry point like showShopCartAnimation, so other screens can refresh the badge after
     * changing the cart.
     */
    public static void updateTotalQuantityInShopCart() {
        try {
            if (TOPICDETAILACTIVITY != null) {
                TOPICDETAILACTIVITY._updateTotalQuantityInShopCart();
            }
        } catch (Exception e) {}
    }

    private void initAdapter()
    {
        contentAdapter = new TopicDetailContentAdapter(this, handleClick);
    }

    /**
     * Prefers a serialized Topic extra and takes its guid; it falls back to the "topicGuid" string
     * extra when the Topic is absent or reading it throws, such as a failed cast.
     */
    private void initIntent()
    {
        if ( getIntent() != null )
        {
            try
            {
                Topic mTopic = (Topic) getIntent().getSerializableExtra("Topic");
                if (mTopic != null )
                {
                    topicGuid = mTopic.getGuid();
                }
                else
                {
                    topicGuid = getIntent().getStringExtra("topicGuid");
                }
            }
            catch (Exception e)
            {
                topicGuid = getIntent().getStringExtra("topicGuid");
            }
        }
    }


    private LinearLayout llBottom;
    private ImageView ivListFooter;
    private ImageView ivListShopCart;
    /**
     * Inflates the layout first, since every findViewById below depends on it; clicks from the top
     * bar, footer and cart icons all go to this activity's OnClick.
     */
    private void initView()
    {
        setContentView(R.layout.activity_topic_detail);
        topBar = findViewById(R.id.topBar);
        llBottom = findViewById(R.id.layoutBottom);

        topBar.getIvRight().setOnClickListener(this);
        topBar.getLlRight().setOnClickListener(this);

        tvTotalQuantityInShopCart = findViewById(R.id.tvTotalQuantityInShopCart);


        ivListFooter = findViewById(R.id.ivListFooter);
        ivListShopCart = findViewById(R.id.ivListShopCart);

        ivListShopCart.setOnClickListener(this);
        ivListFooter.setOnClickListener(this);

        topicBanner = findViewById(R.id.topicBanner);
        lvContent = findViewById(R.id.lvContent);
        lvContent.setAdapter(contentAdapter);

        radioGroup = findViewById(R.id.tabContainer);
        // Lets the list take part in nested scrolling with its parent views.
        ViewCompat.setNestedScrollingEnabled(lvContent, true);
        scrollView = findViewById(R.id.scrollView);
    }


    /**
     * Index of the tab last checked, compared against the first visible row in onScroll.
     */
    private int selectedTabPosition = 0; // 判断选择了哪一个tab
    /**
     * Set by a tab click so that the next onScroll, caused by setSelection, does not re-check a
     * tab from the scroll position.
     */
    private boolean isClickTab = false; // 判断是否是点击了某个tab

    @Override
    public void OnClick(View v)
    {
        if (v == topBar.getIvRight())
        {
            // Asks for topic-type share info with the topic guid and member id; the popup opens at
            // the bottom, anchored to llBottom, only when a non-empty share title comes back.
            BCHttpRequest2.getShareInterface()
                    .getShareInfo(new GetShareInfoRequest(Constant.ShareType_Topic, topicGuid, SP.getInstance(mContext).getMemberId()))
                    .compose(HttpResponseHelper.<GetShareInfoResponse>getData())
                    .subscribe(new ProgressSubscribe<GetShareInfoResponse>(mContext) {
                @Override
                protected void _onNext(GetShareInfoResponse result)
                {
                    if (!result.getShareTitle().isEmpty())
                    {
                        ShareInfoPopUpWindow popUpWindow = new ShareInfoPopUpWindow(TopicDetailActivity.this, llBottom, result);
                        popUpWindow.setAnimationStyle(R.style.anim_product_detail_pop);
                        popUpWindow.showAtLocation(llBottom, Gravity.BOTTOM, 0, 0);
                    }
                }

                @Override
                protected void _onFail(FieldError e) {
                    showToast(e.getMessage());
                }
            });
        }
        else if ( v == ivListFooter )
        {
            startActivity(new Intent(mContext, BrowseRecordActivity.class));
        }
        else if ( v == ivListShopCart )
        {
            // Closes this screen, then asks MainActivity to show the cart.
            finish();
            MainActivity.showShopCart();
        }
        else
        {
            // Any other click is matched against the generated tab ids. Tab i maps to list row i,
            // so tapping the third tab (i = 2) calls setSelection(2) and brings group row 2 to the
            // top.
            for (int i = 0; i < tabIdsList.size(); i++)
            {
                if (v.getId() == tabIdsList.get(i))
                {
                    selectedTabPosition = i;
                    isClickTab = true;
                    lvContent.setSelection(i);
                    return;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the scroll listener that getTab attached once data arrived.
        lvContent.setOnScrollListener(null);
        // Cleared only when it still refers to this instance, so a newer instance registered in
        // the meantime is not wiped.
        if (TOPICDETAILACTIVITY == this) {
            TOPICDETAILACTIVITY = null;
        }
    }

    /**
     * On success it sets the title and banner, builds tabs from the label list and then groups the
     * products. The label list's size sets both the tab count and the group count, which keeps tab
     * and row indices aligned.
     */
    private void getTopicDetail()
    {
        BCHttpRequest2.getMainInterface().getTopicProductCollection(new GetTopicProductCollectionRequest(topicGuid))
                .compose(HttpResponseHelper.<GetTopicProductCollectionResponse>getData())
                .subscribe(new ProgressSubscribe<GetTopicProductCollectionResponse>(mContext) {
            @Override
            protected void _onNext(GetTopicProductCollectionResponse result)
            {
                TopicDetail mTopic = result.getTopicDetail();
                topBar.getTvTitle().setText(mTopic.getName());
                ImageLoad.loadURL(topicBanner, mTopic.getPicture());
                dynamicGenerateHyperView(mTopic.getTopicLabelList());
                getTab(mTopic.getTopicProductCollection(),mTopic.getTopicLabelList().size(),mTopic.getTopicLabelList());
            }

            @Override
            protected void _onFail(FieldError e)
            {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * doInBackground downloads the share picture with a 6-second connect timeout and no cache. It
     * returns null if anything throws. onPostExecute runs on the main thread and calls toShare
     * only when a bitmap was decoded, so no share happens when the download or decode fails.
     */
    abstract class ShareTask extends AsyncTask<String, Object, Bitmap>
    {
        private GetShareInfoResponse response;

        public ShareTask(GetShareInfoResponse response)
        {
            super();

            this.response = response;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;

            try {
                URL url = new URL(response.getSharePictureUrl());
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(6000);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                InputStream inputStream = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            }catch (Exception e){
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap)
        {
            super.onPostExecute(bitmap);

            if (bitmap != null)
            {
                toShare(response, bitmap);
            }
        }

        protected abstract void toShare(GetShareInfoResponse response, Bitmap bitmap);
    }

    /**
     * Edge length in pixels of the square thumbnail attached to WeChat messages.
     */
    private final int THUMB_SIZE = 64;
    /**
     * 分享
     */
    private void shareWeixin(final GetShareInfoResponse response, final boolean isWxTimeline)
    {
        new ShareTask(response)
        {
            @Override
            protected void toShare(GetShareInfoResponse response, Bitmap bitmap)
            {
                WXWebpageObject webPage = new WXWebpageObject();
                webPage.webpageUrl = response.getShareActionLink();
                WXMediaMessage msg = new WXMediaMessage(webPage);
                msg.title = response.getShareTitle();
                msg.description = response.getShareContent();
                // Scales to exactly 64 by 64 with filtering, whatever the source aspect ratio.
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                msg.setThumbImage(thumb);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A random UUID gives each request its own transaction id.
                req.transaction = UUID.randomUUID().toString();
                req.message = msg;
                // isWxTimeline true sends to the timeline scene, and false sends to a chat
                // session.
                req.scene = isWxTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

                // The API object is created and registered on every share rather than kept in a
                // field.
                IWXAPI api = WXAPIFactory.createWXAPI(mContext, wxAPPID, true);
                api.registerApp(wxAPPID);
                api.sendReq(req);
            }
        }.execute();
    }

    /**
     * The group share is the timeline variant of shareWeixin.
     */
    private void shareWeixinGroup(final GetShareInfoResponse response)
    {
        shareWeixin(response, true);
    }

    /**
     * 分享
     */
    private void shareWeibo(final GetShareInfoResponse response)
    {
        new ShareTask(response)
        {
            @Override
            protected void toShare(GetShareInfoResponse response, Bitmap bitmap)
            {
                // The SDK is installed and the handler registered inside each share, before the
                // message is built.
                WbSdk.install(mContext, new AuthInfo(mContext, weiboKey, "https://api.weibo.com/oauth2/default.html", ""));

                mShareHandler = new WbShareHandler(TopicDetailActivity.this);
                mShareHandler.registerApp();

                TextObject textObject = new TextObject();
                textObject.title = response.getShareTitle();
                // The text is the title, the content, the title again and the action link, joined
                // with no separators.
                textObject.text = response.getShareTitle() + response.getShareContent() + response.getShareTitle() + response.getShareActionLink();
                textObject.actionUrl = "";
                ImageObject imageObj = new ImageObject();
                imageObj.setImageObject(bitmap);

                WeiboMultiMessage message = new WeiboMultiMessage();
                message.textObject = textObject;
                message.imageObject = imageObj;

                mShareHandler.shareMessage(message, false);
            }
        }.execute();
    }

    /**
     * Needs no ShareTask, because the picture goes to the Tencent SDK as a URL rather than a
     * bitmap; no listener is passed for the result.
     */
    private void shareQQ(final GetShareInfoResponse response)
    {

        Bundle params = new Bundle();
        params.putString("targetUrl",
                response.getShareActionLink());
        params.putString("title",
                response.getShareTitle());
        params.putString("imageUrl",
                response.getSharePictureUrl());
        params.putString("summary",
                response.getShareContent());
        // A fixed site label with qqAPPID appended.
        params.putString("site", "示例商城" + qqAPPID);

        Tencent mTencent = Tencent.createInstance(qqAPPID, getApplicationContext());
        mTencent.shareToQQ(TopicDetailActivity.this, params, null);
    }

    /**
     * Generated tab button ids in label order; position in this list is both the tab index and the
     * group row index.
     */
    private List<Integer> tabIdsList = new ArrayList<>();
    /**
     * A null or empty label list builds no tabs and leaves tabIdsList as it was. Otherwise it
     * creates one button per label with 18dp horizontal and zero vertical padding. The first
     * button is checked, and with no button drawable only the text shows, coloured by the
     * selector.
     */
    private void dynamicGenerateHyperView(List<String> dictionariesList)
    {
        if ( dictionariesList != null && dictionariesList.size() != 0 )
        {
            tabIdsList.clear();

            int vticalPadding = 0;
            int horizontalPadding = ScreenUtils.dip2px(mContext, 18);

            for ( int i = 0; i < dictionariesList.size(); i++ )
            {
                RadioButton rb = new RadioButton(mContext);
                // A generated id is needed because OnClick and onScroll find tab buttons by id.
                int idtemp = ViewUtil.generateViewId();
                tabIdsList.add(idtemp);
                rb.setId(idtemp);
                LinearLayout.LayoutParams layoutParams =
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                rb.setLayoutParams(layoutParams);
                rb.setPadding(horizontalPadding, vticalPadding, horizontalPadding,vticalPadding);
                rb.setText(dictionariesList.get(i));
                if ( i == 0 )
                {
                    rb.setChecked(true);
                }
                else
                {
                    rb.setChecked(false);
                }
                rb.setOnClickListener(this);

                rb.setButtonDrawable(null);
                rb.setTextColor(getResources().getColorStateList(R.color.selector_topic_detail_tab));
                radioGroup.addView(rb);
            }
        }
    }

    /**
     * 组装商品列表信息， 转换成tab形式
     * @param mList
     */
    private void getTab(List<TopicProduct> mList,int groupSize,List<String> items)
    {
        // One group per label, in label order, so groups[k] lines up with tab k and list row k.
        MyTopicProductGroup groups[] = new MyTopicProductGroup[groupSize];

        for (int k = 0; k < groups.length; k++) {
            groups[k] = new MyTopicProductGroup();
            groups[k].setGroupName(items.get(k));
        }

        // Each product goes into the first group whose name equals its label; with labels
        // ["A","B"], a product labelled "B" lands in groups[1]. Products whose label matches no
        // group are dropped.
        for (int i = 0; i < mList.size(); i++) {
            TopicProduct topicProduct = mList.get(i);
            String topicLabel = topicProduct.getLabel();

            for (int j = 0; j < groupSize; j++) {
                if (topicLabel.equals(items.get(j))) {
                    groups[j].addItem(topicProduct);
                    break;
                }
            }
        }

        contentAdapter.addItem(groups);
        contentAdapter.refresh();
        // The scroll listener is attached only once the tabs and groups exist.
        lvContent.setOnScrollListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // Consumes exactly one callback after a tab click, then resumes syncing tabs to the scroll
        // position.
        if (isClickTab)
        {
            isClickTab = false;
        }
        else
        {
            // Here firstVisibleItem is the first visible list row, used directly as a tab index, so row n must
            // correspond to tab n and stay below tabIdsList.size().
            if (this.selectedTabPosition != firstVisibleItem)
            {
                RadioButton button;
                // Checks the tab matching the first visible row and scrolls the tab strip so that
                // button's left edge is brought into view.
                button = findViewById(tabIdsList.get(firstVisibleItem));
                button.setChecked(true);
                this.selectedTabPosition = firstVisibleItem;
                scrollView.smoothScrollTo(button.getLeft(), 0);
            }
        }
    }

    /**
     * Handed to the adapter in initAdapter; opens product detail with the product's sale guid.
     */
    OnProductItemClick handleClick = new OnProductItemClick() {
        @Override
        public void onProductItemClick(TopicProduct response) {
            startActivity(new Intent(mContext, ProductDetailActivity.class).putExtra("productGuid",response.getSaleProductGuid()));
        }
    };

    /**
     * Callback the content adapter uses to report a product tap to this activity.
     */
    public interface OnProductItemClick {
        void onProductItemClick(TopicProduct response);
    }
}
