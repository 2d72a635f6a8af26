/*
 * Robolectric tests of the checkout screen against the stub shop server. Each test sets member by
 * logging in, then seeds addresses, ID cards and cart lines straight into the server's store.
 * checkout() reaches the screen the way the cart tab does, and choose hands a picker's result back
 * and waits for the repricing request that some pickers trigger. Totals are checked as shown text,
 * and orders, cart lines and payment extras are read back from the store after submitting.
 */
package com.bc.ritao.ui.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.model.IDCard;
import com.bc.model.Money;
import com.bc.model.WfxPrepareSaleOrder;
import com.bc.model.request.u7528u6237u8ba2u5355.PrepareSaleOrderNowRequest;
import com.bc.model.response.address.MemberAddress;
import com.bc.request.BCHttpRequest2;
import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.ui.MainActivity;
import com.bc.ritao.ui.PayMoneyActivity;
import com.bc.stubserver.ShopServer;
import com.bc.stubserver.Store;
import com.bc.util.SP;
import com.bc.util.StringUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.bc.ritao.ui.TopLevelActivity.ShoppingCar.ShopCartTest.LIPSTICK;
import static com.bc.ritao.ui.TopLevelActivity.ShoppingCar.ShopCartTest.MASK;
import static com.bc.ritao.ui.TopLevelActivity.ShoppingCar.ShopCartTest.TONER;
import static com.bc.ritao.ui.TopLevelActivity.ShoppingCar.ShopCartTest.line;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checkout (review, the address / coupon / ID card pickers' choices, re-pricing, submit).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /**
     * Set by login at the start of each test; address and idCard read its Guid, so they must run
     * after it.
     */
    private Store.Account member;

    /** an address of the member, as the address list gives it */
    private MemberAddress address(String name, boolean isDefault) {
        // Uses the server's own Gson with strict double-quoted JSON; the random Guid keeps each
        // address distinct.
        MemberAddress address = ShopServer.gson.fromJson("{\"Guid\":\"" + java.util.UUID.randomUUID() + "\",\"MemberGuid\":\"" + member.getGuid()
                + "\",\"IsDefault\":" + isDefault + ",\"MobilePhone\":\"13900000000\",\"ProvinceName\":\"广东省\",\"CityName\":\"广州市\","
                + "\"DistrictName\":\"天河区\",\"IDCardInfo\":{\"Name\":\"" + name + "\",\"Address\":\"体育西路1号\"}}", MemberAddress.class);
        server.store().addresses.add(address);
        return address;
    }

    private Store.MemberIdCard idCard(String name, String id, boolean isDefault) {
        // The card is owned through memberGuid and goes straight into the store; the default one
        // is what the checkout shows first.
        Store.MemberIdCard card = new Store.MemberIdCard();
        card.setGuid(java.util.UUID.randomUUID().toString());
        card.memberGuid = member.getGuid();
        card.setName(name);
        card.setID(id);
        card.isDefault = isDefault;
        server.store().idCards.add(card);
        return card;
    }

    /** the checkout screen as the cart's 去结算 opens it, for all lines but the toner's */
    private CalculateCenterActivity checkout() throws InterruptedException {
        // Selects every line first so the wait below can see the cart tab clear it; cart must hold
        // at least one line, or get(0) throws.
        for (Store.CartLine line : server.store().cart) {
            line.selected = true;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // the cart tab clears the selection when it is made
        ShopServerRule.waitFor(() -> !server.store().cart.get(0).selected);
        for (Store.CartLine line : server.store().cart) {
            // Selection is set again only after the cart tab has cleared it, so that clearing
            // cannot undo it; every line except the toner is selected.
            line.selected = !line.saleProductGuid.equals(TONER);
        }
        // btnAction on the tab tagged tab2 is the cart's checkout button; clickAndWait lets its
        // request finish before the started intent is read.
        clickAndWait(main.getSupportFragmentManager().findFragmentByTag("tab2").getView().findViewById(R.id.btnAction));
        return Robolectric.buildActivity(CalculateCenterActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    /** clicks, then waits for the answer to the request the click sent (its progress dialog closes) */
    private static void clickAndWait(View view) throws InterruptedException {
        view.performClick();
        // The latest dialog right after the click is taken as the click's progress dialog; if the
        // click shows none, an earlier dialog is waited on instead.
        Dialog progress = ShadowDialog.getLatestDialog();
        ShopServerRule.waitFor(() -> !progress.isShowing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** a picker's answer, handed back as the picker hands it, and the server's new price when it asks for one */
    private static void choose(CalculateCenterActivity checkout, int requestCode, Intent data) throws InterruptedException {
        // Takes the most recent activity started for a result; the tests use request code 1 for
        // addresses, 2 for coupons and 3 for ID cards.
        ShadowActivity.IntentForResult picker = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(requestCode, picker.requestCode);
        // Comparing the latest dialog before and after the result shows whether a repricing
        // request started: codes 1 and 2 open a new progress dialog, code 3 opens none. For code 3
        // the wait then finds the old dialog already closed.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(checkout).receiveResult(picker.intent, Activity.RESULT_OK, data);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(requestCode != 3, progress != before);
        ShopServerRule.waitFor(() -> !progress.isShowing());
    }

    @Test
    public void reviewThenEachPickersChoiceRepricesTheOrderWithTheCouponsThreshold() throws Exception {
        member = server.login("13800000001");
        address("张三", true);
        MemberAddress other = address("李四", false);
        idCard("张三", "440101199001011234", true);
        IDCard otherCard = idCard("王五", "440101199202021234", false);
        line(server.store(), member, MASK, 1, false);
        line(server.store(), member, LIPSTICK, 1, false);
        CalculateCenterActivity checkout = checkout();

        // ¥89 ships free, ¥139 alone is under ¥199: ¥15
        assertEquals("日本直邮仓", text(checkout, R.id.tvShopName));
        // The default address and the default ID card are preselected.
        assertEquals("收货人：张三", text(checkout, R.id.tvPersonName));
        assertEquals("广东省广州市天河区体育西路1号", text(checkout, R.id.tvAddress));
        assertEquals("张三", text(checkout, R.id.tvName));
        // Two cart lines are bought because the toner is left unselected.
        assertEquals("2", text(checkout, R.id.tvNum));
        assertEquals("快递：¥15.00", text(checkout, R.id.tvFreight));
        // 89 + 139 + 15 freight gives 243.
        assertEquals("¥243.00", text(checkout, R.id.tvTotal));
        assertEquals("无可用优惠券", text(checkout, R.id.tvDiscount));

        // the coupon picker: codes are redeemed (a bad or a second one refused), then one is chosen
        checkout.findViewById(R.id.llCoupon).performClick();
        // Peeks instead of taking the intent, so choose can later take the same started request.
        Intent pickerIntent = shadowOf(checkout).peekNextStartedActivityForResult().intent;
        assertEquals(2, pickerIntent.getIntExtra("hex", 0));
        CanBeUsedTicketsActivity picker = Robolectric.buildActivity(CanBeUsedTicketsActivity.class, pickerIntent).setup().get();
        ListView coupons = picker.findViewById(R.id.lvNotUsed);
        String[] codes = {"RITAO30", "RITAO10", "RITAO10", "NOPE"};
        String[] answers = {"兑换成功", "兑换成功", "该优惠券已兑换过", "兑换码无效"};
        // The four codes are redeemed in order; the second RITAO10 is refused as already redeemed,
        // and NOPE as invalid.
        for (int i = 0; i < codes.length; i++) {
            ((EditText) picker.findViewById(R.id.exchangeCode)).setText(codes[i]);
            picker.findViewById(R.id.exchange).performClick();
            String answer = answers[i];
            ShopServerRule.waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
            // Clears the toasts, so the next wait cannot match the previous identical success
            // text.
            ShadowToast.reset();
        }
        // Only the two accepted codes become coupons.
        ShopServerRule.waitFor(() -> coupons.getAdapter().getCount() == 2);
        // The picker handles the tap by position alone, so no row view is passed.
        coupons.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // 满199减30 counts only 樱花堂's ¥89: refused, the price stays
        choose(checkout, 2, shadowOf(picker).getResultIntent());
        assertEquals("未满足优惠券使用条件：满199减30（限樱花堂商品）", ShadowToast.getTextOfLatestToast());
        assertEquals("¥243.00", text(checkout, R.id.tvTotal));

        // The same picker activity is reused, and this time the second coupon is chosen.
        checkout.findViewById(R.id.llCoupon).performClick();
        coupons.performItemClick(null, 1, 1);
        choose(checkout, 2, shadowOf(picker).getResultIntent());
        assertEquals("满99减10，已减10.00元", text(checkout, R.id.tvDiscount));
        // 243 minus the 10 discount gives 233.
        assertEquals("¥233.00", text(checkout, R.id.tvTotal));

        checkout.findViewById(R.id.llSelectAddress).performClick();
        choose(checkout, 1, new Intent().putExtra("address", other));
        assertEquals("收货人：李四", text(checkout, R.id.tvPersonName));
        // Changing the address reprices the order, but the total stays 233.
        assertEquals("¥233.00", text(checkout, R.id.tvTotal));

        checkout.findViewById(R.id.llReceiver).performClick();
        // An ID card choice sends no repricing request.
        choose(checkout, 3, new Intent().putExtra("IDCard", otherCard));
        assertEquals("王五", text(checkout, R.id.tvName));
        assertEquals("440101199202021234", text(checkout, R.id.tvId));
    }

    @Test
    public void submittingNeedsAddressAndIdCardThenMakesTheOrderFromTheSelectedLinesAndOpensPayment() throws Exception {
        member = server.login("13800000001");
        Store.Account referrer = server.store().addMember("13800000002", "123456");
        // The saved referrer id ends up as the order's shareMemberGuid.
        SP.getInstance(RuntimeEnvironment.getApplication()).saveShareMemberId(referrer.getGuid());
        line(server.store(), member, MASK, 1, false);
        line(server.store(), member, LIPSTICK, 1, false);
        // The toner line stays unselected at checkout, so it must stay in the cart.
        Store.CartLine toner = line(server.store(), member, TONER, 1, false);
        CalculateCenterActivity checkout = checkout();

        // This member has no address or ID card yet, so nothing is preselected and submitting is
        // refused first for the address and then for the ID card.
        clickAndWait(checkout.findViewById(R.id.btnAction));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        checkout.findViewById(R.id.llSelectAddress).performClick();
        choose(checkout, 1, new Intent().putExtra("address", address("张三", false)));
        clickAndWait(checkout.findViewById(R.id.btnAction));
        assertEquals("请选择实名认证信息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().orders.size());

        checkout.findViewById(R.id.llReceiver).performClick();
        // The card is not a default one, so it has to be picked.
        choose(checkout, 3, new Intent().putExtra("IDCard", idCard("张三", "440101199001011234", false)));
        ((EditText) checkout.findViewById(R.id.etWords)).setText("请尽快发货");
        clickAndWait(checkout.findViewById(R.id.btnAction));

        Store.Order order = server.store().orders.get(0);
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(order.getSaleOrderID(), pay.getStringExtra("outTradeNo"));
        // The amount is 243, from the mask, the lipstick and the 15 freight, with the toner left
        // out.
        assertEquals(243, ((Money) pay.getSerializableExtra("money")).getValue(), 0);
        assertEquals(Store.Order.UNPAID, order.getSaleOrderStatus());
        // Two goods details, one for each selected line.
        assertEquals(2, order.getSaleOrderGoodsDetailCollection().size());
        assertEquals("440101199001011234", order.getConsigneeIDCardNumber());
        assertEquals("请尽快发货", order.customerMessage);
        assertEquals(referrer.getGuid(), order.shareMemberGuid);
        // the bought lines left the cart, the unselected one stayed
        assertEquals(1, server.store().cart.size());
        assertEquals(toner, server.store().cart.get(0));
        assertNull(server.store().cartLine(member.getGuid(), MASK));
    }

    @Test
    public void buyNowPricesAndOrdersTheOneProductAndLeavesTheCart() throws Exception {
        member = server.login("13800000001");
        MemberAddress home = address("张三", false);
        Store.MemberIdCard card = idCard("张三", "440101199001011234", true);
        // A cart line for a different product, which buying now must leave untouched.
        Store.CartLine inCart = line(server.store(), member, MASK, 1, true);
        // what the product page's 立即购买 asks and hands on
        WfxPrepareSaleOrder prepared = BCHttpRequest2.getUserOrderInterface().prepareSaleOrderNow(
                new PrepareSaleOrderNowRequest(member.getGuid(), StringUtil.EmptyGuid, StringUtil.EmptyGuid, LIPSTICK, 2)).toBlocking().first().getWfxPrepareSaleOrder();
        // The extras the product page passes: a buy-now flag, the product and the quantity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalculateCenterActivity.class).putExtra("WfxPrepareSaleOrder", prepared)
                .putExtra("buynow", 1).putExtra("saleproductguid", LIPSTICK).putExtra("quantity", 2);
        CalculateCenterActivity checkout = Robolectric.buildActivity(CalculateCenterActivity.class, intent).setup().get();
        // 2 × ¥139 reaches ¥199: free shipping, the ¥15 waived
        assertEquals("¥278.00", text(checkout, R.id.tvTotal));
        assertEquals("已享受包邮条件，已减免¥15.00", text(checkout, R.id.tvDeliverFeeInfo));

        checkout.findViewById(R.id.llSelectAddress).performClick();
        // Only the address is picked; the default ID card is preselected and ends up on the order.
        choose(checkout, 1, new Intent().putExtra("address", home));
        assertEquals("收货人：张三", text(checkout, R.id.tvPersonName));
        clickAndWait(checkout.findViewById(R.id.btnAction));

        Store.Order order = server.store().orders.get(0);
        assertEquals(PayMoneyActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, order.getSaleOrderGoodsDetailCollection().size());
        assertEquals(2, order.getQuantity());
        assertEquals(card.getGuid(), order.idCardGuid);
        // The amount is 278 with no freight, which matches the waived fee.
        assertEquals(278, order.getOrderPaymentAmount().getValue(), 0);
        // The cart still holds exactly the one unrelated line.
        assertEquals(java.util.Collections.singletonList(inCart), server.store().cart);
    }
}
