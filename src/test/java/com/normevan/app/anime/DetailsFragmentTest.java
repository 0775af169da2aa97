/*
 * Drives the anime details tab under Robolectric against the StubServer, hosting a DetailsFragment
 * for anime 1 through Screens. The tests check the facts shown, the studio and comments links, the
 * related list and the trailer player, and rating as a guest, as a fresh signed-in user and when
 * the page closes before its answers arrive. Expected rater counts and stored ratings are read
 * straight from the server's Store under its lock, so they hold whatever ratings earlier tests
 * left. Started activities are read back from the application's queue, one intent per click.
 */
package com.normevan.app.anime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normevan.app.Activities.CommentsActivity;
import com.normevan.app.Activities.StudioWorksActivity;
import com.normevan.app.Fragments.DetailsFragment;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.app.Utils.AppUtils;
import com.normevan.stubserver.Store;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DetailsFragmentTest {

    @Test
    public void theTabShowsTheFactsStudiosTrailerAndRelatedAnimeAndAsksAGuestToSignInToRate() {
        View root = Screens.host(Screens.withAnime(new DetailsFragment(), Screens.anime(1)));

        assertEquals("مسلسل", text(root, R.id.anime_details_type));
        assertEquals("مستمر", text(root, R.id.anime_details_status));
        assertEquals("12", text(root, R.id.anime_details_episodes));
        assertEquals("خريف 2026", text(root, R.id.anime_details_premiered));
        assertEquals("مانغا", text(root, R.id.anime_details_source));
        assertEquals("PG-13", text(root, R.id.anime_details_age_rating));
        assertEquals("2026-10-03", text(root, R.id.anime_details_scheduleDate));
        assertEquals("؟", text(root, R.id.anime_details_scheduleDateTo));
        assertEquals("8.4", text(root, R.id.anime_details_mal_rate));
        assertEquals("#35", text(root, R.id.anime_details_mal_ranked));
        assertEquals("(20,431 شخص)", text(root, R.id.anime_details_mal_raters_count));
        assertEquals("9", text(root, R.id.anime_details_rate));
        assertEquals("(1 شخص)", text(root, R.id.anime_details_raters_count));

        RecyclerView studios = root.findViewById(R.id.anime_details_studios_list);
        // Clicking the first studio row must start StudioWorksActivity; next() pops that intent
        // and fails if none was started.
        Screens.item(studios, 0).performClick();
        Intent works = next();
        assertEquals(StudioWorksActivity.class.getName(), works.getComponent().getClassName());
        assertEquals("studio", works.getStringExtra("param"));
        assertEquals("Studio Kaze", works.getStringExtra("tag"));
        assertTrue(works.getBooleanExtra("isStudio", false));

        // Anime sharing a studio or a genre with it, the most shared first.
        RecyclerView related = root.findViewById(R.id.related_anime_recycler);
        // The related section is filled by its own request, so the test waits for it to become
        // visible before reading the titles.
        TestServer.await(() -> root.findViewById(R.id.anime_details_related_anime_section).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("Gear Knights Zero", "Fuyu no Chouchin", "Spirit Runner"),
                Screens.titles(related, R.id.anime_listitem_title));

        // The player starts on the connectivity broadcast a device delivers at once (sticky), and
        // its page reports the IFrame API ready (no JavaScript runs here): the trailer is cued.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the broadcast so the player starts loading its page before the bridge is
        // called.
        shadowOf(Looper.getMainLooper()).idle();
        // The player view holds its WebView somewhere inside, so webView searches its tree for it.
        WebView player = webView(root.findViewById(R.id.youtube_player_view));
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(player).getJavascriptInterface("YouTubePlayerBridge");
        // The bridge calls the page would make from JavaScript are made directly: first the
        // API-ready signal, then the player-ready one, after which the fragment cues its trailer.
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        shadowOf(Looper.getMainLooper()).idle();
        // The last loaded URL is the failure message, so a wrong video id or call shows up in the
        // report.
        assertTrue(shadowOf(player).getLastLoadedUrl(), shadowOf(player).getLastLoadedUrl().startsWith("javascript:cueVideo('aB3dE5fG7hJ'"));

        root.findViewById(R.id.anime_details_see_all_comments).performClick();
        Intent comments = next();
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        // The anime id travels to the comments screen as a string under newsId.
        assertEquals("1", comments.getStringExtra("newsId"));

        // The server's count is taken before the slide so the test can show that a guest's slide
        // stores no rating.
        int raters = raters(1);
        // Sliding as a guest opens a dialog, recognised as the sign-in prompt by its confirm
        // button.
        Screens.slide(root.findViewById(R.id.anime_details_rate_seekbar), 0.5f);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertNotNull(prompt.findViewById(R.id.dialog_signin_confirm));
        assertEquals(raters, raters(1));
    }

    @Test
    public void aSignedInUsersRatingIsSavedUpdatesTheAverageAndIsRemovedAgain() {
        // A fresh account per run, because the server keeps ratings between tests; its id is what
        // finds the stored rating.
        int userId = Integer.parseInt(TestServer.newUser().getUserId());
        View root = Screens.host(Screens.withAnime(new DetailsFragment(), Screens.anime(1)));
        View delete = root.findViewById(R.id.anime_details_rate_delete_icon);
        // After the tab's first answers are delivered the delete icon stays hidden, since this new
        // user has not rated yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, delete.getVisibility());
        int raters = raters(1);
        // The average shown before rating is parsed so the expected new mean can be computed.
        double othersAverage = Double.parseDouble(text(root, R.id.anime_details_rate));

        // slide returns the rating the bar lands on, which the server must then hold for this
        // user.
        float rating = Screens.slide(root.findViewById(R.id.anime_details_rate_seekbar), 0.6f);
        TestServer.await(() -> delete.getVisibility() == View.VISIBLE);
        assertEquals(rating, own(userId, 1), 0.001);
        assertEquals("(" + (raters + 1) + " شخص)", text(root, R.id.anime_details_raters_count));
        // The old average is weighted by the old count and rounded to one decimal, e.g. an average
        // of 9 over 1 rater plus a new 6 gives (9 + 6) / 2 = 7.5.
        double average = Math.round((othersAverage * raters + rating) / (raters + 1) * 10) / 10.0;
        assertEquals(AppUtils.formatRating(average), text(root, R.id.anime_details_rate));
        assertEquals(View.GONE, root.findViewById(R.id.anime_details_rate_delete_loader).getVisibility());

        // Opened again, the tab shows the user's own rating on the seek bar.
        View again = Screens.host(Screens.withAnime(new DetailsFragment(), Screens.anime(1)));
        // A second hosting must read the saved rating back from the server, shown once its delete
        // icon appears.
        TestServer.await(() -> again.findViewById(R.id.anime_details_rate_delete_icon).getVisibility() == View.VISIBLE);
        assertEquals(rating, ((IndicatorSeekBar) again.findViewById(R.id.anime_details_rate_seekbar)).getProgressFloat(), 0.001);

        // Deleting from the first tab removes the server row and puts the count and the average
        // back to their values from before rating.
        delete.performClick();
        TestServer.await(() -> delete.getVisibility() == View.GONE);
        assertNull(own(userId, 1));
        assertEquals("(" + raters + " شخص)", text(root, R.id.anime_details_raters_count));
        assertEquals(AppUtils.formatRating(othersAverage), text(root, R.id.anime_details_rate));
    }

    @Test
    public void leavingThePageBeforeTheRelatedAnimeAndRatingArriveIsHarmless() {
        TestServer.newUser();
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so the fragment's layout can resolve the app's attributes.
        page.get().setTheme(R.style.AppThemeBlue);
        page.setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, Screens.withAnime(new DetailsFragment(), Screens.anime(1))).commitNow();

        // The page is destroyed straight after the fragment is added, while its requests are still
        // on their way; settle then delivers every answer, and the test passes if none of them
        // throws on the closed page.
        page.pause().stop().destroy();
        TestServer.settle();
    }

    // ---------------------------------------------------------------- helpers

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent next() {
        // Each call pops one started intent, so intents are read in the order the clicks started
        // them.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static WebView webView(View view) {
        // Returns null when the tree holds no WebView, so the caller would then fail on a null
        // player.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int raters(int animeId) {
        Store store = TestServer.get().store();
        synchronized (store) {
            return store.count("ratings", r -> "anime".equals(Store.str(r, "itemType")) && Store.same(r.get("itemId"), animeId));
        }
    }

    /**
     * Gives the user's stored rating of the anime, or null when there is none, which the delete
     * assertion relies on.
     */
    private static Float own(int userId, int animeId) {
        Store store = TestServer.get().store();
        synchronized (store) {
            for (JsonObject r : store.table("ratings")) {
                if ("anime".equals(Store.str(r, "itemType")) && Store.same(r.get("itemId"), animeId)
                        && Store.same(r.get("userId"), userId)) return r.get("rating").getAsFloat();
            }
        }
        return null;
    }
}
