/*
 * Drives the episode grid of an anime page tab against the test server's store. It checks paging,
 * the intents that a card's two tap targets start, and the per-user watched toggle. Each test
 * hosts the fragment with an anime read back from the server, waits on the adapter, then inspects
 * rows through Screens.item. Rows a test inserts are recorded in added so the @After step can
 * delete them from the shared store. Every store read or write here holds the store's monitor.
 */
package com.normevan.app.anime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normevan.app.Activities.CommentsActivity;
import com.normevan.app.Activities.EpisodeRatingActivity;
import com.normevan.app.Fragments.EpisodesFragment;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.Episode;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.stubserver.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EpisodesFragmentTest {
    /**
     * Every row inserted by animeWithEpisodes, the anime and each of its episodes, goes into this
     * one list; removeAddedRows strips the list from both tables.
     */
    private final List<JsonObject> added = new ArrayList<>();

    @After
    public void removeAddedRows() {
        Store store = TestServer.get().store();
        synchronized (store) {
            store.table("anime").removeAll(added);
            store.table("episodes").removeAll(added);
        }
    }

    @Test
    public void episodesArePagedAndACardOpensItsRatingAndTheIconItsComments() {
        // A fresh series with 30 episodes, so paging is tested on data that no other test touches.
        int animeId = animeWithEpisodes(30);
        View root = Screens.host(Screens.withAnime(new EpisodesFragment(), Screens.anime(animeId)));
        RecyclerView grid = root.findViewById(R.id.recyclerEpisodes);
        // The first page holds 25 of the 30 episodes; the remaining 5 arrive only after scrolling.
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 25);

        // Runs pending main-looper work so the grid is laid out before it is scrolled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A scroll far past the end reaches the last row, which asks for the next page.
        grid.scrollBy(0, 100_000);
        TestServer.await(() -> grid.getAdapter().getItemCount() == 30);
        List<String> numbers = Screens.titles(grid, R.id.episodeNumber);
        assertEquals("الحلقة 1", numbers.get(0));
        assertEquals("الحلقة 30", numbers.get(29));
        // Once the last page has arrived, the page loader is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.page_loader).getVisibility());

        // Position 6 is the seventh card, so every extra checked below carries episode number 7.
        Screens.item(grid, 6).findViewById(R.id.rating_area).performClick();
        Intent rating = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EpisodeRatingActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals(7, ((Episode) rating.getParcelableExtra("episode")).getEpisodeNumber());
        assertEquals(7, rating.getIntExtra("episodeNumber", 0));
        assertEquals(animeId, ((Anime) rating.getParcelableExtra("anime")).getId());

        Screens.item(grid, 6).findViewById(R.id.btnComments).performClick();
        Intent comments = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        // A comment thread on an episode uses animeId × 1,000,000 + episode number, computed in
        // long so it cannot overflow int; for anime 42, episode 7 gives "42000007".
        assertEquals(String.valueOf(animeId * 1000000L + 7), comments.getStringExtra("newsId"));
    }

    @Test
    public void theEyeMarksAnEpisodeWatchedAndBack() {
        // Unlike the guest test below, a user is created first, so the watched mark is accepted
        // and stored under this user id.
        int userId = Integer.parseInt(TestServer.newUser().getUserId());
        View root = Screens.host(Screens.withAnime(new EpisodesFragment(), Screens.anime(1)));
        RecyclerView grid = root.findViewById(R.id.recyclerEpisodes);
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        assertEquals(R.drawable.ic_eye, eye(grid, 1));

        // The eye icon has the id btnComments2; position 1 is the anime's second episode, which is
        // checked as episode id 2 in the store.
        Screens.item(grid, 1).findViewById(R.id.btnComments2).performClick();
        TestServer.await(() -> eye(grid, 1) == R.drawable.ic_eye_watched);
        assertTrue(watched(userId, 2));

        // Opened again, the server's watched mark is shown.
        RecyclerView again = Screens.host(Screens.withAnime(new EpisodesFragment(), Screens.anime(1)))
                .findViewById(R.id.recyclerEpisodes);
        // A second host of the same anime must read the mark from the server, because it shares no
        // state with the first fragment.
        TestServer.await(() -> again.getAdapter() != null && eye(again, 1) == R.drawable.ic_eye_watched);
        // The episode at position 0 was never marked, so only the toggled row differs.
        assertEquals(R.drawable.ic_eye, eye(again, 0));

        // A second tap clears the mark both on screen and in the store.
        Screens.item(again, 1).findViewById(R.id.btnComments2).performClick();
        TestServer.await(() -> eye(again, 1) == R.drawable.ic_eye);
        assertFalse(watched(userId, 2));
    }

    @Test
    public void aGuestsWatchedMarkIsRefused() {
        View root = Screens.host(Screens.withAnime(new EpisodesFragment(), Screens.anime(1)));
        RecyclerView grid = root.findViewById(R.id.recyclerEpisodes);
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        Screens.item(grid, 0).findViewById(R.id.btnComments2).performClick();
        // With no user signed in, the server refuses the change and the fragment shows a failure
        // toast; the icon then stays unwatched.
        TestServer.await(() -> "فشل في تحديث حالة المشاهدة".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.ic_eye, eye(grid, 0));
    }

    // ---------------------------------------------------------------- helpers

    /** The eye icon of the row as the list draws it now. */
    private static int eye(RecyclerView grid, int position) {
        ImageView eye = Screens.item(grid, position).findViewById(R.id.btnComments2);
        // Compares by the resource id the drawable was created from, as Robolectric's shadow
        // records it.
        return shadowOf(eye.getDrawable()).getCreatedFromResId();
    }

    /** A series of its own with the given number of episodes; removed after the test. */
    private int animeWithEpisodes(int count) {
        Store store = TestServer.get().store();
        synchronized (store) {
            // The episodes count on the anime row matches the number of episode rows inserted
            // below.
            JsonObject anime = store.insert("anime", Store.obj("title", "Long Series", "type", "مسلسل",
                    "episodes", count, "genres", "[]", "studio", "[]", "routes", "anime"));
            added.add(anime);
            int id = Store.id(anime);
            // Episodes are numbered 1 to count, so row i of the grid shows episode i + 1.
            for (int n = 1; n <= count; n++) {
                added.add(store.insert("episodes", Store.obj("anime_id", id, "episode_number", n,
                        "title", "Episode " + n, "filler", false)));
            }
            return id;
        }
    }

    private static boolean watched(int userId, int episodeId) {
        Store store = TestServer.get().store();
        synchronized (store) {
            // Exactly one matching row means watched; none means unwatched.
            return store.count("watchedEpisodes", r -> Store.same(r.get("userId"), userId) && Store.same(r.get("episodeId"), episodeId)) == 1;
        }
    }
}
