/*
 * Robolectric tests cover the product page against the stub shop server. open builds
 * ProductDetailActivity for a product guid and waits until its ProductDetailFragment_v2, found by
 * tag, has a view. The tests then read prices, specs, reviews and related lists from that view.
 * Taps on the page and on the spec popup are checked through the widgets, the intents the app
 * starts, and the store's cart, favorites and history. Several tests first tap while logged out
 * and expect LoginActivity, then log in and repeat. open, MASK and latestPopup are public.
 */
package com.bc.ritao.ui.product;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bc.model.Topic;
import com.bc.model.TopicDetail;
import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.ui.ChatActivity;
import com.bc.ritao.ui.LoginOrRegister.LoginActivity;
import com.bc.ritao.ui.WebViewActivity;
import com.bc.ritao.ui.comment.CommentListActivity;
import com.bc.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.URL;
import java.util.Collections;

import cn.lankton.flowlayout.FlowLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product page (ProductDetailActivity, ProductDetailFragment_v2, ProductInfoPopUpWindow).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    /**
     * These are product guids the tests expect the stub store to hold. SOLD_OUT is a product whose
     * page the tests expect to show as sold out.
     */
    public static final String MASK = "44444444-0000-0000-0001-000000000001";
    static final String SOLD_OUT = "44444444-0000-0000-0011-000000000001";

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** The product page of the spec as the app opens it, once the server's detail shows. */
    public static ProductDetailActivity open(String productGuid) throws InterruptedException {
        // The guid goes in under productGuid, the same extra the page puts on the intents it
        // starts for linked products.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productGuid", productGuid);
        // setup takes the activity through create, start and resume, so the fragment can be looked
        // up right away.
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // Both the fragment and its view are checked, since either may be missing until the
        // server's detail arrives.
        ShopServerRule.waitFor(() -> page(activity) != null && page(activity).getView() != null);
        return activity;
    }

    static ProductDetailFragment_v2 page(ProductDetailActivity activity) {
        // Returns null until the activity has added a fragment under this tag.
        return (ProductDetailFragment_v2) activity.getSupportFragmentManager().findFragmentByTag("ProductDetailFragment_v2");
    }

    /**
     * Finds the TextView under root and returns its text as a String.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void viewingAProductShowsItsPageAndRecordsTheVisit() throws Exception {
        String member = server.login("13800000001").getGuid();
        View page = page(open(MASK)).getView();
        assertEquals("89.00", text(page, R.id.tvMoney));
        assertEquals("120.00", text(page, R.id.tvOriginMoney));
        assertEquals("樱花堂 保湿面膜", text(page, R.id.tvProductDescription));
        assertEquals("樱花堂", text(page, R.id.tvBrandName));
        FlowLayout specs = page.findViewById(R.id.flowlayout);
        // The page shows two spec chips, and chip 1 is the other spec, whose label is checked.
        assertEquals(2, specs.getChildCount());
        assertEquals("10片装", ((TextView) specs.getChildAt(1)).getText().toString());
        assertEquals("全场包邮", text(page, R.id.tvBaoyouInfo));
        // the latest of its two reviews (one of each spec), the other products of its brand and category
        assertEquals("第二次买了, 10片装更划算。", text(page, R.id.tvComment));
        assertEquals("2", text(page, R.id.tvCommentNum));
        // The brand count reads 4 while the brand grid holds 3 items; both values are checked.
        assertEquals("4", text(page, R.id.tvBrandProductNum));
        assertEquals(3, ((GridView) page.findViewById(R.id.gvProductBrand)).getAdapter().getCount());
        assertEquals(2, ((GridView) page.findViewById(R.id.gvYouNeed)).getAdapter().getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlBannerArea).getVisibility());
        // The visit is recorded after the page shows, so the test waits for the member's history
        // and then checks that it holds only this product.
        ShopServerRule.waitFor(() -> server.store().history.containsKey(member));
        assertEquals(Collections.singletonList(MASK), server.store().history.get(member));
    }

    @Test
    public void memberPriceShowsOnlyForVipMembers() throws Exception {
        View page = page(open(MASK)).getView();
        // When logged out, the member-price row is hidden, the original price is shown, and no
        // history is kept.
        assertEquals(View.GONE, page.findViewById(R.id.rlPriceTao).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.llOriginPrice).getVisibility());
        assertTrue(server.store().history.isEmpty()); // no visit recorded when logged out

        // The page is opened again after a VIP login, which must swap both rows and show the
        // member price.
        server.login("13800000002").setVIP(1);
        page = page(open(MASK)).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rlPriceTao).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llOriginPrice).getVisibility());
        assertEquals("80.10", text(page, R.id.tvMoneyTao));
    }

    /**
     * Returns the most recent popup window the app showed, or null if none was shown, as the
     * sold-out test expects.
     */
    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Takes the next started intent off Robolectric's queue, so each call returns a different
     * intent.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void switchingTheSpecInThePopupKeepsTheChosenQuantity() throws Exception {
        ProductDetailActivity activity = open(MASK);
        // Add to cart opens the spec sheet, which is read as the latest popup window.
        activity.findViewById(R.id.tvAddCart).performClick();
        View sheet = latestPopup().getContentView();
        assertEquals("¥89.0", text(sheet, R.id.tvPrice));
        // Two taps on plus raise the quantity from 1 to 3. Switching to chip 1 must keep 3 and
        // move both the sheet price and the page price to the other spec.
        sheet.findViewById(R.id.tvBuyAdd).performClick();
        sheet.findViewById(R.id.tvBuyAdd).performClick();
        ((FlowLayout) sheet.findViewById(R.id.flowlayout)).getChildAt(1).performClick();
        ShopServerRule.waitFor(() -> text(sheet, R.id.tvPrice).equals("¥159.0"));
        assertEquals("3", text(sheet, R.id.etBuyNum));
        assertEquals("159.00", text(page(activity).getView(), R.id.tvMoney));

        // the page's own spec chips switch it back
        ((FlowLayout) page(activity).getView().findViewById(R.id.flowlayout)).getChildAt(0).performClick();
        ShopServerRule.waitFor(() -> text(page(activity).getView(), R.id.tvMoney).equals("89.00"));
    }

    @Test
    public void addingToTheCartNeedsALoginThenAddsTheQuantityAndShowsTheTotal() throws Exception {
        // When logged out, confirming the sheet must go to LoginActivity and leave the cart empty.
        open(MASK).findViewById(R.id.tvAddCart).performClick();
        latestPopup().getContentView().findViewById(R.id.tvCommit).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(server.store().cart.isEmpty());

        String member = server.login("13800000001").getGuid();
        ProductDetailActivity activity = open(MASK);
        activity.findViewById(R.id.tvAddCart).performClick();
        View sheet = latestPopup().getContentView();
        // One tap on plus gives a quantity of 2, which must reach both the store's cart line and
        // the cart badge.
        sheet.findViewById(R.id.tvBuyAdd).performClick();
        sheet.findViewById(R.id.tvCommit).performClick();
        ShopServerRule.waitFor(() -> text(activity.findViewById(android.R.id.content), R.id.tvTotalQuantityInShopCart).equals("2"));
        assertEquals(2, server.store().cartLine(member, MASK).quantity);
    }

    @Test
    public void buyingNowOpensCheckoutWithWhatTheServerPrepared() throws Exception {
        server.login("13800000001");
        ProductDetailActivity activity = open(MASK);
        activity.findViewById(R.id.tvBuyNow).performClick();
        View sheet = latestPopup().getContentView();
        // Buy now with quantity 2 must start CalculateCenterActivity with buynow 1, quantity 2 and
        // the server's prepared order, and leave the cart untouched.
        sheet.findViewById(R.id.tvBuyAdd).performClick();
        sheet.findViewById(R.id.tvCommit).performClick();
        // The checkout intent is started only after a server reply, so the test waits until one is
        // queued before taking it.
        ShopServerRule.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent checkout = next();
        assertEquals(com.bc.ritao.ui.me.CalculateCenterActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals(1, checkout.getIntExtra("buynow", 0));
        assertEquals(2, checkout.getIntExtra("quantity", 0));
        com.bc.model.WfxPrepareSaleOrder order = (com.bc.model.WfxPrepareSaleOrder) checkout.getSerializableExtra("WfxPrepareSaleOrder");
        assertEquals(2, order.getTotalQuantity());
        assertTrue(server.store().cart.isEmpty());
    }

    @Test
    public void soldOutProductCannotBeAddedOrConfirmed() throws Exception {
        server.login("13800000001");
        ProductDetailActivity activity = open(SOLD_OUT);
        TextView add = activity.findViewById(R.id.tvAddCart);
        // A sold-out product relabels add to cart, and tapping it opens no popup.
        assertEquals("已售完", add.getText().toString());
        add.performClick();
        assertNull(latestPopup());

        // Buy now still opens the sheet, but its stock and confirm texts show sold out, and a tap
        // on confirm leaves the sheet open.
        activity.findViewById(R.id.tvBuyNow).performClick();
        PopupWindow sheet = latestPopup();
        assertEquals("已售罄", text(sheet.getContentView(), R.id.tvStock));
        TextView confirm = sheet.getContentView().findViewById(R.id.tvCommit);
        assertEquals("已售完", confirm.getText().toString());
        confirm.performClick();
        assertTrue(sheet.isShowing());
    }

    @Test
    public void favouriteNeedsALoginThenTogglesOnTheServer() throws Exception {
        // When logged out, the favourite tap goes to LoginActivity.
        open(MASK).findViewById(R.id.llCollect).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        String member = server.login("13800000001").getGuid();
        ProductDetailActivity activity = open(MASK);
        ImageView collect = activity.findViewById(R.id.ivCollect);
        activity.findViewById(R.id.llCollect).performClick();
        // The icon is compared by resource id, and the filled icon must appear once the server has
        // taken the favourite.
        ShopServerRule.waitFor(() -> icon(collect) == R.drawable.shoucang_s);
        assertEquals(Collections.singletonList(MASK), server.store().favorites.get(member));

        // A new page must read the favourite back and start filled; a second tap must empty the
        // member's favorites list.
        activity = open(MASK);
        ImageView again = activity.findViewById(R.id.ivCollect);
        assertEquals(R.drawable.shoucang_s, icon(again));
        activity.findViewById(R.id.llCollect).performClick();
        ShopServerRule.waitFor(() -> icon(again) == R.drawable.shoucang_n);
        assertTrue(server.store().favorites.get(member).isEmpty());
    }

    static int icon(ImageView view) {
        // Returns the resource id the drawable was created from, through its Robolectric shadow.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rulePagesAndLinkedScreensOpen() throws Exception {
        ProductDetailActivity activity = open(MASK);
        View page = page(activity).getView();
        page.findViewById(R.id.rlBaoYou).performClick();
        Intent rule = next();
        // Rule rows pass a urlLink code rather than a URL, so WebViewActivity is built from the
        // intent to see what it loads.
        assertEquals("1", rule.getStringExtra("urlLink"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, rule).setup().get();
        WebView webView = web.findViewById(R.id.webView);
        ShopServerRule.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        // The \\A delimiter makes next() return the whole stream, so the entire loaded page is
        // searched.
        String html = new java.util.Scanner(new URL(shadowOf(webView).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html.contains("<h1>包邮</h1>"));
        page.findViewById(R.id.llFeatureSeparater).performClick();
        assertEquals("4", next().getStringExtra("urlLink"));

        page.findViewById(R.id.llCheckMoreComment).performClick();
        Intent comments = next();
        assertEquals(CommentListActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals(MASK, comments.getStringExtra("saleProductGuid"));
        page.findViewById(R.id.llCheckMore).performClick();
        Intent brand = next();
        assertEquals("33333333-0000-0000-0000-000000000001", brand.getStringExtra("brandGuid"));
        assertEquals(0, brand.getIntExtra("startType", -1));
        GridView linked = page.findViewById(R.id.gvYouNeed);
        // Item 1 of the linked grid must open that product's page through the productGuid extra.
        linked.performItemClick(null, 1, 0);
        assertEquals("44444444-0000-0000-0006-000000000001", next().getStringExtra("productGuid"));
        ViewPager topics = page.findViewById(R.id.bannerZhuanti);
        topics.getChildAt(0).performClick();
        // The first topic page passes its Topic as a serializable extra.
        Topic topic = (Topic) next().getSerializableExtra("Topic");
        assertEquals("55555555-0000-0000-0000-000000000001", topic.getGuid());
        activity.findViewById(R.id.llContact).performClick();
        assertEquals(ChatActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void theSpecSheetRefreshesItsOwnPageAfterALinkedProductsPageCloses() throws Exception {
        // A second product page is opened and destroyed first. The original sheet's spec change
        // must still update the original page to 159.00.
        ProductDetailActivity activity = open(MASK);
        Intent linkedIntent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productGuid", "44444444-0000-0000-0006-000000000001");
        ActivityController<ProductDetailActivity> linked = Robolectric.buildActivity(ProductDetailActivity.class, linkedIntent).setup();
        ShopServerRule.waitFor(() -> page(linked.get()) != null && page(linked.get()).getView() != null);
        linked.pause().stop().destroy();

        activity.findViewById(R.id.tvAddCart).performClick();
        View sheet = latestPopup().getContentView();
        ((FlowLayout) sheet.findViewById(R.id.flowlayout)).getChildAt(1).performClick();
        ShopServerRule.waitFor(() -> text(page(activity).getView(), R.id.tvMoney).equals("159.00"));
    }

    @Test
    public void aSoldOutSpecsSheetConfirmsOnceAnInStockSpecIsPicked() throws Exception {
        // Stock 0 makes this product's sheet open as sold out. Picking chip 0 must move the price
        // to 89.0 and turn confirm back on.
        server.store().product("44444444-0000-0000-0001-000000000002").setCurrentStock(0);
        ProductDetailActivity activity = open("44444444-0000-0000-0001-000000000002");
        activity.findViewById(R.id.tvBuyNow).performClick();
        PopupWindow sheet = latestPopup();
        TextView confirm = sheet.getContentView().findViewById(R.id.tvCommit);
        assertEquals("已售完", confirm.getText().toString());
        ((FlowLayout) sheet.getContentView().findViewById(R.id.flowlayout)).getChildAt(0).performClick();
        ShopServerRule.waitFor(() -> text(sheet.getContentView(), R.id.tvPrice).equals("¥89.0"));
        assertEquals("确认", confirm.getText().toString());
        confirm.performClick();
        // With a spec in stock, confirming closes the sheet, and add to cart keeps its normal
        // label.
        assertFalse(sheet.isShowing());
        assertEquals("加入购物车", ((TextView) activity.findViewById(R.id.tvAddCart)).getText().toString());
    }

    @Test
    public void theRightArrowReachesEveryRelatedTopic() throws Exception {
        // A copy of the first topic with a new guid makes four topics, so three taps on the right
        // arrow must walk through pages 1, 2 and 3.
        TopicDetail fourth = Store.copy(server.store().topics.get(0), TopicDetail.class);
        fourth.setGuid("55555555-0000-0000-0000-000000000099");
        server.store().topics.add(fourth);
        View page = page(open(MASK)).getView();
        ViewPager topics = page.findViewById(R.id.bannerZhuanti);
        assertEquals(4, topics.getAdapter().getCount());
        for (int i = 1; i <= 3; i++) {
            page.findViewById(R.id.ivToRight).performClick();
            assertEquals(i, topics.getCurrentItem());
        }
    }
}
