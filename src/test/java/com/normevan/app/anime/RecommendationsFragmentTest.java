/*
 * Checks that the recommendations grid pages through every anime in the store, ordered by score,
 * and that tapping a card opens the anime page with that anime. Ten extra anime are inserted so
 * that there is more than one page, and they are removed after the test. The expected order is
 * rebuilt from the store by byScore and compared with the titles the grid binds.
 */
package com.normevan.app.anime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normevan.app.Activities.SeasonViewActivity;
import com.normevan.app.Fragments.RecommendationsFragment;
import com.normevan.app.Models.Anime;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.stubserver.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecommendationsFragmentTest {
    private final List<JsonObject> added = new ArrayList<>();

    @After
    public void removeAddedAnime() {
        Store store = TestServer.get().store();
        synchronized (store) {
            store.table("anime").removeAll(added);
        }
    }

    @Test
    public void theGridPagesThroughTheBestScoredAnimeAndATapOpensTheAnimePage() {
        Store store = TestServer.get().store();
        synchronized (store) {
            for (int i = 1; i <= 10; i++) {
                // Scores run from 1.01 to 1.10, since i/100 is added to 1.0.
                added.add(store.insert("anime", Store.obj("title", "Extra " + i, "score", 1.0 + i / 100.0,
                        "genres", "[]", "studio", "[]", "episodes", 1, "routes", "anime")));
            }
        }
        View root = Screens.host(new RecommendationsFragment());
        RecyclerView grid = root.findViewById(R.id.recommendations_recycler_view);
        // The first page holds 12 cards.
        TestServer.await(() -> grid.getAdapter().getItemCount() == 12);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        grid.scrollBy(0, 100_000);
        List<String> all = byScore();
        // Waits until every anime in the store is shown after the scroll.
        TestServer.await(() -> grid.getAdapter().getItemCount() == all.size());
        assertEquals(all, Screens.titles(grid, R.id.anime_listitem_title));

        Screens.item(grid, 0).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SeasonViewActivity.class.getName(), page.getComponent().getClassName());
        Anime anime = page.getParcelableExtra("anime");
        assertEquals(all.get(0), anime.getTitle());
    }

    /** The store's anime titles, highest MyAnimeList score first. */
    private static List<String> byScore() {
        Store store = TestServer.get().store();
        List<JsonObject> rows;
        synchronized (store) {
            rows = new ArrayList<>(store.table("anime"));
        }
        // The sort key is the negated score, so higher scores come first: 1.10 keys −1.10 and
        // sorts ahead of 1.01 at −1.01. A null score keys 0 and falls after every positive score,
        // and List.sort keeps store order among ties.
        rows.sort(Comparator.comparingDouble((JsonObject a) -> a.get("score").isJsonNull() ? 0 : -a.get("score").getAsDouble()));
        List<String> out = new ArrayList<>();
        for (JsonObject a : rows) out.add(Store.str(a, "title"));
        return out;
    }
}
