/*
 * Tests for the saved-news screen. bookmark() sends the toggle request through NetworkManager and
 * waits for the reply to say the post is saved, and row() lays out the list so row views exist.
 * The first test saves two posts and checks that they show newest-saved first and that a tap opens
 * the article. It then checks that a row's own bookmark removes the post from both the list and
 * the store. The second test checks that a new member with nothing saved sees the empty view once
 * loading ends.
 */
package com.normevan.app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Activities.NewsViewActivity;
import com.normevan.app.Activities.SavedNewsActivity;
import com.normevan.app.Models.News;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.app.Utils.UserManager;
import com.normevan.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class SavedNewsActivityTest {

    /** Bookmarks a post the way the article's bookmark button does. */
    private static void bookmark(int newsId) {
        AtomicBoolean done = new AtomicBoolean();
        NetworkManager.getInstance(RuntimeEnvironment.getApplication()).postRequest("saved-news/toggle",
                Collections.singletonMap("newsId", newsId), new IResultData() {
                    @Override
                    public void notifyResult(JsonElement result) {
                        // done turns true only when the reply says saved; a toggle that unsaves
                        // leaves it false and the wait does not end, so each id should be
                        // bookmarked once.
                        done.set(result.getAsJsonObject().get("saved").getAsBoolean());
                    }

                    @Override
                    public void notifyError(String error) {
                        throw new AssertionError(error);
                    }
                });
        TestServer.await(done::get);
    }

    private static String title(int newsId) {
        return Store.str(TestServer.get().store().find("news", "id", newsId), "title");
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays out again on each call, so positions reflect the adapter after a
        // removal.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void bookmarkedPostsShowNewestFirstOpenAndAreRemovedByTheirBookmark() {
        UserManager user = TestServer.newUser();
        bookmark(4);
        // Post 1 is saved after post 4, so it must come first in the list.
        bookmark(1);
        SavedNewsActivity activity = Robolectric.buildActivity(SavedNewsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.no_favorites_view).getVisibility());
        assertEquals(title(1), ((TextView) row(list, 0).findViewById(R.id.new_title)).getText());
        assertEquals(title(4), ((TextView) row(list, 1).findViewById(R.id.new_title)).getText());

        row(list, 1).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsViewActivity.class.getName(), open.getComponent().getClassName());
        // Tapping the second row opens post 4, passed as a serialized News.
        assertEquals(4, ((News) open.getSerializableExtra("news")).getId());

        // The row's own bookmark button unsaves post 1, which leaves one row with post 4 at
        // position 0.
        row(list, 0).findViewById(R.id.saveNews).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(title(4), ((TextView) row(list, 0).findViewById(R.id.new_title)).getText());
        // The store is checked directly: no savedNews row for this user may still refer to post 1;
        // the user id string is parsed to match the stored int.
        int userId = Integer.parseInt(user.getUserId());
        assertTrue(TestServer.get().store().where("savedNews", "userId", userId).stream()
                .noneMatch(r -> Store.same(r.get("newsId"), 1)));
    }

    @Test
    public void withNothingSavedTheEmptyViewShows() {
        TestServer.newUser();
        SavedNewsActivity activity = Robolectric.buildActivity(SavedNewsActivity.class).setup().get();
        // Waits for the loader to hide, then checks that the empty view shows and the offline view
        // does not.
        TestServer.await(() -> activity.findViewById(R.id.page_loader).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_favorites_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.off).getVisibility());
    }
}
