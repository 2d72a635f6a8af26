/*
 * Covers writing a review for a received order's goods, from the empty-text check to a review with
 * photos that shows in the product's list. Photos come from the camera popup, or from
 * AlbumActivity reading the device pictures that Pictures serves, with its folder list, its
 * nine-photo limit and its AlbumPicDetailsActivity preview. Since Robolectric does not pass
 * results between activities built on their own, each test hands the started intent and the result
 * intent back with receiveResult. Stored reviews and uploads are then checked so that deleted
 * photos are not sent and every kept photo arrives whole. commentScreen and Pictures are public
 * and static so that other tests can open the same screen.
 */
package com.bc.ritao.ui.comment;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.model.ProductDetail.SaleProductComment;
import com.bc.model.ProductDetail.SaleProductCommentPicture;
import com.bc.model.response.userorder.WfxOrderGoodsDetail;
import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.base.BaseApplication;
import com.bc.ritao.ui.Order.OrderRefundActivity;
import com.bc.ritao.ui.Refundment.AfterSaleTest;
import com.bc.ritao.ui.comment.album.AlbumActivity;
import com.bc.ritao.ui.comment.album.AlbumPicDetailsActivity;
import com.bc.ritao.ui.comment.slide.SlidePagerDeleteActivity;
import com.bc.stubserver.Store;
import com.bc.widget.TopBarLayout;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Writing a review of received goods (CommentActivity) and its photos: camera or album
 * (TakePhotoPopupWindow), the device's photo folders (AlbumActivity, AlbumPicDetailsActivity) and
 * deleting a chosen one (SlidePagerDeleteActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    /**
     * Fresh server and store for each test; orders and logins are set up through server.store()
     * and server.login().
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** the device's pictures (MediaStore's images provider) under Robolectric: a table that answers queries as SQLite does */
    public static class Pictures extends ContentProvider {
        /**
         * An in-memory database made in onCreate; the provider's answers come only from rows a
         * test inserts.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // The columns are the MediaStore image fields the test inserts and the album screen
            // queries: file path, folder id and name, size and date added.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id TEXT, bucket_display_name TEXT, _size INTEGER, date_added INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Passes the projection, selection and sort order straight to SQLite, so the album's
            // own filter and its newest-first order are applied for real.
            return db.query("images", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns the content URI with the new row id appended, as a media insert does.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes and updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** the review screen as the waiting-for-review list opens it for the order's first goods */
    public static CommentActivity commentScreen(Store.Order order) {
        // The screen reads a JSON-encoded goods wrapper built from the order guid and only the
        // first goods line of the order.
        WfxOrderGoodsDetail goods = new WfxOrderGoodsDetail();
        goods.setSaleOrderGuid(order.getSaleOrderGuid());
        goods.setDetail(order.getSaleOrderGoodsDetailCollection().get(0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("waitCommentGoods", new Gson().toJson(goods));
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    @Test
    public void aReviewWithoutPhotosIsSentTheGoodsLeaveTheWaitingListAndTheReviewShowsInTheProductsComments() throws Exception {
        // A received order for one product, owned by the signed-in member.
        Store.Order order = AfterSaleTest.order(server.store(), server.login("13800000001"), Store.Order.RECEIVED, "44444444-0000-0000-0003-000000000001");
        CommentActivity comment = commentScreen(order);
        assertEquals("樱花堂 美白精华面膜", ((TextView) comment.findViewById(R.id.tvProductName)).getText().toString());
        comment.findViewById(R.id.llRight).performClick();
        // With empty text the screen shows this toast and sends nothing.
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        ((EditText) comment.findViewById(R.id.etContent)).setText("很好用");
        comment.findViewById(R.id.llRight).performClick();
        ShopServerRule.waitFor(comment::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The goods line is recorded as reviewed.
        assertEquals(order.getSaleOrderGoodsDetailCollection().get(0).getSaleOrderGoodsGuid(), order.reviewedGoods.get(0));
        // The order moves to DONE once its goods are reviewed.
        assertEquals(Store.Order.DONE, order.getSaleOrderStatus());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class).putExtra("saleProductGuid", "44444444-0000-0000-0003-000000000001");
        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        ListView reviews = list.findViewById(R.id.lvComment);
        // Polls for the one review now stored for this product.
        ShopServerRule.waitFor(() -> reviews.getChildCount() == 1);
        assertEquals("很好用", ((TextView) reviews.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        // The reviewer's name shown is the member's phone number.
        assertEquals("13800000001", ((TextView) reviews.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void photosFromCameraAndTheDevicesFoldersUpToNineADeletedOneIsNotSent() throws Exception {
        Store.Order order = AfterSaleTest.order(server.store(), server.login("13800000001"), Store.Order.RECEIVED, "44444444-0000-0000-0001-000000000002");
        CommentActivity comment = commentScreen(order);
        GridView grid = comment.findViewById(R.id.gvPic);

        // camera, twice: each photo is taken to a file of its own
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Each shot is a three-byte file, so the final upload check can tell the two apart.
        byte[][] shots = {{1, 2, 3}, {4, 5, 6}};
        for (byte[] shot : shots) {
            // The last cell of the grid is always the add cell, so getCount() - 1 finds it
            // whatever the number of photos.
            grid.performItemClick(null, grid.getCount() - 1, 0);
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvPhoto).performClick();
            ShadowActivity.IntentForResult camera = shadowOf(comment).getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
            // Both shots use the same fixed path, so the check at the end that both byte arrays
            // were uploaded shows the first shot survived the second.
            File taken = new File(BaseApplication.SD_SAVEDIR, BaseApplication.ImagePath);
            Files.write(taken.toPath(), shot);
            // The camera request must name that path as its output, since the result carries no
            // data.
            assertEquals(Uri.fromFile(taken), camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
            // A null result intent is handed back, as a camera that only writes the output file
            // gives.
            shadowOf(comment).receiveResult(camera.intent, Activity.RESULT_OK, null);
        }
        // Two photos plus the add cell.
        assertEquals(3, grid.getCount());

        // album: nine pictures of the device in two folders (and an empty file, which is left out)
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        // Ten rows: p0 to p5 in folder "1" (Camera) and p6 to p9 in folder "2" (Screenshots).
        // DATE_ADDED grows with i, so p8 is the newest non-empty file.
        for (int i = 0; i < 10; i++) {
            // p9 has zero bytes, which leaves nine pictures shown and three in Screenshots.
            File file = AfterSaleTest.picture("p" + i + ".jpg", i == 9 ? 0 : 100 + i);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.BUCKET_ID, i < 6 ? "1" : "2");
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, i < 6 ? "Camera" : "Screenshots");
            values.put(MediaStore.Images.Media.SIZE, file.length());
            values.put(MediaStore.Images.Media.DATE_ADDED, i);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        // Position 2 is the add cell, after the two camera photos.
        grid.performItemClick(null, 2, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvAlbum).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(comment).getNextStartedActivityForResult();
        // The album is told that two photos are already chosen, so 9 - 2 = 7 more fit.
        assertEquals(2, pick.intent.getIntExtra("select", 0));
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, pick.intent).setup().get();
        GridView photos = album.findViewById(R.id.gvPic);
        assertEquals(9, photos.getCount());
        album.findViewById(R.id.tvChooseDir).performClick();
        ListView folders = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Three entries for two folders; entry 1 is Screenshots, and entry 0 brings back all nine
        // pictures, as the later selection and the nine-item preview depend on.
        assertEquals(3, folders.getCount());
        folders.performItemClick(null, 1, 0);
        assertEquals("Screenshots", ((TextView) album.findViewById(R.id.tvChooseDir)).getText().toString());
        assertEquals(3, photos.getCount());
        folders.performItemClick(null, 0, 0);

        // newest first; seven more fit beside the camera's photos
        for (int i = 0; i < 8; i++) {
            // Each row is built through the adapter for position i so that its select button can
            // be clicked without relying on the grid's laid-out children. The eighth click is
            // refused because 2 + 7 already reaches 9.
            photos.getAdapter().getView(i, null, photos).findViewById(R.id.ivSelect).performClick();
        }
        assertEquals("最多添加9张图片", ShadowToast.getTextOfLatestToast());
        assertEquals("9/9", ((TopBarLayout) album.findViewById(R.id.topBar)).getTvRight().getText().toString());

        // the preview shows the folder's pictures and unselects the one shown
        photos.performItemClick(null, 0, 0);
        Intent preview = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(9, ((List<?>) preview.getSerializableExtra(AlbumPicDetailsActivity.EXTRA_PICTURES)).size());
        AlbumPicDetailsActivity details = Robolectric.buildActivity(AlbumPicDetailsActivity.class, preview).setup().get();
        assertEquals(9, ((ViewPager) details.findViewById(R.id.pager)).getAdapter().getCount());
        details.findViewById(R.id.ivDelete).performClick();
        // The count includes the camera photos: 2 + 7 = 9, less the one just unselected, is 8.
        assertEquals("8", ((TextView) details.findViewById(R.id.tvNum)).getText().toString());
        details.findViewById(R.id.llSend).performClick();
        // The preview's result is handed to the album by hand; the album then finishes with its
        // own result.
        shadowOf(album).receiveResult(preview, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        assertTrue(album.isFinishing());
        shadowOf(comment).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        // Eight photos plus the add cell.
        assertEquals(9, grid.getCount());

        // the first album photo deleted from the preview of the chosen ones
        grid.performItemClick(null, 2, 0);
        Intent chosen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SlidePagerDeleteActivity slide = Robolectric.buildActivity(SlidePagerDeleteActivity.class, chosen).setup().get();
        slide.findViewById(R.id.ivDelete).performClick();
        // Seven photos plus the add cell remain.
        assertEquals(8, grid.getCount());
        // After the delete a new start carries the seven remaining pictures in its "pictures"
        // extra.
        assertEquals(7, ((List<?>) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getSerializableExtra("pictures")).size());

        ((EditText) comment.findViewById(R.id.etContent)).setText("图片很多");
        comment.findViewById(R.id.llRight).performClick();
        ShopServerRule.waitFor(comment::isFinishing);
        SaleProductComment review = server.store().reviews.get(server.store().reviews.size() - 1);
        // Exactly the seven kept photos go with the review and are uploaded, the deleted one is
        // not, and the two camera shots are among them.
        assertEquals(7, review.getPictureCollection().size());
        assertEquals(7, server.store().uploads.size());
        for (byte[] shot : shots) {
            assertTrue(server.store().uploads.values().stream().anyMatch(sent -> Arrays.equals(shot, sent)));
        }
    }

    @Test
    public void aPhotoDeletedInTheReviewsPreviewAfterARefundWasSentLeavesTheReviewItsOthers() throws Exception {
        Store.Account me = server.login("13800000001");
        // The refund and the review use different products of the same member.
        Store.Order returned = AfterSaleTest.order(server.store(), me, Store.Order.RECEIVED, "44444444-0000-0000-0001-000000000001");
        ActivityController<OrderRefundActivity> refund = AfterSaleTest.refundScreen(returned, "申请退货");
        AfterSaleTest.pickFromAlbum(refund.get(), refund.get().findViewById(R.id.gvPic), AfterSaleTest.picture("broken.jpg", 3000));
        ((EditText) refund.get().findViewById(R.id.etContent)).setText("瓶子碎了");
        refund.get().findViewById(R.id.llRight).performClick();
        ShopServerRule.waitFor(refund.get()::isFinishing);
        // Takes the refund screen through to destroy before the review screen is opened.
        refund.pause().stop().destroy();

        CommentActivity comment = commentScreen(AfterSaleTest.order(server.store(), me, Store.Order.RECEIVED, "44444444-0000-0000-0003-000000000001"));
        GridView grid = comment.findViewById(R.id.gvPic);
        File[] photos = {AfterSaleTest.picture("a.jpg", 1000), AfterSaleTest.picture("b.jpg", 2000), AfterSaleTest.picture("c.jpg", 4000)};
        AfterSaleTest.pickFromAlbum(comment, grid, photos);
        // Positions 0 to 2 are a, b and c, so the delete removes c.
        grid.performItemClick(null, 2, 0);
        Robolectric.buildActivity(SlidePagerDeleteActivity.class, ShopServerRule.next()).setup().get().findViewById(R.id.ivDelete).performClick();
        // Two photos plus the add cell.
        assertEquals(3, grid.getCount());

        ((EditText) comment.findViewById(R.id.etContent)).setText("还不错");
        comment.findViewById(R.id.llRight).performClick();
        ShopServerRule.waitFor(comment::isFinishing);
        List<SaleProductCommentPicture> kept = server.store().reviews.get(server.store().reviews.size() - 1).getPictureCollection();
        assertEquals(2, kept.size());
        for (int i = 0; i < 2; i++) {
            // The remaining pictures keep their order, a then b, and each upload matches its file
            // byte for byte.
            assertArrayEquals(Files.readAllBytes(photos[i].toPath()), server.uploaded(kept.get(i).getPicture()));
        }
    }

    @Test
    public void twoCameraShotsAnsweredWithAnIntentGoWithTheReviewEachWhole() throws Exception {
        CommentActivity comment = commentScreen(AfterSaleTest.order(server.store(), server.login("13800000001"), Store.Order.RECEIVED, "44444444-0000-0000-0003-000000000001"));
        GridView grid = comment.findViewById(R.id.gvPic);
        byte[][] shots = {{1, 2, 3}, {4, 5, 6}};
        for (byte[] shot : shots) {
            grid.performItemClick(null, grid.getCount() - 1, 0);
            // Unlike the other camera test, the result here is an empty Intent instead of null,
            // and each shot must still be read from the output file.
            AfterSaleTest.takePhoto(comment, shot, new Intent());
        }
        assertEquals(3, grid.getCount());
        ((EditText) comment.findViewById(R.id.etContent)).setText("拍得清楚");
        comment.findViewById(R.id.llRight).performClick();
        ShopServerRule.waitFor(comment::isFinishing);
        List<SaleProductCommentPicture> sent = server.store().reviews.get(server.store().reviews.size() - 1).getPictureCollection();
        // The uploads keep the order of the shots, each one whole.
        for (int i = 0; i < 2; i++) assertArrayEquals(shots[i], server.uploaded(sent.get(i).getPicture()));
    }
}
