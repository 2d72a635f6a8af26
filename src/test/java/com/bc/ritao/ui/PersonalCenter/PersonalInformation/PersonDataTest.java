/*
 * Robolectric tests drive PersonDataActivity against the stub shop server from ShopServerRule.
 * Each test seeds the logged-in account, opens the screen, and plays the user and the outside
 * apps: it clicks rows, answers dialogs, and returns results for the gallery, crop and camera
 * requests. After each step it polls with waitFor until the screen or the stored account shows the
 * change. The first test chains photo, nickname and gender edits on one account and checks that
 * the earlier photo survives the later edits. The temporary folder holds the picked image for the
 * length of a test.
 */
package com.bc.ritao.ui.PersonalCenter.PersonalInformation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Random;

import static com.bc.ritao.ShopServerRule.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile: see it, change the photo (uploaded in parts), the nickname and the gender.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonDataTest {

    /**
     * The stub server; login returns the server-side account, which the tests seed before the
     * screen loads and read back after each edit.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * Reads a TextView's current text by id; a view of any other type fails the cast.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsAndChangesPhotoNicknameAndGender() throws Exception {
        // The account is changed before the screen opens, so the nickname and gender it shows must
        // come from the server.
        Store.Account me = server.login("13900000021");
        me.setNickName("小明");
        me.setGender(1);
        PersonDataActivity data = open(PersonDataActivity.class, new Intent());
        // The profile loads asynchronously, so the test polls for the nickname; mobile and gender
        // are then asserted without waiting, so they must arrive in the same load.
        ShopServerRule.waitFor(() -> "小明".equals(text(data, R.id.tvNick)));
        assertEquals("13900000021", text(data, R.id.tvMobile));
        assertEquals("男", text(data, R.id.tvPersonSex));

        // a picture from the gallery, cut by the crop app, goes up in parts (three of 50 KB)
        byte[] picture = new byte[120000];
        // A fixed seed gives the same 120000 bytes every run, which is more than two 50 KB parts
        // and less than three.
        new Random(1).nextBytes(picture);
        File picked = folder.newFile("picked.jpg");
        Files.write(picked.toPath(), picture);
        // Storage must read as mounted before the portrait row is clicked, or the pick and crop
        // steps would have no file to work with.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        data.findViewById(R.id.llPersonPortrait).performClick();
        // Item 1 of the chooser is the gallery, as the ACTION_PICK assertion below confirms; the
        // camera test uses item 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ShadowActivity screen = shadowOf(data);
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Runs the main-thread work queued by the pick result; only after that is the crop request
        // expected to have been started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent crop = screen.getNextStartedActivityForResult().intent;
        assertEquals(picked.getPath(), crop.getData().getPath());
        // The test plays the crop app: it writes the bytes into the file the screen named in
        // EXTRA_OUTPUT and answers with an empty Intent, so the screen must read the cropped
        // picture from that file.
        Files.write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), picture);
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent());
        // stored, and the screen has read the profile again
        ShopServerRule.waitFor(() -> me.getPhoto() != null && !ShadowDialog.getLatestDialog().isShowing());
        // Downloads the stored photo by its URL; equal bytes show that the parts were joined in
        // order and nothing was lost.
        try (InputStream served = new URL(me.getPhoto()).openStream()) {
            assertArrayEquals(picture, readAll(served));
        }
        // Kept so the last assertion can show that the nickname and gender edits leave the photo
        // as it was.
        String photo = me.getPhoto();

        data.findViewById(R.id.llNick).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The nickname dialog's custom view is the EditText itself, so the new name is typed
        // straight into it.
        AlertDialog nick = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(nick).getView()).setText("大明");
        nick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShopServerRule.waitFor(() -> "大明".equals(text(data, R.id.tvNick)));

        data.findViewById(R.id.llPersonSex).performClick();
        // The gender chooser is a support-library AlertDialog, so it is found through ShadowDialog
        // and cast, not through ShadowAlertDialog.
        ListView genders = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 is 女, which the account stores as gender 2, as the assertions below check; 男
        // was gender 1 above.
        genders.performItemClick(null, 1, 1);
        ShopServerRule.waitFor(() -> "女".equals(text(data, R.id.tvPersonSex)));
        assertEquals("大明", me.getNickName());
        assertEquals(2, me.getGender());
        assertEquals(photo, me.getPhoto());
    }

    @Test
    public void aCameraShotAnsweredWithItsThumbnailIsTheOneCropped() throws Exception {
        server.login("13900000021");
        PersonDataActivity data = open(PersonDataActivity.class, new Intent());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        data.findViewById(R.id.llPersonPortrait).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity screen = shadowOf(data);
        Intent camera = screen.getNextStartedActivityForResult().intent;
        // The camera answers with only a 1x1 thumbnail in "data"; the assertion requires the crop
        // to start from the file the camera was given in EXTRA_OUTPUT, not from that thumbnail.
        screen.receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        assertEquals(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath(), screen.getNextStartedActivityForResult().intent.getData().getPath());
    }

    /**
     * Copies the stream in 8 KB reads until read returns no more bytes (-1 at end of stream).
     */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
