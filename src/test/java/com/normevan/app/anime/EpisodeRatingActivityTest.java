/*
 * Opens EpisodeRatingActivity as the Episodes tab does, with an episode taken from the server's
 * list and passed through a Parcel, then checks the guest view with its sign-in prompt and
 * comments link, and a fresh user rating the episode and deleting that rating. Expected counts and
 * averages are recomputed from the server's ratings table, read under the store's lock, so the
 * tests follow whatever ratings earlier tests left there.
 */
package com.normevan.app.anime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.normevan.app.Activities.CommentsActivity;
import com.normevan.app.Activities.EpisodeRatingActivity;
import com.normevan.app.Models.Episode;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.app.Utils.AppUtils;
import com.normevan.stubserver.Store;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EpisodeRatingActivityTest {

    @Test
    public void aGuestSeesTheEpisodesAverageIsAskedToSignInAndOpensItsComments() {
        // Position 0 of the first page of anime 1; the raters line becoming visible marks that the
        // rating data has arrived.
        EpisodeRatingActivity screen = open(1, 0);
        TestServer.await(() -> screen.findViewById(R.id.anime_details_raters_count).getVisibility() == View.VISIBLE);
        assertEquals("الحلقة 1", text(screen, R.id.toolbar_title));
        assertEquals("Kita no Hoshi no Tsurugi", text(screen, R.id.anime_listitem_title));
        assertEquals("Episode 1", text(screen, R.id.anime_listitem_title2));
        // The average shown must equal the mean recomputed from the store, rounded to one decimal.
        assertEquals(AppUtils.formatRating(average(1)), text(screen, R.id.anime_listitem_rating));
        assertEquals("(" + raters(1) + " شخص)", text(screen, R.id.anime_details_raters_count));
        assertEquals(View.GONE, screen.findViewById(R.id.anime_details_rate_delete_icon).getVisibility());

        int raters = raters(1);
        // A guest's slide opens the sign-in prompt and must leave the server's count unchanged.
        Screens.slide(screen.findViewById(R.id.anime_details_rate_seekbar), 0.5f);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertNotNull(prompt.findViewById(R.id.dialog_signin_confirm));
        assertEquals(raters, raters(1));

        // The toolbar button opens the episode's comments; its newsId is compared as the exact
        // string the screen passes.
        screen.findViewById(R.id.toolbar_custom_button).performClick();
        Intent comments = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("1000001", comments.getStringExtra("newsId"));
    }

    @Test
    public void ratingTheEpisodeSavesAndUpdatesItAndDeletingRevertsIt() {
        // A fresh account, since ratings stay on the server between tests.
        int userId = Integer.parseInt(TestServer.newUser().getUserId());
        // Position 1 of the list; the test reads that episode's ratings under item id 2.
        EpisodeRatingActivity screen = open(1, 1);
        TextView average = screen.findViewById(R.id.anime_listitem_rating);
        TextView count = screen.findViewById(R.id.anime_details_raters_count);
        View delete = screen.findViewById(R.id.anime_details_rate_delete_icon);
        TestServer.await(() -> count.getVisibility() == View.VISIBLE);
        // The shown texts are kept as they are, not recomputed, so after deleting the screen must
        // show exactly the same strings.
        String before = average.getText().toString();
        String countBefore = count.getText().toString();
        int raters = raters(2);

        float rating = Screens.slide(screen.findViewById(R.id.anime_details_rate_seekbar), 0.7f);
        TestServer.await(() -> delete.getVisibility() == View.VISIBLE);
        assertEquals(rating, own(userId, 2), 0.001);
        assertEquals("(" + (raters + 1) + " شخص)", count.getText().toString());
        // The new average is recomputed from the store, which now holds the user's row as well.
        assertEquals(AppUtils.formatRating(average(2)), average.getText().toString());
        assertEquals(rating, ((IndicatorSeekBar) screen.findViewById(R.id.anime_details_rate_seekbar)).getProgressFloat(), 0.001);
        assertEquals(View.GONE, screen.findViewById(R.id.anime_details_rate_delete_loader).getVisibility());

        // The click target differs from the icon that the wait then watches for the server's
        // answer.
        screen.findViewById(R.id.anime_details_rate_delete).performClick();
        TestServer.await(() -> delete.getVisibility() == View.GONE);
        assertNull(own(userId, 2));
        assertEquals(before, average.getText().toString());
        assertEquals(countBefore, count.getText().toString());
        // Deleting also puts the seek bar back to 0.
        assertEquals(0f, ((IndicatorSeekBar) screen.findViewById(R.id.anime_details_rate_seekbar)).getProgressFloat(), 0.001);
    }

    // ---------------------------------------------------------------- helpers

    /** The rating screen as the Episodes tab opens it, with an episode of its list (position). */
    private static EpisodeRatingActivity open(int animeId, int position) {
        // Fetches the list the way the Episodes tab would and takes the entry at the given
        // position from its data array; a position past its end throws.
        JsonObject json = Screens.get("anime/" + animeId + "/episodes?page=1").getAsJsonObject()
                .getAsJsonArray("data").get(position).getAsJsonObject();
        Episode listed = new Gson().fromJson(json, Episode.class);
        Parcel parcel = Parcel.obtain();
        // Writing then reading back gives the screen an Episode as it arrives after parcelling, so
        // any field parcelling drops is dropped here too.
        listed.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start of what was written.
        parcel.setDataPosition(0);
        Episode episode = Episode.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeRatingActivity.class);
        intent.putExtra("episodeNumber", episode.getEpisodeNumber());
        intent.putExtra("episode", episode);
        intent.putExtra("anime", Screens.anime(animeId));
        EpisodeRatingActivity screen = Robolectric.buildActivity(EpisodeRatingActivity.class, intent).setup().get();
        // Waits for the screen's first requests and their answers before a test reads it.
        TestServer.settle();
        return screen;
    }

    private static String text(EpisodeRatingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static int raters(int episodeId) {
        Store store = TestServer.get().store();
        synchronized (store) {
            return store.count("ratings", r -> "episode".equals(Store.str(r, "itemType")) && Store.same(r.get("itemId"), episodeId));
        }
    }

    /** The mean of the episode's ratings to one decimal, 0 when unrated. */
    private static double average(int episodeId) {
        Store store = TestServer.get().store();
        double sum = 0;
        int n = 0;
        synchronized (store) {
            for (JsonObject r : store.table("ratings")) {
                if ("episode".equals(Store.str(r, "itemType")) && Store.same(r.get("itemId"), episodeId)) {
                    sum += r.get("rating").getAsDouble();
                    n++;
                }
            }
        }
        // The same rounding as the screen's text, e.g. ratings 7 and 8 give 7.5; with no rows it
        // returns 0 rather than dividing by zero.
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    /**
     * Null when the user has no rating for the episode, which the delete check asserts.
     */
    private static Float own(int userId, int episodeId) {
        Store store = TestServer.get().store();
        synchronized (store) {
            for (JsonObject r : store.table("ratings")) {
                if ("episode".equals(Store.str(r, "itemType")) && Store.same(r.get("itemId"), episodeId)
                        && Store.same(r.get("userId"), userId)) return r.get("rating").getAsFloat();
            }
        }
        return null;
    }
}
