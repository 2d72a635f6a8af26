/*
 * Robolectric tests of the main screen's home tab, served by the stub shop server, whose topics,
 * layers and stock some tests change first. page() builds the main screen once per test, switches
 * the channel pager and waits for the end-of-page text. blocks() reduces that page's container to
 * banners, adapter views and one-plus layouts, so tests can address blocks by index. The tests
 * check block kinds and texts, click blocks to read the intents they start, and press buy buttons,
 * then check the server's cart and the badge.
 */
package com.bc.ritao.ui.TopLevelActivity.HomePage;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bc.model.Topic;
import com.bc.model.TopicProduct;
import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.ShownTexts;
import com.bc.ritao.ui.LoginOrRegister.LoginActivity;
import com.bc.ritao.ui.MainActivity;
import com.bc.ritao.ui.TopicDetail.TopicDetailActivity;
import com.bc.ritao.ui.product.ProductDetailActivity;
import com.bc.ritao.ui.product.ProductListActivity;
import com.bc.ritao.ui.search.SearchActivity;
import com.bc.stubserver.Store;
import com.bc.widget.MyGridView;
import com.bc.widget.MyListView;
import com.bc.widget.OnePlusLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bc.ritao.ShopServerRule.next;

/**
 * Home tab: the channels and their pages built from topic blocks, 为你推荐 and 大家都在买,
 * add to cart from them, and what the page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Common prefix of topic guids; tests append a two-digit number, as in TOPIC + "05".
     */
    static final String TOPIC = "55555555-0000-0000-0000-0000000000";

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    private MainActivity main;
    private HomeFragment home;

    /** The main screen on its home tab, showing the channel's page once all its blocks are in. */
    private RecommendFragment page(int channel) throws InterruptedException {
        // main is built only on the first call in a test, so later calls reuse the same screen and
        // home fragment, e.g. page(0) then page(2).
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
            home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("tab0");
        }
        // The pager adapter appears once the channels are loaded; switching before that would have
        // nothing to switch to.
        ShopServerRule.waitFor(() -> home.adapter != null);
        home.viewPager.setCurrentItem(channel);
        // The fragment is taken from the adapter at the channel index, and its container is
        // awaited until the end-of-page text shows every block is in.
        RecommendFragment page = (RecommendFragment) ((FragmentStatePagerAdapter) home.viewPager.getAdapter()).getItem(channel);
        ShopServerRule.waitFor(() -> page.llContainer != null
                && ShownTexts.of(page.llContainer).contains("本页已加载完成，看看其他页面吧~"));
        return page;
    }

    /** the page's blocks (banners, grids, lists, one-plus layouts), in order */
    private static List<View> blocks(RecommendFragment page) {
        List<View> blocks = new ArrayList<>();
        for (int i = 0; i < page.llContainer.getChildCount(); i++) {
            View child = page.llContainer.getChildAt(i);
            // Only these three kinds count as blocks; any other child of the container is skipped,
            // so the indexes used below count blocks alone.
            if (child instanceof ConvenientBanner || child instanceof AdapterView || child instanceof OnePlusLayout) blocks.add(child);
        }
        return blocks;
    }

    private static List<String> kinds(List<View> blocks) {
        List<String> kinds = new ArrayList<>();
        // Simple class names let the tests compare layouts as plain string lists.
        for (View block : blocks) kinds.add(block.getClass().getSimpleName());
        return kinds;
    }

    private static List<String> names(View list) {
        List<String> names = new ArrayList<>();
        // Only the children currently laid out are read, so a long list yields just the names on
        // screen.
        for (int i = 0; i < ((AdapterView<?>) list).getChildCount(); i++) {
            names.add(((TextView) ((AdapterView<?>) list).getChildAt(i).findViewById(R.id.tvProductName)).getText().toString());
        }
        return names;
    }

    private static void click(View list, int position) {
        AdapterView<?> view = (AdapterView<?>) list;
        // The position doubles as child index and id.
        view.performItemClick(view.getChildAt(position), position, position);
    }

    @Test
    public void channelsShowAsTabsAndEachPageIsBuiltFromItsTopicBlocksAndCategories() throws Exception {
        List<View> blocks = blocks(page(0));
        List<String> tabs = new ArrayList<>();
        // Tab titles are read from the tab layout in order.
        for (int i = 0; i < home.tabLayout.getTabCount(); i++) tabs.add(home.tabLayout.getTabAt(i).getText().toString());
        assertEquals(Arrays.asList("推荐", "美妆个护", "母婴"), tabs);
        // banner, shortcut grid, one-plus with the hot categories, combo row, picture row, then the two product sections
        assertEquals(Arrays.asList("ConvenientBanner", "MyGridView", "OnePlusLayout", "MyGridView", "MyListView", "MyListView",
                "MyListView", "MyGridView"), kinds(blocks));
        // Texts are flattened per block in layout order; the combo row is checked with
        // containsAll, since only part of its texts is asserted.
        assertEquals(Arrays.asList("护肤", "彩妆", "奶粉", "纸尿裤"), ShownTexts.of(blocks.get(1)));
        assertEquals(Arrays.asList("日本直邮", "护肤精选", "樱花堂人气单品", "母婴精选", "宝宝用品低至8折"), ShownTexts.of(blocks.get(2)));
        assertEquals(Arrays.asList("面膜", "口红", "奶粉", "纸尿裤"), ShownTexts.of(blocks.get(3)));
        assertTrue(ShownTexts.of(blocks.get(4)).containsAll(Arrays.asList("富士屋 丝绒口红", "¥139.00", "已售罄", "富士屋 润唇口红", "查看更多")));

        // page(2) reuses the same screen and switches to the third channel, whose layers produce
        // only three blocks.
        assertEquals(Arrays.asList("ConvenientBanner", "MyListView", "MyGridView"), kinds(blocks(page(2))));
    }

    @Test
    public void suggestedAndBestSellingProductsOfTheChannelShow() throws Exception {
        List<View> blocks = blocks(page(0));
        // Block 6 holds the suggested products and block 7 the best sellers.
        View suggested = blocks.get(6);
        assertEquals(Arrays.asList("樱花堂 保湿面膜", "樱花堂 玻尿酸化妆水", "北海道牧场 婴儿奶粉 2段", "北海道牧场 拉拉裤"), names(suggested));
        // The first suggested row's texts in layout order: name, two tags, a price split into
        // symbol and amount, a second split price, the sales count with its label, and the cart
        // button.
        assertEquals(Arrays.asList("樱花堂 保湿面膜", "满减", "包邮", "¥", "89.00", "¥", "120.00", "520", "人已购买", "加入购物车"),
                ShownTexts.of(((AdapterView<?>) suggested).getChildAt(0)));
        // 大家都在买: the best sellers first
        assertEquals(Arrays.asList("富士屋 丝绒口红", "富士屋 纸尿裤", "北海道牧场 婴儿奶粉 1段"), names(blocks.get(7)));
    }

    @Test
    public void addingAListedProductNeedsALoginThenPutsOneInTheCartAndShowsTheTotal() throws Exception {
        List<View> blocks = blocks(page(0));
        View firstSuggested = ((AdapterView<?>) blocks.get(6)).getChildAt(0);
        firstSuggested.findViewById(R.id.ivBuy).performClick();
        // Without a login the buy button opens the login screen.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // waitFor on a clock condition serves as a fixed 300 ms pause, giving a stray toast or
        // cart request time to happen before the negative checks.
        long end = System.currentTimeMillis() + 300;
        ShopServerRule.waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(ShadowToast.showedToast("请先登录"));
        assertTrue(server.store().cart.isEmpty());

        // The member is logged in on the server, and the same row's button is pressed again
        // without rebuilding the page.
        Store.Account member = server.login("13800000001");
        firstSuggested.findViewById(R.id.ivBuy).performClick();
        TextView badge = main.findViewById(R.id.tvTotalQuantityInShopCart);
        // The badge must read 1 and be visible, and the server's line for that product must hold
        // quantity 1.
        ShopServerRule.waitFor(() -> "1".equals(badge.getText().toString()) && badge.isShown());
        assertEquals(1, server.store().cartLine(member.getGuid(), "44444444-0000-0000-0001-000000000001").quantity);

        ((AdapterView<?>) blocks.get(7)).getChildAt(0).findViewById(R.id.ivBuy).performClick();
        // A best seller adds a second line, so the badge counts 2 across both lines.
        ShopServerRule.waitFor(() -> "2".equals(badge.getText().toString()));
        assertEquals(1, server.store().cartLine(member.getGuid(), "44444444-0000-0000-0004-000000000001").quantity);
    }

    @Test
    public void buyingFromASoldOutSuggestedRowAddsNoOtherProduct() throws Exception {
        server.login("13800000001");
        // Stock is set to 0 before the page is built, so the first suggested row is drawn sold
        // out.
        server.store().product("44444444-0000-0000-0001-000000000001").setCurrentStock(0);
        View soldOut = ((AdapterView<?>) blocks(page(0)).get(6)).getChildAt(0);
        assertTrue(soldOut.findViewById(R.id.saleOut).isShown());
        soldOut.findViewById(R.id.ivBuy).performClick();
        long end = System.currentTimeMillis() + 300;
        // The same fixed pause as above before checking that nothing happened.
        ShopServerRule.waitFor(() -> System.currentTimeMillis() > end);
        // No line is added at all: neither the sold-out product nor any other.
        assertTrue(server.store().cart.isEmpty());
    }

    @Test
    public void aComboRowScrolledPastASoldOutProductShowsTheNextProductsInStock() throws Exception {
        // 人气口红 (丝绒口红, the sold-out 润唇口红), then the products of 春季护肤节 and 母婴好物
        List<TopicProduct> products = server.store().topics.get(2).getTopicProductCollection();
        products.addAll(server.store().topics.get(0).getTopicProductCollection());
        products.addAll(server.store().topics.get(1).getTopicProductCollection());
        // Block 4 holds the combo row's recycler view.
        RecyclerView row = blocks(page(0)).get(4).findViewById(R.id.recyclerView);
        // Thirty steps of 40 pixels, 1200 in all; after each step every item whose product layout
        // is shown must show the sold-out mark exactly when it is the named lipstick, with the
        // name as the failure message.
        for (int i = 0; i < 30; i++) {
            row.scrollBy(40, 0);
            for (int j = 0; j < row.getChildCount(); j++) {
                View item = row.getChildAt(j);
                String name = ((TextView) item.findViewById(R.id.tvProductName)).getText().toString();
                if (item.findViewById(R.id.llProduct).isShown()) assertEquals(name, name.equals("富士屋 润唇口红"), item.findViewById(R.id.saleOut).isShown());
            }
        }
    }

    @Test
    public void topicsProductsHotCategoriesAndSearchOpenFromTheHomePage() throws Exception {
        List<View> blocks = blocks(page(0));
        // Block 1, cell 1 opens the topic detail with the topic object as an extra; its guid ends
        // in 05.
        click(blocks.get(1), 1);
        Intent intent = next();
        assertEquals(TopicDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(TOPIC + "05", ((Topic) intent.getSerializableExtra("Topic")).getGuid());
        // The one-plus bottom area, the first item of block 5 and the first suggested product each
        // open their own target.
        blocks.get(2).findViewById(R.id.rlOnePlusBottom).performClick();
        assertEquals(TOPIC + "10", ((Topic) next().getSerializableExtra("Topic")).getGuid());
        click(blocks.get(5), 0);
        assertEquals(TOPIC + "11", ((Topic) next().getSerializableExtra("Topic")).getGuid());

        click(blocks.get(6), 0);
        intent = next();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("44444444-0000-0000-0001-000000000001", intent.getStringExtra("productGuid"));

        // Cell 1 of the hot-category grid opens the product list by category with startType 1, the
        // category's guid and its name.
        click(blocks.get(3), 1);
        intent = next();
        assertEquals(ProductListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("startType", -1));
        assertEquals("22222222-0000-0000-0000-000000000121", intent.getStringExtra("categoryGuid"));
        assertEquals("口红", intent.getStringExtra("categoryName"));

        // The search bar opens the search screen.
        home.llSearch.performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void consecutiveTopicsOfOneTypeFormABlockAndType4JoinsAType3Block() throws Exception {
        // types 4 4 4 | 3 4 3 | 1 1 | 2
        server.store().topLayers.get(0).topicGuids = Arrays.asList(TOPIC + "09", TOPIC + "10", TOPIC + "09",
                TOPIC + "08", TOPIC + "10", TOPIC + "08", TOPIC + "01", TOPIC + "02", TOPIC + "04");
        // The first layer's topics are replaced before the page is built, so the page reflects
        // this new order.
        List<View> blocks = blocks(page(0));
        assertEquals(Arrays.asList("OnePlusLayout", "MyGridView", "OnePlusLayout", "MyGridView", "ConvenientBanner", "MyGridView",
                "MyListView", "MyGridView"), kinds(blocks));
        // The three consecutive type-4 topics yield a single one-plus block with five texts; the 3
        // 4 3 run forms the second one-plus block rather than being split.
        assertEquals(Arrays.asList("护肤精选", "母婴精选", "宝宝用品低至8折", "护肤精选", "樱花堂人气单品"), ShownTexts.of(blocks.get(0)));
        assertEquals(Arrays.asList("日本直邮", "母婴精选", "宝宝用品低至8折", "日本直邮", "海外直邮 正品保证"), ShownTexts.of(blocks.get(2)));
        // Block 3 keeps the hot categories, and block 5 is a grid with a single shortcut.
        assertEquals(Arrays.asList("面膜", "口红", "奶粉", "纸尿裤"), ShownTexts.of(blocks.get(3)));
        assertEquals(Arrays.asList("护肤"), ShownTexts.of(blocks.get(5)));
    }
}
