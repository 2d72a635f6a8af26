/*
 * Checks the split upload that the review, refund and portrait screens share, using TestActivity
 * as a bare harness that uploads one fixed file on start. refusePart reaches into the server by
 * reflection and wraps its upload handler, so that chosen part indexes are refused a set number of
 * times and every try is counted. The tests then read the counts, the toasts and the server's
 * stored uploads. They check that parts are joined in order, that a refused part is retried up to
 * the limit, and that a screen sent again after a failed upload delivers each photo whole.
 */
package com.bc.ritao.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import com.bc.model.ProductDetail.SaleProductCommentPicture;
import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.ui.PersonalCenter.PersonalInformation.PersonDataActivity;
import com.bc.ritao.ui.Refundment.AfterSaleTest;
import com.bc.ritao.ui.comment.CommentTest;
import com.bc.stubserver.ShopServer;
import com.bc.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The upload harness (TestActivity) and the rules of uploads in parts that the review and
 * refund screens share: parts sent in order under the server's name and joined in that order; a
 * refused part tried again, at most three times in all.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    /**
     * Fresh server and store for each test; refusePart reads its private server field.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** the harness's file on the device: 120 000 bytes, three parts of 50 KB at most */
    private byte[] harnessFile() throws Exception {
        // A seeded Random gives the same 120 000 bytes on each run, so the joined upload can be
        // compared byte for byte. That size splits into two full parts and a shorter last one,
        // indexes 0 to 2.
        byte[] bytes = new byte[120000];
        new Random(1).nextBytes(bytes);
        // The harness looks for this exact name in the public pictures folder; the first test
        // shows the toast it gives when the file is absent.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "I00011539.jpg");
        // The pictures folder need not exist in Robolectric's file system, so it is created before
        // the write.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return bytes;
    }

    /** makes the server refuse part `index` the first `times` times it comes; answers the tries of each part */
    @SuppressWarnings("unchecked")
    private Map<Integer, Integer> refusePart(int index, int times) throws Exception {
        // The rule keeps its ShopServer in a private field and the server keeps its handlers in a
        // private map, so both are opened by reflection.
        Field field = ShopServerRule.class.getDeclaredField("server");
        field.setAccessible(true);
        ShopServer shop = (ShopServer) field.get(server);
        field = ShopServer.class.getDeclaredField("handlers");
        field.setAccessible(true);
        // The existing upload handler is read before on() registers the wrapper, so the wrapper
        // can hand accepted parts to the handler that was there before.
        ShopServer.Handler upload = ((Map<String, ShopServer.Handler>) field.get(shop)).get("上传文件");
        // A concurrent map, because the server's handler writes the counts while the test thread
        // reads them in its waits and asserts.
        Map<Integer, Integer> tries = new ConcurrentHashMap<>();
        shop.on("上传文件", data -> {
            int part = data.get("Index").getAsInt();
            // merge adds one to the part's count and returns the new total; a try is refused while
            // that total is at most the limit, and other parts get a limit of 0, so they are never
            // refused. For refusePart(1, 2), part 1's tries 1 and 2 are refused and try 3 passes,
            // which gives {0=1, 1=3, 2=1}.
            return tries.merge(part, 1, Integer::sum) <= (part == index ? times : 0) ? ShopServer.fail("网络繁忙") : upload.handle(data);
        });
        return tries;
    }

    @Test
    public void withoutItsFileTheHarnessSaysSoAndUploadsNothing() throws Exception {
        // No harnessFile() call here, so the fixed file is missing when the harness starts.
        Robolectric.buildActivity(TestActivity.class).setup();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("找不到要上传的文件: "));
        assertTrue(server.store().uploads.isEmpty());
    }

    @Test
    public void partsAreJoinedInOrderAndARefusedPartIsSentAgain() throws Exception {
        byte[] bytes = harnessFile();
        Map<Integer, Integer> tries = refusePart(1, 2);
        Robolectric.buildActivity(TestActivity.class).setup();
        // The success toast is the only sign that all parts are in, so the test polls for it.
        ShopServerRule.waitFor(() -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
        // A TreeMap sorts the part indexes so the printed counts have a fixed order; each part
        // appears once, and part 1 three times.
        assertEquals("{0=1, 1=3, 2=1}", new java.util.TreeMap<>(tries).toString());
        assertEquals(1, server.store().uploads.size());
        Map.Entry<String, byte[]> joined = server.store().uploads.entrySet().iterator().next();
        assertTrue(joined.getKey().endsWith(".jpg"));
        // Equal bytes prove the three parts were joined in index order under one name.
        assertArrayEquals(bytes, joined.getValue());
    }

    @Test
    public void aPartRefusedThreeTimesStopsTheUpload() throws Exception {
        harnessFile();
        // Every try part 2 gets, up to three, is refused, so the limit of three tries is used up
        // by refusals alone.
        Map<Integer, Integer> tries = refusePart(2, 3);
        Robolectric.buildActivity(TestActivity.class).setup();
        ShopServerRule.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly three tries of part 2 show the upload stopped instead of trying a fourth time.
        assertEquals(3, (int) tries.get(2));
        assertTrue(server.store().uploads.isEmpty());
    }

    /** Two album photos with this text sent from a refund or review screen while part 1 is refused three times, then sent again; gives the photos */
    private File[] sendAgainAfterARefusedPart(Activity screen, String text) throws Exception {
        // The 3000-byte photo fits in part 0 alone, while the 120 000-byte one has parts 0 to 2,
        // so only the second photo has a part 1 to refuse.
        File[] photos = {AfterSaleTest.picture("a.jpg", 3000), AfterSaleTest.picture("b.jpg", 120000)};
        AfterSaleTest.pickFromAlbum(screen, screen.findViewById(R.id.gvPic), photos);
        ((EditText) screen.findViewById(R.id.etContent)).setText(text);
        // The counts live as long as the test, so part 1 is refused on the first send's three
        // tries and accepted on its fourth, which belongs to the second send.
        refusePart(1, 3);
        screen.findViewById(R.id.llRight).performClick();
        ShopServerRule.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // The second tap re-sends from the same screen; it finishes only once everything has been
        // accepted.
        screen.findViewById(R.id.llRight).performClick();
        ShopServerRule.waitFor(screen::isFinishing);
        return photos;
    }

    @Test
    public void aRefundSentAgainAfterARefusedPartCarriesEachPhotoWholeAndOnce() throws Exception {
        Store.Order order = AfterSaleTest.order(server.store(), server.login("13800000001"), Store.Order.RECEIVED, "44444444-0000-0000-0001-000000000001");
        File[] photos = sendAgainAfterARefusedPart(AfterSaleTest.refundScreen(order, "申请退货").get(), "瓶子碎了");
        // The refund must list exactly two pictures, one per photo, with no duplicate left over
        // from the failed first send.
        List<String> sent = server.store().afterSaleSheets.get(0).pictures;
        assertEquals(2, sent.size());
        // server.uploaded resolves a stored picture name to the bytes joined under it.
        for (int i = 0; i < 2; i++) assertArrayEquals(Files.readAllBytes(photos[i].toPath()), server.uploaded(sent.get(i)));
    }

    @Test
    public void aReviewSentAgainAfterARefusedPartCarriesEachPhotoWholeAndOnce() throws Exception {
        Store.Order order = AfterSaleTest.order(server.store(), server.login("13800000001"), Store.Order.RECEIVED, "44444444-0000-0000-0003-000000000001");
        File[] photos = sendAgainAfterARefusedPart(CommentTest.commentScreen(order), "还不错");
        // The newest review is the last one in the store's list.
        List<SaleProductCommentPicture> sent = server.store().reviews.get(server.store().reviews.size() - 1).getPictureCollection();
        assertEquals(2, sent.size());
        for (int i = 0; i < 2; i++) assertArrayEquals(Files.readAllBytes(photos[i].toPath()), server.uploaded(sent.get(i).getPicture()));
    }

    @Test
    public void aPortraitPickedAgainAfterARefusedPartGoesUpWhole() throws Exception {
        Store.Account me = server.login("13900000021");
        PersonDataActivity data = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        // External storage is reported mounted before the portrait is picked.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File picked = AfterSaleTest.picture("portrait.jpg", 120000);
        refusePart(1, 3);
        // Two rounds: part 1 of the 120 000-byte portrait is refused on all three tries of round
        // one, and accepted on its fourth try in round two.
        for (int i = 0; i < 2; i++) {
            // Clearing toasts stops the failure toast of round one from ending round two's wait at
            // once.
            ShadowToast.reset();
            data.findViewById(R.id.llPersonPortrait).performClick();
            // Item 1 of the portrait dialog is the choice that starts a picker for result, as the
            // next line reads.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            Intent pick = shadowOf(data).getNextStartedActivityForResult().intent;
            shadowOf(data).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            // Lets the main looper run what the pick result queued, which starts the crop request
            // read next.
            shadowOf(Looper.getMainLooper()).idle();
            Intent crop = shadowOf(data).getNextStartedActivityForResult().intent;
            // Copies the picked file to the crop request's output path, since no crop app runs
            // under Robolectric.
            Files.copy(picked.toPath(), new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            shadowOf(data).receiveResult(crop, Activity.RESULT_OK, new Intent());
            // A round ends on either outcome: the failure toast, or the account getting a photo.
            ShopServerRule.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()) || me.getPhoto() != null);
        }
        // Only the second round can set the photo, and its bytes must match the picked file whole.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), server.uploaded(me.getPhoto()));
    }
}
