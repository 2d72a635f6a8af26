/*
 * Robolectric tests of the cart tab against the stub shop server. Each test logs a member in,
 * seeds cart lines straight into the server's store with line(), then opens the tab. It then
 * drives the rows, the warehouse selector, the quantity controls, the delete popup and the
 * checkout button. Changes go through the server and the tab redraws its rows, so clickAndRedraw
 * and waitFor hold the test until new rows are drawn before it reads totals, the badge or the
 * store's lines. The product constants carry the prices and shipping rules from which the expected
 * numbers are computed.
 */
package com.bc.ritao.ui.TopLevelActivity.ShoppingCar;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bc.model.WfxPrepareSaleOrder;
import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.ui.MainActivity;
import com.bc.ritao.ui.me.CalculateCenterActivity;
import com.bc.stubserver.Store;
import com.bc.widget.MyGridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart tab (open, select, quantity, delete, go to checkout).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest {

    /** 樱花堂 保湿面膜 ¥89, ships free (全场包邮), coupons 满199减30 and 满99减10 */
    public static final String MASK = "44444444-0000-0000-0001-000000000001";
    /** 富士屋 丝绒口红 ¥139, free shipping from ¥199 on, else ¥15 */
    public static final String LIPSTICK = "44444444-0000-0000-0004-000000000001";
    /** 富士屋 清爽化妆水 ¥79, same rule */
    public static final String TONER = "44444444-0000-0000-0005-000000000001";
    /** 富士屋 润唇口红 ¥59, sold out */
    public static final String SOLD_OUT = "44444444-0000-0000-0011-000000000001";

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /**
     * Set by openCart.
     */
    private MainActivity main;
    private ShopCartFragment cart;

    /**
     * Appends a line straight to the store's cart, bypassing the app, and returns it so tests can
     * read how the app changed its quantity or selection.
     */
    public static Store.CartLine line(Store store, Store.Account member, String product, int quantity, boolean selected) {
        Store.CartLine line = new Store.CartLine();
        line.memberGuid = member.getGuid();
        line.saleProductGuid = product;
        line.quantity = quantity;
        line.selected = selected;
        store.cart.add(line);
        return line;
    }

    /** the cart tab, opened from the main screen, once the server's cart is drawn */
    private void openCart() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // The fragment is looked up before the tab click; the wait ends when rows are drawn or the
        // empty view shows, so it also returns for an empty cart.
        cart = (ShopCartFragment) main.getSupportFragmentManager().findFragmentByTag("tab2");
        main.findViewById(R.id.tvShopCart).performClick();
        ShopServerRule.waitFor(() -> cart.llShopCart.getChildCount() > 0 || cart.llEmpty.getVisibility() == View.VISIBLE);
    }

    /**
     * Depth-first collection of every TextView's text under a view, the view itself first.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** the cart row of the product with this description */
    private View row(String description) {
        for (int i = 0; i < cart.llShopCart.getChildCount(); i++) {
            TextView name = cart.llShopCart.getChildAt(i).findViewById(R.id.tvProductDescription);
            // Rows without a description view are passed over.
            if (name != null && name.getText().toString().equals(description)) return cart.llShopCart.getChildAt(i);
        }
        // Fails with the missing description rather than a null pointer later.
        throw new AssertionError("no row " + description);
    }

    /** clicks, then waits for the cart to be drawn again */
    private void clickAndRedraw(View view) throws InterruptedException {
        // The first row view is remembered and the wait ends once a different view sits there, so
        // this only suits clicks after which the rows are rebuilt.
        View first = cart.llShopCart.getChildAt(0);
        view.performClick();
        ShopServerRule.waitFor(() -> cart.llShopCart.getChildAt(0) != first);
    }

    @Test
    public void openingClearsTheSelectionAndShowsWarehouseCouponsFreeShippingTotalsAndSuggestions() throws Exception {
        Store store = server.store();
        Store.Account member = server.login("13800000001");
        Store.CartLine mask = line(store, member, MASK, 1, true);
        line(store, member, LIPSTICK, 1, false);
        openCart();

        // The line seeded as selected is unselected in the store itself by opening the tab.
        assertFalse(mask.selected);
        List<String> rows = texts(cart.llShopCart);
        assertTrue(rows.contains("日本直邮仓"));
        // With nothing selected, each coupon's shortfall is its full threshold, e.g. 199 − 0 =
        // 199.00.
        assertTrue(rows.contains("满199减30，还差199.00元"));
        assertTrue(rows.contains("满99减10，还差99.00元"));
        assertTrue(rows.contains("樱花堂 保湿面膜"));
        assertTrue(rows.contains("全场包邮，已免运费"));
        // The lipstick's warehouse rule: ¥199 still to buy for free shipping, else ¥15 shipping.
        assertTrue(rows.contains("再买199.00元即可包邮，不满收取运费15.00元"));
        assertEquals("0", cart.tvMoney.getText().toString());
        assertEquals("0", cart.tvNum.getText().toString());
        // Total and count are 0 since nothing is selected, but the badge counts the quantities in
        // the cart, 1 + 1 = 2.
        assertEquals("2", ((TextView) main.findViewById(R.id.tvTotalQuantityInShopCart)).getText().toString());
        MyGridView suggestions = cart.gvYouNeed;
        // Six suggestions are drawn from the grid's adapter directly, and none may be the mask
        // already in the cart.
        assertEquals(6, suggestions.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            assertFalse(texts(suggestions.getAdapter().getView(i, null, suggestions)).contains("樱花堂 保湿面膜"));
        }

        // emptied: the go-shopping link leads to the home tab
        store.cart.clear();
        // Refreshing after the store's cart is emptied must switch to the empty view and hide the
        // rows.
        cart.onRefresh();
        ShopServerRule.waitFor(() -> cart.llEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.llShopCart.getVisibility());
        cart.tvStrollHome.performClick();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The go-shopping link starts the main screen with showPage 0.
        assertEquals(0, home.getIntExtra("showPage", -1));
    }

    @Test
    public void goingToFillAnOrderFromTheRowOfProductsWithoutACouponOpensNothing() throws Exception {
        // With every coupon removed from the store, the row's go-to-order link must start no
        // activity.
        server.store().saleCoupons.clear();
        line(server.store(), server.login("13800000001"), LIPSTICK, 1, false);
        openCart();
        cart.llShopCart.findViewById(R.id.llGoAddOrder).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void selectingAProductOrTheWarehouseMovesTotalsAndTheFreeShippingThreshold() throws Exception {
        Store store = server.store();
        Store.Account member = server.login("13800000001");
        Store.CartLine lipstick = line(store, member, LIPSTICK, 1, false);
        line(store, member, TONER, 1, false);
        Store.CartLine soldOut = line(store, member, SOLD_OUT, 1, false);
        openCart();

        clickAndRedraw(row("富士屋 丝绒口红").findViewById(R.id.ivOrderState));
        assertTrue(lipstick.selected);
        // The lipstick alone: total 139, count 1; shipping gap 199 − 139 = 60.00; the 满99减10
        // coupon is met since 139 ≥ 99.
        assertEquals("139", cart.tvMoney.getText().toString());
        assertEquals("1", cart.tvNum.getText().toString());
        assertTrue(texts(cart.llShopCart).contains("再买60.00元即可包邮，不满收取运费15.00元"));
        assertTrue(texts(cart.llShopCart).contains("满99减10，已满足"));

        // the warehouse selects every line that can be bought: ¥218 reaches the ¥199 threshold
        clickAndRedraw(cart.llShopCart.getChildAt(0).findViewById(R.id.ivShopClick));
        // The warehouse click selects lipstick and toner, 139 + 79 = 218, count 2, and leaves the
        // sold-out line unselected; 218 ≥ 199 gives free shipping.
        assertEquals("218", cart.tvMoney.getText().toString());
        assertEquals("2", cart.tvNum.getText().toString());
        assertFalse(soldOut.selected);
        assertTrue(texts(cart.llShopCart).contains("满199元包邮, 不满收取运费15元，已免运费"));
        assertTrue(row("富士屋 润唇口红").findViewById(R.id.saleOut).isShown());

        // and all selected, it deselects them
        clickAndRedraw(cart.llShopCart.getChildAt(0).findViewById(R.id.ivShopClick));
        // A second warehouse click, with every buyable line selected, clears them all: total 0.
        assertEquals("0", cart.tvMoney.getText().toString());
        assertFalse(lipstick.selected);
    }

    @Test
    public void quantityChangesWithinStock() throws Exception {
        Store store = server.store();
        Store.Account member = server.login("13800000001");
        Store.CartLine toner = line(store, member, TONER, 1, false);
        // A stock of 3 bounds the quantity checks below.
        store.product(TONER).setCurrentStock(3);
        openCart();

        clickAndRedraw(row("富士屋 清爽化妆水").findViewById(R.id.tvBuyAdd));
        // One tap of plus raises the store line to 2, and the badge follows.
        assertEquals(2, toner.quantity);
        assertEquals("2", ((TextView) main.findViewById(R.id.tvTotalQuantityInShopCart)).getText().toString());

        // typed past the stock: refused, the typed value goes back
        EditText typed = row("富士屋 清爽化妆水").findViewById(R.id.etBuyNum);
        typed.setText("5");
        // Typing 5, past the stock of 3, and pressing done gets a stock toast; the field reverts
        // to 2 and the store line is untouched.
        typed.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShopServerRule.waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", typed.getText().toString());
        assertEquals(2, toner.quantity);

        clickAndRedraw(row("富士屋 清爽化妆水").findViewById(R.id.tvBuyDel));
        assertEquals(1, toner.quantity);
        // At quantity 1 minus is refused with a toast and no redraw, so a plain click is used
        // instead of clickAndRedraw.
        row("富士屋 清爽化妆水").findViewById(R.id.tvBuyDel).performClick();
        assertEquals("数量不能少于1个", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingAfterTheConfirmPopupUpdatesTheBadge() throws Exception {
        Store store = server.store();
        Store.Account member = server.login("13800000001");
        line(store, member, LIPSTICK, 2, false);
        line(store, member, TONER, 1, false);
        openCart();
        // The badge sums quantities, 2 + 1 = 3.
        assertEquals("3", ((TextView) main.findViewById(R.id.tvTotalQuantityInShopCart)).getText().toString());

        // A long press on the product opens the confirm popup; its tvCall button confirms the
        // deletion.
        row("富士屋 丝绒口红").findViewById(R.id.llProduct).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(texts(popup.getContentView()).contains("确认删除该商品？"));
        View first = cart.llShopCart.getChildAt(0);
        popup.getContentView().findViewById(R.id.tvCall).performClick();
        // Same wait as clickAndRedraw, done by hand because the click is on the popup rather than
        // in the rows.
        ShopServerRule.waitFor(() -> cart.llShopCart.getChildAt(0) != first);

        assertNull(store.cartLine(member.getGuid(), LIPSTICK));
        assertFalse(texts(cart.llShopCart).contains("富士屋 丝绒口红"));
        // After the deletion only the toner's quantity of 1 remains on the badge.
        assertEquals("1", ((TextView) main.findViewById(R.id.tvTotalQuantityInShopCart)).getText().toString());
    }

    @Test
    public void checkoutIsRefusedWithNothingSelectedElseOpensTheCheckoutWithThePreparedOrder() throws Exception {
        Store store = server.store();
        Store.Account member = server.login("13800000001");
        Store.CartLine lipstick = line(store, member, LIPSTICK, 1, false);
        openCart();

        cart.btnAction.performClick();
        // With nothing selected, the checkout button only shows a toast and starts no activity.
        ShopServerRule.waitFor(() -> "请选择要结算的商品".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The line is marked selected in the store directly; the second press then gets past the
        // refusal without the tab being redrawn first.
        lipstick.selected = true;
        cart.btnAction.performClick();
        // The checkout intent is peeked at until it is present, then taken.
        ShopServerRule.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CalculateCenterActivity.class.getName(), checkout.getComponent().getClassName());
        WfxPrepareSaleOrder order = (WfxPrepareSaleOrder) checkout.getSerializableExtra("WfxPrepareSaleOrder");
        assertEquals(1, order.getMemberShopCartDetailCollection().size());
        assertEquals(15, order.getDeliveyFee().getValue(), 0);
        // One line, the ¥139 lipstick, below the ¥199 threshold: ¥15 shipping and a total of 139 +
        // 15 = 154.
        assertEquals(154, order.getTotalAmount().getValue(), 0);
    }
}
