package com.bc.ritao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bc.ritao.ui.Order.OrderRefundActivity;
import com.bc.ritao.ui.Refundment.NewRefundmentActivity;
import com.bc.ritao.ui.comment.CommentActivity;
import com.bc.stubserver.ShopServer;
import com.bc.util.SP;
import com.bc.stubserver.Store;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The shop server in-process on the app's port, fresh from the seed for each test (and the app's
 * settings fresh too):
 * {@code @Rule public final ShopServerRule server = new ShopServerRule();}
 */
public class ShopServerRule extends ExternalResource {

    private ShopServer server;

    @Override
    protected void before() throws Throwable {
        // SP keeps the Context it was first made with: the application of an earlier test
        java.lang.reflect.Field sp = SP.class.getDeclaredField("instance");
        sp.setAccessible(true);
        sp.set(null, null);
        // the photo screens of an earlier test are gone, as after a new start of the app
        CommentActivity.instance = null;
        OrderRefundActivity.instance = null;
        NewRefundmentActivity.instance = null;
        server = ShopServer.start(ShopServer.PORT);
    }

    @Override
    protected void after() {
        stop();
    }

    public Store store() {
        return server.store;
    }

    /** A member of the shop, logged in on the app (its member id saved as a login saves it). */
    public Store.Account login(String telephone) {
        Store.Account member = server.store.addMember(telephone, "123456");
        SP.getInstance(RuntimeEnvironment.getApplication()).saveMemberId(member.getGuid());
        return member;
    }

    /** The bytes the app uploaded to the picture at this address (UploadEndpoints' /uploads/NAME). */
    public byte[] uploaded(String address) {
        return server.store.uploads.get(address.substring(address.lastIndexOf('/') + 1));
    }

    public void stop() {
        if (server != null) server.stop();
        server = null;
    }

    /** Runs the main looper until done is true (the answers come back on it), at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer within 10 s");
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screen the app starts next, once it has started one (e.g. after the server's answer). */
    public static Intent next() throws InterruptedException {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screen started with this Intent, created, started and resumed. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
