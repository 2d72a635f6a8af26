/*
 * Robolectric tests of the main screen's category tab against the stub shop server. The left list
 * holds the top categories, the right list shows the groups or sub-categories of the chosen one,
 * and an ad image sits above them. openTab must run first in each test, since it sets the tab view
 * that right() and ad() read. Data loads asynchronously, so the tests wait on shown texts while
 * clicking through the left list, a right grid and the product list it opens.
 */
package com.bc.ritao.ui.TopLevelActivity.Category;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.ShownTexts;
import com.bc.ritao.ui.MainActivity;
import com.bc.ritao.ui.product.ProductListActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Category tab: the top categories behind 为你推荐 with its ad and groups, a top
 * category's sub-categories, and a sub-category's product list.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /**
     * Root view of the tab1 fragment, set by openTab and read by the helpers.
     */
    private View tab;

    private void openTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        main.findViewById(R.id.tvCategory).performClick();
        tab = main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
        // The tab counts as ready once the hot-categories group header shows in the right list,
        // which is the default selection's content.
        ShopServerRule.waitFor(() -> ShownTexts.of(right()).contains("热门分类"));
    }

    private ListView right() {
        return tab.findViewById(R.id.lvCategoryRight);
    }

    private String ad() {
        // The ad is identified by the string form of its Fresco controller, which the tests search
        // for an image file name.
        return String.valueOf(((SimpleDraweeView) tab.findViewById(R.id.imgAd)).getController());
    }

    @Test
    public void topCategoriesFollowForYouWhoseAdAndCommonAndHotGroupsShow() throws Exception {
        openTab();
        // Left list: 为你推荐 first, then the top categories; right list: two group headers, each
        // followed by its categories, all in one flat text list.
        assertEquals(Arrays.asList("为你推荐", "美妆个护", "母婴食品"), ShownTexts.of(tab.findViewById(R.id.lvLeftType)));
        assertEquals(Arrays.asList("常用分类", "面膜", "口红", "奶粉", "热门分类", "化妆水", "口红", "奶粉", "纸尿裤"), ShownTexts.of(right()));
        // The ad can show up after the lists, so it is awaited rather than asserted at once.
        ShopServerRule.waitFor(() -> ad().contains("purple.png"));
    }

    @Test
    public void aTopCategoryShowsItsSubCategoriesWhichOpenTheirProductList() throws Exception {
        openTab();
        ListView left = tab.findViewById(R.id.lvLeftType);
        // The same number serves as child index, position and id; index 2 is the third top
        // category.
        left.performItemClick(left.getChildAt(2), 2, 2);
        ShopServerRule.waitFor(() -> ShownTexts.of(right()).equals(Arrays.asList("母婴用品", "奶粉", "纸尿裤")));
        left.performItemClick(left.getChildAt(1), 1, 1);
        ShopServerRule.waitFor(() -> ShownTexts.of(right()).equals(Arrays.asList("护肤", "面膜", "化妆水", "乳液", "彩妆", "口红")));
        // Switching the top category also swaps the ad image.
        assertTrue(ad().contains("red.png"));

        // The first right row holds a grid of that group's sub-categories; its second cell is
        // clicked.
        AdapterView<?> skinCare = right().getChildAt(0).findViewById(R.id.gvCategory);
        skinCare.performItemClick(skinCare.getChildAt(1), 1, 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The product list for a category is started with startType 1 and the sub-category's guid.
        assertEquals(1, intent.getIntExtra("startType", -1));
        assertEquals("22222222-0000-0000-0000-000000000112", intent.getStringExtra("categoryGuid"));

        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        View grid = list.findViewById(R.id.gvProduct);
        // Products arrive asynchronously, so the first name is awaited and the second then
        // checked; the list's title must be the sub-category name.
        ShopServerRule.waitFor(() -> ShownTexts.of(grid).contains("富士屋 清爽化妆水"));
        assertTrue(ShownTexts.of(grid).contains("樱花堂 玻尿酸化妆水"));
        assertEquals("化妆水", ShownTexts.of(list.findViewById(R.id.tbTitle)).get(0));
    }
}
