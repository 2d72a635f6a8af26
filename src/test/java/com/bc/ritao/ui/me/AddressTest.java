/*
 * Robolectric tests that drive the member's address screens against the stub shop server that
 * ShopServerRule provides. Each test logs a member in and puts addresses straight into the
 * server's store with stored. It then opens screens with open, or with next for the screen the
 * last click started, and waits with ShopServerRule.waitFor, because screens fill from
 * asynchronous server replies. Assertions check both the visible rows or toasts and the store's
 * own objects, which the server changes in place. Reflection through field reads private popup and
 * screen state, and drag sends synthetic touches to turn the region wheels.
 */
package com.bc.ritao.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bc.model.WfxPrepareSaleOrder;
import com.bc.model.response.address.MemberAddress;
import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.stubserver.Store;
import com.bc.util.SP;
import com.bc.util.SPTag;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import kankan.wheel.widget.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.bc.ritao.ShopServerRule.next;
import static com.bc.ritao.ShopServerRule.open;

/**
 * The member's delivery addresses, listed, added on the region wheels, edited,
 * made the default, deleted, and chosen for checkout.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Gives each test a stub server and store; every test logs a member in through it before
     * opening a screen.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** an address of the member as the server keeps it (Guangzhou, Tianhe) */
    private MemberAddress stored(Store.Account member, String name, boolean isDefault) {
        // Gson accepts this lenient JSON with unquoted names and single quotes. The random Guid
        // keeps every stored address distinct, so lookups by Guid and equality checks find the
        // right one.
        MemberAddress address = new Gson().fromJson("{Guid:'" + java.util.UUID.randomUUID() + "',MemberGuid:'" + member.getGuid()
                + "',MobilePhone:'13900000000',IsDefault:" + isDefault + ",ProvinceName:'广东省',CityName:'广州市',DistrictName:'天河区',"
                + "IDCardInfo:{Name:'" + name + "',Address:'天河路1号',Province:'77777777-0000-0000-0000-000000000001',"
                + "City:'78787878-0000-0000-0000-000000000011',District:'79797979-0000-0000-0000-000000000111'}}", MemberAddress.class);
        // The address goes straight into the server's store and bypasses the app, so a screen only
        // shows it after fetching it from the server.
        server.store().addresses.add(address);
        return address;
    }

    /** the list's row of this item (after the pull-to-refresh header), once the list shows count items */
    private static View row(ListView list, int count, int item) throws InterruptedException {
        // Waits for both the adapter count and the laid-out child count, because the adapter can
        // be filled before the list lays out its rows. Header views count in both; with one header
        // and two items it waits for 3, and item 1 is child 2.
        ShopServerRule.waitFor(() -> list.getAdapter().getCount() == count + list.getHeaderViewsCount()
                && list.getChildCount() == count + list.getHeaderViewsCount());
        return list.getChildAt(item + list.getHeaderViewsCount());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void toast(String text) throws InterruptedException {
        // Waits instead of asserting at once, because the toast follows an asynchronous server
        // reply; only the latest toast is compared.
        ShopServerRule.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** a private field of the screen (or popup) */
    private static Object field(Object object, String name) {
        try {
            // getDeclaredField searches only the runtime class itself, not its superclasses; a
            // wrong name fails the test with an AssertionError.
            Field field = object.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** drags the wheel up by so many items */
    private static void drag(WheelView wheel, int items) {
        // Each item is taken as a fifth of the wheel's height; for a height of 500 and 1 item the
        // touch goes from y 250 up to 150.
        float y = wheel.getHeight() / 2f, end = y - items * wheel.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        // The full down, move and up sequence is sent at x 10 with one timestamp, so the wheel
        // receives a complete gesture.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, end, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, end, 0));
    }

    @Test
    public void listShowsMyAddressesWithTheDefaultMarked() throws Exception {
        Store.Account me = server.login("13800000001");
        stored(me, "张三", false);
        stored(me, "李四", true);
        // A default address of a second member; the list must still show only two rows, so it
        // holds just the logged-in member's addresses.
        stored(server.store().addMember("13800000002", "123456"), "王五", true);

        DeliveryAddressActivity screen = open(DeliveryAddressActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.clvAddress);
        // Both rows are fetched only once the list shows exactly two items.
        View first = row(list, 2, 0), second = row(list, 2, 1);
        assertEquals("张三", text(first, R.id.tvName));
        assertEquals("13900000000", text(first, R.id.tvPhone));
        assertEquals("天河路1号", text(first, R.id.tvAddress));
        // The non-default row shows the set-as-default label, and the default row shows the
        // default label.
        assertEquals("设为默认地址", text(first, R.id.tvIsDefault));
        assertEquals("李四", text(second, R.id.tvName));
        assertEquals("默认地址", text(second, R.id.tvIsDefault));
    }

    /** The region wheels opened from the add screen, turned to the second province once its cities and districts have loaded */
    private static PopupWindow wheelsOnTheSecondProvince(AddAddressActivity add) throws Exception {
        add.findViewById(R.id.llAddress).performClick();
        // Clicking the region row opens a popup, which is taken as the latest popup window the
        // application shadow recorded.
        PopupWindow wheels = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View popup = wheels.getContentView();
        // Until the wheel is laid out its height is 0, and drag would then move by zero.
        ShopServerRule.waitFor(() -> popup.findViewById(R.id.wvProvince).getHeight() > 0);
        drag(popup.findViewById(R.id.wvProvince), 1);
        // A new first district name shows that the newly selected province's cities and districts
        // have loaded.
        ShopServerRule.waitFor(() -> "西湖区".equals(((List<?>) field(wheels, "districtNames")).get(0)));
        return wheels;
    }

    @Test
    public void addPicksTheRegionOnTheWheelsAndSaves() throws Exception {
        Store.Account me = server.login("13800000001");
        // Seeds the saved province list as JSON before the wheels open; both tests that open the
        // wheels do this first.
        SP.getInstance(RuntimeEnvironment.getApplication()).saveString(SPTag.PROVINCE, new Gson().toJson(server.store().provinces));
        DeliveryAddressActivity list = open(DeliveryAddressActivity.class, new Intent());
        list.findViewById(R.id.tvAdd).performClick();
        // Opens the add screen from the intent that the list's add button started.
        AddAddressActivity add = open(AddAddressActivity.class, next());
        ((EditText) add.findViewById(R.id.etPeople)).setText("赵六");
        ((EditText) add.findViewById(R.id.etPhone)).setText("13912345678");
        ((EditText) add.findViewById(R.id.etDetailAddress)).setText("中山东路8号");
        // the province shown first can be picked as it is
        add.findViewById(R.id.llAddress).performClick();
        PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The wheels first show the stored province; Finish is pressed only after its districts
        // have loaded.
        ShopServerRule.waitFor(() -> "天河区".equals(((List<?>) field(first, "districtNames")).get(0)));
        first.getContentView().findViewById(R.id.tvFinish).performClick();
        // The chosen region is shown as province, city and district joined by spaces.
        assertEquals("广东省 广州市 天河区", text(add.getWindow().getDecorView(), R.id.tvAddress));

        PopupWindow wheels = wheelsOnTheSecondProvince(add);
        View popup = wheels.getContentView();
        drag(popup.findViewById(R.id.wvCity), 1);
        // Turning the city wheel reloads the districts; waiting for the new first district keeps
        // Finish from reading the previous city's list.
        ShopServerRule.waitFor(() -> "海曙区".equals(((List<?>) field(wheels, "districtNames")).get(0)));
        popup.findViewById(R.id.tvFinish).performClick();
        assertEquals("浙江省 宁波市 海曙区", text(add.getWindow().getDecorView(), R.id.tvAddress));

        // Toggles the default flag; the saved address is then asserted to be the default.
        add.findViewById(R.id.ivDefault).performClick();
        // llRight is the save action; the success toast comes first and the screen then finishes.
        add.findViewById(R.id.llRight).performClick();
        toast("添加成功");
        assertTrue(add.isFinishing());
        // Index 0 is the new address because the store held none before.
        MemberAddress saved = server.store().addresses.get(0);
        assertEquals(me.getGuid(), saved.getMemberGuid());
        assertEquals("赵六", saved.getiDCardInfo().getName());
        assertEquals("13912345678", saved.getMobilePhone());
        assertEquals("浙江省 宁波市 海曙区", saved.getProvinceName() + " " + saved.getCityName() + " " + saved.getDistrictName());
        // The district id comes from the wheels' choice, not from the ids of any stored address.
        assertEquals("79797979-0000-0000-0000-000000000221", saved.getiDCardInfo().getDistrict());
        assertTrue(saved.isDefault());
    }

    @Test
    public void addRefusesEmptyFieldsAndABadPhone() throws Exception {
        server.login("13800000001");
        AddAddressActivity add = open(AddAddressActivity.class, new Intent());
        // The checks run in a fixed order of name, phone, region, then detail, and each click
        // shows only the first one that fails.
        add.findViewById(R.id.llRight).performClick();
        assertEquals("请输入收货人真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etPeople)).setText("赵六");
        ((EditText) add.findViewById(R.id.etPhone)).setText("1391234");
        add.findViewById(R.id.llRight).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etPhone)).setText("13912345678");
        add.findViewById(R.id.llRight).performClick();
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.tvAddress)).setText("浙江省 宁波市 海曙区");
        add.findViewById(R.id.llRight).performClick();
        assertEquals("请输入收货人的详细地址", ShadowToast.getTextOfLatestToast());
        // Nothing was saved and the screen stays open after each refusal.
        assertTrue(server.store().addresses.isEmpty());
        assertFalse(add.isFinishing());
    }

    @Test
    public void editFromSettingsChangesTheSameAddress() throws Exception {
        Store.Account me = server.login("13800000001");
        MemberAddress address = stored(me, "张三", true);
        // With action set to edit, tapping a row's llItem opens the add screen as an editor for
        // that address.
        DeliveryAddressActivity list = open(DeliveryAddressActivity.class, new Intent().putExtra("action", "edit"));
        row(list.findViewById(R.id.clvAddress), 1, 0).findViewById(R.id.llItem).performClick();
        AddAddressActivity edit = open(AddAddressActivity.class, next());
        assertEquals("张三", ((EditText) edit.findViewById(R.id.etPeople)).getText().toString());
        assertEquals("广东省 广州市 天河区", ((TextView) edit.findViewById(R.id.tvAddress)).getText().toString());
        ((EditText) edit.findViewById(R.id.etPhone)).setText("13711112222");
        edit.findViewById(R.id.llRight).performClick();
        toast("编辑成功");
        // Still one address, so the edit changed the stored one and did not add another.
        assertEquals(1, server.store().addresses.size());
        MemberAddress saved = server.store().address(address.getGuid());
        assertEquals("13711112222", saved.getMobilePhone());
        // The fields left untouched keep their stored values, including the default flag.
        assertEquals("天河区", saved.getDistrictName());
        assertTrue(saved.isDefault());
    }

    @Test
    public void setDefaultAndDeleteChangeTheServersList() throws Exception {
        Store.Account me = server.login("13800000001");
        MemberAddress first = stored(me, "张三", true), second = stored(me, "李四", false);
        DeliveryAddressActivity screen = open(DeliveryAddressActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.clvAddress);

        // Uses item 1's set-default label; row waits until both items are laid out.
        row(list, 2, 1).findViewById(R.id.tvIsDefault).performClick();
        toast("设置默认收货地址成功");
        // The server changes the stored instances in place, so the test's own references show the
        // new flags.
        assertTrue(second.isDefault());
        assertFalse(first.isDefault());
        // Child 2 is item 1 after the header; the label changes only once the list reloads.
        ShopServerRule.waitFor(() -> "默认地址".equals(text(list.getChildAt(2), R.id.tvIsDefault)));
        assertEquals("设为默认地址", text(list.getChildAt(1), R.id.tvIsDefault));

        row(list, 2, 0).findViewById(R.id.llDelete).performClick();
        // Waits for the store to drop the address before checking that the list also shows one
        // row.
        ShopServerRule.waitFor(() -> server.store().addresses.size() == 1);
        assertEquals("李四", text(row(list, 1, 0), R.id.tvName));
        // The same instance remains, so the server deleted the first address rather than replacing
        // the list.
        assertEquals(second, server.store().addresses.get(0));
    }

    @Test
    public void checkoutTakesTheTappedAddress() throws Exception {
        Store.Account me = server.login("13800000001");
        stored(me, "张三", true);
        MemberAddress chosen = stored(me, "李四", false);
        // A minimal prepared order that is enough for the checkout screen to open.
        WfxPrepareSaleOrder order = new Gson().fromJson("{ReceiverAddressGuid:'00000000-0000-0000-0000-000000000000',"
                + "DiscountAmount:{Value:0,MoneySymbol:'¥'},TotalAmount:{Value:99,MoneySymbol:'¥'},TotalQuantity:1}", WfxPrepareSaleOrder.class);
        CalculateCenterActivity checkout = open(CalculateCenterActivity.class, new Intent().putExtra("WfxPrepareSaleOrder", order));
        checkout.findViewById(R.id.llSelectAddress).performClick();
        // Tapping the address row starts the list for a result; that started intent is reused
        // below, so the picker gets the checkout's own extras.
        Intent pick = shadowOf(checkout).getNextStartedActivityForResult().intent;
        assertEquals(DeliveryAddressActivity.class.getName(), pick.getComponent().getClassName());

        DeliveryAddressActivity picker = open(DeliveryAddressActivity.class, pick);
        ListView list = picker.findViewById(R.id.clvAddress);
        View tapped = row(list, 2, 1);
        // Position 2 is item 1 after the header, which is the second address stored.
        list.performItemClick(tapped, 2, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Robolectric doesn't carry results between activities, so the picker's result intent is
        // handed to the checkout by hand.
        shadowOf(checkout).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The checkout keeps the chosen address Guid in a private field.
        assertEquals(chosen.getGuid(), field(checkout, "selectedAddressGuid"));
    }

    @Test
    public void aProvinceWhoseCitiesFailToLoadIsNotPairedWithTheLastOnesCities() throws Exception {
        server.login("13800000001");
        SP.getInstance(RuntimeEnvironment.getApplication()).saveString(SPTag.PROVINCE, new Gson().toJson(server.store().provinces));
        AddAddressActivity add = open(AddAddressActivity.class, new Intent());
        PopupWindow wheels = wheelsOnTheSecondProvince(add);
        View popup = wheels.getContentView();
        // From here on every request to the stub server fails.
        server.stop();
        drag(popup.findViewById(R.id.wvProvince), 1);
        // The city wheel then shows the unrestricted entry first, not the cities left from the
        // previous province.
        ShopServerRule.waitFor(() -> "未限定".equals(((List<?>) field(wheels, "cityNames")).get(0)));
        popup.findViewById(R.id.tvFinish).performClick();
        // Finish with no loaded cities leaves the shown region empty.
        assertEquals("", text(add.getWindow().getDecorView(), R.id.tvAddress));
    }
}
