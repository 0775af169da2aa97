/*
 * Tests the characters grid against the stub store: paging as it scrolls, most-loved and
 * least-loved order, pull-to-refresh, and search with its clear button. open builds the activity
 * before each test and waits for a first page of 20 rows. Order is checked by looking each shown
 * name up in the store's characters table and comparing favorites, and names are read by binding
 * each adapter position through CharacterScreens.cell.
 */
package com.normevan.app.characters;

import static com.normevan.app.characters.CharacterScreens.cell;
import static com.normevan.app.characters.CharacterScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.normevan.app.Activities.CharactersActivity;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.app.databinding.AcCharactersListBinding;
import com.normevan.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CharactersActivityTest {
    private Store store;
    private AcCharactersListBinding list;

    @Before
    public void open() {
        store = TestServer.get().store();
        CharactersActivity activity = Robolectric.buildActivity(CharactersActivity.class).setup().get();
        list = AcCharactersListBinding.bind(activity.findViewById(R.id.chars_list));
        // 20 is the first page size every test expects before it starts.
        TestServer.await(() -> count() == 20);
    }

    @Test
    public void theGridPagesAsItScrollsMostLovedFirstAndPullToRefreshReloadsIt() {
        assertEquals(View.GONE, list.loader.pageLoader.getVisibility());
        assertOrdered(names(), true);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Scrolling far past the end is expected to keep loading pages until the grid holds every
        // row in the table.
        list.characrersList.scrollBy(0, 100_000);
        int all = store.table("characters").size();
        TestServer.await(() -> count() == all);
        // The set of names matching the table size shows that no page repeated a character.
        assertEquals(all, new HashSet<>(names()).size());
        assertOrdered(names(), true);

        pullToRefresh(list.charsSwiper);
        // Refresh must bring the grid back to the first 20 rows and also clear the refreshing flag
        // set in pullToRefresh.
        TestServer.await(() -> count() == 20 && !list.charsSwiper.isRefreshing());
        assertOrdered(names(), true);
    }

    @Test
    public void leastLovedOrdersByFewestFavourites() {
        list.btnLeastLoved.performClick();
        // The extra condition fails on the most-loved page, where the first row never has fewer
        // favorites than the 20th, so the wait ends only after the reordered page arrives.
        TestServer.await(() -> count() == 20 && favorites(names().get(0)) < favorites(names().get(19)));
        assertOrdered(names(), false);
        // The first row must hold the whole table's minimum, not just the lowest value on the
        // page.
        assertEquals(lowestFavorites(), favorites(names().get(0)));
    }

    @Test
    public void searchListsTheMatchingNamesAndClearBringsBackTheFullList() {
        list.charachersSearch.setText("shiro");
        // The clear button appears as soon as there is text, before any search has run.
        assertEquals(View.VISIBLE, list.charachersSearchClear.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        TestServer.await(() -> count() == 1);
        assertEquals("Yuki Shiro", names().get(0));

        list.charachersSearch.setText("no such name");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // A name with no match must leave the adapter in place with zero items, which count
        // reports as 0 rather than -1.
        TestServer.await(() -> count() == 0);

        list.charachersSearchClear.performClick();
        // Clearing hides the button at once, before the full list reloads.
        assertEquals(View.GONE, list.charachersSearchClear.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        TestServer.await(() -> count() == 20);
        assertOrdered(names(), true);
    }

    private int count() {
        RecyclerView.Adapter<?> adapter = list.characrersList.getAdapter();
        // Returning -1 while there is no adapter keeps every await condition comparing against 0,
        // 1 or 20 false until the adapter is set.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /** The names the grid's cells show, in order. */
    private List<String> names() {
        List<String> out = new ArrayList<>();
        // Each position is bound afresh through cell, so names beyond the visible rows are read
        // too.
        for (int i = 0; i < count(); i++) out.add(text(cell(list.characrersList, i), R.id.listitem_title));
        return out;
    }

    private int favorites(String name) {
        synchronized (store) {
            // The row is found by name, so the order checks rely on each shown name matching one
            // row in the table.
            return Store.asInt(store.find("characters", "name", name).get("favorites"));
        }
    }

    private int lowestFavorites() {
        int min = Integer.MAX_VALUE;
        synchronized (store) {
            // The whole table is scanned under the store's lock; with an empty table the result
            // stays Integer.MAX_VALUE.
            for (JsonObject c : store.table("characters")) min = Math.min(min, Store.asInt(c.get("favorites")));
        }
        return min;
    }

    private void assertOrdered(List<String> names, boolean mostLovedFirst) {
        for (int i = 1; i < names.size(); i++) {
            int before = favorites(names.get(i - 1));
            int after = favorites(names.get(i));
            // Neighbours are compared with >= or <=, so equal favorites pass in either order; the
            // failure message names the list and the index that broke the order.
            assertTrue(names + " at " + i, mostLovedFirst ? before >= after : before <= after);
        }
    }

    /** What the swipe gesture ends in: the layout's refresh listener. */
    private static void pullToRefresh(SwipeRefreshLayout swiper) {
        try {
            // The refresh listener is read by reflection from SwipeRefreshLayout's mListener
            // field, and setRefreshing(true) first sets the spinner state a real swipe would, so
            // the test can later wait for it to turn off.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            swiper.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swiper)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field fails the test instead of skipping the refresh.
            throw new AssertionError(e);
        }
    }
}
