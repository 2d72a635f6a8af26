/*
 * Robolectric tests of SearchActivity against ShopServerRule's stub store. Search records are put
 * straight into store.searches, the activity is built, and the words in its recent and hot flow
 * layouts are read back with ShownTexts. Typed searches are sent with the keyboard's search
 * action. Each is then checked both in the intent that opens ProductListActivity and in the
 * records the server keeps.
 */
package com.bc.ritao.ui.search;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bc.ritao.R;
import com.bc.ritao.ShopServerRule;
import com.bc.ritao.ShownTexts;
import com.bc.ritao.ui.product.ProductListActivity;
import com.bc.stubserver.Store;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search: recent and hot searches, searching a word (recorded, the list opens), an empty
 * word refused, clearing the history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public final ShopServerRule server = new ShopServerRule();

    /**
     * Appends one record per word for the member, in the given order; the expectations treat later
     * words as newer searches.
     */
    private void searched(String member, String... words) {
        for (String word : words) {
            Store.Search search = new Store.Search();
            search.memberGuid = member;
            search.content = word;
            server.store().searches.add(search);
        }
    }

    private static List<String> tags(SearchActivity search, int flowLayout) {
        return ShownTexts.of(search.findViewById(flowLayout));
    }

    @Test
    public void recentSearchesAreTheMembersNewestFirstAndHotOnesEverybodysMostSearched() throws Exception {
        String member = server.login("13800000001").getGuid();
        // Another member's searches count toward the hot tags but must not show among this
        // member's recent ones.
        searched(server.store().addMember("13800000002", "123456").getGuid(), "奶粉", "奶粉", "奶粉", "口红");
        searched(member, "面膜", "口红", "面膜");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        ShopServerRule.waitFor(() -> !tags(search, R.id.flSearchHot).isEmpty());
        // Recent tags are the member's distinct words, newest first, so 面膜, 口红, 面膜 gives 面膜 then
        // 口红.
        assertEquals(Arrays.asList("面膜", "口红"), tags(search, R.id.flSearchRecently));
        // 奶粉 three times, 面膜 and 口红 twice (the latest first), then the products' keywords
        assertEquals(Arrays.asList("奶粉", "面膜", "口红", "保湿", "化妆水", "美白", "丝绒", "清爽", "补水", "婴儿"),
                tags(search, R.id.flSearchHot));
    }

    @Test
    public void aSearchIsRecordedAndOpensTheListButAnEmptyWordIsRefused() throws Exception {
        String member = server.login("13800000001").getGuid();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        EditText input = search.findViewById(R.id.etInput);
        // A word made only of spaces counts as empty: it gives a toast, and no list opens.
        input.setText("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // The outer spaces are trimmed, but the inner one is kept.
        input.setText(" 樱花堂 面膜 ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("startType", -1));
        assertEquals("樱花堂 面膜", intent.getStringExtra("searchContent"));
        // The record is checked only once the activity is finishing, after the search has been
        // sent.
        ShopServerRule.waitFor(search::isFinishing);
        // There is only one record, because the refused blank word was not saved.
        assertEquals(1, server.store().searches.size());
        assertEquals(member, server.store().searches.get(0).memberGuid);
        assertEquals("樱花堂 面膜", server.store().searches.get(0).content);

        // a hot tag searches its word
        search = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        // A final copy of search is needed for the lambda, since search itself is assigned twice.
        SearchActivity shown = search;
        ShopServerRule.waitFor(() -> !tags(shown, R.id.flSearchRecently).isEmpty());
        ((android.view.ViewGroup) ((android.view.ViewGroup) search.findViewById(R.id.flSearchHot)).getChildAt(1)).getChildAt(0).performClick();
        assertEquals("面膜", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("searchContent"));
    }

    @Test
    public void clearingTheHistoryHidesAndForgetsTheMembersRecentSearches() throws Exception {
        String member = server.login("13800000001").getGuid();
        searched(member, "面膜");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        ShopServerRule.waitFor(() -> !tags(search, R.id.flSearchRecently).isEmpty());
        // The recent row is hidden at once, so it is checked right away. The server marks the
        // records cleared later, hence the wait.
        search.findViewById(R.id.ivDelete).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.llrecently).getVisibility());
        ShopServerRule.waitFor(() -> server.store().searches.get(0).cleared);

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class, new Intent()).setup().get();
        ShopServerRule.waitFor(() -> !tags(again, R.id.flSearchHot).isEmpty());
        // Cleared records stay in the store: they leave the recent tags but still count toward the
        // hot ones.
        assertTrue(tags(again, R.id.flSearchRecently).isEmpty());
        assertEquals("面膜", tags(again, R.id.flSearchHot).get(0));
        // Clearing while logged in must not be answered with the unknown-member toast.
        assertFalse(ShadowToast.showedToast("用户不存在"));
    }
}
