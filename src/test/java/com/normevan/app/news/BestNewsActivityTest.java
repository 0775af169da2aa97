/*
 * Robolectric tests for the news list activity, which is chosen by a "routes" extra and loads its
 * rows from the shared TestServer. Each test signs in, launches the activity, waits for rows and
 * forces a layout pass so that row views exist to read and click. The "best" route must show
 * ratings that never rise down the list, and its news and anime rows must open different screens.
 * The "latest" route must start with the newest item and hold at most ten rows, and a failed
 * offline load must recover through the retry button. launch (or open) sets the activity and list
 * fields that every helper reads, so it must run first.
 */
package com.normevan.app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normevan.app.Activities.BestNewsActivity;
import com.normevan.app.Activities.NewsViewActivity;
import com.normevan.app.Activities.SeasonViewActivity;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.News;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BestNewsActivityTest {
    private BestNewsActivity activity;
    private RecyclerView list;

    /**
     * Waits for the first rows, then measures 1080 wide and up to 20000 tall so the layout manager
     * binds every row that fits; findViewByPosition returns null for rows that were never laid
     * out.
     */
    private void open(String routes) {
        launch(routes);
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private void launch(String routes) {
        // Sign-in happens before the activity is built, so its first load already runs for a
        // signed-in user.
        TestServer.signIn("user@example.com", "user123", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BestNewsActivity.class).putExtra("routes", routes);
        // setup() drives the activity through create, start and resume, which issues the first
        // request; open then waits for its result.
        activity = Robolectric.buildActivity(BestNewsActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recyclerViewBestNews);
    }

    private String text(int position, int id) {
        // Works only on rows already laid out by open; an unbound position gives null here and the
        // call throws.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    /**
     * News and anime share one list, so a row's kind is found by matching its title against a
     * store table; the first displayed row that matches is returned.
     */
    private int positionOf(List<JsonObject> rows) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String title = text(i, R.id.new_title);
            if (rows.stream().anyMatch(r -> title.equals(Store.str(r, "title")))) return i;
        }
        throw new AssertionError("no row of that kind");
    }

    @Test
    public void bestListsRatedItemsHighestFirstAndOpensNewsAndAnime() {
        open("best");
        assertEquals("أفضل  الأخبار", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        // Compares each adjacent pair as doubles: 8.5 then 7.0 passes, 7.0 then 8.5 fails; a
        // single row checks nothing.
        for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
            assertTrue(Double.parseDouble(text(i - 1, R.id.new_rat)) >= Double.parseDouble(text(i, R.id.new_rat)));
        }
        List<JsonObject> news = TestServer.get().store().table("news");
        List<JsonObject> anime = TestServer.get().store().table("anime");

        // A news row must start NewsViewActivity with a serialized News under "news".
        list.getLayoutManager().findViewByPosition(positionOf(news)).performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsViewActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getSerializableExtra("news") instanceof News);

        // An anime row must start SeasonViewActivity carrying a parcelable Anime whose title
        // matches the tapped row.
        int animeRow = positionOf(anime);
        list.getLayoutManager().findViewByPosition(animeRow).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeasonViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(text(animeRow, R.id.new_title), ((Anime) page.getParcelableExtra("anime")).getTitle());
    }

    @Test
    public void latestStartsWithTheNewestItem() {
        open("latest");
        assertEquals("آخر الأخبار", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        List<JsonObject> all = new ArrayList<>(TestServer.get().store().table("news"));
        all.addAll(TestServer.get().store().table("anime"));
        // The expected order joins both tables and sorts createdAt as text in descending order;
        // this matches time order only when all timestamps share one sortable format.
        all.sort(Comparator.comparing((JsonObject r) -> Store.orEmpty(Store.str(r, "createdAt"))).reversed());
        assertEquals(Store.str(all.get(0), "title"), text(0, R.id.new_title));
        // The list is capped at ten: 14 stored items give 10 rows, 7 give 7.
        assertEquals(Math.min(10, all.size()), list.getAdapter().getItemCount());
    }

    @Test
    public void retryAfterConnectivityReturnsShowsTheResultsWithoutTheOfflineView() {
        // Going offline before launch makes the first load fail, so the offline view shows and the
        // list stays empty.
        TestServer.setOnline(false);
        launch("best");
        View offline = activity.findViewById(R.id.off);
        assertEquals(View.VISIBLE, offline.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());

        TestServer.setOnline(true);
        // Retry reissues the load once the server is back; when rows arrive the offline view must
        // be gone.
        offline.findViewById(R.id.offline_retry_button).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, offline.getVisibility());
    }
}
