/*
 * Robolectric tests cover the settings screen and the linked-accounts screen, run against a
 * ShopServerRule's stub server. The first test logs in and opens SettingActivity. It checks the
 * version text, the screen each row starts and the action extra, then checks that logging out
 * clears the member id and returns to MainActivity. The second test seeds third-party ids on the
 * logged-in member and on another member. It then tries WeChat with the other member's id, links
 * WeChat with its own, and unlinks QQ through a confirm popup, checking the labels and the
 * member's map after each step.
 */
package com.bc.ritao.ui.me;

import android.app.Dialog;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.ui.MainActivity;
import com.bc.ritao.ui.PersonalCenter.PersonalInformation.PersonDataActivity;
import com.bc.stubserver.Store;
import com.bc.util.StringUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.bc.ritao.ui.LoginOrRegister.AccountTest.memberId;
import static com.bc.ritao.ShopServerRule.next;
import static com.bc.ritao.ShopServerRule.open;
import static com.bc.ritao.ui.LoginOrRegister.AccountTest.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings and the linked WeChat/QQ/Weibo accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /**
     * Reads a TextView's text by id; the cast fails if the view with that id is not a TextView.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowTheVersionOpenTheAccountScreensAndLogOut() throws Exception {
        server.login("13900000011");
        SettingActivity setting = open(SettingActivity.class, new Intent());
        assertEquals("2.0", text(setting, R.id.tvVersionCode));
        // Rows and screens pair by index. Only index 2, the address row, must pass the action
        // edit; the rest pass no action.
        int[] rows = {R.id.llPersonData, R.id.llRealName, R.id.llReceiverAddress, R.id.llThirdParty};
        Class<?>[] screens = {PersonDataActivity.class, RealNameActivity.class, DeliveryAddressActivity.class, ThirdPartyLinkActivity.class};
        for (int i = 0; i < rows.length; i++) {
            setting.findViewById(rows[i]).performClick();
            // next() takes the latest started intent, so each click is checked before the next
            // one.
            Intent intent = next();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(i == 2 ? "edit" : null, intent.getStringExtra("action"));
        }
        // Logout must reset the stored member id to the empty guid and start MainActivity.
        setting.findViewById(R.id.tvLogout).performClick();
        assertEquals(StringUtil.EmptyGuid, memberId());
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void linkedAccountsShowLinkWeChatAndUnlinkQQ() throws Exception {
        Store.Account me = server.login("13900000012");
        // Key 2 is the one the screen shows under tvQQ, so QQ starts linked while WeChat and Weibo
        // do not.
        me.thirdPartyIds.put(2, "qq-openid-12");
        // Another member holds wx-other under key 1, which sets up the refused case below.
        server.store().addMember("13900000013", "123456").thirdPartyIds.put(1, "wx-other");
        ThirdPartyLinkActivity link = open(ThirdPartyLinkActivity.class, new Intent());
        ShopServerRule.waitFor(() -> "已关联".equals(text(link, R.id.tvQQ)));
        assertEquals("未关联", text(link, R.id.tvWeixin));
        assertEquals("未关联", text(link, R.id.tvWeibo));

        // the other member's WeChat: the server answers that member, so the screen takes no link
        link.findViewById(R.id.llWeixin).performClick();
        weChatAnswers("wx-other");
        // The refusal changes no label, so the test waits for the progress dialog to close
        // instead.
        Dialog progress = ShadowDialog.getLatestDialog();
        ShopServerRule.waitFor(() -> !progress.isShowing());
        assertEquals("未关联", text(link, R.id.tvWeixin));
        assertNull(me.thirdPartyIds.get(1));

        link.findViewById(R.id.llWeixin).performClick();
        weChatAnswers("wx-mine");
        ShopServerRule.waitFor(() -> "已关联".equals(text(link, R.id.tvWeixin)));
        assertEquals("wx-mine", me.thirdPartyIds.get(1));

        link.findViewById(R.id.llQQ).performClick();
        // Unlinking asks first, and the confirm popup must show this member's phone number.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("13900000012", ((TextView) confirm.getContentView().findViewById(R.id.tvTelephone)).getText().toString());
        confirm.getContentView().findViewById(R.id.tvOK).performClick();
        ShopServerRule.waitFor(() -> "未关联".equals(text(link, R.id.tvQQ)));
        assertFalse(me.thirdPartyIds.containsKey(2));
        // After unlinking, a second popup, different from the confirm popup, must be showing.
        PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotSame(confirm, notice);
        assertTrue(notice.isShowing());
    }
}
