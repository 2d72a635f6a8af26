/*
 * Tests the Me tab of MainActivity and the screens it leads to, with data put into the stub store
 * first. The helpers are small: open() builds an activity with an empty intent, next() takes the
 * next started intent, text() and picture() read what a view shows, and meTab() opens the tab and
 * waits for the member's nickname. The main field is set by meTab() so a test can click the tab
 * again after changing the store and see the tab reload. scrollTo() and pullDown() move real lists
 * so that paging and pull-to-refresh fire.
 */
package com.bc.ritao.ui.PersonalCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bc.model.response.collect.MasterSaleProduct;
import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.ui.ChatActivity;
import com.bc.ritao.ui.LoginOrRegister.LoginActivity;
import com.bc.ritao.ui.MainActivity;
import com.bc.ritao.ui.Order.MyOrderActivity;
import com.bc.ritao.ui.PersonalCenter.Coupon.MyCouponActivity;
import com.bc.ritao.ui.PersonalCenter.MyCollection.MyCollectionActivity;
import com.bc.ritao.ui.PersonalCenter.PersonalInformation.PersonDataActivity;
import com.bc.ritao.ui.PersonalCenter.TaoCenter.TaoCenterActivity;
import com.bc.ritao.ui.Refundment.MyRefundListActivity;
import com.bc.ritao.ui.me.SettingActivity;
import com.bc.ritao.ui.product.ProductDetailActivity;
import com.bc.stubserver.Store;
import com.bc.widget.CustomListView;
import com.bc.widget.TopBarLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.bc.ritao.ui.PersonalCenter.TaoCenter.TaoCenterTest.order;
import static com.bc.ritao.ui.TopLevelActivity.ShoppingCar.ShopCartTest.LIPSTICK;
import static com.bc.ritao.ui.TopLevelActivity.ShoppingCar.ShopCartTest.MASK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Me tab (summary, badges, banner, VIP gate, entries, logged out), favourites,
 * browsing history, feedback and about.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /**
     * Builds the activity through setup, so it is created, started and resumed.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent()).setup().get();
    }

    /**
     * Takes the intent off the queue, so each call returns the next started activity, or null when
     * none is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The tests match the "uri=" part of the controller's string form to tell which picture is
     * shown.
     */
    private static String picture(View view) {
        return String.valueOf(((SimpleDraweeView) view).getController());
    }

    /**
     * Set only by meTab(). Clicking its tvMe again reloads the tab.
     */
    private MainActivity main;

    /** the Me tab, opened on the main screen, once the member's summary is shown */
    private View meTab(String nickName) throws InterruptedException {
        main = open(MainActivity.class);
        main.findViewById(R.id.tvMe).performClick();
        // The Me tab's fragment is registered under the tag "tab3".
        View me = main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
        // The nickname appearing is taken as the sign that the member's summary has loaded.
        ShopServerRule.waitFor(() -> text(me, R.id.tvNickName).equals(nickName));
        return me;
    }

    @Test
    public void theMeTabShowsTheSummaryCountedByTheServerAndEachEntryOpensItsScreen() throws Exception {
        Store store = server.store();
        Store.Account member = server.login("13800000001");
        member.setNickName("小明");
        // The member has two unpaid orders, one sent and one done; the paid order belongs to
        // another member. The test expects wait-for-pay 2, wait-for-receive 1, and the
        // wait-for-send and wait-for-comment badges hidden.
        order(store, member, null, Store.Order.UNPAID, MASK);
        order(store, member, null, Store.Order.UNPAID, LIPSTICK);
        order(store, member, null, Store.Order.SENT, MASK);
        order(store, member, null, Store.Order.DONE, MASK);
        order(store, store.addMember("13800000002", "123456"), null, Store.Order.PAID, MASK);
        // One favourite shows as "1". The member holds no coupons, so the coupon count is "0".
        Store.listOf(store.favorites, member.getGuid()).add(MASK);
        View me = meTab("小明");
        ShopServerRule.waitFor(() -> picture(me.findViewById(R.id.imgAd)).contains("uri=" + store.userCenterPicture));

        assertEquals("2", text(me, R.id.tvOrderWaitForPayNum));
        assertEquals(View.GONE, me.findViewById(R.id.tvOrderWaitForSend).getVisibility());
        assertEquals("1", text(me, R.id.tvOrderWaitForReceive));
        assertEquals(View.GONE, me.findViewById(R.id.tvOrderWaitForComment).getVisibility());
        assertEquals("1", text(me, R.id.tvCollect));
        assertEquals("0", text(me, R.id.tvTicket));
        // entries and screens are paired by index, 14 each.
        int[] entries = {R.id.tvGoToAllOrder, R.id.llOrderWaitForPay, R.id.llOrderWaitForSend, R.id.llOrderWaitForReceive,
                R.id.llOrderWaitForComment, R.id.llOrderMoneyBack, R.id.llCollect, R.id.llTicket, R.id.llWatchHistory,
                R.id.llFeedBack, R.id.llAbout, R.id.llPersonal, R.id.llLeft, R.id.llServiceCenter};
        Class<?>[] screens = {MyOrderActivity.class, MyOrderActivity.class, MyOrderActivity.class, MyOrderActivity.class,
                MyOrderActivity.class, MyRefundListActivity.class, MyCollectionActivity.class, MyCouponActivity.class,
                BrowseRecordActivity.class, FeedBackActivity.class, AboutUsActivity.class, PersonDataActivity.class,
                SettingActivity.class, ChatActivity.class};
        for (int i = 0; i < entries.length; i++) {
            me.findViewById(entries[i]).performClick();
            Intent intent = next();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Only the first five entries, the order lists, carry an "index" extra equal to their
            // position. For example, llOrderWaitForReceive at i = 3 expects 3, while
            // llOrderMoneyBack at i = 5 has no extra and reads the default -1.
            assertEquals(i < 5 ? i : -1, intent.getIntExtra("index", -1));
        }
        // This entry only shows a toast and starts nothing.
        me.findViewById(R.id.llPoint).performClick();
        assertEquals("该功能暂未开通", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void onlyAVipMemberSeesTheAffiliateCentreAndALoggedOutOneIsSentToLogIn() throws Exception {
        Store.Account member = server.login("13800000001");
        member.setNickName("小淘");
        member.setVIP(1);
        View me = meTab("小淘");
        assertEquals("淘客会员", text(me, R.id.tvMemberLevel));
        assertEquals(View.VISIBLE, me.findViewById(R.id.rl_taokecenteral).getVisibility());
        me.findViewById(R.id.tvGoToTaoCenter).performClick();
        assertEquals(TaoCenterActivity.class.getName(), next().getComponent().getClassName());

        // Only the store changes here. The tab shows the new level after tvMe is clicked again,
        // and the affiliate centre row is then hidden.
        member.setVIP(0);
        main.findViewById(R.id.tvMe).performClick();
        ShopServerRule.waitFor(() -> text(me, R.id.tvMemberLevel).equals("普通会员"));
        assertEquals(View.GONE, me.findViewById(R.id.rl_taokecenteral).getVisibility());
        assertNull(next());

        // Saving StringUtil.EmptyGuid as the member id makes the next click on tvMe start
        // LoginActivity and show a toast.
        com.bc.util.SP.getInstance(main).saveMemberId(com.bc.util.StringUtil.EmptyGuid);
        main.findViewById(R.id.tvMe).performClick();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        ShopServerRule.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** the list laid out with the row at position y pixels from its top */
    private static void scrollTo(android.widget.ListView list, int position, int y) {
        // After moving the selection, a measure and layout at the list's current size applies the
        // new position before the next call acts on it.
        list.setSelectionFromTop(position, y);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** pulls the list down from its top far enough to refresh */
    private static void pullDown(View list) {
        // A down at y = 10, a move to y = 400 and an up there, all at the same x, make a 390 px
        // downward drag over 200 ms.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    @Test
    public void favouritesComeInPagesOfTenLatestFirstRefreshAndOpenTheProduct() throws Exception {
        Store store = server.store();
        Store.Account member = server.login("13800000001");
        List<String> favorites = Store.listOf(store.favorites, member.getGuid());
        // Twelve favourites, the first twelve products in the order they were added.
        for (int i = 0; i < 12; i++) favorites.add(store.saleProducts.get(i).getGuid());
        MyCollectionActivity screen = open(MyCollectionActivity.class);
        CustomListView list = screen.findViewById(R.id.lvCollection);
        // The adapter holds two rows besides the products, and products start at position 1. The
        // first page of ten products therefore gives a count of 12.
        ShopServerRule.waitFor(() -> list.getAdapter().getCount() == 2 + 10);
        // Putting the last product row at the top and then reporting an idle scroll state triggers
        // loading of the next page.
        scrollTo(list, list.getCount() - 2, 0);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        ShopServerRule.waitFor(() -> list.getAdapter().getCount() > 2 + 10);
        assertEquals(2 + 12, list.getAdapter().getCount());
        // Latest first: position 1 is favorites.get(11), and position 12, the last product row, is
        // favorites.get(0), the first one added.
        assertEquals(favorites.get(0), ((MasterSaleProduct) list.getAdapter().getItem(12)).getGuid());

        // Dropping the oldest favourite and adding MASK as the newest means a refresh reloads one
        // page of ten, with MASK first at position 1.
        favorites.remove(0);
        favorites.add(MASK);
        // The list is scrolled back near the top before the pull, so the drag starts from the top,
        // as a refresh needs.
        scrollTo(list, 1, 10);
        pullDown(list);
        ShopServerRule.waitFor(() -> list.getAdapter().getCount() == 2 + 10);
        assertEquals(MASK, ((MasterSaleProduct) list.getAdapter().getItem(1)).getGuid());
        list.performItemClick(null, 1, 1);
        Intent product = next();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(MASK, product.getStringExtra("productGuid"));
    }

    @Test
    public void historyListsTheProductsViewedAndIsClearedOnlyWhenThereIsSome() throws Exception {
        Store store = server.store();
        Store.Account member = server.login("13800000001");
        Store.listOf(store.history, member.getGuid()).add(LIPSTICK);
        Store.listOf(store.history, member.getGuid()).add(MASK);
        BrowseRecordActivity screen = open(BrowseRecordActivity.class);
        // The pull-to-refresh wrapper holds the actual GridView, which is where the adapter and
        // item clicks live.
        GridView grid = ((PullToRefreshGridView) screen.findViewById(R.id.gvBrowse)).getRefreshableView();
        ShopServerRule.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // Position 0 is LIPSTICK, the first product added to history.
        grid.performItemClick(null, 0, 0);
        assertEquals(LIPSTICK, next().getStringExtra("productGuid"));

        ((TopBarLayout) screen.findViewById(R.id.topBar)).getLlRight().performClick();
        ShopServerRule.waitFor(() -> screen.findViewById(R.id.llEmptyRecord).getVisibility() == View.VISIBLE);
        assertTrue(Store.listOf(store.history, member.getGuid()).isEmpty());
        assertEquals(0, grid.getAdapter().getCount());
        ((TopBarLayout) screen.findViewById(R.id.topBar)).getLlRight().performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void feedbackIsStoredAndAnEmptyOneIsRefused() throws Exception {
        Store.Account member = server.login("13800000001");
        FeedBackActivity screen = open(FeedBackActivity.class);
        View submit = ((TopBarLayout) screen.findViewById(R.id.topBar)).getLlRight();
        // An empty feedback is refused with a toast before anything is sent.
        submit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.etFeedBack)).setText("希望多上新品");
        ((EditText) screen.findViewById(R.id.etContact)).setText("me@example.com");
        submit.performClick();
        // The screen finishes once the server accepts the feedback.
        ShopServerRule.waitFor(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The first stored feedback carries the content, the contact and the logged-in member's
        // guid.
        Store.FeedBack stored = server.store().feedBacks.get(0);
        assertEquals("希望多上新品", stored.content);
        assertEquals("me@example.com", stored.contact);
        assertEquals(member.getGuid(), stored.memberGuid);
    }

    @Test
    public void aboutShowsTheShopsPicturesInOrder() throws Exception {
        AboutUsActivity screen = open(AboutUsActivity.class);
        LinearLayout pictures = screen.findViewById(R.id.llContainer);
        // The three pictures load asynchronously. Child i must show aboutPictures.get(i), so both
        // the order and the count are checked.
        ShopServerRule.waitFor(() -> pictures.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertTrue(picture(pictures.getChildAt(i)).contains("uri=" + server.store().aboutPictures.get(i).getPicture()));
        }
    }
}
