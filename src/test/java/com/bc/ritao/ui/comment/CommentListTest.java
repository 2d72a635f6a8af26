/*
 * Opens a sale product's review list against the local server and checks the product header, the
 * review order, and how pictures show. A review without pictures hides its picture grid. Tapping a
 * picture in an older review opens the full-screen viewer with that picture's URL, and the
 * viewer's image controller is then checked for the same URL.
 */
package com.bc.ritao.ui.comment;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.util.ViewBigPhotoActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A product's reviews (CommentListActivity) and a review's picture full screen (ViewBigPhotoActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class CommentListTest {

    /**
     * Fresh server and store for each test.
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();

    @Test
    public void reviewsOfEverySpecShowNewestFirstAndAPictureOpensFullScreen() throws Exception {
        // The screen is keyed by one sale product guid; the reviews shown belong to it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra("saleProductGuid", "44444444-0000-0000-0001-000000000002");
        CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        ListView reviews = activity.findViewById(R.id.lvComment);
        // Polls until both reviews are laid out, since they arrive from the server after setup.
        ShopServerRule.waitFor(() -> reviews.getChildCount() == 2);
        // The header shows the spec name and the price with two decimals.
        assertEquals("10片装", ((TextView) activity.findViewById(R.id.tvProductName)).getText().toString());
        assertEquals("159.00", ((TextView) activity.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("第二次买了, 10片装更划算。", ((TextView) reviews.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        // The newest review has no pictures, so its grid is hidden rather than shown empty.
        assertEquals(View.GONE, reviews.getChildAt(0).findViewById(R.id.gvPic).getVisibility());

        View older = reviews.getChildAt(1);
        assertEquals("小林", ((TextView) older.findViewById(R.id.tvName)).getText().toString());
        GridView pictures = older.findViewById(R.id.gvPic);
        assertEquals(2, pictures.getChildCount());
        // Taps the second of the older review's two pictures, so the URL checked next is the one
        // at index 1.
        pictures.getChildAt(1).findViewById(R.id.img).performClick();
        // The start is recorded on the application's shadow, not the activity's, so the picture
        // view starts the viewer through a context other than the activity.
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ViewBigPhotoActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("http://localhost:18765/pictures/grey.png", full.getStringExtra("url"));
        ViewBigPhotoActivity photo = Robolectric.buildActivity(ViewBigPhotoActivity.class, full).setup().get();
        // The Fresco controller's text form includes its URI; the text is also passed as the
        // failure message so a mismatch shows what was loaded.
        String shown = String.valueOf(((SimpleDraweeView) photo.findViewById(R.id.imgFull)).getController());
        assertTrue(shown, shown.contains("uri=http://localhost:18765/pictures/grey.png"));
    }
}
