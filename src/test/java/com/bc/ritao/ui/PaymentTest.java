/*
 * Tests the payment screen against the stub shop server. pay() logs a member in, puts one unpaid
 * order into the store, opens PayMoneyActivity for it and waits for three payment rows. payWith()
 * then picks a row and presses pay. The shared order field is set only by pay(), so each test
 * calls pay() first and then reads the server-side state of that order. The Fenretix test sets the
 * order to paid with order.pay() while the app keeps polling. It then checks that the app moves on
 * to PaidActivity and, from there, to the order detail.
 */
package com.bc.ritao.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.ui.Order.OrderDetail.OrderDetailActivity;
import com.bc.ritao.ui.view.PaymentView;
import com.bc.stubserver.Store;
import com.fenretix.sdk.FenretixPayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying an order. Every payment service answers unpaid; only the test marks the order paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own rule, store
     * and login.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /**
     * Set by pay(). It stays null until pay() runs, and the tests read its payment requests and
     * paid state directly from the store.
     */
    private Store.Order order;

    /** the payment screen as checkout opens it, for an unpaid order of ¥243, once the methods are listed */
    private PayMoneyActivity pay() throws InterruptedException {
        // The member is logged in before the order is built so that memberGuid ties the order to
        // the account the app uses.
        Store.Account member = server.login("13800000001");
        order = new Store.Order();
        order.setSaleOrderGuid("99999999-0000-0000-0000-000000000001");
        order.setSaleOrderID("RT202401010000000001");
        order.memberGuid = member.getGuid();
        // The amount is in hundredths: 24300 is shown as "¥ 243.00" on the screen and as "¥243.00"
        // on the Fenretix page.
        order.setOrderPaymentAmount(Store.money(24300));
        order.setState(Store.Order.UNPAID);
        server.store().orders.add(order);
        // The intent carries the same amount and the order's sale order ID, the same extras
        // checkout would pass.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayMoneyActivity.class)
                .putExtra("money", Store.money(24300)).putExtra("outTradeNo", order.getSaleOrderID());
        PayMoneyActivity pay = Robolectric.buildActivity(PayMoneyActivity.class, intent).setup().get();
        // The payment methods arrive asynchronously, so the test waits until exactly three rows
        // are listed before returning.
        ShopServerRule.waitFor(() -> ((ViewGroup) pay.findViewById(R.id.llPaymentList)).getChildCount() == 3);
        return pay;
    }

    /** selects the method's row and pays */
    private static void payWith(PayMoneyActivity pay, int mode) {
        ViewGroup methods = pay.findViewById(R.id.llPaymentList);
        // The loop does not stop at the first match, so it clicks every row with that mode; if no
        // row has the mode, nothing is selected.
        for (int i = 0; i < methods.getChildCount(); i++) {
            if (((PaymentView) methods.getChildAt(i)).getMode() == mode) methods.getChildAt(i).performClick();
        }
        pay.findViewById(R.id.tvPay).performClick();
    }

    /** runs the main looper, its clock going on (the app asks again every 2 s), until done, at most 10 s */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline uses wall-clock time, not the looper's clock, because idleFor below moves
        // the looper clock much faster than real time.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not within 10 s");
            // The short sleep lets background network threads post their results. idleFor then
            // runs those results and any delayed messages due within 200 ms of looper time, so
            // about ten passes cover one 2 s polling interval.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    @Test
    public void methodsAreListedAndAlipayAndWeChatAnswerUnpaid() throws Exception {
        PayMoneyActivity pay = pay();
        assertEquals("¥ 243.00", ((TextView) pay.findViewById(R.id.tvMoney)).getText().toString());

        // Pressing pay before choosing a method only shows a toast.
        pay.findViewById(R.id.tvPay).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        payWith(pay, PaymentView.Alipay);
        ShopServerRule.waitFor(() -> "此处无法使用支付宝，未支付".equals(ShadowToast.getTextOfLatestToast()));
        // WeChat is not installed: its SDK takes no request
        payWith(pay, PaymentView.Weixin);
        ShopServerRule.waitFor(() -> "FALSE".equals(ShadowToast.getTextOfLatestToast()));

        // Each of the two attempts reached the server as a payment request, yet the order stays
        // unpaid and no screen is started.
        assertEquals(2, order.paymentRequests.size());
        assertEquals(Store.Order.UNPAID, order.getSaleOrderStatus());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void fenretixPageTakesNoMoneyTheAppKeepsAskingUntilTheOrderIsPaidThenShowsThePaidOrder() throws Exception {
        PayMoneyActivity pay = pay();
        FenretixPayActivity fenretix = fenretixPage(pay);
        WebView webView = findWebView((ViewGroup) fenretix.findViewById(android.R.id.content));

        // the page (as the WebView loaded it) shows the order, takes no money and links back to the shop
        String url = shadowOf(webView).getLastLoadedUrl();
        StringBuilder html = new StringBuilder();
        // The test fetches the loaded URL itself in UTF-8, because the WebView does not render
        // pages in this test environment.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"))) {
            // readLine drops line breaks, so the later checks are plain substring matches on the
            // joined HTML.
            for (String line; (line = in.readLine()) != null; ) html.append(line);
        }
        assertTrue(html.toString().contains(order.getSaleOrderID()));
        assertTrue(html.toString().contains("¥243.00"));
        assertTrue(html.toString().contains("此页面不收取任何款项"));
        // Captures the href of the link whose text follows the opening tag directly; back.group(1)
        // is that address.
        Matcher back = Pattern.compile("href=\"([^\"]+)\">返回商户").matcher(html);
        assertTrue(back.find());

        // following it ends the page; the app asks the server, which answers unpaid, again and again
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, back.group(1));
        assertTrue(fenretix.isFinishing());
        // idle() runs the work posted by finishing the page, which shows the waiting dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertEquals("支付结果确认中", shadowOf((ProgressDialog) waiting).getMessage().toString());
        // For 3 s of real time, each pass moves the looper 200 ms ahead. Several 2 s polls
        // therefore happen, and each gets an unpaid answer, so the dialog stays up and nothing
        // starts.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(waiting.isShowing());
        assertFalse(order.isPaid());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Only the test marks the order paid. runUntil then lets a later poll see it.
        order.pay();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity on the
        // next line can take it.
        runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent paid = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaidActivity.class.getName(), paid.getComponent().getClassName());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());

        // Robolectric does not launch started activities by itself, so the test builds
        // PaidActivity from the intent the app sent.
        PaidActivity shown = Robolectric.buildActivity(PaidActivity.class, paid).setup().get();
        // The amount is filled in after an asynchronous load, so the test waits for text before
        // checking both fields.
        ShopServerRule.waitFor(() -> ((TextView) shown.findViewById(R.id.tvAmount)).length() > 0);
        assertEquals("订单号：" + order.getSaleOrderID(), ((TextView) shown.findViewById(R.id.tvOrderId)).getText().toString());
        assertEquals("实付金额：¥243.00", ((TextView) shown.findViewById(R.id.tvAmount)).getText().toString());
        shown.findViewById(R.id.tvOrderDetail).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.getSaleOrderGuid(), detail.getStringExtra("saleOrderGuid"));
    }

    /** pays with Fenretix and opens the page that this starts */
    private static FenretixPayActivity fenretixPage(PayMoneyActivity pay) throws InterruptedException {
        payWith(pay, PaymentView.Fenretix);
        // Fenretix is started as a separate activity once the server answers, so the test waits
        // for the started intent.
        ShopServerRule.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FenretixPayActivity.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(FenretixPayActivity.class, page).setup().get();
    }

    @Test
    public void fenretixPageEndsUnpaidOnBackButNotOnOtherKeysAndLoadsNothingWithoutItsReturnAddress() throws Exception {
        FenretixPayActivity fenretix = fenretixPage(pay());
        // Only the back key ends the page. A volume key leaves the page open.
        fenretix.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(fenretix.isFinishing());
        fenretix.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(fenretix.isFinishing());
        // The page's result is handled in posted work, so idle() is needed before the toast
        // appears.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("error: 1", ShadowToast.getTextOfLatestToast());

        // A copy of the page's own intent without "pay_cellback_url" makes the page finish during
        // setup without adding any WebView.
        Intent noReturn = new Intent(fenretix.getIntent());
        noReturn.removeExtra("pay_cellback_url");
        FenretixPayActivity ended = Robolectric.buildActivity(FenretixPayActivity.class, noReturn).setup().get();
        assertTrue(ended.isFinishing());
        assertNull(findWebView((ViewGroup) ended.findViewById(android.R.id.content)));
    }

    /**
     * Searches the view tree depth-first in child order and returns the first WebView found, or
     * null if there is none.
     */
    private static WebView findWebView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof WebView) return (WebView) group.getChildAt(i);
            if (group.getChildAt(i) instanceof ViewGroup) {
                WebView found = findWebView((ViewGroup) group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
