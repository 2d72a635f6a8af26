/*
 * Robolectric tests that drive the launch path against the stub shop server held by the rule.
 * SplashActivity picks the welcome pages, the main screen or the update screen, and each test
 * follows the intent it started by opening the next activity from it. Shared preferences, read
 * through sp(), carry the skip-welcome flag between the steps. The server's store is changed
 * before launch to force the update branch. A last test opens the chat page from the home tab and
 * then posts to and reads its URL over plain HTTP.
 */
package com.bc.ritao.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.util.SP;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bc.ritao.ShopServerRule.next;
import static com.bc.ritao.ShopServerRule.open;

/**
 * The start (launcher, welcome, update, main screen with its tabs) and the chat.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own rule; the
     * tests change its store and one stops it.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /**
     * Read from the Robolectric application context, where the asserts below expect the
     * activities' writes to show up.
     */
    private static SP sp() {
        return SP.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The activity the launcher (or the given screen) starts next, once the server has answered. */

    @Test
    public void firstStartShowsWelcomeWhoseSkipAndFinishOpenMain() throws Exception {
        // No skip flag is set yet, so the splash is expected to route to the welcome pages; next()
        // yields the intent it started.
        Robolectric.setupActivity(SplashActivity.class);
        Intent intent = next();
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());

        WelcomeActivity welcome = open(WelcomeActivity.class, intent);
        // Skipping must both open the main screen and write the skip-welcome flag.
        welcome.findViewById(R.id.tvCancel).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(sp().isJumpOverWelcome());

        // Removing the flag makes the second pass through the welcome pages behave like a first
        // start again; the same intent is reused to reopen them.
        sp().remove(com.bc.util.SPTag.JUMP_OVER_WELCOME);
        welcome = open(WelcomeActivity.class, intent);
        ((ViewPager) welcome.findViewById(R.id.vp)).setCurrentItem(3);
        // The finish button is checked as shown once the pager is on page index 3, before it is
        // clicked.
        assertTrue(welcome.findViewById(R.id.tvFinish).isShown());
        welcome.findViewById(R.id.tvFinish).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // Unlike the skip path, the finish path is also asserted to close the welcome activity.
        assertTrue(welcome.isFinishing());
        // the provinces that AddAddressActivity reads
        ShopServerRule.waitFor(() -> sp().getString("PROVINCE") != null);
        // The province list arrives asynchronously, so the wait above polls until it is stored
        // before its content is checked.
        assertTrue(sp().getString("PROVINCE").contains("广东省"));
    }

    @Test
    public void laterStartOpensMainWhoseTabsEachShow() throws Exception {
        // With the flag set beforehand the splash must bypass the welcome pages and go straight to
        // the main screen.
        sp().setJumpOverWelcome();
        Robolectric.setupActivity(SplashActivity.class);
        Intent intent = next();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());

        MainActivity main = open(MainActivity.class, intent);
        int[] tabs = {R.id.tvHome, R.id.tvCategory, R.id.tvShopCart, R.id.tvMe};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Idling the main looper lets the fragment transaction started by the tab click run
            // before visibility is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (int j = 0; j < tabs.length; j++) {
                // Tab fragments are tagged tab0 to tab3 in click order; after clicking tab i only
                // tab i may be visible, e.g. after the third click tab2 is visible and tab0, tab1
                // and tab3 are hidden.
                assertEquals(i == j, main.getSupportFragmentManager().findFragmentByTag("tab" + j).isVisible());
            }
        }
    }

    @Test
    public void newerVersionDownloadsInChunksAndHandsItToTheInstallerOrGoesOn() throws Exception {
        // Setting the store's update version to 2.1 is what makes the splash route to
        // UpdateActivity below.
        server.store().updateFile.version = "2.1";
        Robolectric.setupActivity(SplashActivity.class);
        Intent intent = next();
        assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());

        open(UpdateActivity.class, intent);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Accepting the dialog starts the download; the next started intent must be a view intent
        // for an APK.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file written to external storage must match the served file byte for byte, however
        // the download is chunked.
        File apk = new File(Environment.getExternalStorageDirectory(), "ritao_updater.apk");
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/" + server.store().updateFile.file).toPath()),
                Files.readAllBytes(apk.toPath()));

        // declining goes on as the start would: to the welcome pages on a first start
        open(UpdateActivity.class, intent);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Declining on a first start leads to the welcome pages, because no skip flag is set in
        // this test.
        assertEquals(WelcomeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aDownloadThatFailsClosesItsProgressAndSaysSo() throws Exception {
        server.store().updateFile.version = "2.1";
        Robolectric.setupActivity(SplashActivity.class);
        open(UpdateActivity.class, next());
        // Stopping the server after the update screen is open but before accepting makes the
        // download request fail.
        server.stop();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The failure toast is awaited first; only then is the latest dialog, the download
        // progress, expected to be closed.
        ShopServerRule.waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void chatOpensFromHomeAndListsSentMessagesBack() throws Exception {
        // Opened directly with an empty intent, skipping the splash, since only the home tab's
        // chat button is under test.
        MainActivity main = open(MainActivity.class, new Intent());
        main.findViewById(R.id.imgLeft).performClick();
        Intent intent = next();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        ChatActivity chat = open(ChatActivity.class, intent);
        String url = shadowOf((WebView) chat.findViewById(R.id.webView)).getLastLoadedUrl();
        // The WebView's last loaded URL is the chat page on the local stub server; the test then
        // uses that URL itself rather than going through the WebView.
        assertEquals("http://localhost:18765/chat", url);

        // A form post with one message field; the response code must be 200 before the page is
        // read back.
        HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("message=%E4%BD%A0%E5%A5%BD".getBytes("UTF-8"));
        }
        assertEquals(200, post.getResponseCode());
        StringBuilder page = new StringBuilder();
        // Reads the chat page again with a fresh GET and joins its lines with no separator before
        // searching.
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; ) page.append(line);
        }
        // The posted message must come back as a list item, and no empty item may appear.
        assertTrue(page.toString().contains("<li>你好</li>"));
        assertFalse(page.toString().contains("<li></li>"));
    }
}
