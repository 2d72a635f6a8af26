/*
 * Tests the map location picker by feeding it search results directly through onPoiSearched, since
 * its location and search services are out of reach. found opens the screen with a start point and
 * the isShow flag, injects one place and taps its row. assertReturned checks that the screen
 * finished with the place's region names, address and coordinates.
 */
package com.bc.ritao.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.bc.ritao.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The map location picker. AMap's location and search services can't be reached
 * here, so the screen starts with an empty list; the places a search finds are given to it as the
 * search SDK gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationAddressTest {

    /** the picker started with its extras, once a search around the point found one place */
    private static LocationAddressActivity found(boolean isShow) {
        // isShow decides whether a tapped place needs confirming; lat and lng are the starting
        // point.
        Intent intent = new Intent().putExtra("isShow", isShow).putExtra("lat", 30.274).putExtra("lng", 120.155);
        LocationAddressActivity screen = Robolectric.buildActivity(LocationAddressActivity.class, intent).setup().get();
        ListView places = screen.findViewById(R.id.lvPoi);
        // Before any search result arrives the list is empty.
        assertEquals(0, places.getCount());
        assertEquals("搜索地点", ((TextView) screen.findViewById(R.id.etKeyWords)).getHint().toString());

        PoiItem place = new PoiItem("B0FFF", new LatLonPoint(30.2741, 120.1551), "西湖文化广场", "中山北路580号");
        place.setProvinceName("浙江省");
        place.setCityName("杭州市");
        place.setAdName("下城区");
        PoiSearch.Query query = new PoiSearch.Query("", "地名地址信息", "0571");
        screen.onPoiSearched(PoiResult.createPagedResult(query, null, null, null, 50, 1, new ArrayList<>(Arrays.asList(place))), 1000);
        // Running the main looper's pending tasks lets the list lay out its new row before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View row = places.getChildAt(0);
        assertEquals("西湖文化广场", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("中山北路580号", ((TextView) row.findViewById(R.id.tvAddress)).getText().toString());
        // With isShow true the tap opens a confirmation popup; with false the screen returns the
        // place at once.
        places.performItemClick(row, 0, 0);
        return screen;
    }

    private static void assertReturned(LocationAddressActivity screen) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result's coordinates come from the tapped place, not from the start point passed in.
        Bundle place = shadowOf(screen).getResultIntent().getExtras();
        assertEquals(Arrays.asList("浙江省", "杭州市", "下城区", "中山北路580号"), Arrays.asList(place.getString("PROVINCE"),
                place.getString("CITY"), place.getString("AD"), place.getString("ADD")));
        assertEquals(30.2741, place.getDouble("LAT"), 1e-9);
        assertEquals(120.1551, place.getDouble("LNG"), 1e-9);
    }

    @Test
    public void aTappedPlaceIsConfirmedAndReturned() {
        LocationAddressActivity screen = found(true);
        // The confirmation is the latest popup window the application shadow recorded.
        View confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("确认选择该地址？", ((TextView) confirm.findViewById(R.id.tvTipInfo)).getText().toString());
        // tvCall is the confirm button, and pressing it returns the place.
        confirm.findViewById(R.id.tvCall).performClick();
        assertReturned(screen);
    }

    @Test
    public void withoutTheConfirmATappedPlaceReturnsAtOnce() {
        assertReturned(found(false));
    }
}
