/*
 * Drives the topic detail screen against the local shop server that ShopServerRule starts for each
 * test, then checks the label tabs and the first label group with its product grid. It then
 * follows a grid click to the product page, and the cart button both before and after login. The
 * static open() lets other tests reach the same screen already filled. open() returns only after
 * the content list has rows, because the screen loads its products off the call that builds it.
 */
package com.bc.ritao.ui.TopicDetail;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bc.model.Topic;
import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.ui.LoginOrRegister.LoginActivity;
import com.bc.ritao.ui.product.ProductDetailActivity;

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
 * A topic's products by label (TopicDetailActivity, its content and grid adapters).
 */
@RunWith(RobolectricTestRunner.class)
public class TopicDetailTest {

    /**
     * Gives each test its own server and store; the test reads the cart through server.store() and
     * signs a member in with server.login().
     */
    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /** The topic page as the product page and home open it (the Topic as an extra), once its products show. */
    public static TopicDetailActivity open(String topicGuid) throws InterruptedException {
        // Only the guid is set, so the screen must fetch everything else about the topic from the
        // server by that guid.
        Topic topic = new Topic();
        topic.setGuid(topicGuid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("Topic", topic);
        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        // Polls until the content list has laid out at least one group row; reading rows before
        // this would find none.
        ShopServerRule.waitFor(() -> ((ListView) activity.findViewById(R.id.lvContent)).getChildCount() > 0);
        return activity;
    }

    @Test
    public void topicShowsItsProductsByLabelAndAddsOneToTheCart() throws Exception {
        TopicDetailActivity activity = open("55555555-0000-0000-0000-000000000001");
        RadioGroup tabs = activity.findViewById(R.id.tabContainer);
        // The tab group holds exactly two buttons here; the check reads the label text of the
        // second one.
        assertEquals(2, tabs.getChildCount());
        assertEquals("化妆水", ((RadioButton) tabs.getChildAt(1)).getText().toString());
        // Row 0 is the first label group; its name view and its own product grid are looked up
        // inside that row, not in the activity.
        View group = ((ListView) activity.findViewById(R.id.lvContent)).getChildAt(0);
        assertEquals("面膜", ((TextView) group.findViewById(R.id.tvGroupName)).getText().toString());
        GridView products = group.findViewById(R.id.gvProduct);
        assertEquals(3, products.getAdapter().getCount());

        // The clicked view may be null because only the grid's item listener uses the position;
        // position 2 is the third product, whose guid the product page must receive.
        products.performItemClick(null, 2, 0);
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("44444444-0000-0000-0006-000000000001", product.getStringExtra("productGuid"));

        // logged out, the cart button opens the login screen and sends nothing
        products.getChildAt(0).findViewById(R.id.ivAddToCart).performClick();
        // The login screen must be the very next started activity, and the empty cart shows that
        // no add request reached the server.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.store().cart.isEmpty());

        // Signs the phone number's member in on the server; the returned account's guid keys that
        // member's cart lines.
        String member = server.login("13800000001").getGuid();
        products.getChildAt(0).findViewById(R.id.ivAddToCart).performClick();
        TextView badge = activity.findViewById(R.id.tvTotalQuantityInShopCart);
        // The badge fills in only after the server answers, so the test polls; contentEquals is
        // used because getText returns a CharSequence.
        ShopServerRule.waitFor(() -> "1".contentEquals(badge.getText()));
        // One click adds exactly one unit of the first product in the grid.
        assertEquals(1, server.store().cartLine(member, "44444444-0000-0000-0001-000000000001").quantity);
    }
}
