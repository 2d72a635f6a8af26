/*
 * Order-screen tests that build orders straight into the in-process store, open MyOrderActivity,
 * OrderDetailActivity and related screens, and compare what they show with the store. Row and
 * button texts are read through the adapters, so a list can be checked without scrolling. Waits go
 * through ShopServerRule.waitFor because the answers arrive on the main looper. Each action tapped
 * in a screen is then judged by the state the store holds, the toast from the server's answer, or
 * the Intent the screen starts.
 */
package com.bc.ritao.ui.Order;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.model.response.userorder.WfxOrderGoodsDetail;
import com.bc.model.response.userorder.WfxSaleOrderGoodsDetail;
import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.ui.ChatActivity;
import com.bc.ritao.ui.Order.OrderDetail.OrderDetailActivity;
import com.bc.ritao.ui.PayMoneyActivity;
import com.bc.ritao.ui.comment.CommentActivity;
import com.bc.ritao.ui.product.ProductDetailActivity;
import com.bc.ritao.ui.search.SearchOrderActivity;
import com.bc.stubserver.Store;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static com.bc.stubserver.Store.Order.CANCELLED;
import static com.bc.stubserver.Store.Order.PAID;
import static com.bc.stubserver.Store.Order.RECEIVED;
import static com.bc.stubserver.Store.Order.SENT;
import static com.bc.stubserver.Store.Order.UNPAID;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders by state, the goods waiting for review, order search, the order's detail and
 * what each state allows, tracking, and the lists refreshing when an order changes.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /**
     * Spec guids that store.product looks up. The names, prices and share texts asserted below are
     * those products' seeded values.
     */
    static final String MASK = "44444444-0000-0000-0001-000000000001", TONER = "44444444-0000-0000-0002-000000000001",
            LIPSTICK = "44444444-0000-0000-0004-000000000001";

    private Store.Account member;

    @Before
    public void logIn() {
        // Every test starts with this member logged in, so each screen loads this member's orders.
        member = server.login("13800000001");
    }

    /** an order of the member, made as checkout makes it (one of each spec), brought to the state as the shop does */
    private Store.Order order(String state, String... specs) {
        Store store = server.store();
        Store.Order order = new Store.Order();
        order.setSaleOrderGuid(UUID.randomUUID().toString());
        order.setGeneratedTime(Store.now());
        // The suffix is the number of orders the store will hold once this one is added, so ids
        // are unique within a test. For example, the third order made ends in 3.
        order.setSaleOrderID("RT2024050112000000" + (store.orders.size() + 1));
        order.memberGuid = member.getGuid();
        order.setConsignee("张三");
        order.setConsigneeTelephone("13900000000");
        order.setConsigneeAddress("广东省广州市天河区体育西路1号");
        order.setConsigneeIDCardNumber("440101199001011234");
        List<WfxSaleOrderGoodsDetail> goods = new ArrayList<>();
        // Prices are summed in cents through Store.cents and turned back with Store.money, so two
        // specs give their exact summed price. The detail test reads that sum as ¥218.00.
        long total = 0;
        for (String spec : specs) {
            Store.Product product = store.product(spec);
            WfxSaleOrderGoodsDetail item = new WfxSaleOrderGoodsDetail();
            item.setSaleOrderGoodsGuid(UUID.randomUUID().toString());
            item.setProductGuid(spec);
            item.setGoodsName(product.getDescription());
            item.setSalePrice(product.getPrice());
            item.setQuantity(1);
            goods.add(item);
            total += Store.cents(product.getPrice().getValue());
        }
        order.setSaleOrderGoodsDetailCollection(goods);
        // The quantity is the number of specs, because each spec is one item.
        order.setQuantity(specs.length);
        order.setTotalGoodsAmount(Store.money(total));
        order.setFreight(Store.money(0));
        order.setCoupon(Store.money(0));
        order.setTotalAmount(Store.money(total));
        order.setOrderPaymentAmount(Store.money(total));
        // Every order starts unpaid and is added before the state steps, so the tracking number
        // that ship is given already counts this order.
        order.setState(UNPAID);
        store.orders.add(order);
        // Later states are reached through the store's own steps. Pay runs for every state but
        // unpaid and cancelled, and ship runs for sent and received. Received and cancelled are
        // then set directly, so a received order has also been paid and shipped.
        if (!state.equals(UNPAID) && !state.equals(CANCELLED)) order.pay();
        if (state.equals(SENT) || state.equals(RECEIVED)) store.ship(order, "顺丰速运", "SF100000000" + store.orders.size());
        if (state.equals(RECEIVED) || state.equals(CANCELLED)) order.setState(state);
        return order;
    }

    /**
     * index picks the tab the screen opens on. The tests use 0 for all orders and 4 for the goods
     * waiting for review.
     */
    private static MyOrderActivity myOrders(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("index", index);
        return Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
    }

    private static OrderDetailActivity detail(Store.Order order) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("saleOrderGuid", order.getSaleOrderGuid());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // The state text is filled only after the server answers, so the helper returns a loaded
        // detail.
        ShopServerRule.waitFor(() -> text(detail, R.id.tvOrderState).length() > 0);
        return detail;
    }

    private static Fragment page(FragmentActivity activity, int position) {
        return ((com.bc.ritao.adapter.CommentFragmentAdapter) ((ViewPager) activity.findViewById(R.id.vPager)).getAdapter()).getItem(position);
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** the rows an order list shows: "ID state button button ..." */
    private static List<String> rows(Fragment page) {
        List<String> rows = new ArrayList<>();
        // A page whose view does not exist yet yields no rows, so waitForRows keeps waiting
        // instead of failing.
        if (page.getView() == null) return rows;
        ListView list = page.getView().findViewById(R.id.clvAllOrder);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each index, so every row
            // is read even when the list has not laid it out.
            View row = list.getAdapter().getView(i, null, list);
            // Drops the id label, so a row reads as the id followed by the state and then each
            // button's text.
            StringBuilder shown = new StringBuilder(text(row, R.id.tvOrderId).replace("订单号：", "") + " " + text(row, R.id.tvOrderState));
            ViewGroup buttons = row.findViewById(R.id.llButtons);
            for (int b = 0; b < buttons.getChildCount(); b++) shown.append(" ").append(((TextView) buttons.getChildAt(b)).getText());
            rows.add(shown.toString());
        }
        return rows;
    }

    /** waits until the screen's page shows these rows (a search puts a new page in its place) */
    private static void waitForRows(FragmentActivity activity, int position, String... rows) throws InterruptedException {
        // page is called again on each check because a search replaces the page. The rows must
        // match the given list exactly and in order.
        ShopServerRule.waitFor(() -> rows(page(activity, position)).equals(Arrays.asList(rows)));
    }

    /** taps the detail's action button with this label */
    private static void tap(OrderDetailActivity detail, String label) {
        AdapterView<?> grid = detail.findViewById(R.id.gvDetailButton);
        // The button's position in the grid is its label's index among the adapter's items.
        int position = buttons(detail).indexOf(label);
        // Passing the built view, the position and the id runs the grid's item listener as a real
        // tap would.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private static List<String> buttons(OrderDetailActivity detail) {
        ListAdapter adapter = ((AdapterView<ListAdapter>) detail.findViewById(R.id.gvDetailButton)).getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) labels.add((String) adapter.getItem(i));
        return labels;
    }

    private static Intent nextStarted() {
        // getNextStartedActivity removes the Intent it returns, so each call gives the next screen
        // that was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void waitForToast(String text) throws InterruptedException {
        // Only the latest toast is compared with the text.
        ShopServerRule.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ordersAreListedByTheTabsStateAndTheReviewTabListsTheGoodsWaitingForReview() throws Exception {
        // One order per state, plus an order of another member below, which no list may show.
        Store.Order unpaid = order(UNPAID, MASK), paid = order(PAID, TONER), sent = order(SENT, LIPSTICK);
        Store.Order received = order(RECEIVED, MASK, TONER, LIPSTICK);
        // Marks the received order's first goods as reviewed, so the review tab lists only its
        // other two.
        received.reviewedGoods.add(received.getSaleOrderGoodsDetailCollection().get(0).getSaleOrderGoodsGuid());
        order(PAID, MASK).memberGuid = server.store().addMember("13800000002", "123456").getGuid();

        MyOrderActivity orders = myOrders(0);
        // The all tab lists the member's orders in the reverse of the order they were made, each
        // with the buttons of its state. The other member's order is absent.
        waitForRows(orders, 0, received.getSaleOrderID() + " 待评价 订单跟踪 申请退货", sent.getSaleOrderID() + " 待收货 订单跟踪 确认收货",
                paid.getSaleOrderID() + " 待发货 提醒发货 申请退款", unpaid.getSaleOrderID() + " 待付款 取消订单 立即支付");
        ((TabLayout) orders.findViewById(R.id.tabs)).getTabAt(3).select();
        waitForRows(orders, 3, sent.getSaleOrderID() + " 待收货 订单跟踪 确认收货");

        // index 4 opens the 待评价 tab: the goods of received orders not yet reviewed, each its own row
        MyOrderWaitingForComment waiting = (MyOrderWaitingForComment) page(myOrders(4), 4);
        // Waits for both rows and for imgTitle's controller to be set before reading the rows.
        ShopServerRule.waitFor(() -> waiting.adapter.getCount() == 2 && waiting.imgTitle.getController() != null);
        View second = waiting.adapter.getView(1, null, waiting.listView);
        assertEquals("樱花堂 玻尿酸化妆水", text(waiting.adapter.getView(0, null, waiting.listView), R.id.tvProductName));
        assertEquals("富士屋 丝绒口红", text(second, R.id.tvProductName));
        // Reviewing the second row's goods opens CommentActivity with those goods as JSON in
        // waitCommentGoods.
        second.findViewById(R.id.tvComment).performClick();
        Intent comment = nextStarted();
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        WfxOrderGoodsDetail goods = new Gson().fromJson(comment.getStringExtra("waitCommentGoods"), WfxOrderGoodsDetail.class);
        assertEquals(received.getSaleOrderGuid(), goods.getSaleOrderGuid());
        // The second row is the received order's third goods, because the first goods were marked
        // reviewed.
        assertEquals(received.getSaleOrderGoodsDetailCollection().get(2).getSaleOrderGoodsGuid(), goods.getDetail().getSaleOrderGoodsGuid());
    }

    /** Opens the search bar of my orders and searches this word */
    private static void search(MyOrderActivity orders, String word) {
        // llRight of the top bar opens the search bar, and the search runs on the IME search
        // action.
        orders.findViewById(R.id.llRight).performClick();
        EditText search = orders.findViewById(R.id.etSearch);
        search.setText(word);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void aWordFindsTheOrdersWhoseGoodsOrIdHoldIt() throws Exception {
        Store.Order mask = order(UNPAID, MASK), toner = order(PAID, TONER, LIPSTICK);
        MyOrderActivity orders = myOrders(1);
        search(orders, "化妆水");
        // The word matches only the second order's goods. The results show on page 0, and the
        // pager moves there although the screen opened on index 1.
        waitForRows(orders, 0, toner.getSaleOrderID() + " 待发货 提醒发货 申请退款");
        assertEquals(0, ((ViewPager) orders.findViewById(R.id.vPager)).getCurrentItem());

        // the search screen, which nothing in the app opens, shows its results too
        SearchOrderActivity searching = Robolectric.buildActivity(SearchOrderActivity.class).setup().get();
        EditText word = searching.findViewById(R.id.etSearch);
        // An order id is also a searchable word.
        word.setText(mask.getSaleOrderID());
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForRows(searching, 0, mask.getSaleOrderID() + " 待付款 取消订单 立即支付");
    }

    @Test
    public void sharingAfterASearchSharesTheFirstOrderFound() throws Exception {
        Store.Order mask = order(UNPAID, MASK);
        order(PAID, TONER);
        MyOrderActivity orders = myOrders(1);
        search(orders, "面膜");
        waitForRows(orders, 0, mask.getSaleOrderID() + " 待付款 取消订单 立即支付");
        // The search is cancelled before sharing, yet the share still uses the first order the
        // search found.
        orders.findViewById(R.id.tvCancelSearch).performClick();
        ((com.bc.widget.TopBarLayout) orders.findViewById(R.id.topBar)).getIvRight1().performClick();
        // The popup appears once the server has stored the share, whose title names the found
        // order's goods.
        ShopServerRule.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals("我买了樱花堂 保湿面膜", server.store().shares.values().iterator().next().getShareTitle());
    }

    @Test
    public void theDetailsShareIconDoesNothingWhenTheOrderCouldNotBeLoaded() throws Exception {
        Store.Order order = order(UNPAID, MASK);
        // With the server stopped, the detail never loads, and its share icon must open no popup.
        server.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("saleOrderGuid", order.getSaleOrderGuid());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitForToast("网络连接失败");
        ((com.bc.widget.TopBarLayout) detail.findViewById(R.id.topBar)).getIvRight().performClick();
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void theDetailShowsTheOrderWithTheButtonsOfItsState() throws Exception {
        Store.Order order = order(UNPAID, MASK, TONER);
        OrderDetailActivity detail = detail(order);
        assertEquals("待付款", text(detail, R.id.tvOrderState));
        assertEquals("订单号：" + order.getSaleOrderID(), text(detail, R.id.tvOrderId));
        assertEquals("收件人：张三", text(detail, R.id.tvReceiver));
        assertEquals("身份证：440101199001011234", text(detail, R.id.tvId));
        assertEquals("¥218.00", text(detail, R.id.tvPayOnLine));
        assertEquals(2, ((ListView) detail.findViewById(R.id.lvOrderProduct)).getAdapter().getCount());
        // An unpaid order offers cancel and pay, in that order.
        assertEquals(Arrays.asList("取消订单", "立即支付"), buttons(detail));
    }

    @Test
    public void remindCancelAndReceiveChangeTheOrderOnTheServer() throws Exception {
        Store.Order paid = order(PAID, MASK);
        tap(detail(paid), "提醒发货");
        waitForToast("提醒发货成功");
        // A reminder is recorded as a count on the order.
        assertEquals(1, paid.reminders);

        // cancelling gives back the coupon used on the order and closes the detail
        Store.Order unpaid = order(UNPAID, TONER);
        // A coupon tied to the order. Cancelling must clear its saleOrderGuid.
        Store.MemberCoupon coupon = new Store.MemberCoupon();
        coupon.guid = UUID.randomUUID().toString();
        coupon.setMemberGuid(member.getGuid());
        coupon.setSaleOrderGuid(unpaid.getSaleOrderGuid());
        server.store().memberCoupons.add(coupon);
        unpaid.memberCouponGuid = coupon.guid;
        OrderDetailActivity detail = detail(unpaid);
        tap(detail, "取消订单");
        waitForToast("取消订单成功");
        assertEquals(CANCELLED, unpaid.getSaleOrderStatus());
        assertEquals(null, coupon.getSaleOrderGuid());
        // The detail finishes only after the cancel answer arrives, so the test waits for that.
        ShopServerRule.waitFor(detail::isFinishing);

        Store.Order sent = order(SENT, LIPSTICK);
        tap(detail(sent), "确认收货");
        // Confirming receipt reopens my orders on index 4 and writes a signed-for line first in
        // the logistics.
        ShopServerRule.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(MyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("index", 0));
        assertEquals(RECEIVED, sent.getSaleOrderStatus());
        assertEquals("已签收，签收人：张三", sent.logistics.get(0).getContent());
    }

    @Test
    public void eachStateAllowsItsActionsAndTheServerRefusesTheOthersWithItsMessage() throws Exception {
        Store.Order unpaid = order(UNPAID, MASK), paid = order(PAID, MASK), sent = order(SENT, MASK), cancelled = order(CANCELLED, MASK);
        waitForRows(myOrders(0), 0, cancelled.getSaleOrderID() + " 已取消", sent.getSaleOrderID() + " 待收货 订单跟踪 确认收货",
                paid.getSaleOrderID() + " 待发货 提醒发货 申请退款", unpaid.getSaleOrderID() + " 待付款 取消订单 立即支付");

        // screens opened before the order moved on
        OrderDetailActivity unpaidDetail = detail(unpaid), paidDetail = detail(paid), sentDetail = detail(sent);
        // Each order now moves past the state its open detail still shows: unpaid is paid, paid is
        // shipped and sent is received.
        unpaid.pay();
        server.store().ship(paid, "中通快递", "ZT2000000001");
        tap(sentDetail, "确认收货");
        ShopServerRule.waitFor(() -> RECEIVED.equals(sent.getSaleOrderStatus()));

        // The server refuses each stale button with a message naming the state it needs, and the
        // store is left unchanged.
        tap(unpaidDetail, "取消订单");
        waitForToast("只有待付款的订单可以取消");
        tap(paidDetail, "提醒发货");
        waitForToast("只有待发货的订单可以提醒发货");
        tap(sentDetail, "确认收货");
        waitForToast("只有待收货的订单可以确认收货");
        assertEquals(PAID, unpaid.getSaleOrderStatus());
        assertEquals(0, paid.reminders);
    }

    @Test
    public void theDetailOpensPaymentRefundTheProductTheChatAndSharesTheOrder() throws Exception {
        Store.Order unpaid = order(UNPAID, MASK, TONER), paid = order(PAID, TONER);
        OrderDetailActivity detail = detail(unpaid);
        tap(detail, "立即支付");
        Intent pay = nextStarted();
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        // Pay passes the order id to PayMoneyActivity as outTradeNo.
        assertEquals(unpaid.getSaleOrderID(), pay.getStringExtra("outTradeNo"));

        ListView goods = detail.findViewById(R.id.lvOrderProduct);
        // A null view is enough for the goods list's item listener. Position 1 is the second spec.
        goods.performItemClick(null, 1, 1);
        assertEquals(TONER, nextStarted().getStringExtra("productGuid"));
        detail.findViewById(R.id.llServiceAfterSale).performClick();
        assertEquals(ChatActivity.class.getName(), nextStarted().getComponent().getClassName());

        ((com.bc.widget.TopBarLayout) detail.findViewById(R.id.topBar)).getIvRight().performClick();
        ShopServerRule.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals("我买了樱花堂 保湿面膜", server.store().shares.values().iterator().next().getShareTitle());
        // The share content counts the goods and joins their names.
        assertEquals("共2件: 樱花堂 保湿面膜、樱花堂 玻尿酸化妆水", server.store().shares.values().iterator().next().getShareContent());

        tap(detail(paid), "申请退款");
        Intent refund = nextStarted();
        assertEquals(OrderRefundActivity.class.getName(), refund.getComponent().getClassName());
        // Refund passes the order guid to OrderRefundActivity as SaleOrderGuid.
        assertEquals(paid.getSaleOrderGuid(), refund.getStringExtra("SaleOrderGuid"));
    }

    @Test
    public void trackingShowsTheLogisticsTheServerWroteWhenTheOrderShippedAndCallsTheCourier() throws Exception {
        Store.Order sent = order(SENT, MASK);
        OrderDetailActivity detail = detail(sent);
        // The detail shows the tracking line that the store's ship step wrote with the tracking
        // number.
        assertEquals("顺丰速运已揽收，运单号：" + sent.logisticsNumber, text(detail, R.id.tvOrderTrackInfo));
        tap(detail, "订单跟踪");
        // Built from the Intent the track button started, so the screen gets the same extras.
        OrderTrackActivity track = Robolectric.buildActivity(OrderTrackActivity.class, nextStarted()).setup().get();
        ShopServerRule.waitFor(() -> text(track, R.id.tvExpressMobile).length() > 0);
        assertEquals("快递公司：顺丰速运", text(track, R.id.tvExpressCompany));
        assertEquals("快递单号：" + sent.logisticsNumber, text(track, R.id.tvExpressId));
        assertEquals("日本直邮仓", text(track, R.id.tvCompany));
        ListAdapter lines = ((ListView) track.findViewById(R.id.lvTrack)).getAdapter();
        // Of the two lines, index 1 is the one about dispatch from the warehouse.
        assertEquals(2, lines.getCount());
        assertEquals("您的订单已从日本直邮仓出库", text(lines.getView(1, null, null), R.id.tvTrack));

        // Tapping the courier's number starts a dial Intent with that number rather than placing a
        // call.
        track.findViewById(R.id.tvExpressMobile).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95338", dial.getDataString());
    }

    @Test
    public void theListsLoadAgainWhenAnOrderIsCancelledInTheDetailOrInTheList() throws Exception {
        Store.Order first = order(UNPAID, MASK), second = order(UNPAID, TONER);
        MyOrderActivity orders = myOrders(0);
        waitForRows(orders, 0, second.getSaleOrderID() + " 待付款 取消订单 立即支付", first.getSaleOrderID() + " 待付款 取消订单 立即支付");

        // The list of page 0 is kept, so the taps below reach the same list that the reload
        // refills.
        ListView list = page(orders, 0).getView().findViewById(R.id.clvAllOrder);
        // Position 1 is the older order, because the list shows the newest first.
        list.performItemClick(null, 1, 1);
        Intent opened = nextStarted();
        assertEquals(first.getSaleOrderGuid(), opened.getStringExtra("saleOrderGuid"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, opened).setup().get();
        // Waits for the detail's two buttons rather than its state text.
        ShopServerRule.waitFor(() -> buttons(detail).size() == 2);
        tap(detail, "取消订单");
        // Cancelling in the detail makes the open list reload and show the order as cancelled.
        waitForRows(orders, 0, second.getSaleOrderID() + " 待付款 取消订单 立即支付", first.getSaleOrderID() + " 已取消");

        // the list's own 取消订单
        ((ViewGroup) list.getAdapter().getView(0, null, list).findViewById(R.id.llButtons)).getChildAt(0).performClick();
        waitForRows(orders, 0, second.getSaleOrderID() + " 已取消", first.getSaleOrderID() + " 已取消");
        assertEquals(CANCELLED, second.getSaleOrderStatus());
    }
}
