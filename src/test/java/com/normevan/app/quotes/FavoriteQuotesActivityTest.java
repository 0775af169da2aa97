/*
 * Checks the favourite-quotes screen against quotes seeded in the shared Store. A test inserts
 * quotes tagged with a per-instance token and likes for a new user, starts the activity, then
 * polls the adapter's list as pages load and as a like is removed. Store changes are made while
 * holding the store's monitor. The @After method deletes each quote carrying the token along with
 * its likes.
 */
package com.normevan.app.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normevan.app.Activities.FavoriteQuotesActivity;
import com.normevan.app.Adapters.QuotesAdapter;
import com.normevan.app.Models.Quote;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.stubserver.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Favourite quotes (FavoriteQuotesActivity): the quotes the signed-in user liked. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteQuotesActivityTest {
    private final Store store = TestServer.get().store();
    /**
     * nanoTime makes the token unique per test instance, so cleanup matches only quotes this
     * instance inserted.
     */
    private final String token = "f" + System.nanoTime();

    @After
    public void removeTestQuotes() {
        synchronized (store) {
            // String.valueOf turns a missing quote text into "null" instead of throwing, and each
            // quote's likes are removed before the quote itself.
            for (JsonObject q : store.where("quotes", q -> String.valueOf(Store.str(q, "quote")).contains(token))) {
                store.remove("quoteLikes", l -> Store.same(l.get("quoteId"), Store.id(q)));
                store.table("quotes").remove(q);
            }
        }
    }

    @Test
    public void likedQuotesPageBy20AsTheListScrollsAndUnlikingRemovesOne() {
        int userId = Integer.parseInt(TestServer.newUser().getUserId());
        synchronized (store) {
            // Inserts 25 quotes, one full page of 20 plus 5, each liked by the new user; they are
            // inserted in order, so #24 is the newest.
            for (int i = 0; i < 25; i++) {
                int id = Store.id(store.insert("quotes", Store.obj("quote", token + " #" + i, "characterId", 7001,
                        "animeId", 1, "userId", 1, "createdAt", Store.now())));
                store.insert("quoteLikes", Store.obj("userId", userId, "quoteId", id));
            }
        }
        FavoriteQuotesActivity activity = Robolectric.buildActivity(FavoriteQuotesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerFavoriteQuotes);
        List<Quote> rows = ((QuotesAdapter) list.getAdapter()).getQuotes();
        // The first page holds 20 rows with the newest, #24, on top. Scrolling to the last row
        // loads the remaining 5, ending with #0, after which the bottom loader is hidden again.
        TestServer.await(() -> rows.size() == 20);
        assertEquals(token + " #24", rows.get(0).getQuote());

        list.scrollToPosition(19);
        TestServer.await(() -> rows.size() == 25);
        assertEquals(token + " #0", rows.get(24).getQuote());
        assertEquals(View.GONE, activity.findViewById(R.id.new_more_loader).getVisibility());

        list.scrollToPosition(0);
        // Row 0 must be laid out again before its like button can be clicked. Unliking removes it
        // from the list and its like row from the Store.
        TestServer.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        int first = rows.get(0).getId();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.quote_like).performClick();
        TestServer.await(() -> rows.size() == 24);
        assertEquals("تمت إزالة الاقتباس من المفضلة", ShadowToast.getTextOfLatestToast());
        assertFalse(rows.stream().anyMatch(q -> q.getId() == first));
        assertEquals(0, store.count("quoteLikes", l -> Store.same(l.get("quoteId"), first)));
    }

    @Test
    public void noLikedQuotesShowsTheEmptyText() {
        // A new user has no likes, so the empty view appears once loading ends.
        TestServer.newUser();
        FavoriteQuotesActivity activity = Robolectric.buildActivity(FavoriteQuotesActivity.class).setup().get();
        TestServer.await(() -> activity.findViewById(R.id.no_favorites_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.page_loader).getVisibility());
        assertTrue(((QuotesAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerFavoriteQuotes)).getAdapter()).getQuotes().isEmpty());
    }
}
