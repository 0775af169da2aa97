/*
 * Drives the quotes tab through Robolectric. Each test seeds quotes into the shared server Store,
 * hosts a fresh QuotesFragment in a bare FragmentActivity, and acts on its views: search box,
 * scrolling, pull-to-refresh, heart, add button, long-press sheets and offline retry. Results are
 * read back both from the adapter's list and from the store. Every quote a test adds carries a
 * per-test token in its text, so searching for the token isolates that test's rows and the @After
 * cleanup can find them. Store changes are made inside synchronized(store), and waits use await
 * for conditions and idle for fixed main-looper time.
 */
package com.normevan.app.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.normevan.app.Adapters.QuotesAdapter;
import com.normevan.app.Fragments.QuotesFragment;
import com.normevan.app.Models.Quote;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** The quotes tab (QuotesFragment) hosted in a plain activity, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class QuotesFragmentTest {
    private Store store;
    /**
     * Unique per test because it comes from System.nanoTime; it is embedded in every added quote's
     * text.
     */
    private String token;
    private FragmentActivity activity;
    private View root;

    @Before
    public void setUp() {
        store = TestServer.get().store();
        token = "q" + System.nanoTime();
        // Puts the server back online, since some tests switch it off.
        TestServer.setOnline(true);
    }

    @After
    public void removeTestQuotes() {
        synchronized (store) {
            // Matches any quote whose text contains the token, including ones published or edited
            // through the UI (" new", " edited"). String.valueOf turns a missing text into "null"
            // rather than throwing.
            for (JsonObject q : store.where("quotes", q -> String.valueOf(Store.str(q, "quote")).contains(token))) {
                // The quote's likes are removed before the quote itself, so no like is left
                // pointing at a deleted id.
                store.remove("quoteLikes", l -> Store.same(l.get("quoteId"), Store.id(q)));
                store.table("quotes").remove(q);
            }
        }
    }

    @Test
    public void quotesPageAsTheListScrolls() {
        // Page size is 20 here: the first reply fills 20 rows, and scrolling to row 19, the last
        // of that page, fetches the remaining 5.
        addQuotes(25, 7001, 1);
        open();
        search(token);
        await(() -> rows().size() == 20);
        RecyclerView list = root.findViewById(R.id.quotes_recycler_view);
        list.scrollToPosition(19);
        await(() -> rows().size() == 25);
        // A set of the texts being 25 in size means no row was loaded twice.
        assertEquals(25, new HashSet<>(texts()).size());
        // Quote #0 was inserted first, so with newest first it is the last of 25.
        assertEquals(token + " #0", texts().get(24));
    }

    @Test
    public void searchMatchesTextOrCharacterAndClearingBringsTheListBackOnce() {
        addQuotes(1, 7005, 4);
        open();
        // Count of the unfiltered first page, taken before any search, to compare with after
        // clearing.
        int full = rows().size();
        search(token);
        await(() -> texts().equals(List.of(token + " #0")));
        search("Aren Kita");
        await(() -> !rows().isEmpty());
        assertTrue(rows().stream().allMatch(q -> q.getCharacter().getName().equals("Aren Kita")));

        root.findViewById(R.id.charachers_search_clear).performClick();
        // Waiting for at least full rows and then idling a second catches a second, late reload.
        // That reload would push the count above full or repeat texts.
        await(() -> rows().size() >= full);
        idle(Duration.ofSeconds(1));
        assertEquals(full, rows().size());
        assertEquals(full, new HashSet<>(texts()).size());
        assertEquals(View.GONE, root.findViewById(R.id.charachers_search_clear).getVisibility());
    }

    @Test
    public void typingOnBeforeTheFirstReplyShowsOnlyTheLastSearchsQuotes() {
        // Two quotes, "#0" and "#1". The second search is typed before the first has had a reply.
        addQuotes(2, 7001, 1);
        open();
        search(token);
        search(token + " #1");
        await(() -> texts().contains(token + " #1"));
        // The exact list is checked only after settle, so the first search's matches must not have
        // replaced or joined the last search's result.
        TestServer.settle();
        assertEquals(List.of(token + " #1"), texts());
    }

    @Test
    public void pullToRefreshShowsNewQuotes() {
        // Opening before adding means the new quote is missing from the loaded list until a
        // refresh.
        open();
        addQuotes(1, 7001, 1);
        assertFalse(texts().contains(token + " #0"));
        SwipeRefreshLayout refresh = root.findViewById(R.id.quotes_swipe_refresh);
        pullDown(refresh);
        await(() -> texts().contains(token + " #0"));
        assertEquals(token + " #0", texts().get(0));
        assertFalse(refresh.isRefreshing());

        // With a term in the search box, the refreshed list keeps to it.
        search(token);
        await(() -> texts().equals(List.of(token + " #0")));
        // addQuotes numbers from 0 on each call, so this second quote's text is also token + "
        // #0". That is why the expected list holds the same text twice.
        addQuotes(1, 7001, 1);
        pullDown(refresh);
        await(() -> rows().size() >= 2);
        TestServer.settle();
        assertEquals(List.of(token + " #0", token + " #0"), texts());
    }

    @Test
    public void aNextPageAskedForOfflineStopsItsLoaderAndRetryFetchesIt() {
        addQuotes(25, 7001, 1);
        open();
        search(token);
        await(() -> rows().size() == 20);
        // Going offline after page one loads makes the next-page request fail.
        TestServer.setOnline(false);
        ((RecyclerView) root.findViewById(R.id.quotes_recycler_view)).scrollToPosition(19);
        View offline = root.findViewById(R.id.off);
        await(() -> offline.getVisibility() == View.VISIBLE);
        // The failed page must also hide its bottom loader, not only show the offline view.
        assertEquals(View.GONE, root.findViewById(R.id.new_more_loader).getVisibility());

        TestServer.setOnline(true);
        offline.findViewById(R.id.offline_retry_button).performClick();
        await(() -> rows().size() == 25);
        assertEquals(25, new HashSet<>(texts()).size());
    }

    @Test
    public void offlineShowsTheOfflineViewAndRetryLoads() {
        TestServer.setOnline(false);
        // open(false) skips waiting for rows, which would never arrive while offline.
        open(false);
        View offline = root.findViewById(R.id.off);
        assertEquals(View.VISIBLE, offline.getVisibility());
        assertTrue(rows().isEmpty());

        TestServer.setOnline(true);
        offline.findViewById(R.id.offline_retry_button).performClick();
        await(() -> !rows().isEmpty());
        assertEquals(View.GONE, offline.getVisibility());
    }

    @Test
    public void theHeartLikesAndUnlikesWithTheServersCount() {
        // A fresh user starts with no likes, so the first click is a like.
        TestServer.newUser();
        addQuotes(1, 7001, 1);
        open();
        search(token);
        await(() -> rows().size() == 1);
        int quoteId = rows().get(0).getId();
        // Someone else likes it meanwhile: the count shown follows the server, not the local guess.
        synchronized (store) {
            // The row was loaded with 0 likes. A local +1 would show 1, but the server now counts
            // this like plus the user's, so 2 proves the count came from the reply. Unliking then
            // leaves 1, the other user's like.
            store.insert("quoteLikes", Store.obj("userId", -1, "quoteId", quoteId));
        }

        heart(0).performClick();
        await(() -> rows().get(0).getLikes() == 2);
        assertTrue(rows().get(0).isLiked());
        // The drawable is identified through its shadow by the resource it was created from.
        assertEquals(R.drawable.heart_quotes_on, shadowOf(heart(0).getDrawable()).getCreatedFromResId());

        heart(0).performClick();
        await(() -> rows().get(0).getLikes() == 1);
        assertFalse(rows().get(0).isLiked());
        assertEquals(R.drawable.heart_quotes_off, shadowOf(heart(0).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void editorsPublishAQuoteThatThenAppearsInTheList() {
        TestServer.signIn("publisher@example.com", "publisher123", 2);
        open();
        View add = root.findViewById(R.id.floatingActionButton);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        EditText character = editor.findViewById(R.id.character_id_input);
        EditText text = editor.findViewById(R.id.quote_text_input);

        // Both fields are required: nothing is sent without the text.
        character.setText("7003");
        editor.findViewById(R.id.quote_save_button_container).performClick();
        // With only the character id filled, the toast appears and the dialog stays open.
        assertEquals("املأ جميع الحقول", ShadowToast.getTextOfLatestToast());

        text.setText(token + " new");
        editor.findViewById(R.id.quote_save_button_container).performClick();
        await(() -> "تم نشر الاقتباس".equals(ShadowToast.getTextOfLatestToast()));
        // The published quote must be at the top of the list, and the dialog must be closed.
        await(() -> !rows().isEmpty() && rows().get(0).getQuote().equals(token + " new"));
        assertFalse(editor.isShowing());
        assertEquals(7003, rows().get(0).getCharacter().getMal_id());
        // Equal sizes mean the new quote was not added twice, for example once locally and once
        // from a reload.
        assertEquals(new HashSet<>(texts()).size(), rows().size());
    }

    @Test
    public void leavingBeforeAPublishedQuoteOrADelayedPageArrivesIsHarmless() {
        TestServer.signIn("publisher@example.com", "publisher123", 2);
        open();
        root.findViewById(R.id.floatingActionButton).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.character_id_input)).setText("7003");
        ((EditText) editor.findViewById(R.id.quote_text_input)).setText(token + " new");
        editor.findViewById(R.id.quote_save_button_container).performClick();
        // The fragment is removed while the publish request is still under way. The test passes if
        // nothing throws when the reply arrives.
        leave();
        TestServer.settle();

        addQuotes(25, 7001, 1);
        open();
        search(token);
        await(() -> rows().size() == 20);
        ((RecyclerView) root.findViewById(R.id.quotes_recycler_view)).scrollToPosition(19);
        // Fifty milliseconds lets the scroll ask for the next page without letting it finish, so
        // the page is still pending when the tab goes.
        idle(Duration.ofMillis(50));
        leave();
        try {
            // A real-time sleep rather than idle, so work off the main looper keeps running while
            // the fragment is gone. An interrupt is turned into a test failure.
            Thread.sleep(700);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        TestServer.settle();
    }

    @Test
    public void onlyAdminsAndPublishersSeeTheAddButton() {
        TestServer.newUser();
        open();
        assertEquals(View.GONE, root.findViewById(R.id.floatingActionButton).getVisibility());

        TestServer.signIn("admin@example.com", "admin123", 1);
        // A new open builds a new activity and fragment, so the button's visibility is decided
        // again for the admin.
        open();
        assertEquals(View.VISIBLE, root.findViewById(R.id.floatingActionButton).getVisibility());
    }

    @Test
    public void anAdminsLongPressEditsOrDeletesAQuote() {
        TestServer.signIn("admin@example.com", "admin123", 1);
        addQuotes(1, 7002, 1);
        open();
        search(token);
        await(() -> rows().size() == 1);
        int quoteId = rows().get(0).getId();

        row(0).performLongClick();
        BottomSheetDialog options = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        options.findViewById(R.id.editOption).performClick();
        Dialog editor = ShadowDialog.getLatestDialog();
        EditText text = editor.findViewById(R.id.quote_text_input);
        // The edit dialog opens filled with the quote's current text and character id.
        assertEquals(token + " #0", text.getText().toString());
        assertEquals("7002", ((EditText) editor.findViewById(R.id.character_id_input)).getText().toString());
        text.setText(token + " edited");
        editor.findViewById(R.id.quote_save_button_container).performClick();
        await(() -> "تم تعديل الاقتباس".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(token + " edited", ((TextView) row(0).findViewById(R.id.quote_text)).getText().toString());
        assertEquals(token + " edited", Store.str(store.find("quotes", "id", quoteId), "quote"));
        // A redraw binds the row from its quote, which holds the new text too.
        ((RecyclerView) root.findViewById(R.id.quotes_recycler_view)).getAdapter().notifyDataSetChanged();
        assertEquals(token + " edited", ((TextView) row(0).findViewById(R.id.quote_text)).getText().toString());

        row(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteOption).performClick();
        await(() -> rows().isEmpty());
        assertEquals("تم حذف الاقتباس بنجاح", ShadowToast.getTextOfLatestToast());
        assertNull(store.find("quotes", "id", quoteId));
    }

    @Test
    public void aPlainUsersLongPressOffersNoOptions() {
        TestServer.newUser();
        addQuotes(1, 7002, 1);
        open();
        search(token);
        await(() -> rows().size() == 1);
        Dialog before = ShadowDialog.getLatestDialog();
        // The long press is still reported as handled (true), yet the latest dialog is the same
        // object as before, so no sheet opened.
        assertTrue(row(0).performLongClick());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    // ------------------------------------------------------------------ helpers

    private void open() {
        open(true);
    }

    /**
     * awaitList false is for cases where the first load cannot succeed, such as offline.
     */
    private void open(boolean awaitList) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before setup so the fragment's views inflate with the app's styles.
        controller.get().setTheme(R.style.AppThemeBlue);
        activity = controller.setup().get();
        // commitNow adds the fragment synchronously, so its views exist on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new QuotesFragment()).commitNow();
        root = activity.findViewById(R.id.quotes_swipe_refresh);
        if (awaitList) await(() -> !rows().isEmpty());
        // Lets UI work posted during the first load, such as layout, run before the test acts.
        idle(Duration.ofMillis(100));
    }

    /** Takes the tab away at once, with its replies still on their way. */
    private void leave() {
        activity.getSupportFragmentManager().beginTransaction()
                .remove(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)).commitNow();
    }

    private void addQuotes(int n, int characterId, int animeId) {
        synchronized (store) {
            // Texts run token + " #0" to " #(n-1)". Each call restarts at 0, and each row is owned
            // by user 1 and stamped with the current time.
            for (int i = 0; i < n; i++) {
                store.insert("quotes", Store.obj("quote", token + " #" + i, "characterId", characterId,
                        "animeId", animeId, "userId", 1, "createdAt", Store.now()));
            }
        }
    }

    private void search(String text) {
        ((EditText) root.findViewById(R.id.charachers_search)).setText(text);
    }

    /**
     * Reads the adapter's data list, so rows that are not laid out on screen are counted too.
     */
    private List<Quote> rows() {
        RecyclerView list = root.findViewById(R.id.quotes_recycler_view);
        return ((QuotesAdapter) list.getAdapter()).getQuotes();
    }

    private List<String> texts() {
        return rows().stream().map(Quote::getQuote).collect(Collectors.toList());
    }

    private View row(int position) {
        RecyclerView list = root.findViewById(R.id.quotes_recycler_view);
        // Idling first lets a pending layout bind the holder. The assert fails if the position is
        // not laid out.
        idle(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private ImageView heart(int position) {
        return row(position).findViewById(R.id.quote_like);
    }

    private void pullDown(SwipeRefreshLayout view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Ten moves of 60 px, 10 ms apart, drag from y 10 to y 610 (move 10 is at t+100). The up
        // event comes at t+120.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 610, 0));
        // A second of looper time plays the spinner's animation, after which the layout must
        // report refreshing.
        idle(Duration.ofSeconds(1));
        assertTrue(view.isRefreshing());
        // Robolectric plays the spinner's animation but never calls the spinner view's
        // onAnimationEnd, which is what starts the refresh on a device: call it as a frame would.
        View spinner = null;
        for (int i = 0; i < view.getChildCount(); i++) {
            // The spinner child is found by its simple class name and invoked by reflection. Any
            // reflective failure becomes an AssertionError.
            if (view.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) spinner = view.getChildAt(i);
        }
        try {
            Method end = spinner.getClass().getMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(spinner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void idle(Duration d) {
        // Advances the paused main looper's clock by d and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    private static void await(BooleanSupplier done) {
        TestServer.await(done);
    }
}
