/*
 * Drives the screens by hand. Each Intent the current screen starts is built and resumed with
 * Robolectric, until a screen is reached that stays open and is not the splash. That screen then
 * gets a fixed time to talk to the server before its texts are dumped.
 */
package com.bc.ritao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bc.ritao.ui.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app (README, "Start the app"; not one of the tests): the shop server in-process, the
 * launcher under Robolectric, followed to the first screen it leads to; prints that screen's visible
 * texts and, where the machine draws (NATIVE graphics, x86_64), saves it as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        while (true) {
            final Activity current = activity;
            // Stops waiting once the screen finishes or starts another. A screen that finishes
            // without starting anything ends the walk at the null check below.
            ShopServerRule.waitFor(() -> current.isFinishing() || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // null means the current screen started nothing more, so it is the one reported.
            if (next == null) break;
            // The Intent's component names the class to build, so the next screen is created with
            // the same extras the app gave it.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // A splash screen, or a screen that finishes straight away, is passed over and its own
            // next Intent is followed.
            if (!activity.isFinishing() && !(activity instanceof SplashActivity)) break;
        }
        // the screen's own calls to the server
        long end = System.currentTimeMillis() + 3000;
        // waitFor idles the main looper every 10 ms until 3 s have passed, which is below its 10 s
        // limit. This gives the screen's requests time to be answered and rendered.
        ShopServerRule.waitFor(() -> System.currentTimeMillis() > end);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            // The bitmap takes the laid-out size of the decor view. This only runs under NATIVE
            // graphics, where drawing produces real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== " + file.getAbsolutePath());
        }
    }

    private static void print(View view) {
        // isShown also requires every ancestor to be visible, so a hidden subtree prints nothing.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
