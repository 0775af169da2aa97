/*
 * Tests for the article screen. open() fetches page one of the news list through the app's
 * NetworkManager, picks the post with the given id and launches NewsViewActivity with it. The
 * first test checks the title, and that the WebView body holds the content and a font asset. It
 * then checks the server-side view count, the editor name and profile dialog, the related-anime
 * dialog, the share chooser and the comments screen. The second test has a new member rate, delete
 * the rating, rate zero and toggle a bookmark across a reopen. The third covers the sign-in prompt
 * shown when rating without an account, and the toast for a post with no related anime.
 */
package com.normevan.app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Activities.CommentsActivity;
import com.normevan.app.Activities.LoginActivity;
import com.normevan.app.Activities.NewsViewActivity;
import com.normevan.app.Models.News;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.app.Utils.AppUtils;
import com.normevan.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NewsViewActivityTest {
    private NewsViewActivity activity;

    /** Opens the article as a list row does: NewsViewActivity with the post ("news") as the list carries it. */
    private void open(int newsId) {
        // The callback stores the response here and await polls it until it is set.
        AtomicReference<JsonElement> post = new AtomicReference<>();
        NetworkManager.getInstance(RuntimeEnvironment.getApplication()).getRequest("news/list?page=1", new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                post.set(result);
            }

            @Override
            public void notifyError(String error) {
                // A failed list request becomes an assertion error instead of leaving the
                // reference empty.
                throw new AssertionError(error);
            }
        });
        TestServer.await(() -> post.get() != null);
        News news = null;
        // Only page one is searched, so newsId must be on that page; otherwise news stays null and
        // assertNotNull fails.
        for (JsonElement e : post.get().getAsJsonObject().getAsJsonArray("data")) {
            // Gson maps the JSON post onto News, the same object type the list passes under
            // "news".
            if (e.getAsJsonObject().get("id").getAsInt() == newsId) news = new Gson().fromJson(e, News.class);
        }
        assertNotNull(news);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsViewActivity.class).putExtra("news", news);
        activity = Robolectric.buildActivity(NewsViewActivity.class, intent).setup().get();
        TestServer.settle();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private static JsonObject news(int id) {
        return TestServer.get().store().find("news", "id", id);
    }

    private int icon(int id) {
        // Gives the resource id the ImageView's current drawable came from, so bookmark state can
        // be compared against R.drawable ids.
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    /** Drags the rating bar to the value and lets go, as a finger would. */
    private void rate(int value) {
        // The rating control is a container whose first child is the SeekBar.
        SeekBar bar = (SeekBar) ((android.view.ViewGroup) view(R.id.news_rate_seekbar)).getChildAt(0);
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        // Progress is ten times the rating, e.g. rate(7) sets 70; the start and stop touch calls
        // around it make the listener see a finished drag.
        bar.setProgress(value * 10);
        drag.onStopTrackingTouch(bar);
    }

    @Test
    public void articleShowsItsPostBodyAndCountsAViewWithItsButtonsLeadingOn() throws Exception {
        TestServer.get();
        // The view count is read before opening, so the later wait can expect exactly one more.
        int views = news(2).get("views").getAsInt();
        open(2);
        assertEquals(Store.str(news(2), "title"), ((TextView) view(R.id.news_title)).getText().toString());
        WebView body = view(R.id.webview);
        TestServer.await(() -> shadowOf(body).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains(Store.str(news(2), "content")));
        // The body links the font by asset URL; opening the asset next checks that the file exists
        // in the app's assets.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("file:///android_asset/arabic_kufi.ttf"));
        RuntimeEnvironment.getApplication().getAssets().open("arabic_kufi.ttf").close();
        TestServer.await(() -> news(2).get("views").getAsInt() == views + 1);
        // The editor is looked up by the post's userId.
        JsonObject editor = TestServer.get().store().user(news(2).get("userId"));
        assertEquals(Store.str(editor, "username"), ((TextView) view(R.id.news_editor_name)).getText().toString());

        view(R.id.news_editor_photo).performClick();
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog profile = ShadowDialog.getLatestDialog();
        assertEquals(Store.str(editor, "username"),
                ((TextView) profile.findViewById(R.id.user_profile_header_displayname)).getText().toString());
        profile.dismiss();

        view(R.id.new_related_animes).performClick();
        // Waits for a dialog other than the dismissed profile; its list must have one row per id
        // in relatedAnimeIds.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != profile);
        RecyclerView related = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_related_animes);
        assertEquals(news(2).getAsJsonArray("relatedAnimeIds").size(), related.getAdapter().getItemCount());

        view(R.id.shareButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(Store.str(news(2), "title")));

        view(R.id.commentButton).performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        // The comments screen receives the post id as the string "2", not as an int.
        assertEquals("2", comments.getStringExtra("newsId"));
    }

    @Test
    public void aMemberRatesRemovesTheRatingAndBookmarks() {
        TestServer.newUser();
        open(3);
        // Rating starts only after the bookmark button has a listener; until the member has rated,
        // the delete icon stays hidden.
        TestServer.await(() -> view(R.id.saveNews).hasOnClickListeners());
        assertEquals(View.GONE, view(R.id.news_rate_delete_icon).getVisibility());

        rate(7);
        TestServer.await(() -> view(R.id.news_rate_delete_icon).getVisibility() == View.VISIBLE);
        // Holds every stored rating of news item 3, including ones from other users.
        List<JsonObject> ratings = TestServer.get().store().where("ratings",
                r -> "news".equals(Store.str(r, "itemType")) && Store.same(r.get("itemId"), 3));
        assertTrue(ratings.stream().anyMatch(r -> r.get("rating").getAsDouble() == 7.0));
        // The expected label is the plain average, e.g. ratings 9 and 7 give 8.0, formatted with
        // AppUtils.formatRating; the count label shows the number of raters in parentheses.
        double average = ratings.stream().mapToDouble(r -> r.get("rating").getAsDouble()).average().getAsDouble();
        assertEquals(AppUtils.formatRating(average), ((TextView) view(R.id.news_rating)).getText().toString());
        assertEquals("(" + ratings.size() + " شخص)", ((TextView) view(R.id.anime_details_mal_raters_count)).getText().toString());

        view(R.id.news_rate_delete_icon).performClick();
        // ratings was captured before the delete, so one fewer is expected, e.g. 3 raters become
        // 2.
        String fewer = "(" + (ratings.size() - 1) + " شخص)";
        TestServer.await(() -> fewer.equals(((TextView) view(R.id.anime_details_mal_raters_count)).getText().toString()));
        assertEquals(View.GONE, view(R.id.news_rate_delete_icon).getVisibility());

        // A zero rating still counts, so the delete icon comes back.
        rate(0);
        TestServer.await(() -> view(R.id.news_rate_delete_icon).getVisibility() == View.VISIBLE);

        view(R.id.saveNews).performClick();
        TestServer.await(() -> icon(R.id.saveNews) == R.drawable.ic_bookmark_selected);
        // Reopening builds a new activity, so both the bookmark and the rating have to come back
        // from the server.
        open(3);
        TestServer.await(() -> icon(R.id.saveNews) == R.drawable.ic_bookmark_selected);
        TestServer.await(() -> view(R.id.news_rate_delete_icon).getVisibility() == View.VISIBLE);
        view(R.id.saveNews).performClick();
        TestServer.await(() -> icon(R.id.saveNews) == R.drawable.ic_bookmark);
    }

    @Test
    public void aGuestIsAskedToSignInAndAPostWithoutAnimeSaysSo() {
        TestServer.get();
        open(6);
        // Rating without an account shows a sign-in prompt whose confirm button starts
        // LoginActivity.
        rate(5);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.dialog_signin_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        view(R.id.new_related_animes).performClick();
        // Post 6 has no related anime, so the button only shows a toast and starts nothing.
        TestServer.await(() -> "لا توجد أنميات مرتبطة بهذا الخبر".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
