/*
 * Drives FavoriteCharactersActivity under Robolectric against the test server. Each test sets up a
 * user, seeds favourites through the same toggle-favorite POST the app sends, opens the activity
 * and waits until the list or the empty text has settled. Delete mode is switched by the toolbar
 * button, which shows each row's delete button. Deletions are checked both in the adapter and in
 * the server's favoriteCharacters rows. One test keeps the main looper still while HTTP replies
 * finish, so that two deletions overlap. Server state is always read while holding the store's
 * lock.
 */
package com.normevan.app.characters;

import static com.normevan.app.characters.CharacterScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Activities.FavoriteCharactersActivity;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.app.Utils.ApiUtils;
import com.normevan.app.databinding.ActivityFavoriteCharactersBinding;
import com.normevan.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Dispatcher;

@RunWith(RobolectricTestRunner.class)
public class FavoriteCharactersActivityTest {

    @Test
    public void listsExactlyTheUsersFavouritesAndDeleteModeRemovesOneFromTheServer() {
        // A fresh user per test keeps the expected list to exactly the favourites seeded below.
        // The numeric id is kept to filter the server's favoriteCharacters rows at the end.
        int userId = Integer.parseInt(TestServer.newUser().getUserId());
        // Seeded through the network rather than the store, so the server records them the way the
        // character page's heart does.
        favourite(7004);
        favourite(7005);
        ActivityFavoriteCharactersBinding page = open();
        // Rows arrive asynchronously, so await keeps checking until the adapter holds both. Names
        // are compared as sets because the order the server returns them in is not asserted.
        TestServer.await(() -> page.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(Set.of("Rei Tetsuo", "Sora Umi"), Set.of(name(page, 0), name(page, 1)));
        // With favourites present the empty text stays hidden, and outside delete mode each row's
        // delete button is hidden too.
        assertEquals(View.GONE, page.noFavoritesView.getVisibility());
        assertEquals(View.GONE, page.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.delete_button).getVisibility());

        // Idling 100 ms after the toggle lets the adapter rebind, so the delete button reads as
        // visible.
        page.toolbarCustomButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View first = page.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, first.findViewById(R.id.delete_button).getVisibility());
        // The title is captured before the click because afterwards the same row view may be
        // rebound to the remaining favourite.
        String removed = text(first, R.id.listitem_title);
        first.findViewById(R.id.delete_button).performClick();
        // The row only goes once the server's reply to the delete has been delivered.
        TestServer.await(() -> page.recyclerView.getAdapter().getItemCount() == 1);
        String kept = name(page, 0);
        // Whichever of the two was removed, the other must be what remains, and the server's rows
        // must agree.
        assertEquals(Set.of("Rei Tetsuo", "Sora Umi"), Set.of(removed, kept));
        assertEquals(Set.of(kept), favouritesOnTheServer(userId));

        // A second click on the same button leaves delete mode.
        page.toolbarCustomButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, page.recyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.delete_button).getVisibility());
    }

    @Test
    public void deletingTwoRowsBeforeTheRepliesArriveRemovesBoth() {
        int userId = Integer.parseInt(TestServer.newUser().getUserId());
        favourite(7004);
        favourite(7005);
        favourite(7001);
        ActivityFavoriteCharactersBinding page = open();
        TestServer.await(() -> page.recyclerView.getAdapter().getItemCount() == 3);
        // The third row is the one that is never deleted, so its name is read before any deletion
        // shifts positions.
        String kept = name(page, 2);
        page.toolbarCustomButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // Both row views are taken before any click. The second click therefore targets the row
        // that was second before the first deletion is applied.
        View first = page.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        View second = page.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        first.findViewById(R.id.delete_button).performClick();
        // Lets the first delete's HTTP call finish while its result stays undelivered on the idle
        // main looper. The second delete is then made against a list that still shows three rows.
        answeredButNotYetShown();
        second.findViewById(R.id.delete_button).performClick();
        // Once both replies are delivered, only the third favourite may be left, in the list and
        // on the server.
        TestServer.settle();

        assertEquals(1, page.recyclerView.getAdapter().getItemCount());
        assertEquals(kept, name(page, 0));
        assertEquals(Set.of(kept), favouritesOnTheServer(userId));
    }

    @Test
    public void withoutFavouritesTheEmptyTextShows() {
        // A fresh user with no favourites. Once the empty text shows, both the list and the page
        // loader must be gone.
        TestServer.newUser();
        ActivityFavoriteCharactersBinding page = open();
        TestServer.await(() -> page.noFavoritesView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.recyclerView.getVisibility());
        assertEquals(View.GONE, page.loader.pageLoader.getVisibility());
    }

    @Test
    public void aGuestIsToldTheyCouldNotBeLoaded() {
        // No user is created, so the list is requested as a guest. The failure text is expected
        // both in the empty view and as a toast.
        TestServer.get();
        ActivityFavoriteCharactersBinding page = open();
        TestServer.await(() -> page.noFavoritesView.getVisibility() == View.VISIBLE);
        assertEquals("فشل تحميل الشخصيات المفضلة", page.noFavoritesView.getText().toString());
        assertEquals("فشل تحميل الشخصيات المفضلة", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Runs the activity through its full setup lifecycle. It then binds the generated binding to
     * the content root's first child, so tests reach views through typed fields.
     */
    private static ActivityFavoriteCharactersBinding open() {
        FavoriteCharactersActivity activity = Robolectric.buildActivity(FavoriteCharactersActivity.class).setup().get();
        return ActivityFavoriteCharactersBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** What the character page's heart sends. */
    private static void favourite(int malId) {
        // await polls this flag until the server's reply has been delivered. An error reply fails
        // the test from inside the callback.
        AtomicBoolean done = new AtomicBoolean();
        NetworkManager.getInstance(RuntimeEnvironment.getApplication()).postRequest(
                "anime/characters/" + malId + "/toggle-favorite", new HashMap<>(), new IResultData() {
                    @Override
                    public void notifyResult(JsonElement result) {
                        done.set(true);
                    }

                    @Override
                    public void notifyError(String error) {
                        throw new AssertionError(error);
                    }
                });
        TestServer.await(done::get);
    }

    /** Waits for the server's answers without running the main looper, so none of them is shown yet. */
    private static void answeredButNotYetShown() {
        // The OkHttp dispatcher counts running and queued calls; once both are zero, every request
        // has its answer. Callbacks meant for the main looper stay unrun because this loop never
        // idles it. The loop gives up after 30 seconds.
        Dispatcher calls = ApiUtils.getClient().dispatcher();
        long end = System.currentTimeMillis() + 30_000;
        while (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String name(ActivityFavoriteCharactersBinding page, int i) {
        // Idling 100 ms lets pending layout and binding run, so the view holder at i exists when
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder cell = page.recyclerView.findViewHolderForAdapterPosition(i);
        return text(cell.itemView, R.id.listitem_title);
    }

    /**
     * Maps each of the user's favoriteCharacters rows to its character's name by matching
     * characterId against mal_id. The store's lock is held throughout.
     */
    private static Set<String> favouritesOnTheServer(int userId) {
        Store store = TestServer.get().store();
        Set<String> names = new HashSet<>();
        synchronized (store) {
            for (JsonObject row : store.where("favoriteCharacters", "userId", userId)) {
                names.add(Store.str(store.find("characters", "mal_id", row.get("characterId")), "name"));
            }
        }
        return names;
    }
}
