/*
 * Drives the season browser through five features: the previous/current/next toggles, genre chips
 * that narrow the list, the filter sheet for year, season and studios, paging with pull to
 * refresh, and the offline view with retry. Each test inserts anime into the test server's store
 * through addAnime. Those rows are recorded in added and removed after the test. The test then
 * hosts the fragment and compares the grid's titles with seasonTitles, which rebuilds the expected
 * list from the store. Season names come from SeasonDeterminer, so the checks follow the calendar
 * season rather than fixed text.
 */
package com.normevan.app.anime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.gson.JsonObject;
import com.normevan.app.Activities.StudioWorksActivity;
import com.normevan.app.Fragments.SeasonsFragment;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.app.Utils.SeasonDeterminer;
import com.normevan.stubserver.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SeasonsFragmentTest {
    private final List<JsonObject> added = new ArrayList<>();

    @After
    public void removeAddedAnime() {
        Store store = TestServer.get().store();
        synchronized (store) {
            store.table("anime").removeAll(added);
        }
    }

    @Test
    public void theSeasonTogglesListThatSeasonsAnimeUnderTheRealSeasonNames() {
        // Maps each of previous, current and next to a map whose season entry holds a season name
        // and a year separated by a space.
        Map<String, Map<String, String>> seasons = new SeasonDeterminer().determineSeasons();
        for (String tab : Arrays.asList("previous", "current", "next")) {
            // One anime per tab guarantees that each season lists at least one title, which
            // awaitTitles requires.
            addAnime("Test " + tab, seasons.get(tab).get("season"), "[\"دراما\"]", "[\"Test Studio\"]");
        }
        View root = host();
        RecyclerView grid = root.findViewById(R.id.seasons_grid_view);
        Button previous = root.findViewById(R.id.main_previous_season);
        Button current = root.findViewById(R.id.main_current_season);
        Button next = root.findViewById(R.id.main_next_season);

        awaitTitles(grid, seasonTitles(seasons.get("current").get("season")));
        // The selected toggle shows the season name, while the others show fixed labels.
        assertEquals(seasons.get("current").get("season"), current.getText().toString());
        assertEquals("الموسم السابق", previous.getText().toString());

        previous.performClick();
        awaitTitles(grid, seasonTitles(seasons.get("previous").get("season")));
        assertEquals(seasons.get("previous").get("season"), previous.getText().toString());
        assertEquals("الموسم الحالي", current.getText().toString());

        next.performClick();
        awaitTitles(grid, seasonTitles(seasons.get("next").get("season")));
        assertEquals(seasons.get("next").get("season"), next.getText().toString());
        assertEquals("الموسم السابق", previous.getText().toString());
    }

    @Test
    public void genreChipsNarrowTheSeasonAndTheLabelNamesThem() {
        String season = new SeasonDeterminer().determineSeasons().get("current").get("season");
        addAnime("Test Genre A", season, "[\"أكشن\", \"خيال علمي\"]", "[\"Test Studio\"]");
        addAnime("Test Genre B", season, "[\"أكشن\"]", "[\"Test Studio\"]");
        View root = host();
        RecyclerView grid = root.findViewById(R.id.seasons_grid_view);
        TextView label = root.findViewById(R.id.textViewSeason);
        RecyclerView chips = root.findViewById(R.id.recycler_view_genre);
        awaitTitles(grid, seasonTitles(season));
        // With no chip picked, the genre label is hidden.
        assertEquals(View.GONE, label.getVisibility());

        chip(chips, "أكشن").performClick();
        // Chips combine: the list keeps only anime that have every chosen genre.
        awaitTitles(grid, seasonTitles(season, "أكشن"));
        assertEquals("التصنيفات: أكشن", label.getText().toString());
        assertEquals(View.VISIBLE, label.getVisibility());

        chip(chips, "خيال علمي").performClick();
        awaitTitles(grid, seasonTitles(season, "أكشن", "خيال علمي"));
        // Test Genre A has both genres, so it survives the two-chip filter while Test Genre B
        // drops out.
        assertTrue(Screens.titles(grid, R.id.anime_listitem_title).contains("Test Genre A"));
        // Chosen genres are listed in the order they were picked, joined by an Arabic comma after
        // the label prefix.
        assertEquals("التصنيفات: أكشن، خيال علمي", label.getText().toString());

        // Tapping a chosen chip again removes it from the filter.
        chip(chips, "أكشن").performClick();
        awaitTitles(grid, seasonTitles(season, "خيال علمي"));
        assertEquals("التصنيفات: خيال علمي", label.getText().toString());
        chip(chips, "خيال علمي").performClick();
        awaitTitles(grid, seasonTitles(season));
        assertEquals(View.GONE, label.getVisibility());
    }

    @Test
    public void theFilterSheetPicksAYearAndSeasonAndItsStudiosOpenTheirWorks() {
        addAnime("Test current", new SeasonDeterminer().getCurrentSeason(), "[\"دراما\"]", "[\"Test Studio\"]");
        View root = host();
        RecyclerView grid = root.findViewById(R.id.seasons_grid_view);
        Button current = root.findViewById(R.id.main_current_season);
        awaitTitles(grid, seasonTitles(new SeasonDeterminer().getCurrentSeason()));

        root.findViewById(R.id.main_season_filter_list).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        MaterialButtonToggleGroup years = sheet.findViewById(R.id.year_toggle_group);
        View seasons = sheet.findViewById(R.id.season_buttons);
        // The season buttons stay hidden until a year is picked.
        assertEquals(View.GONE, seasons.getVisibility());
        button(years, "2015").performClick();
        assertEquals(View.VISIBLE, seasons.getVisibility());
        sheet.findViewById(R.id.button_spring).performClick();

        awaitTitles(grid, seasonTitles("ربيع 2015"));
        // Only this title is expected for spring 2015.
        assertEquals(Arrays.asList("Ryouri no Hana"), Screens.titles(grid, R.id.anime_listitem_title));
        // A season picked from the sheet replaces the current toggle's text, and the sheet closes.
        assertEquals("ربيع 2015", current.getText().toString());
        assertEquals("الموسم السابق", ((Button) root.findViewById(R.id.main_previous_season)).getText().toString());
        assertFalse(sheet.isShowing());

        root.findViewById(R.id.main_season_filter_list).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        RecyclerView studios = again.findViewById(R.id.studios_recycler);
        // Tapping the first studio row opens that studio's works.
        Screens.item(studios, 0).performClick();
        Intent works = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StudioWorksActivity.class.getName(), works.getComponent().getClassName());
        assertEquals("studio", works.getStringExtra("param"));
        assertEquals("3Hz", works.getStringExtra("tag"));
        // The default is false, so a missing extra also fails.
        assertTrue(works.getBooleanExtra("isStudio", false));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndPullingRefreshesTheList() throws Exception {
        addAnime("Test current", new SeasonDeterminer().getCurrentSeason(), "[\"دراما\"]", "[\"Test Studio\"]");
        // 25 anime in a season no other anime has: a first page of 20, then 5 more on scrolling.
        for (int i = 1; i <= 25; i++) addAnime(String.format("Paged %02d", i), "صيف 2015", "[\"دراما\"]", "[\"Test Studio\"]");
        View root = host();
        RecyclerView grid = root.findViewById(R.id.seasons_grid_view);
        awaitTitles(grid, seasonTitles(new SeasonDeterminer().getCurrentSeason()));
        root.findViewById(R.id.main_season_filter_list).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        button(sheet.findViewById(R.id.year_toggle_group), "2015").performClick();
        sheet.findViewById(R.id.button_summer).performClick();
        // Summer 2015 holds the 25 paged anime; the first page shows 20 of them.
        TestServer.await(() -> grid.getAdapter().getItemCount() == 20);

        // Lays out the fragment so the scroll reaches the end of the grid.
        layout(root);
        grid.scrollBy(0, 100_000);
        TestServer.await(() -> grid.getAdapter().getItemCount() == 25);
        assertEquals(seasonTitles("صيف 2015"), Screens.titles(grid, R.id.anime_listitem_title));

        // A 26th anime added after loading shows up only if the refresh goes back to the server.
        addAnime("Paged 26", "صيف 2015", "[\"دراما\"]", "[\"Test Studio\"]");
        // Back at the top, the swipe layout can take the pull, because its child cannot scroll
        // further up.
        grid.scrollToPosition(0);
        layout(root);
        pull(root.findViewById(R.id.seasons_swiper));
        // The refresh reloads from the first page of 20 rows, and the scroll then loads the other
        // 6.
        TestServer.await(() -> grid.getAdapter().getItemCount() == 20);
        grid.scrollBy(0, 100_000);
        TestServer.await(() -> grid.getAdapter().getItemCount() == 26);
        assertEquals(seasonTitles("صيف 2015"), Screens.titles(grid, R.id.anime_listitem_title));
    }

    @Test
    public void offlineShowsTheOfflineViewAndRetryLoadsTheSeason() {
        addAnime("Test current", new SeasonDeterminer().getCurrentSeason(), "[\"دراما\"]", "[\"Test Studio\"]");
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities online = connectivity.getNetworkCapabilities(network);
        // Empty capabilities make the device look offline, so the fragment shows the offline view
        // and loads nothing.
        shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance());
        View root = host();
        RecyclerView grid = root.findViewById(R.id.seasons_grid_view);
        View offline = root.findViewById(R.id.off);
        assertEquals(View.VISIBLE, offline.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.page_loader).getVisibility());
        assertEquals(0, grid.getAdapter().getItemCount());

        // Restores the saved capabilities before retrying, so the retry finds a network.
        shadowOf(connectivity).setNetworkCapabilities(network, online);
        root.findViewById(R.id.offline_retry_button).performClick();
        awaitTitles(grid, seasonTitles(new SeasonDeterminer().getCurrentSeason()));
        assertEquals(View.GONE, offline.getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    private View host() {
        return Screens.host(new SeasonsFragment());
    }

    /** Titles of the store's anime of a season ("خريف 2026") having all the given genres, in id order. */
    private static List<String> seasonTitles(String season, String... genres) {
        // Season text such as "صيف 2015" splits into the season name and the year.
        String[] parts = season.split(" ");
        Store store = TestServer.get().store();
        List<String> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject a : store.table("anime")) {
                // Both fields are compared as strings, so the stored numeric year is matched
                // against the year text.
                if (!parts[0].equals(Store.str(a, "season")) || !parts[1].equals(Store.str(a, "year"))) continue;
                boolean all = true;
                // Genres are stored as JSON array text, so matching the quoted name keeps one
                // genre from matching inside a longer one; with no genres given, all stays true.
                for (String g : genres) all &= Store.str(a, "genres").contains("\"" + g + "\"");
                if (all) out.add(Store.str(a, "title"));
            }
        }
        return out;
    }

    private void addAnime(String title, String season, String genres, String studio) {
        Store store = TestServer.get().store();
        synchronized (store) {
            // The season string fills both fields: "صيف 2015" stores season "صيف" and year 2015.
            added.add(store.insert("anime", Store.obj("mal_id", 0, "title", title, "title_english", title,
                    "imageUrl", "", "studio", studio, "genres", genres, "episodes", 12,
                    "season", season.split(" ")[0], "year", Integer.parseInt(season.split(" ")[1]),
                    "status", "منتهي", "type", "مسلسل", "summary", "", "views", 0, "routes", "anime")));
        }
    }

    private static void awaitTitles(RecyclerView grid, List<String> expected) {
        // An empty expectation would match an empty grid before anything loads, so it is rejected.
        assertFalse("no anime in the store for this check", expected.isEmpty());
        try {
            TestServer.await(() -> Screens.titles(grid, R.id.anime_listitem_title).equals(expected));
        } catch (AssertionError e) {
            // Rethrows with the expected and shown titles, so a failure names both lists.
            throw new AssertionError("expected " + expected + " but the list shows " + Screens.titles(grid, R.id.anime_listitem_title));
        }
    }

    private static View chip(RecyclerView chips, String title) {
        for (int i = 0; i < chips.getAdapter().getItemCount(); i++) {
            View v = Screens.item(chips, i);
            // Chips are found by their text, so the test does not depend on their order.
            if (title.equals(((TextView) v.findViewById(R.id.main_genre_title)).getText().toString())) return v;
        }
        throw new AssertionError("no chip " + title);
    }

    private static MaterialButton button(MaterialButtonToggleGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            MaterialButton b = (MaterialButton) group.getChildAt(i);
            // Year buttons are found by their label rather than their position.
            if (text.equals(b.getText().toString())) return b;
        }
        throw new AssertionError("no button " + text);
    }

    private static void layout(View root) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A positive height confirms that the idle laid out the view tree.
        assertTrue(root.getHeight() > 0);
    }

    /**
     * A finger dragged down the pull-to-refresh layout from its top: the spinner starts refreshing,
     * and its listener is told as the spinner's settle animation (not run here) would at its end.
     */
    private static void pull(SwipeRefreshLayout swiper) throws Exception {
        long t = android.os.SystemClock.uptimeMillis();
        float x = swiper.getWidth() / 2f;
        // The touch starts 10 pixels below the top edge.
        swiper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Eleven moves from y = 40 to y = 640 in steps of 60, each 60 ms later, drag down the
        // layout.
        for (int y = 40; y <= 640; y += 60) {
            swiper.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swiper.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 640, 0));
        // After release, the layout is refreshing.
        assertTrue(swiper.isRefreshing());
        // The private listener field is read by reflection and called directly, in place of the
        // end of the settle animation that is not run here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swiper)).onRefresh();
    }
}
