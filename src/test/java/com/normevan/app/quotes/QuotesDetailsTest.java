/*
 * Checks quote details as opened from the quotes tab. openFromTheTab hosts QuotesFragment in a
 * bare activity, searches for a quote tagged with a per-instance token, and returns the intent its
 * row starts; the test builds QuotesDetails from that intent. The tests seed the quote in the
 * shared Store while holding its monitor, then check the text, the like count, and the copy, share
 * and open-screen actions. The @After method removes the tagged quotes and their likes.
 */
package com.normevan.app.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.normevan.app.Activities.CharacterDetailsActivity;
import com.normevan.app.Activities.CommentsActivity;
import com.normevan.app.Activities.QuotesDetails;
import com.normevan.app.Activities.SeasonViewActivity;
import com.normevan.app.Adapters.QuotesAdapter;
import com.normevan.app.Fragments.QuotesFragment;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.Character;
import com.normevan.app.Models.Quote;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.stubserver.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Quote details (QuotesDetails), opened from a row of the quotes tab. */
@RunWith(RobolectricTestRunner.class)
public class QuotesDetailsTest {
    private final Store store = TestServer.get().store();
    /**
     * nanoTime makes the token unique, so the search in openFromTheTab finds only this test's
     * quote and cleanup removes only it.
     */
    private final String token = "d" + System.nanoTime();

    @After
    public void removeTestQuote() {
        synchronized (store) {
            // Likes are removed before their quote, and String.valueOf keeps quotes without text
            // from throwing.
            for (JsonObject q : store.where("quotes", q -> String.valueOf(Store.str(q, "quote")).contains(token))) {
                store.remove("quoteLikes", l -> Store.same(l.get("quoteId"), Store.id(q)));
                store.table("quotes").remove(q);
            }
        }
    }

    @Test
    public void detailsShowTheQuoteLikeCopyShareAndOpenCharacterAnimeAndComments() {
        TestServer.newUser();
        int quoteId;
        synchronized (store) {
            // Character 7001 and anime 1 are rows already in the Store; their name and title are
            // what the page is expected to show.
            quoteId = Store.id(store.insert("quotes", Store.obj("quote", token, "characterId", 7001, "animeId", 1,
                    "userId", 1, "createdAt", Store.now())));
        }
        // The intent from the tab carries the quote as its "quote" extra, and TestServer.settle is
        // called before the views are read.
        QuotesDetails details = Robolectric.buildActivity(QuotesDetails.class, openFromTheTab()).setup().get();
        TestServer.settle();

        assertEquals(token, text(details, R.id.quote_text));
        assertEquals("Aren Kita", text(details, R.id.character_name));
        assertEquals("Kita no Hoshi no Tsurugi", text(details, R.id.textView4));
        assertEquals("0", text(details, R.id.anime_details_favurites_count));

        // Liking must add exactly one like row; the count then moves from 0 to 1 and the heart
        // switches to the filled resource.
        details.findViewById(R.id.like).performClick();
        TestServer.await(() -> store.count("quoteLikes", l -> Store.same(l.get("quoteId"), quoteId)) == 1);
        assertEquals("1", text(details, R.id.anime_details_favurites_count));
        assertEquals(R.drawable.ic_heart_on, shadowOf(((ImageView) details.findViewById(R.id.like_icon)).getDrawable()).getCreatedFromResId());

        details.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(token, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("تم نسخ المقولة", ShadowToast.getTextOfLatestToast());

        details.findViewById(R.id.share).performClick();
        // Share starts a chooser whose wrapped send intent joins the character name, " : ", a
        // newline and the quote text.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Aren Kita : \n" + token, send.getStringExtra(Intent.EXTRA_TEXT));

        details.findViewById(R.id.character_name).performClick();
        Intent character = shadowOf(details).getNextStartedActivity();
        assertEquals(CharacterDetailsActivity.class.getName(), character.getComponent().getClassName());
        assertEquals(7001, character.<Character>getParcelableExtra("character_data").getMal_id());

        details.findViewById(R.id.textView4).performClick();
        Intent anime = shadowOf(details).getNextStartedActivity();
        assertEquals(SeasonViewActivity.class.getName(), anime.getComponent().getClassName());
        assertEquals(1, anime.<Anime>getParcelableExtra("anime").getId());

        details.findViewById(R.id.comments).performClick();
        Intent comments = shadowOf(details).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        // The comments id is plain string concatenation of quote id, anime id and character id, so
        // a quote id of 42 gives "4217001".
        assertEquals(quoteId + "1" + "7001", comments.getStringExtra("newsId"));
    }

    @Test
    public void aLikeShowsTheServersCountWhenOthersLikedAfterTheListLoaded() {
        TestServer.newUser();
        int quoteId;
        synchronized (store) {
            quoteId = Store.id(store.insert("quotes", Store.obj("quote", token, "characterId", 7001, "animeId", 1,
                    "userId", 1, "createdAt", Store.now())));
        }
        // The intent is taken before another user's like is inserted, so its quote still reports 0
        // and the page shows 0. After this user's like the page shows the server's total of 2, not
        // 0 + 1.
        Intent open = openFromTheTab();
        synchronized (store) {
            store.insert("quoteLikes", Store.obj("userId", 1, "quoteId", quoteId));
        }
        QuotesDetails details = Robolectric.buildActivity(QuotesDetails.class, open).setup().get();
        assertEquals("0", text(details, R.id.anime_details_favurites_count));

        details.findViewById(R.id.like).performClick();
        TestServer.settle();
        assertEquals("2", text(details, R.id.anime_details_favurites_count));
    }

    /** Opens the quotes tab, finds the test quote by searching and taps its row. */
    private Intent openFromTheTab() {
        // Gives the active network the Wi-Fi transport before the tab is created, so any
        // connectivity check in the fragment sees Wi-Fi.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        // The theme is set before setup creates the activity, so the fragment's views inflate with
        // the app theme.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppThemeBlue);
        FragmentActivity tab = controller.setup().get();
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new QuotesFragment()).commitNow();
        RecyclerView list = tab.findViewById(R.id.quotes_recycler_view);
        List<Quote> rows = ((QuotesAdapter) list.getAdapter()).getQuotes();
        // Waits for the first load before typing the token. The row is clicked only once it is the
        // single result and has been laid out.
        TestServer.await(() -> !rows.isEmpty());
        ((TextView) tab.findViewById(R.id.charachers_search)).setText(token);
        TestServer.await(() -> rows.size() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The started intent is returned rather than launched, so the caller builds QuotesDetails
        // from it.
        Intent open = shadowOf(tab).getNextStartedActivity();
        assertEquals(QuotesDetails.class.getName(), open.getComponent().getClassName());
        assertTrue(open.hasExtra("quote"));
        return open;
    }

    /**
     * Reads a TextView's current text by id from the details activity.
     */
    private static String text(QuotesDetails details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }
}
