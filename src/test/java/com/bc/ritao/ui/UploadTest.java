package com.bc.ritao.ui;

import android.os.Environment;

import com.bc.ritao.ShopServerRule;
import com.bc.stubserver.ShopServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Issue 12: the upload harness (TestActivity) and the rules of uploads in parts that the review and
 * refund screens share: parts sent in order under the server's name and joined in that order; a
 * refused part tried again, at most three times in all.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** the harness's file on the device: 120 000 bytes, three parts of 50 KB at most */
    private byte[] harnessFile() throws Exception {
        byte[] bytes = new byte[120000];
        new Random(1).nextBytes(bytes);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "I00011539.jpg");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return bytes;
    }

    /** makes the server refuse part `index` the first `times` times it comes; answers the tries of each part */
    @SuppressWarnings("unchecked")
    private Map<Integer, Integer> refusePart(int index, int times) throws Exception {
        Field field = ShopServerRule.class.getDeclaredField("server");
        field.setAccessible(true);
        ShopServer shop = (ShopServer) field.get(server);
        field = ShopServer.class.getDeclaredField("handlers");
        field.setAccessible(true);
        ShopServer.Handler upload = ((Map<String, ShopServer.Handler>) field.get(shop)).get("上传文件");
        Map<Integer, Integer> tries = new ConcurrentHashMap<>();
        shop.on("上传文件", data -> {
            int part = data.get("Index").getAsInt();
            return tries.merge(part, 1, Integer::sum) <= (part == index ? times : 0) ? ShopServer.fail("网络繁忙") : upload.handle(data);
        });
        return tries;
    }

    @Test
    public void withoutItsFileTheHarnessSaysSoAndUploadsNothing() throws Exception {
        Robolectric.buildActivity(TestActivity.class).setup();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("找不到要上传的文件: "));
        assertTrue(server.store().uploads.isEmpty());
    }

    @Test
    public void partsAreJoinedInOrderAndARefusedPartIsSentAgain() throws Exception {
        byte[] bytes = harnessFile();
        Map<Integer, Integer> tries = refusePart(1, 2);
        Robolectric.buildActivity(TestActivity.class).setup();
        ShopServerRule.waitFor(() -> "上传完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("{0=1, 1=3, 2=1}", new java.util.TreeMap<>(tries).toString());
        assertEquals(1, server.store().uploads.size());
        Map.Entry<String, byte[]> joined = server.store().uploads.entrySet().iterator().next();
        assertTrue(joined.getKey().endsWith(".jpg"));
        assertArrayEquals(bytes, joined.getValue());
    }

    @Test
    public void aPartRefusedThreeTimesStopsTheUpload() throws Exception {
        harnessFile();
        Map<Integer, Integer> tries = refusePart(2, 3);
        Robolectric.buildActivity(TestActivity.class).setup();
        ShopServerRule.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, (int) tries.get(2));
        assertTrue(server.store().uploads.isEmpty());
    }
}
