/*
 * Robolectric tests of the affiliate screens against the stub server. sales() seeds one affiliate,
 * a member referred on the account, a member reached only through shared orders, an unrelated
 * member, and six orders built by order(). Each test opens TaoCenterActivity, waits for the
 * figures, and follows its buttons into child screens. It takes each started intent from next()
 * and opens it as a real activity. The public static helpers order and texts are shared with other
 * tests.
 */
package com.bc.ritao.ui.PersonalCenter.TaoCenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.model.response.userorder.WfxSaleOrderGoodsDetail;
import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.adapter.u4e2au4ebau4e2du5fc3.u6dd8u5ba2u4e2du5fc3.u9500u552eu8ba2u5355.SaleOrderBaseExpandableListAdapter;
import com.bc.stubserver.Store;
import com.bc.widget.TopBarLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.bc.ritao.ui.TopLevelActivity.ShoppingCar.ShopCartTest.LIPSTICK;
import static com.bc.ritao.ui.TopLevelActivity.ShoppingCar.ShopCartTest.MASK;
import static com.bc.ritao.ui.TopLevelActivity.ShoppingCar.ShopCartTest.TONER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bc.ritao.ShopServerRule.open;

/**
 * The affiliate centre (commission figures, sales orders, customers, income and
 * expense, withdrawal within the balance), computed from the orders of the members referred.
 */
@RunWith(RobolectricTestRunner.class)
public class TaoCenterTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** an order of the buyer, one of each spec, through the referrer (or none), in the state; each a second after the one before */
    public static Store.Order order(Store store, Store.Account buyer, Store.Account referrer, String state, String... specs) {
        Store.Order order = new Store.Order();
        order.setSaleOrderGuid(UUID.randomUUID().toString());
        // The ID and time come from the count of orders already stored; with three stored, the
        // next is "RT4" at 12:00:03, so time order follows insertion order.
        order.setSaleOrderID("RT" + (store.orders.size() + 1));
        order.setGeneratedTime(String.format("2024-05-01 12:00:%02d", store.orders.size()));
        order.memberGuid = buyer.getGuid();
        // A null referrer leaves shareMemberGuid empty, so the order counts toward no affiliate.
        order.shareMemberGuid = referrer == null ? null : referrer.getGuid();
        order.setConsignee("收货人" + buyer.getNickName());
        List<WfxSaleOrderGoodsDetail> goods = new ArrayList<>();
        for (String spec : specs) {
            WfxSaleOrderGoodsDetail item = new WfxSaleOrderGoodsDetail();
            item.setProductGuid(spec);
            // The spec must be a product the store knows; the line takes its name from that
            // product's description.
            item.setGoodsName(store.product(spec).getDescription());
            // Each line has quantity 1, so a spec given twice becomes two lines, as with the two
            // masks in sales().
            item.setQuantity(1);
            goods.add(item);
        }
        order.setSaleOrderGoodsDetailCollection(goods);
        order.setState(state);
        store.orders.add(order);
        return order;
    }

    /** the texts a view shows, in order */
    public static List<String> texts(View view) {
        // Collects texts depth first: a view's own text comes before its children's, and TextView
        // subclasses such as buttons and edit boxes are included.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        // The instanceof test in the loop condition ends the loop at once for a view that is not a
        // ViewGroup.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Set by sales(); tests that don't call it leave this null.
     */
    private Store.Account affiliate;

    /** an affiliate whose customers bought: settled 4.45 x 2 + 6.95, under audit 4.45, expected 3.95 */
    private void sales() {
        Store store = server.store();
        // The affiliate is the logged-in user, so every screen opened here reads this account's
        // figures.
        affiliate = server.login("13800000001");
        affiliate.setVIP(1);
        affiliate.setNickName("小淘");
        Store.Account referred = store.addMember("13800000002", "123456");
        referred.setNickName("小红");
        // Linked on the account itself; the member below is linked only through an order's
        // shareMemberGuid, and the customers list is expected to show both.
        referred.shareMemberGuid = affiliate.getGuid();
        Store.Account sharedTo = store.addMember("13800000003", "123456");
        sharedTo.setNickName("小蓝");
        Store.Account other = store.addMember("13800000004", "123456");
        // The two DONE orders settle 8.90 and 6.95, giving 15.85. The RECEIVED mask (4.45) is
        // under audit, the SENT toner (3.95) is expected, and the UNPAID lipstick counts for
        // nothing.
        order(store, referred, affiliate, Store.Order.DONE, MASK, MASK);
        order(store, referred, affiliate, Store.Order.DONE, LIPSTICK);
        order(store, referred, affiliate, Store.Order.RECEIVED, MASK);
        order(store, sharedTo, affiliate, Store.Order.SENT, TONER);
        order(store, referred, affiliate, Store.Order.UNPAID, LIPSTICK);
        // No referrer, so this mask counts for no one even though it is DONE.
        order(store, other, null, Store.Order.DONE, MASK);
    }

    private static Intent next() {
        // Takes the next activity start recorded by the application and consumes it, so each call
        // returns the following start.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Toasts are shown after the server answers, so the latest toast text is polled instead of
        // checked once.
        ShopServerRule.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void figuresSalesOrdersAndCustomersComeFromTheOrdersOfTheMembersReferred() throws Exception {
        sales();
        TaoCenterActivity center = open(TaoCenterActivity.class, new Intent().putExtra("index", 4));
        // Waits for 15.85 (8.90 + 6.95 from the DONE orders); cash equals it, and the withdrawn
        // figure is 0.00 because nothing has been withdrawn yet.
        ShopServerRule.waitFor(() -> text(center, R.id.tvProfit).equals("15.85"));
        assertEquals("15.85", text(center, R.id.tvCash));
        assertEquals("4.45", text(center, R.id.tvReview));
        assertEquals("3.95", text(center, R.id.tvExpect));
        assertEquals("0.00", text(center, R.id.tvExpressiveProfit));

        center.findViewById(R.id.llSaleOrder).performClick();
        SaleOrderActivity sales = open(SaleOrderActivity.class, next());
        ExpandableListView list = sales.findViewById(R.id.expandableListView);
        SaleOrderBaseExpandableListAdapter adapter = (SaleOrderBaseExpandableListAdapter) list.getExpandableListAdapter();
        // Four groups: the five orders through the affiliate minus the unpaid one, newest first.
        // Group 0 is the SENT toner (待收货, 3.95) and group 3 is the oldest, the two-mask order
        // (8.90).
        ShopServerRule.waitFor(() -> adapter.getGroupCount() == 4);
        assertTrue(texts(adapter.getGroupView(0, false, null, list)).contains("待收货"));
        assertTrue(texts(adapter.getGroupView(0, false, null, list)).contains("佣金：¥3.95"));
        assertTrue(texts(adapter.getGroupView(3, false, null, list)).contains("佣金：¥8.90"));
        // Expanding a group loads that order's detail; models[3] stays null until the answer
        // arrives.
        list.expandGroup(3);
        ShopServerRule.waitFor(() -> adapter.models[3] != null);
        // Child 0 is the order header with buyer and affiliate; child 1 is the first goods line.
        List<String> detail = texts(adapter.getChildView(3, 0, false, null, list));
        assertTrue(detail.contains("购买人：小红"));
        assertTrue(detail.contains("特权人：小淘  13800000001"));
        assertTrue(texts(adapter.getChildView(3, 1, false, null, list)).contains("樱花堂 保湿面膜"));

        center.findViewById(R.id.llMyUsers).performClick();
        MyUsersActivity users = open(MyUsersActivity.class, next());
        ListView lvUsers = users.findViewById(R.id.lvUsers);
        // Two customers, the referred member and the one reached by a shared order; the unrelated
        // member is left out.
        ShopServerRule.waitFor(() -> lvUsers.getAdapter().getCount() == 2);
        assertTrue(texts(lvUsers.getAdapter().getView(0, null, lvUsers)).contains("小红"));
        assertTrue(texts(lvUsers.getAdapter().getView(1, null, lvUsers)).contains("小蓝"));
    }

    @Test
    public void aWithdrawalSendsTheAmountTypedWithinTheBalanceAndBecomesAnExpenseLine() throws Exception {
        sales();
        TaoCenterActivity center = open(TaoCenterActivity.class, new Intent());
        ShopServerRule.waitFor(() -> text(center, R.id.tvCash).equals("15.85"));
        center.findViewById(R.id.btnExpressive).performClick();
        ApplyMemberWithdrawerActivity apply = open(ApplyMemberWithdrawerActivity.class, next());
        EditText money = apply.findViewById(R.id.etWithdrawerMoney);
        // The all-money link fills in the whole balance, 15.85.
        apply.findViewById(R.id.tvWithdrawerAllMoney).performClick();
        assertEquals("15.85", money.getText().toString());

        ((EditText) apply.findViewById(R.id.etWithdrawerAccount)).setText("pay@example.com");
        // 10 yuan is sent as 1000 cents, as the store's record shows below.
        money.setText("10");
        apply.findViewById(R.id.tvWithdrawer).performClick();
        waitForToast("提现申请已发送，请耐心等待审核！");
        assertEquals(1, server.store().withdrawals.size());
        assertEquals(1000, server.store().withdrawals.get(0).cents);
        assertEquals("pay@example.com", server.store().withdrawals.get(0).account);

        // After the 10 withdrawn the balance is 5.85, so 5.86 is refused with that limit in the
        // toast and no second withdrawal is stored.
        money.setText("5.86");
        apply.findViewById(R.id.tvWithdrawer).performClick();
        waitForToast("提现金额超出可提现金额 5.85 元");
        assertEquals(1, server.store().withdrawals.size());
        // An empty amount is refused with no wait, so it is rejected before any request is sent.
        money.setText("");
        apply.findViewById(R.id.tvWithdrawer).performClick();
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());

        ((TopBarLayout) center.findViewById(R.id.topBar)).getTvRight().performClick();
        BudgetDetailActivity budget = open(BudgetDetailActivity.class, next());
        ListView lines = budget.findViewById(R.id.lvBudget);
        // Three lines: the withdrawal, newest, at position 0, and the two settled orders, with the
        // oldest, 8.90 for the two masks, at position 2.
        ShopServerRule.waitFor(() -> lines.getAdapter().getCount() == 3);
        List<String> latest = texts(lines.getAdapter().getView(0, null, lines));
        assertTrue(latest.contains("提现至 pay@example.com"));
        assertTrue(latest.contains("¥-10.00"));
        assertTrue(texts(lines.getAdapter().getView(2, null, lines)).contains("¥8.90"));
    }
}
