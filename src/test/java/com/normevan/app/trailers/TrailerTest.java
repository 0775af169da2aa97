package com.normevan.app.trailers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Activities.AllTrailersActivity;
import com.normevan.app.Activities.SeasonViewActivity;
import com.normevan.app.Activities.TrailerActivity;
import com.normevan.app.Models.Anime;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrailerTest {

    /**
     * Opened from the trailers list: the anime's titles, stats and genres; once the player page
     * reports ready, the trailer is cued (not played); "see all" opens all trailers and the cover
     * opens the anime page.
     */
    @Test
    public void showsTheAnimeAndCuesItsTrailer() {
        TestServer.get();
        AllTrailersActivity list = Robolectric.buildActivity(AllTrailersActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.data_list);
        // Newest first: the seed's last anime, "Spirit Runner" (id 8, trailer qR7sT9uV1wX).
        TestServer.await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();

        TrailerActivity activity = Robolectric.buildActivity(TrailerActivity.class, intent).setup().get();
        assertEquals("Spirit Runner", text(activity, R.id.anime_details_title));
        assertEquals("Spirit Runner", text(activity, R.id.anime_details_titleEnglish));
        assertEquals("8.0", text(activity, R.id.anime_details_mal_score));
        assertEquals("#300", text(activity, R.id.anime_details_mal_ranked));
        assertEquals("#400", text(activity, R.id.anime_details_mal_popularity));
        assertEquals("150,000", text(activity, R.id.anime_details_mal_members));
        RecyclerView genres = activity.findViewById(R.id.categoriesRecyclerView);
        List<String> chips = new ArrayList<>();
        for (int i = 0; i < genres.getChildCount(); i++) {
            chips.add(((TextView) genres.getChildAt(i).findViewById(R.id.categoryName)).getText().toString());
        }
        assertEquals(List.of("رياضة", "دراما"), chips);

        // The player is the library's WebView page; Robolectric runs no JavaScript, so the page's
        // "API ready" and "player ready" calls are made here, through the bridge the library hands it.
        // The library starts its page when the system reports the network (a sticky broadcast on a device).
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = findWebView(activity.findViewById(R.id.youtube_player_view));
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(page).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        shadowOf(Looper.getMainLooper()).idle();
        bridge.sendReady();
        shadowOf(Looper.getMainLooper()).idle();
        String command = shadowOf(page).getLastLoadedUrl();
        assertTrue(command, command.startsWith("javascript:cueVideo('qR7sT9uV1wX', 0"));

        activity.findViewById(R.id.anime_details_see_all).performClick();
        assertEquals(AllTrailersActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.anime_details_thumbnail).performClick();
        Intent page2 = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeasonViewActivity.class.getName(), page2.getComponent().getClassName());
        assertEquals(8, ((Anime) page2.getParcelableExtra("anime")).getId());
    }

    private static String text(TrailerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
