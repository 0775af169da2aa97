/*
 * Seeds the shared stub store with a new anime plus favourites, library entries and ratings for
 * it, then hosts StatsFragment for that anime and checks the pie slices and the ten rating bars it
 * draws. Rows inserted through add are recorded in added so the @After step can strip them again,
 * leaving the store as other tests expect it. Every read and write of the store happens while
 * holding the store's monitor.
 */
package com.normevan.app.anime;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.JsonObject;
import com.normevan.app.Fragments.StatsFragment;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.stubserver.Store;

import org.eazegraph.lib.charts.BarChart;
import org.eazegraph.lib.charts.PieChart;
import org.eazegraph.lib.models.BarModel;
import org.eazegraph.lib.models.PieModel;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatsFragmentTest {
    /**
     * Holds each row exactly as the store returned it on insert, so cleanup removes those same
     * objects.
     */
    private final List<JsonObject> added = new ArrayList<>();

    @After
    public void removeAddedRows() {
        Store store = TestServer.get().store();
        synchronized (store) {
            // Each of the four tables this test writes to is cleared of the recorded rows.
            for (String table : Arrays.asList("anime", "favoriteAnime", "savedAnime", "ratings")) store.table(table).removeAll(added);
        }
    }

    @Test
    public void thePieCountsFavouritesAndLibrariesAndTheBarsCountEachRating() {
        int animeId;
        Store store = TestServer.get().store();
        synchronized (store) {
            JsonObject anime = add("anime", Store.obj("title", "Counted", "type", "مسلسل", "episodes", 1,
                    "genres", "[]", "studio", "[]", "routes", "anime"));
            // The id the store assigned links the favourite, library and rating rows below to this
            // anime.
            animeId = Store.id(anime);
            // What four users did with it: two favourites, two watching, one watched, five ratings.
            for (int user = 1; user <= 2; user++) add("favoriteAnime", Store.obj("userId", user, "animeId", animeId));
            String[] statuses = {"watching", "watching", "watched"};
            for (int user = 1; user <= 3; user++) add("savedAnime", Store.obj("userId", user, "animeId", animeId, "status", statuses[user - 1]));
            // The expected bars put 3.4 in the bar for 3, 8.6 with the two 9s in the bar for 9,
            // and 10 in the last bar, so fractional ratings are expected to round to the nearest
            // whole score.
            double[] ratings = {9, 9, 8.6, 3.4, 10};
            for (int user = 1; user <= 5; user++) add("ratings", Store.obj("userId", user, "itemType", "anime", "itemId", animeId, "rating", ratings[user - 1]));
        }

        View root = Screens.host(Screens.withAnime(new StatsFragment(), Screens.anime(animeId)));
        PieChart pie = root.findViewById(R.id.eazePieChart);
        BarChart bars = root.findViewById(R.id.eazeBarChart);
        // The test waits for all ten bars before reading either chart.
        TestServer.await(() -> bars.getData().size() == 10);

        List<Float> slices = new ArrayList<>();
        for (PieModel slice : pie.getData()) slices.add(slice.getValue());
        // The slices expected are 2 favourites, 2 watching, 1 watched and a fourth slice at zero,
        // and the legend gets one entry per slice, hence four children.
        assertEquals(Arrays.asList(2f, 2f, 1f, 0f), slices);
        assertEquals(4, ((LinearLayout) root.findViewById(R.id.legendContainer)).getChildCount());
        List<Float> counts = new ArrayList<>();
        for (BarModel bar : bars.getData()) counts.add(bar.getValue());
        assertEquals(Arrays.asList(0f, 0f, 1f, 0f, 0f, 0f, 0f, 0f, 3f, 1f), counts);
    }

    /**
     * Callers already hold the store's lock; the returned row, not the argument, is recorded for
     * cleanup.
     */
    private JsonObject add(String table, JsonObject row) {
        JsonObject inserted = TestServer.get().store().insert(table, row);
        added.add(inserted);
        return inserted;
    }
}
