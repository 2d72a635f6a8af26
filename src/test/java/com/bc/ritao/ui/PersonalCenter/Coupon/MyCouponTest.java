/*
 * Tests MyCouponActivity against coupons put into the stub store. held() gives a member one
 * coupon, with its end time taken from the store's coupon. tab() switches the ViewPager and waits
 * until that tab's list shows the expected number of rows. One test checks that each of the three
 * tabs lists exactly the current member's matching coupon. The other redeems four codes in turn
 * and checks each answer and the store afterwards.
 */
package com.bc.ritao.ui.PersonalCenter.Coupon;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.bc.ritao.ui.PersonalCenter.TaoCenter.TaoCenterTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My coupons, unused / used / expired as the server's dates and orders make them, and
 * redeeming a code.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCouponTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /**
     * The store's coupons by guid. These tests expect RITAO10 and RITAO30 to be current and
     * MUYING50 to be expired.
     */
    private static final String RITAO30 = "66666666-0000-0000-0000-000000000001", RITAO10 = "66666666-0000-0000-0000-000000000002",
            MUYING50 = "66666666-0000-0000-0000-000000000003";

    /**
     * Returns the stored record so the caller can mark it used. Copying the coupon's end time lets
     * its expiry follow the store's dates.
     */
    private Store.MemberCoupon held(Store.Account member, String coupon) {
        Store.MemberCoupon held = new Store.MemberCoupon();
        // A random guid keeps two holdings of the same coupon, such as RITAO10 for two members, as
        // separate records.
        held.guid = java.util.UUID.randomUUID().toString();
        held.setMemberGuid(member.getGuid());
        held.setSaleCouponGuid(coupon);
        held.setEndTime(server.store().coupon(coupon).getEndTime());
        server.store().memberCoupons.add(held);
        return held;
    }

    /** the coupon list of a tab once it shows count coupons */
    private static ListView tab(MyCouponActivity screen, int page, int list, int count) throws InterruptedException {
        ((ViewPager) screen.findViewById(R.id.vPager)).setCurrentItem(page);
        // A tab's list may not exist until its page is selected, so both the null check and the
        // exact row count are waited for.
        ShopServerRule.waitFor(() -> screen.findViewById(list) != null && ((ListView) screen.findViewById(list)).getAdapter().getCount() == count);
        return screen.findViewById(list);
    }

    @Test
    public void theTabsListUnusedUsedAndExpiredCouponsAsTheOrdersAndDatesMakeThem() throws Exception {
        Store.Account member = server.login("13800000001");
        // One unused, one used (it has an order and a used time) and one expired coupon for this
        // member. The other member's RITAO10 must not appear, which is why each tab expects
        // exactly 1 row.
        held(member, RITAO10);
        Store.MemberCoupon used = held(member, RITAO30);
        used.setSaleOrderGuid("an order");
        used.setUsedTime("2024-05-01 12:00:00");
        held(member, MUYING50);
        held(server.store().addMember("13800000002", "123456"), RITAO10);

        MyCouponActivity screen = Robolectric.buildActivity(MyCouponActivity.class, new Intent()).setup().get();
        ListView unused = tab(screen, 0, R.id.lvNotUsed, 1);
        // getView with no view to reuse builds a fresh row, and texts gathers its strings.
        assertTrue(texts(unused.getAdapter().getView(0, null, unused)).contains("满99减10"));
        assertTrue(texts(unused.getAdapter().getView(0, null, unused)).contains("未使用"));
        ListView usedList = tab(screen, 1, R.id.lvUsed, 1);
        assertTrue(texts(usedList.getAdapter().getView(0, null, usedList)).contains("满199减30"));
        ListView expired = tab(screen, 2, R.id.lvOutDate, 1);
        assertTrue(texts(expired.getAdapter().getView(0, null, expired)).contains("已过期"));
    }

    @Test
    public void aGoodCodeAddsItsCouponAndABadOrRedeemedCodeIsRefused() throws Exception {
        Store.Account member = server.login("13800000001");
        MyCouponActivity screen = Robolectric.buildActivity(MyCouponActivity.class, new Intent()).setup().get();
        // Waiting for an empty unused list first shows that the single row checked later comes
        // from redeeming.
        tab(screen, 0, R.id.lvNotUsed, 0);
        EditText code = screen.findViewById(R.id.exchangeCode);
        // Codes and answers are paired by index: the first RITAO10 succeeds, the repeat is
        // refused, NOPE is unknown and MUYING50 is expired.
        String[] codes = {"RITAO10", "RITAO10", "NOPE", "MUYING50"};
        String[] answers = {"兑换成功", "该优惠券已兑换过", "兑换码无效", "该优惠券已过期"};
        for (int i = 0; i < codes.length; i++) {
            code.setText(codes[i]);
            screen.findViewById(R.id.exchange).performClick();
            // Copied to a local so the lambda can capture it.
            String answer = answers[i];
            ShopServerRule.waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
            // The input is cleared after every answer, whether it was accepted or refused.
            assertEquals("", code.getText().toString());
        }
        tab(screen, 0, R.id.lvNotUsed, 1);
        // After four attempts, only one record exists, and it belongs to the logged-in member.
        assertEquals(1, server.store().memberCoupons.size());
        assertEquals(RITAO10, server.store().memberCoupons.get(0).getSaleCouponGuid());
        assertEquals(member.getGuid(), server.store().memberCoupons.get(0).getMemberGuid());
    }
}
