/*
 * Robolectric tests that open ProductListActivity from an intent carrying a startType and the ids
 * that source needs, against the stub shop server of ShopServerRule. Each test then reads which
 * seeded products the grid shows, and in what order. The helpers use the list and grid fields that
 * open sets, so open must run before any of them except pick; a test that opens again replaces
 * both fields. Sorting, filtering and paging reload from the server in the background, so checks
 * after a tap poll with waitForListed or ShopServerRule.waitFor instead of asserting at once.
 */
package com.bc.ritao.ui.product;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bc.model.u7c7bu76eeu63a8u8350u5546u54c1.MasterSaleProduct;
import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.ShownTexts;
import com.bc.ritao.ui.LoginOrRegister.LoginActivity;
import com.bc.stubserver.Store;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Product list: the five sources, sorting, filtering, paging, add to cart.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    /**
     * Guid prefix of the seeded sale products. Adding a product's two-digit number and
     * "-000000000001" gives its full guid, e.g. 06 gives 44444444-0000-0000-0006-000000000001.
     */
    static final String PRODUCT = "44444444-0000-0000-00";

    /**
     * JUnit builds a new test instance, and so a new rule, for each test method, so products added
     * or members logged in by one test do not reach another.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();

    private ProductListActivity list;
    private GridView grid;

    /**
     * setup() takes the activity through create, start and resume, and the grid is the GridView
     * inside the pull-to-refresh wrapper. Because open waits for at least one item, it only suits
     * lists that show a product; the unknown-coupon case builds its activity directly for this
     * reason.
     */
    private void open(Intent intent) throws InterruptedException {
        list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        grid = ((PullToRefreshGridView) list.findViewById(R.id.gvProduct)).getRefreshableView();
        ShopServerRule.waitFor(() -> grid.getAdapter().getCount() > 0);
    }

    /** the listed products by their number in the seed (1 for 44444444-0000-0000-0001-...) */
    private List<Integer> listed() {
        // Characters 19 to 22 of a guid are its fourth group, so
        // 44444444-0000-0000-0006-000000000001 gives "0006" and so 6. The paging test's copies
        // would parse to their loop index, so that test compares whole guids instead.
        List<Integer> listed = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            listed.add(Integer.parseInt(((MasterSaleProduct) grid.getAdapter().getItem(i)).getGuid().substring(19, 23)));
        }
        return listed;
    }

    private void waitForListed(Integer... products) throws InterruptedException {
        // The whole list is compared, so both the products and their order must match before the
        // wait ends.
        ShopServerRule.waitFor(() -> listed().equals(Arrays.asList(products)));
    }

    private void tap(int id) {
        list.findViewById(id).performClick();
    }

    /**
     * The position also serves as the row id. getChildAt counts only the children laid out, so the
     * position matches the child index only while the panel is scrolled to its top.
     */
    private static void pick(GridView panel, int position) {
        panel.performItemClick(panel.getChildAt(position), position, position);
    }

    /** a finger pulling the list down (from its top) or up (from its end) */
    private void pull(View view, int from, boolean up) {
        // Scrolling to from brings the end or the top of the list into reach. Idling the main
        // looper for a second lets the scroll settle before the touch starts.
        grid.setSelection(from);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f, dy = up ? -40 : 40;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 10 ms apart, 40 px each, drag the finger 400 px in all; it is then lifted at
        // the last point.
        for (int i = 1; i <= 10; i++) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy * 10, 0));
    }

    @Test
    public void aBrandsProductsSortByPopularityOrPriceFilterByCategoryAndGoIntoTheCart() throws Exception {
        open(new Intent().putExtra("startType", 0).putExtra("brandGuid", "33333333-0000-0000-0000-000000000002"));
        // These are brand 2's products in the order first shown. The popularity tap then gives 4,
        // 9, 11, 6, 5.
        assertEquals(Arrays.asList(4, 5, 6, 9, 11), listed());
        tap(R.id.llHot);
        waitForListed(4, 9, 11, 6, 5);
        // A first tap on price sorts from cheapest; a second tap reverses the order.
        tap(R.id.llPrice);
        waitForListed(4, 9, 5, 6, 11);
        tap(R.id.llPrice);
        waitForListed(11, 6, 5, 9, 4);

        tap(R.id.llCategory);
        GridView categories = list.findViewById(R.id.gvCategory);
        ShopServerRule.waitFor(() -> categories.getChildCount() > 0);
        assertEquals(Arrays.asList("口红", "化妆水", "面膜", "纸尿裤"), ShownTexts.of(categories));
        // Picking both 口红 and 面膜 keeps both categories, so the list, still in descending price,
        // shows the brand's products in either one.
        pick(categories, 0);
        pick(categories, 2);
        tap(R.id.tvCategorySure);
        waitForListed(11, 6, 4);
        // sold out: shown so, and not for sale
        assertTrue(ShownTexts.of(grid.getChildAt(0)).contains("已售罄"));
        grid.getChildAt(0).findViewById(R.id.ivBuy).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // While logged out, buying product 6 opens the login screen instead of adding it to the
        // cart.
        grid.getChildAt(1).findViewById(R.id.ivBuy).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        String member = server.login("13800000001").getGuid();
        grid.getChildAt(1).findViewById(R.id.ivBuy).performClick();
        TextView badge = list.findViewById(R.id.tvTotalQuantityInShopCart);
        // After login the buy icon adds the product to the cart, and the badge shows the new total
        // once the server answers.
        ShopServerRule.waitFor(() -> badge.isShown() && "1".equals(badge.getText().toString()));
        assertEquals(1, server.store().cartQuantity(member));
        assertEquals(1, server.store().cartLine(member, PRODUCT + "06-000000000001").quantity);

        // Tapping a tile rather than its buy icon opens that product; the third tile is product 4.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(PRODUCT + "04-000000000001",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("productGuid"));
    }

    @Test
    public void couponFreeShippingAndSearchListsHoldTheirProductsAndFilterByBrand() throws Exception {
        open(new Intent().putExtra("startType", 2).putExtra("couponGuid", "66666666-0000-0000-0000-000000000001")
                .putExtra("warehouseGuid", "99999999-0000-0000-0000-000000000001").putExtra("deliverGuid", "aaaaaaaa-0000-0000-0000-000000000001"));
        // A coupon list limited to the given warehouse and delivery holds products 1 and 2.
        assertEquals(Arrays.asList(1, 2), listed());
        open(new Intent().putExtra("startType", 3).putExtra("deliverGuid", "aaaaaaaa-0000-0000-0000-000000000002"));
        assertEquals(Arrays.asList(3, 4, 5, 6, 10, 11), listed());

        open(new Intent().putExtra("startType", 4).putExtra("searchContent", "面膜"));
        // startType 4 lists the products that match the search word.
        assertEquals(Arrays.asList(1, 3, 6), listed());
        tap(R.id.llBrand);
        GridView brands = list.findViewById(R.id.gvBrand);
        ShopServerRule.waitFor(() -> brands.getChildCount() > 0);
        assertEquals(Arrays.asList("樱花堂", "富士屋"), ShownTexts.of(brands));
        // Choosing 富士屋, the second brand, and confirming leaves its one match.
        pick(brands, 1);
        tap(R.id.tvSure);
        waitForListed(6);
        tap(R.id.tvReset);
        waitForListed(1, 3, 6);

        // Clearing earlier toasts means the wait below sees only this activity's toast.
        ShadowToast.reset();
        // The activity is built directly, not by open, because a coupon missing from the store
        // lists nothing and open would wait for a product.
        list = Robolectric.buildActivity(ProductListActivity.class, new Intent().putExtra("startType", 2)
                .putExtra("couponGuid", "66666666-0000-0000-0000-000000000009")).setup().get();
        ShopServerRule.waitFor(() -> "优惠券不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pullingUpAppendsTheNextPageUntilTheLastAndPullingDownStartsAgain() throws Exception {
        // 北海道牧场: 3 products in the seed and 41 more, 44 in all (pages of 40)
        Store.Product model = server.store().product(PRODUCT + "07-000000000001");
        // Copies of product 7 get guids whose third group is 0001, so none of them equals a seeded
        // guid.
        for (int i = 0; i < 41; i++) {
            Store.Product product = Store.copy(model, Store.Product.class);
            product.setGuid(String.format("44444444-0000-0001-%04d-000000000001", i));
            server.store().saleProducts.add(product);
        }
        open(new Intent().putExtra("startType", 0).putExtra("brandGuid", "33333333-0000-0000-0000-000000000003"));
        PullToRefreshGridView view = list.findViewById(R.id.gvProduct);
        assertEquals(40, grid.getAdapter().getCount());
        // Pulling up from the last loaded item, 39, appends the second page of 4.
        pull(view, 39, true);
        ShopServerRule.waitFor(() -> grid.getAdapter().getCount() == 44);
        // A further pull at the end must finish its refresh without adding rows; the set size
        // below shows no product came twice.
        pull(view, 43, true);
        ShopServerRule.waitFor(() -> !view.isRefreshing());
        List<String> guids = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) guids.add(((MasterSaleProduct) grid.getAdapter().getItem(i)).getGuid());
        assertEquals(44, guids.size());
        assertEquals(44, new HashSet<>(guids).size());
        // Pulling down from the top reloads from the first page, so the list drops back to 40
        // items.
        pull(view, 0, false);
        ShopServerRule.waitFor(() -> grid.getAdapter().getCount() == 40);
    }

    @Test
    public void aFailedPullEndsTheRefreshSoTheListCanBePulledAgain() throws Exception {
        open(new Intent().putExtra("startType", 0).putExtra("brandGuid", "33333333-0000-0000-0000-000000000002"));
        PullToRefreshGridView view = list.findViewById(R.id.gvProduct);
        // With the server stopped the refresh request fails. The wrapper must then leave its
        // refreshing state so a later pull can start.
        server.stop();
        pull(view, 0, false);
        ShopServerRule.waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!view.isRefreshing());
    }
}
