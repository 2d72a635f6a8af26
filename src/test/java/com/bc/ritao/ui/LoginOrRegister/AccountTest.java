/*
 * Account-screen tests that drive each activity through its views. Helpers type into EditTexts,
 * tap a view and wait for a toast, and play WeChat's SDK reply. The in-process server's store
 * supplies the texted codes and shows which members were saved. Each test checks the toast for
 * every invalid step before the valid one, then checks the next started screen and the member id
 * saved in SP. That id reads StringUtil.EmptyGuid whenever these tests expect no one to be logged
 * in.
 */
package com.bc.ritao.ui.LoginOrRegister;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.ui.MainActivity;
import com.bc.ritao.wxapi.WXEntryActivity;
import com.bc.stubserver.Store;
import com.bc.util.SP;
import com.bc.util.StringUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bc.ritao.ShopServerRule.next;
import static com.bc.ritao.ShopServerRule.open;

/**
 * Register, log in, reset a password, log in with WeChat (QQ and Weibo are not installed).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /**
     * Reads the member id the app itself saved, so a login is checked the way the app would see
     * it.
     */
    public static String memberId() {
        return SP.getInstance(RuntimeEnvironment.getApplication()).getMemberId();
    }

    /** The activity started next, once the server has answered. */

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the view and waits for this toast. */
    public static void tap(Activity screen, int id, String toast) throws InterruptedException {
        // Clears the recorded toasts, so a toast with the same text from an earlier tap cannot
        // satisfy the wait.
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        // Goes through ShopServerRule.waitFor, so a toast shown after a server answer is caught
        // too. A toast that never appears fails after 10 s.
        ShopServerRule.waitFor(() -> ShadowToast.showedToast(toast));
    }

    /** WeChat's answer to the login request, sent to WXEntryActivity as WeChat's SDK sends it. */
    public static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wechat_sdk_login_ritao";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // With the token key and the target package set, MMessageActV2.send builds the Intent the
        // SDK would deliver to the app. Robolectric records that Intent instead of starting it.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.bc.ritao";
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        // The assertion makes a refused send fail here rather than later in the test.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        // WXEntryActivity is expected to handle the reply and finish at once.
        assertTrue(open(WXEntryActivity.class, intent).isFinishing());
    }

    /**
     * The latest code the server texted to this number. A second request replaces it, which the
     * register test relies on.
     */
    private String code(String telephone) {
        return server.store().smsCodes.get(telephone).code;
    }

    @Test
    public void registerWithTheTextedCode() throws Exception {
        // Each tap's toast pins down the check that rejected the form: number first, then
        // password, then code.
        RegisterActivity register = open(RegisterActivity.class, new Intent());
        tap(register, R.id.tvCheckCode, "请输入正确的手机号码");
        type(register, R.id.etMobile, "13900000001");
        tap(register, R.id.tvCheckCode, "验证码已发送");
        // Kept to show that a code from before the last request is refused.
        String old = code("13900000001");
        tap(register, R.id.tvCheckCode, "验证码已发送");
        tap(register, R.id.tvRegister, "请输入密码");
        type(register, R.id.etPassword, "abc123");
        tap(register, R.id.tvRegister, "请输入验证码");
        type(register, R.id.etCode, old);
        tap(register, R.id.tvRegister, "验证码错误或已过期");
        // No refused attempt may create a member.
        assertTrue(server.store().members.isEmpty());

        type(register, R.id.etCode, code("13900000001"));
        tap(register, R.id.tvRegister, "注册成功");
        // Registering leads to the login screen without logging in, as the EmptyGuid member id
        // below shows.
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("abc123", server.store().members.get(0).password);
        assertEquals(StringUtil.EmptyGuid, memberId());

        // A second registration of the same number must be refused and leave exactly one member.
        register = open(RegisterActivity.class, new Intent());
        type(register, R.id.etMobile, "13900000001");
        tap(register, R.id.tvCheckCode, "验证码已发送");
        type(register, R.id.etPassword, "abc456");
        type(register, R.id.etCode, code("13900000001"));
        tap(register, R.id.tvRegister, "该手机号已注册");
        assertEquals(1, server.store().members.size());
    }

    @Test
    public void logInSavesTheMemberAndOpensMain() throws Exception {
        Store.Account member = server.store().addMember("13900000002", "secret1");
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.etMobile, "13900000002");
        type(login, R.id.etPassword, "secret2");
        // A wrong password leaves no member id saved.
        tap(login, R.id.tvLogin, "登录失败！");
        assertEquals(StringUtil.EmptyGuid, memberId());

        type(login, R.id.etPassword, "secret1");
        // Success saves the member's guid, starts MainActivity and finishes the login screen.
        tap(login, R.id.tvLogin, "登录成功！");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(member.getGuid(), memberId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aMemberWithoutPasswordResetsOneFirstThenLogsInWithIt() throws Exception {
        // as binding a phone to WeChat makes it
        Store.Account member = server.store().addMember("13900000003", null);
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.etMobile, "13900000003");
        type(login, R.id.etPassword, "guess12");
        // A member without a password is sent to reset one instead of being logged in, whatever
        // password is typed.
        tap(login, R.id.tvLogin, "您是第一次在APP登录，请重置你的密码！");
        Intent intent = next();
        assertEquals(ForgetPasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(StringUtil.EmptyGuid, memberId());

        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class, intent);
        type(forget, R.id.etMobile, "13900000003");
        // On this screen llResend sends the code, and llSendWait must be visible afterwards.
        tap(forget, R.id.llResend, "验证码已发送");
        assertEquals(View.VISIBLE, forget.findViewById(R.id.llSendWait).getVisibility());
        type(forget, R.id.etPassword1, "newpass1");
        type(forget, R.id.etPassword2, "newpass1");
        type(forget, R.id.etCode, code("13900000003"));
        // The reset starts MainActivity and stores the new password on the member.
        tap(forget, R.id.tvNext, "密码重置成功！");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("newpass1", member.password);

        // The new password then works on the normal login screen.
        login = open(LoginActivity.class, new Intent());
        type(login, R.id.etMobile, "13900000003");
        type(login, R.id.etPassword, "newpass1");
        tap(login, R.id.tvLogin, "登录成功！");
        assertEquals(member.getGuid(), memberId());
    }

    @Test
    public void weChatLoginOfANewIdBindsAPhoneThenLogsInStraight() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // QQ and Weibo are not installed under Robolectric, so their buttons only show a toast.
        tap(login, R.id.ivQQ, "未安装QQ");
        tap(login, R.id.ivWeibo, "未安装微博");
        // Tapping WeChat only sends the request. The test plays WeChat's reply separately.
        login.findViewById(R.id.ivWeixin).performClick();
        weChatAnswers("wx-user-1");
        Intent intent = next();
        assertEquals(ThirdPartyLoginWithTelephoneActivity.class.getName(), intent.getComponent().getClassName());
        // ThirdPartyType 1 is also the key under which the member's thirdPartyIds holds the WeChat
        // id below.
        assertEquals(1, intent.getIntExtra("ThirdPartyType", 0));

        ThirdPartyLoginWithTelephoneActivity bind = open(ThirdPartyLoginWithTelephoneActivity.class, intent);
        type(bind, R.id.etMobile, "13900000004");
        tap(bind, R.id.tvCheckCode, "验证码已发送");
        // A made-up code is refused and creates no member.
        type(bind, R.id.etCode, "123");
        tap(bind, R.id.tvRegister, "验证码错误或已过期");
        assertTrue(server.store().members.isEmpty());
        type(bind, R.id.etCode, code("13900000004"));
        tap(bind, R.id.tvRegister, "登录成功！");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        Store.Account member = server.store().members.get(0);
        assertEquals(member.getGuid(), memberId());
        // Binding stores the code from WeChat's reply as the member's id for type 1, and leaves
        // the member without a password.
        assertEquals("wx-user-1", member.thirdPartyIds.get(1));
        assertNull(member.password);

        // Saving EmptyGuid logs the member out, so the second WeChat login starts from a
        // logged-out app.
        SP.getInstance(RuntimeEnvironment.getApplication()).saveMemberId(StringUtil.EmptyGuid);
        login = open(LoginActivity.class, new Intent());
        login.findViewById(R.id.ivWeixin).performClick();
        weChatAnswers("wx-user-1");
        // A known WeChat id goes straight to MainActivity with no binding screen, and no second
        // member is made.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(member.getGuid(), memberId());
        assertFalse(server.store().members.size() > 1);
    }
}
