/*
 * Checks the all-trailers screen against the server's anime table. It tops the table up to 30
 * rows, opens AllTrailersActivity, and follows the list from the first page through the next page
 * to a click on the last row. That click must start TrailerActivity with the row's anime. The rows
 * it added are deleted in a finally block whether or not the assertions pass.
 */
package com.normevan.app.trailers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normevan.app.Activities.AllTrailersActivity;
import com.normevan.app.Activities.TrailerActivity;
import com.normevan.app.Models.Anime;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllTrailersTest {

    /**
     * With 30 anime: the first page of 20 rows shows, scrolling to the last row brings the next
     * page (after the screen's short delay), and a row opens that anime's trailer.
     */
    @Test
    public void pagesComeAsTheListScrollsAndARowOpensItsTrailer() {
        Store store = TestServer.get().store();
        List<Integer> ids = new ArrayList<>();
        synchronized (store) {
            // Adds only the shortfall: with 8 rows present, added is 22, with mal_id 96001 to
            // 96022. With 30 or more rows, nothing is added.
            int added = 30 - store.table("anime").size();
            for (int i = 1; i <= added; i++) {
                JsonObject row = store.insert("anime", Store.obj("mal_id", 96000 + i, "title", "Trailer work " + i,
                        "trailer", "vid" + i, "type", "مسلسل", "status", "منتهي", "routes", "anime"));
                // Only the added ids are recorded, so cleanup leaves the existing rows alone.
                ids.add(Store.id(row));
            }
        }
        try {
            AllTrailersActivity activity = Robolectric.buildActivity(AllTrailersActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.data_list);
            View spinner = activity.findViewById(R.id.progressBar);
            // The first page must be complete and its spinner gone before scrolling.
            TestServer.await(() -> list.getAdapter().getItemCount() == 20 && spinner.getVisibility() == View.GONE);

            list.scrollToPosition(19);
            // Idling 900 ms covers the screen's delay before it asks for the next page.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
            TestServer.await(() -> list.getAdapter().getItemCount() == 30);

            list.scrollToPosition(29);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View row = list.findViewHolderForAdapterPosition(29).itemView;
            String title = ((TextView) row.findViewById(R.id.title)).getText().toString();
            assertEquals("مسلسل", ((TextView) row.findViewById(R.id.type)).getText().toString());
            row.performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(TrailerActivity.class.getName(), opened.getComponent().getClassName());
            Anime anime = opened.getParcelableExtra("anime");
            assertEquals(title, anime.getTitle());
            // The test expects the final row of 30 to be the anime with id 1, the lowest id.
            assertEquals(1, anime.getId());
        } finally {
            synchronized (store) {
                // Runs even when an assertion fails, so later tests do not see 30 rows left over.
                store.remove("anime", r -> ids.contains(Store.id(r)));
            }
        }
    }
}
