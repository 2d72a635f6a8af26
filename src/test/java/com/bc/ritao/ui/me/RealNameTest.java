/*
 * Robolectric tests drive the ID-card screens against the stub shop server held by the
 * ShopServerRule field. Each test logs a member in, seeds or reads cards in
 * server.store().idCards, and opens RealNameActivity, AddRealInfoActivity or
 * CalculateCenterActivity. It then taps views and checks both the widgets and the store. The
 * helpers build stored cards, find list rows past the header, read toasts and drawables, and act
 * as the camera and album: they write random bytes to the file the screen asked for, then feed
 * back a result. The photo checks compare those bytes with what the server received, so each side
 * must reach its own upload.
 */
package com.bc.ritao.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.model.WfxPrepareSaleOrder;
import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.ui.comment.album.AlbumActivity;
import com.bc.stubserver.Store;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bc.ritao.ShopServerRule.open;

/**
 * The member's ID cards, listed, made the default, deleted, reloaded by a pull,
 * added with photos of both sides, and chosen for checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    /**
     * A new rule is built for each test, and the helpers and tests reach the store, login and
     * uploads through it.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /**
     * Puts a card for the member straight into the store and returns it, so tests can check its
     * isDefault flag or guid after the screen acts. The random UUID gives each call a card of its
     * own.
     */
    private Store.MemberIdCard stored(Store.Account member, String name, String number, boolean isDefault) {
        Store.MemberIdCard card = new Store.MemberIdCard();
        card.setGuid(UUID.randomUUID().toString());
        card.memberGuid = member.getGuid();
        card.setName(name);
        card.setID(number);
        card.isDefault = isDefault;
        server.store().idCards.add(card);
        return card;
    }

    /** the list's row of this item (after the pull-to-refresh header), once the list shows count items */
    private static View row(ListView list, int count, int item) throws InterruptedException {
        // The adapter counts header views too, so both it and the laid-out children must reach
        // count plus headers. With one header and two cards, it waits for 3, and item 1 is child
        // 2. Checking the children as well means getChildAt returns a row that is actually laid
        // out.
        ShopServerRule.waitFor(() -> list.getAdapter().getCount() == count + list.getHeaderViewsCount()
                && list.getChildCount() == count + list.getHeaderViewsCount());
        return list.getChildAt(item + list.getHeaderViewsCount());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static boolean isDefault(View row) {
        // A row counts as default when its ivDefault image was made from the selected checkbox
        // drawable; any other drawable means not default.
        return shadowOf(((ImageView) row.findViewById(R.id.ivDefault)).getDrawable()).getCreatedFromResId() == R.drawable.btn_checkbox_selected;
    }

    private static void toast(String text) throws InterruptedException {
        // Waits for the latest toast to be exactly this text. Messages that follow a server reply
        // are read this way rather than at once.
        ShopServerRule.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** the photo picked from the take-photo popup's camera (true) or album (false): its request to that activity */
    private static ShadowActivity.IntentForResult pick(AddRealInfoActivity add, int side, boolean camera) {
        add.findViewById(side).performClick();
        // Clicking the side opens a popup whose content holds both the camera and the album
        // choices.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(camera ? R.id.tvPhoto : R.id.tvAlbum).performClick();
        // The chosen option starts an activity for result. The returned request lets the test
        // answer it through receiveResult.
        return shadowOf(add).getNextStartedActivityForResult();
    }

    /** Both sides taken with the camera, each to a file of its own, the camera answering with this result data; gives each side's bytes. */
    private static byte[][] shootBothSides(AddRealInfoActivity add, Intent answer) throws Exception {
        // The shadow reports external storage as mounted before the first tap.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        byte[][] sides = new byte[2][];
        int[] views = {R.id.frontPhoto, R.id.backPhoto};
        for (int i = 0; i < 2; i++) {
            ShadowActivity.IntentForResult camera = pick(add, views[i], true);
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            // The photo is written to the path in the request's EXTRA_OUTPUT before the result is
            // delivered, as a camera would, so the file exists when the screen handles the answer.
            sides[i] = photo(new File(((android.net.Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
            // The answer is passed as given: null in one test and an empty Intent in another, so
            // both result shapes run over the same files.
            shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, answer);
        }
        return sides;
    }

    private static byte[] photo(File file) throws Exception {
        // Random contents make the two sides differ, so comparing arrays shows that front and back
        // were neither swapped nor shared.
        byte[] bytes = new byte[120000];
        new Random().nextBytes(bytes);
        // The parent directory may not exist yet, for the camera path or the cache file, so it is
        // created first.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return bytes;
    }

    /** the album's answer, as AlbumActivity gives it: the picked paths under "path" */
    private static Intent album(File file) {
        // The list is cast to Serializable so it goes through putExtra as one value, with the
        // single path as its only entry.
        return new Intent().putExtra("path", (Serializable) Collections.singletonList(file.getAbsolutePath()));
    }

    @Test
    public void listMarksTheDefaultWhichCanMoveAndCardsCanBeDeletedOrPulledIn() throws Exception {
        Store.Account me = server.login("13800000001");
        // Two cards are stored, the second as default, so the first row starts unmarked and the
        // second row marked.
        Store.MemberIdCard first = stored(me, "张三", "11010519491231002X", false);
        Store.MemberIdCard second = stored(me, "李四", "440106199001011235", true);
        RealNameActivity screen = open(RealNameActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.clvRealInfo);
        View row = row(list, 2, 0);
        assertEquals("张三", text(row, R.id.tvRealName));
        assertEquals("身份证 11010519491231002X", text(row, R.id.tvId));
        assertFalse(isDefault(row));
        assertTrue(isDefault(row(list, 2, 1)));

        // Making the first card default must clear the other card in the store, and the list must
        // redraw; children 1 and 2 are the cards after the header.
        row.findViewById(R.id.llIsDefault).performClick();
        toast("设置默认实名认证成功");
        assertTrue(first.isDefault);
        assertFalse(second.isDefault);
        ShopServerRule.waitFor(() -> isDefault(list.getChildAt(1)) && !isDefault(list.getChildAt(2)));

        // Row 1 is the second card. Deleting it must leave only the first card in the store and a
        // single row.
        row(list, 2, 1).findViewById(R.id.llDelete).performClick();
        toast("删除实名认证成功");
        assertEquals(Collections.singletonList(first), server.store().idCards);
        row(list, 1, 0);

        // a card added elsewhere shows after a pull down the list
        stored(me, "王五", "33010219851212456X", false);
        // A pull of 300 dp, scaled to pixels by the screen density, is sent as down, move and up
        // with the same timestamp.
        long now = SystemClock.uptimeMillis();
        float pull = 300 * list.getResources().getDisplayMetrics().density;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 10 + pull, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10 + pull, 0));
        // The card seeded behind the screen's back must show as the second row once the pull has
        // reloaded the list.
        assertEquals("王五", text(row(list, 2, 1), R.id.tvRealName));
    }

    @Test
    public void addUploadsBothPhotosThenTheCard() throws Exception {
        Store.Account me = server.login("13800000001");
        RealNameActivity list = open(RealNameActivity.class, new Intent());
        list.findViewById(R.id.tvAddInfo).performClick();
        // The add screen is built from the intent the list started, so it opens the way the app
        // opens it.
        AddRealInfoActivity add = open(AddRealInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.etRealName)).setText("张三");
        ((EditText) add.findViewById(R.id.etId)).setText("11010519491231002X");

        byte[][] sides = shootBothSides(add, null);

        // llRight submits. A success toast and a finishing screen show that the card was saved.
        add.findViewById(R.id.llRight).performClick();
        toast("实名认证添加成功");
        assertTrue(add.isFinishing());
        Store.MemberIdCard card = server.store().idCards.get(0);
        assertEquals(me.getGuid(), card.memberGuid);
        // The card must carry what was typed and be stored as default, since this member had no
        // other card.
        assertEquals(Arrays.asList("张三", "11010519491231002X", true), Arrays.asList(card.getName(), card.getID(), card.isDefault));
        // Each photo field names an upload whose bytes must equal the file written for that side.
        assertArrayEquals(sides[0], server.uploaded(card.getIDCardFrontPhoto()));
        assertArrayEquals(sides[1], server.uploaded(card.getIDCardBackPhoto()));
    }

    @Test
    public void addRefusesMissingFieldsABadNumberAndAMissingPhoto() throws Exception {
        server.login("13800000001");
        AddRealInfoActivity add = open(AddRealInfoActivity.class, new Intent());
        // The checks run in order: empty name, then empty number, then a bad number, then the
        // photos. Each fix uncovers the next toast.
        add.findViewById(R.id.llRight).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etRealName)).setText("张三");
        add.findViewById(R.id.llRight).performClick();
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        // the check character of this number is X
        ((EditText) add.findViewById(R.id.etId)).setText("110105194912310021");
        add.findViewById(R.id.llRight).performClick();
        toast("身份证号码不正确");

        ((EditText) add.findViewById(R.id.etId)).setText("11010519491231002X");
        // This time the front comes from the album: the request must go to AlbumActivity and carry
        // fromWrite.
        ShadowActivity.IntentForResult album = pick(add, R.id.frontPhoto, false);
        assertEquals(AlbumActivity.class.getName(), album.intent.getComponent().getClassName());
        assertTrue(album.intent.hasExtra("fromWrite"));
        File front = new File(RuntimeEnvironment.getApplication().getCacheDir(), "front.jpg");
        photo(front);
        // Only the front is answered, so submitting must stop at the back photo, store nothing and
        // keep the screen open.
        shadowOf(add).receiveResult(album.intent, Activity.RESULT_OK, album(front));
        add.findViewById(R.id.llRight).performClick();
        toast("请上传身份证反面照片");
        assertTrue(server.store().idCards.isEmpty());
        assertFalse(add.isFinishing());
    }

    @Test
    public void checkoutTakesTheTappedCard() throws Exception {
        Store.Account me = server.login("13800000001");
        stored(me, "张三", "11010519491231002X", true);
        Store.MemberIdCard chosen = stored(me, "李四", "440106199001011235", false);
        // Gson builds an order whose CustomClearName and CustomClearID match the first card, so
        // choosing the second card must change what checkout shows.
        WfxPrepareSaleOrder order = new Gson().fromJson("{CustomClearName:'张三',CustomClearID:'11010519491231002X',"
                + "DiscountAmount:{Value:0,MoneySymbol:'¥'},TotalAmount:{Value:99,MoneySymbol:'¥'},TotalQuantity:1}", WfxPrepareSaleOrder.class);
        CalculateCenterActivity checkout = open(CalculateCenterActivity.class, new Intent().putExtra("WfxPrepareSaleOrder", order));
        checkout.findViewById(R.id.llReceiver).performClick();
        // Tapping llReceiver starts RealNameActivity for a result. The picker is then opened with
        // that same intent, so it sees the same extras.
        Intent pick = shadowOf(checkout).getNextStartedActivityForResult().intent;
        assertEquals(RealNameActivity.class.getName(), pick.getComponent().getClassName());

        RealNameActivity picker = open(RealNameActivity.class, pick);
        ListView list = picker.findViewById(R.id.clvRealInfo);
        // Position 2 is the second card, because the header takes position 0.
        list.performItemClick(row(list, 2, 1), 2, 0);
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are handed to the checkout screen by hand, as they
        // would be on return.
        shadowOf(checkout).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("李四", ((TextView) checkout.findViewById(R.id.tvName)).getText().toString());
        assertEquals("440106199001011235", ((TextView) checkout.findViewById(R.id.tvId)).getText().toString());
        // The chosen card's guid is read from the checkout screen's field through reflection.
        Field guid = CalculateCenterActivity.class.getDeclaredField("memberCustomClearIDCardGuid");
        guid.setAccessible(true);
        assertEquals(chosen.getGuid(), guid.get(checkout));
    }

    @Test
    public void cameraAnsweringWithAnIntentGivesEachSideItsOwnShot() throws Exception {
        server.login("13800000001");
        AddRealInfoActivity add = open(AddRealInfoActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.etRealName)).setText("张三");
        ((EditText) add.findViewById(R.id.etId)).setText("11010519491231002X");
        // The flow matches the add test, except that the camera answers with an empty Intent
        // instead of null. Each side's upload must still match its own file.
        byte[][] sides = shootBothSides(add, new Intent());
        add.findViewById(R.id.llRight).performClick();
        toast("实名认证添加成功");
        Store.MemberIdCard card = server.store().idCards.get(0);
        assertArrayEquals(sides[0], server.uploaded(card.getIDCardFrontPhoto()));
        assertArrayEquals(sides[1], server.uploaded(card.getIDCardBackPhoto()));
    }
}
