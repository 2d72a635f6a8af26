/*
 * Robolectric tests of the share menus opened from a product's and a topic's top bar, reading back
 * the share record the stub server keeps in store.shares. The share helper waits for a different
 * PopupWindow, by identity, before returning its content view. waitForToast waits on the running
 * toast count, so within a test each call passes the count expected after that toast.
 */
package com.bc.ritao.ui.view;

import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import com.bc.model.response.share.GetShareInfoResponse;
import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.ui.TopicDetail.TopicDetailActivity;
import com.bc.ritao.ui.TopicDetail.TopicDetailTest;
import com.bc.ritao.ui.product.ProductDetailActivity;
import com.bc.ritao.ui.product.ProductDetailTest;
import com.bc.widget.TopBarLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Sharing a product or a topic (ShareInfoPopUpWindow, QRCodeSharePopUpWindow). There is no
 * WeChat, QQ or Weibo here: WeChat's SDK refuses to send, the QQ and Weibo stand-ins say so.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** Taps the top bar's share icon and waits for the share menu. */
    static View share(TopBarLayout topBar) throws InterruptedException {
        // This is the popup shown before the tap, possibly none, so the new menu can be told apart
        // from an older popup.
        PopupWindow before = ProductDetailTest.latestPopup();
        topBar.getIvRight().performClick();
        ShopServerRule.waitFor(() -> ProductDetailTest.latestPopup() != before);
        return ProductDetailTest.latestPopup().getContentView();
    }

    /**
     * Waiting on the count tells repeated texts apart: the second 未安装QQ toast is the third toast
     * shown.
     */
    static void waitForToast(String text, int count) throws InterruptedException {
        ShopServerRule.waitFor(() -> ShadowToast.shownToastCount() == count);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productShareIsBuiltByTheServerAndEachAppAnswers() throws Exception {
        server.login("13800000001");
        ProductDetailActivity activity = ProductDetailTest.open(ProductDetailTest.MASK);
        View menu = share(activity.findViewById(R.id.topPanel));
        // The test takes the first share in the store as this product's share.
        GetShareInfoResponse shared = server.store().shares.values().iterator().next();
        assertEquals("樱花堂 保湿面膜", shared.getShareTitle());
        assertTrue(shared.getShareContent().startsWith("5片装 仅售¥89.00"));
        // A Scanner with the \A delimiter reads the whole page as one token.
        String page = new Scanner(new URL(shared.getShareActionLink()).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("<h1>樱花堂 保湿面膜</h1>"));

        menu.findViewById(R.id.llQQ).performClick();
        waitForToast("未安装QQ", 1);
        menu.findViewById(R.id.llWeibo).performClick();
        waitForToast("未安装微博", 2);
        menu.findViewById(R.id.llWeixin).performClick();
        // WeChat's SDK gives no toast, so its failed send is found in the error log under its tag.
        ShopServerRule.waitFor(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
                if (item.type == Log.ERROR && item.msg.startsWith("sendReq failed")) return true;
            }
            return false;
        });

        // the QR code of the share's link, then shared to QQ as a picture saved on the device
        PopupWindow menuWindow = ProductDetailTest.latestPopup();
        menu.findViewById(R.id.llQRcode).performClick();
        ShopServerRule.waitFor(() -> ProductDetailTest.latestPopup() != menuWindow);
        PopupWindow qr = ProductDetailTest.latestPopup();
        // The share link with .png added serves the QR picture.
        HttpURLConnection picture = (HttpURLConnection) new URL(shared.getShareActionLink() + ".png").openConnection();
        assertEquals("image/png", picture.getContentType());
        qr.getContentView().findViewById(R.id.llQQ).performClick();
        waitForToast("未安装QQ", 3);
        // Sharing the QR code to QQ saves it as exactly one PNG in external storage.
        File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
    }

    @Test
    public void topicShareCarriesTheTopic() throws Exception {
        TopicDetailActivity activity = TopicDetailTest.open("55555555-0000-0000-0000-000000000002");
        share(activity.findViewById(R.id.topBar));
        GetShareInfoResponse shared = server.store().shares.values().iterator().next();
        assertEquals("母婴好物", shared.getShareTitle());
        // The share link ends with the share's own guid.
        assertTrue(shared.getShareActionLink().endsWith("/share/" + shared.getShareInfoGuid()));
    }
}
