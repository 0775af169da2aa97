/*
 * Tests for the news tab fragment, hosted in a plain FragmentActivity that has the blue app theme
 * and a container with a generated id. The first test covers paging: a first page of up to six
 * posts, and a second page fetched once the last row scrolls into view. It also checks that
 * pull-to-refresh clears the list and reloads page one, and that tapping a post opens the article.
 * The second test finds a row whose ad container is visible and checks that neither button of the
 * prompt it shows opens the article. openNewsTab sets the activity and posts fields the helpers
 * read, and row() scrolls and idles so that views exist before they are read.
 */
package com.normevan.app.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.normevan.app.Activities.NewsViewActivity;
import com.normevan.app.Fragments.NewsFragment;
import com.normevan.app.Models.News;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {
    private FragmentActivity activity;
    private RecyclerView posts;

    private void openNewsTab() {
        // Gets the shared test server before any view is built, so it is in place when the
        // fragment first asks for data.
        TestServer.get();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        activity = controller.get();
        // setTheme must come between buildActivity and setup(), because setup() runs onCreate and
        // inflation.
        activity.setTheme(R.style.AppThemeBlue);
        controller.setup();
        FrameLayout container = new FrameLayout(activity);
        // A fragment transaction targets its container by id, so the FrameLayout needs one.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        // commitNow attaches the fragment synchronously, so posts_list can be found on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), new NewsFragment()).commitNow();
        posts = activity.findViewById(R.id.posts_list);
    }

    private int shown() {
        return posts.getAdapter().getItemCount();
    }

    /** Runs the main looper with the clock moving, so layout passes and scroll callbacks happen. */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View row(int position) {
        // scrollToPosition only requests a scroll; frames() lets the layout pass run, so that
        // findViewByPosition returns the row instead of null.
        posts.scrollToPosition(position);
        frames();
        return posts.getLayoutManager().findViewByPosition(position);
    }

    private int expectedFirstPage() {
        // A first page holds six posts, or the whole table if it is smaller: 4 stored posts give
        // 4, 20 give 6.
        return Math.min(6, TestServer.get().store().table("news").size());
    }

    @Test
    public void pagesLoadAtTheEndRefreshStartsOverAndAPostOpens() throws Exception {
        openNewsTab();
        TestServer.await(() -> shown() == expectedFirstPage());
        assertEquals(View.GONE, activity.findViewById(R.id.page_loader).getVisibility());
        int total = TestServer.get().store().table("news").size();
        // The paging checks need more than six posts, or there is no second page to load.
        assertTrue("the seed has a second page", total > 6);

        // Bringing the last loaded row into view is what triggers the request for the next page.
        row(shown() - 1);
        // frames() runs inside the wait so scroll callbacks keep firing; the target is 12 capped
        // by the table size, e.g. 9 posts give 9.
        TestServer.await(() -> {
            frames();
            return shown() == Math.min(12, total);
        });

        SwipeRefreshLayout swiper = activity.findViewById(R.id.posts_swiper);
        // The refresh listener is read by reflection from SwipeRefreshLayout's private field and
        // called directly, standing in for a pull gesture; renaming that field in the library
        // breaks this step.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(swiper)).onRefresh();
        // The refresh must empty the adapter at once, before the reload answers.
        assertEquals(0, shown());
        TestServer.await(() -> shown() == expectedFirstPage());

        View first = row(0);
        String title = ((TextView) first.findViewById(R.id.new_title)).getText().toString();
        assertEquals(View.VISIBLE, first.findViewById(R.id.spin_kit).getVisibility());
        first.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsViewActivity.class.getName(), open.getComponent().getClassName());
        // The News in the intent must carry the tapped row's title.
        assertEquals(title, ((News) open.getSerializableExtra("news")).getTitle());
    }

    @Test
    public void aPostAskingForARewardedAdStaysClosed() {
        openNewsTab();
        TestServer.await(() -> shown() == expectedFirstPage());
        int position = -1;
        // Scans the loaded rows in order and stops at the first whose ad_container is visible;
        // row() scrolls each one into view first.
        for (int i = 0; i < shown() && position < 0; i++) {
            View r = row(i);
            if (r.findViewById(R.id.ad_container).getVisibility() == View.VISIBLE) position = i;
        }
        assertTrue("a seeded post asks for a rewarded ad", position >= 0);
        String title = ((TextView) row(position).findViewById(R.id.new_title)).getText().toString();
        // Confirms that the found row belongs to a stored post with rewardAdEnabled set.
        assertTrue(TestServer.get().store().table("news").stream()
                .anyMatch(n -> title.equals(Store.str(n, "title")) && Store.bool(n, "rewardAdEnabled")));

        row(position).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.dialog_watch_ad_now).performClick();
        frames();
        // The watch-now choice opens nothing and leaves a different dialog on screen; choosing
        // later on that dialog also opens nothing, and the row keeps its ad container.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(prompt, again);
        again.findViewById(R.id.dialog_watch_ad_later).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.VISIBLE, row(position).findViewById(R.id.ad_container).getVisibility());
    }
}
