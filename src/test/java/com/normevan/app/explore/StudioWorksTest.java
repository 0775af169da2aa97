/*
 * Tests StudioWorksActivity for a studio. The first test inserts 25 anime under a unique studio
 * name directly into the server's Store. It then checks paging by scrolling the grid and reading
 * the page numbers the server received, and that a tile opens SeasonViewActivity with the right
 * Anime. The second test checks a studio name containing "&". Each test removes its rows in a
 * finally block. While holding the store's lock, the tests only touch the Store, which
 * MockWebServer serves from its own threads.
 */
package com.normevan.app.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normevan.app.Activities.SeasonViewActivity;
import com.normevan.app.Activities.StudioWorksActivity;
import com.normevan.app.Models.Anime;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.stubserver.Store;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StudioWorksTest {
    /**
     * A studio name used only here, so this test's rows and requests can be told apart from seed
     * data and other traffic.
     */
    private static final String STUDIO = "Studio Paging Test";

    /**
     * A studio with 25 works: the first page (20) shows, scrolling to the end of the grid brings the
     * other 5, the empty third page ends the paging; a tile opens the anime page.
     */
    @Test
    public void studioWorksArePagedAsTheGridScrollsAndATileOpensTheAnime() throws Exception {
        Store store = TestServer.get().store();
        List<Integer> ids = new ArrayList<>();
        // Inserts are made while holding the store's monitor, so they do not interleave with other
        // code that locks the same store.
        synchronized (store) {
            for (int i = 1; i <= 25; i++) {
                // mal_id values start at 95001, and studio and genres are stored as JSON-array
                // strings like the other rows.
                JsonObject row = store.insert("anime", Store.obj("mal_id", 95000 + i, "title", "Studio work " + i,
                        "studio", "[\"" + STUDIO + "\"]", "genres", "[\"دراما\"]", "status", "منتهي", "routes", "anime"));
                ids.add(Store.id(row));
            }
        }
        // The finally block removes the 25 rows even if an assertion fails, so later tests see the
        // original store.
        try {
            // Discards requests recorded before this activity exists, so pagesAsked sees only this
            // test's traffic.
            drain();
            Intent intent = new Intent().putExtra("param", "studio").putExtra("tag", STUDIO).putExtra("isStudio", true);
            StudioWorksActivity activity = Robolectric.buildActivity(StudioWorksActivity.class,
                    intent.setClassName("com.normevan.app", StudioWorksActivity.class.getName())).setup().get();
            assertEquals("تصفح المزيد عن  " + STUDIO, ((TextView) activity.findViewById(R.id.textView9)).getText().toString());
            RecyclerView grid = activity.findViewById(R.id.gridView);
            // The first page holds 20 of the 25 works.
            TestServer.await(() -> grid.getAdapter().getItemCount() == 20);

            // Scrolling to the last of the 20 loaded rows asks for page 2, which brings the
            // remaining 5.
            grid.scrollToPosition(19);
            TestServer.await(() -> grid.getAdapter().getItemCount() == 25);
            grid.scrollToPosition(24);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Scrolling to the end again must ask for page 3, which comes back empty.
            TestServer.await(() -> pagesAsked().contains(3));
            // A small scroll up and back down fires the scroll listener once more. The 300 ms real
            // sleep gives any request time to reach the server. After that, page 4 must never be
            // asked and the count must stay at 25.
            grid.scrollBy(0, -50);
            grid.scrollBy(0, 50);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(25, grid.getAdapter().getItemCount());
            assertFalse("no page after the empty one", pagesAsked().contains(4));

            grid.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Position 0 shows the first inserted work, so the Parcelable Anime must carry that
            // row's id and title.
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(SeasonViewActivity.class.getName(), opened.getComponent().getClassName());
            Anime anime = opened.getParcelableExtra("anime");
            assertEquals((int) ids.get(0), anime.getId());
            assertEquals("Studio work 1", anime.getTitle());
        } finally {
            synchronized (store) {
                store.remove("anime", r -> ids.contains(Store.id(r)));
            }
        }
    }

    @Test
    public void aStudioWhoseNameHoldsAnAmpersandShowsItsWorks() {
        // An unescaped "&" would split the studio query parameter. Finding the single work proves
        // the full name reached the server.
        String studio = "Moon & Sun Pictures";
        Store store = TestServer.get().store();
        int id;
        synchronized (store) {
            id = Store.id(store.insert("anime", Store.obj("mal_id", 96001, "title", "Moon and Sun work",
                    "studio", "[\"" + studio + "\"]", "genres", "[\"دراما\"]", "status", "منتهي", "routes", "anime")));
        }
        try {
            Intent intent = new Intent().putExtra("param", "studio").putExtra("tag", studio).putExtra("isStudio", true);
            StudioWorksActivity activity = Robolectric.buildActivity(StudioWorksActivity.class,
                    intent.setClassName("com.normevan.app", StudioWorksActivity.class.getName())).setup().get();
            RecyclerView grid = activity.findViewById(R.id.gridView);
            TestServer.settle();
            assertEquals(1, grid.getAdapter().getItemCount());
            grid.findViewHolderForAdapterPosition(0).itemView.performClick();
            Anime anime = shadowOf(activity).getNextStartedActivity().getParcelableExtra("anime");
            assertEquals(id, anime.getId());
        } finally {
            synchronized (store) {
                store.remove("anime", r -> Store.id(r) == id);
            }
        }
    }

    /**
     * Requests accumulate here, because takeRequest removes each one from the server's queue and
     * it cannot be read again. JUnit creates a fresh test instance per test, so the list starts
     * empty in each test.
     */
    private final List<Integer> asked = new ArrayList<>();

    private static void drain() throws InterruptedException {
        MockWebServer server = TestServer.get().mockWebServer();
        // With a zero timeout, takeRequest returns null as soon as the queue is empty, which ends
        // the loop.
        while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) { /* earlier requests */ }
    }

    /** The pages asked of anime?studio=STUDIO so far. */
    private List<Integer> pagesAsked() {
        MockWebServer server = TestServer.get().mockWebServer();
        RecordedRequest r;
        try {
            while ((r = server.takeRequest(0, TimeUnit.MILLISECONDS)) != null) {
                // Only requests whose studio parameter equals STUDIO are counted; their page
                // parameter is parsed as an integer.
                if (STUDIO.equals(r.getRequestUrl().queryParameter("studio"))) {
                    asked.add(Integer.valueOf(r.getRequestUrl().queryParameter("page")));
                }
            }
        } catch (InterruptedException e) {
            // An interruption while reading requests fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
        return asked;
    }
}
