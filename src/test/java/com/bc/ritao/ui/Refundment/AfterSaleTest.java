/*
 * Robolectric tests of the after-sales flow against the stub server. order() seeds a priced order,
 * and refundScreen reaches OrderRefundActivity through the order detail's button as a user would.
 * pickFromAlbum and takePhoto play the album and the camera. The tests then check what the store
 * recorded: the sheet's goods, amount and remark, and uploaded bytes read back through
 * server.uploaded. Other tests cover the sheet list and progress screens after the store advances
 * a sheet, and NewRefundmentActivity, which only uploads photos.
 */
package com.bc.ritao.ui.Refundment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.model.response.userorder.WfxSaleOrderGoodsDetail;
import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.ui.Order.OrderDetail.OrderDetailActivity;
import com.bc.ritao.ui.Order.OrderRefundActivity;
import com.bc.ritao.ui.comment.album.AlbumActivity;
import com.bc.ritao.ui.comment.slide.SlidePagerDeleteActivity;
import com.bc.stubserver.Store;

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
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Applying for a refund or return (OrderRefundActivity), my after-sales sheets and their
 * progress (MyRefundListActivity, RefundProgressActivity), NewRefundmentActivity's photo upload.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** an order of the member's in the state, one of each product spec */
    public static Store.Order order(Store store, Store.Account member, String state, String... specs) {
        Store.Order order = new Store.Order();
        order.setSaleOrderGuid(UUID.randomUUID().toString());
        // The ID number is the count of stored orders plus one, so each order in a store gets a
        // different ID.
        order.setSaleOrderID("RT2024050100000" + (store.orders.size() + 1));
        order.memberGuid = member.getGuid();
        List<WfxSaleOrderGoodsDetail> goods = new ArrayList<>();
        // Prices are summed as whole cents through Store.cents and turned back into money once;
        // for product 0003 alone the total is 9900 cents, shown later as ¥99.00.
        long total = 0;
        for (String spec : specs) {
            Store.Product product = store.product(spec);
            WfxSaleOrderGoodsDetail line = new WfxSaleOrderGoodsDetail();
            line.setSaleOrderGoodsGuid(UUID.randomUUID().toString());
            line.setProductGuid(spec);
            line.setGoodsName(product.getDescription());
            line.setSaleProductModel(product.getShortDescription());
            line.setSalePrice(product.getPrice());
            // The lines copy price, model and picture from the product so the refund and progress
            // screens can show them without another lookup.
            line.setSaleProductPicture(product.picture);
            line.setQuantity(1);
            goods.add(line);
            total += Store.cents(product.getPrice().getValue());
        }
        order.setSaleOrderGoodsDetailCollection(goods);
        order.setOrderPaymentAmount(Store.money(total));
        order.setState(state);
        store.orders.add(order);
        return order;
    }

    /** a picture file of so many random bytes on the device's storage */
    public static File picture(String name, int size) throws IOException {
        // Files go in the app's external files directory; the seed is the size, so two pictures of
        // one size have the same bytes.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    /** the order's refund screen as the order screen opens it with its button */
    public static ActivityController<OrderRefundActivity> refundScreen(Store.Order order, String button) throws InterruptedException {
        // The detail screen loads the order by its guid; the state given to order() must produce
        // exactly two buttons, or the wait below never ends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("saleOrderGuid", order.getSaleOrderGuid());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        GridView buttons = detail.findViewById(R.id.gvDetailButton);
        ShopServerRule.waitFor(() -> buttons.getCount() == 2);
        // The button's position in the grid is taken from the order's own button list, so the
        // label must be one of the order's detail buttons.
        buttons.performItemClick(null, order.getDisplayButtonForDetail().indexOf(button), 0);
        Intent refund = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() runs the refund screen through create, start and resume; the controller is
        // returned so callers can drive it further.
        return Robolectric.buildActivity(OrderRefundActivity.class, refund).setup();
    }

    /** the screen's add tile, then 从相册选择, answered by the album with these files */
    public static Intent pickFromAlbum(Activity screen, GridView grid, File... files) {
        // The add tile is always the last one, so its position is the count minus one.
        grid.performItemClick(null, grid.getCount() - 1, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvAlbum).performClick();
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AlbumActivity.class.getName(), album.intent.getComponent().getClassName());
        List<String> paths = new ArrayList<>();
        for (File file : files) paths.add(file.getPath());
        // The album answers with a list of paths under "path"; ArrayList is Serializable, so the
        // cast holds.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("path", (java.io.Serializable) paths));
        return album.intent;
    }

    /** 拍照 in the open take-photo popup, answered by the camera with this shot in its file and this result data */
    public static void takePhoto(Activity screen, byte[] shot, Intent data) throws IOException {
        // Storage must read as mounted before 拍照 is clicked, so that the camera gets a file to
        // write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvPhoto).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // Like a camera, the test writes the shot into the EXTRA_OUTPUT file before answering; the
        // result data may be an empty Intent, so the screen must read the photo from that file.
        Files.write(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), shot);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void aReturnWithAPhotoMakesASheetForTheOrdersGoodsAndAnEmptyReasonIsRefused() throws Exception {
        Store.Order order = order(server.store(), server.login("13800000001"), Store.Order.RECEIVED,
                "44444444-0000-0000-0001-000000000001", "44444444-0000-0000-0002-000000000001");
        OrderRefundActivity refund = refundScreen(order, "申请退货").get();
        assertEquals(order.getSaleOrderID(), ((TextView) refund.findViewById(R.id.tvOrderIdtest)).getText().toString());

        // With no reason typed, submitting is refused at once with a toast; no request is awaited.
        refund.findViewById(R.id.llRight).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        File photo = picture("broken.jpg", 3000);
        GridView grid = refund.findViewById(R.id.gvPic);
        // The album is opened with "select" 0 when no picture has been chosen; one picture plus
        // the add tile makes two tiles.
        assertEquals(0, pickFromAlbum(refund, grid, photo).getIntExtra("select", -1));
        assertEquals(2, grid.getCount());
        ((EditText) refund.findViewById(R.id.etContent)).setText("瓶子碎了");
        refund.findViewById(R.id.llRight).performClick();
        ShopServerRule.waitFor(refund::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        Store.AfterSale sheet = server.store().afterSaleSheets.get(0);
        assertEquals(order.getSaleOrderGuid(), sheet.saleOrderGuid);
        // The sheet lists the goods guids of every line in the order, in order.
        assertEquals(Arrays.asList(order.getSaleOrderGoodsDetailCollection().get(0).getSaleOrderGoodsGuid(),
                order.getSaleOrderGoodsDetailCollection().get(1).getSaleOrderGoodsGuid()), sheet.goods);
        assertEquals("瓶子碎了", sheet.remark);
        // The return amount is the order's payment amount, the two products' prices summed: 21800
        // cents.
        assertEquals(21800, Store.cents(sheet.getReturnAmount().getValue()));
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.uploaded(sheet.pictures.get(0)));
    }

    @Test
    public void mySheetsListWithTheirStepsAsTheShopRecordsThem() throws Exception {
        Store.Order order = order(server.store(), server.login("13800000001"), Store.Order.PAID, "44444444-0000-0000-0003-000000000001");
        OrderRefundActivity refund = refundScreen(order, "申请退款").get();
        ((EditText) refund.findViewById(R.id.etContent)).setText("不想要了");
        refund.findViewById(R.id.llRight).performClick();
        ShopServerRule.waitFor(refund::isFinishing);
        Store.AfterSale sheet = server.store().afterSaleSheets.get(0);
        // advance records a new state and step, as the shop would; the list and progress screens
        // must show it.
        sheet.advance("已退款", "商家已同意，退款已退回原支付账户");

        MyRefundListActivity list = Robolectric.buildActivity(MyRefundListActivity.class).setup().get();
        ListView sheets = list.findViewById(R.id.listView);
        // The list fills asynchronously, so the test polls for its single row.
        ShopServerRule.waitFor(() -> sheets.getChildCount() == 1);
        assertEquals(sheet.getAfterSaleSheetID(), ((TextView) sheets.getChildAt(0).findViewById(R.id.tvCustomerServiceOrderNo)).getText().toString());
        assertEquals("已退款", ((TextView) sheets.getChildAt(0).findViewById(R.id.tvRefundState)).getText().toString());
        // The refund money is the order's total, the one product's price.
        assertEquals("¥99.00", ((TextView) sheets.getChildAt(0).findViewById(R.id.tvRefundMoney)).getText().toString());
        sheets.performItemClick(sheets.getChildAt(0), 0, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(sheet.getAfterSaleSheetGuid(), next.getStringExtra("afterSaleSheetGuid"));

        RefundProgressActivity progress = Robolectric.buildActivity(RefundProgressActivity.class, next).setup().get();
        android.widget.LinearLayout steps = progress.findViewById(R.id.noteListView);
        // Two steps: the submission step the store made with the sheet, then the one added by
        // advance.
        ShopServerRule.waitFor(() -> steps.getChildCount() == 2);
        assertTrue(((TextView) steps.getChildAt(0).findViewById(R.id.tvAmount)).getText().toString().startsWith("您的售后申请已提交"));
        assertEquals("商家已同意，退款已退回原支付账户", ((TextView) steps.getChildAt(1).findViewById(R.id.tvAmount)).getText().toString());
        assertEquals(sheet.appliedTime, ((TextView) progress.findViewById(R.id.tvAppliedTime)).getText().toString());
        android.widget.LinearLayout goods = progress.findViewById(R.id.goodsListView);
        // The goods row shows the line's product model, which order() copied from the product's
        // short description.
        assertEquals("7片装", ((TextView) goods.getChildAt(0).findViewById(R.id.tvProductStandard)).getText().toString());
    }

    @Test
    public void newRefundmentUploadsItsPhotosAndSendsNothingElse() throws Exception {
        server.login("13800000001");
        NewRefundmentActivity screen = Robolectric.buildActivity(NewRefundmentActivity.class).setup().get();
        screen.findViewById(R.id.rlAddPhoto).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvAlbum).performClick();
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        File a = picture("a.jpg", 2000), b = picture("b.jpg", 4000);
        // Unlike the refund screen, this grid has no add tile: two pictures make exactly two
        // tiles.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("path", new ArrayList<>(Arrays.asList(a.getPath(), b.getPath()))));
        assertEquals(2, ((GridView) screen.findViewById(R.id.gvPic)).getCount());

        screen.findViewById(R.id.btnSubmit).performClick();
        ShopServerRule.waitFor(() -> "图片上传完成".equals(ShadowToast.getTextOfLatestToast()));
        // Both pictures reach the upload store, and no sheet is made.
        assertEquals(2, server.store().uploads.size());
        assertTrue(server.store().afterSaleSheets.isEmpty());
    }

    @Test
    public void twoCameraShotsAnsweredWithAnIntentGoWithTheRefundEachWhole() throws Exception {
        Store.Order order = order(server.store(), server.login("13800000001"), Store.Order.RECEIVED, "44444444-0000-0000-0001-000000000001");
        OrderRefundActivity refund = refundScreen(order, "申请退货").get();
        GridView grid = refund.findViewById(R.id.gvPic);
        // Tiny distinct byte arrays show that each uploaded file holds exactly its own shot.
        byte[][] shots = {{1, 2, 3}, {4, 5, 6}};
        for (byte[] shot : shots) {
            grid.performItemClick(null, grid.getCount() - 1, 0);
            takePhoto(refund, shot, new Intent());
        }
        // Two shots plus the add tile make three tiles.
        assertEquals(3, grid.getCount());
        ((EditText) refund.findViewById(R.id.etContent)).setText("瓶子碎了");
        refund.findViewById(R.id.llRight).performClick();
        ShopServerRule.waitFor(refund::isFinishing);
        List<String> sent = server.store().afterSaleSheets.get(0).pictures;
        // The sheet's pictures keep the order the shots were taken in, each uploaded whole.
        for (int i = 0; i < 2; i++) assertArrayEquals(shots[i], server.uploaded(sent.get(i)));
    }

    @Test
    public void newRefundmentUploadsEachCameraShotAndNotAPhotoDeletedInThePreview() throws Exception {
        server.login("13800000001");
        NewRefundmentActivity screen = Robolectric.buildActivity(NewRefundmentActivity.class).setup().get();
        byte[][] shots = {{1, 2, 3}, {4, 5, 6}, {7, 8, 9}};
        for (byte[] shot : shots) {
            // Each shot needs the add-photo click first, because takePhoto expects the popup to be
            // open already.
            screen.findViewById(R.id.rlAddPhoto).performClick();
            takePhoto(screen, shot, new Intent());
        }
        GridView grid = screen.findViewById(R.id.gvPic);
        // Tapping the first shot opens the slide preview; its delete removes that shot, leaving
        // two tiles.
        grid.performItemClick(null, 0, 0);
        Robolectric.buildActivity(SlidePagerDeleteActivity.class, ShopServerRule.next()).setup().get().findViewById(R.id.ivDelete).performClick();
        assertEquals(2, grid.getCount());

        screen.findViewById(R.id.btnSubmit).performClick();
        ShopServerRule.waitFor(() -> "图片上传完成".equals(ShadowToast.getTextOfLatestToast()));
        // Only the two shots left are uploaded; they are matched in any order, so the test doesn't
        // depend on upload order.
        assertEquals(2, server.store().uploads.size());
        for (int i = 1; i < 3; i++) {
            byte[] shot = shots[i];
            assertTrue(server.store().uploads.values().stream().anyMatch(sent -> Arrays.equals(shot, sent)));
        }
    }
}
