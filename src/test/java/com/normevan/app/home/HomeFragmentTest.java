/*
 * Tests HomeFragment hosted the way MainActivity hosts it. openHome builds a plain
 * FragmentActivity with a five-tab TabLayout whose id is tabMain, above a container holding the
 * fragment. The tests recompute expected section sizes and first titles from the server's Store
 * rows, then compare them with the bound lists. They also check the see-all buttons, the weekday
 * schedule tabs, removal during a load, and the offline view with retry and pull-to-refresh. All
 * shared state lives in the three fields openHome sets, so every test calls it first.
 */
package com.normevan.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.normevan.app.Activities.AllTrailersActivity;
import com.normevan.app.Activities.ExploreGenresActivity;
import com.normevan.app.Activities.ExploreScheduleActivity;
import com.normevan.app.Activities.StudioWorksActivity;
import com.normevan.app.Fragments.HomeFragment;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.app.Utils.SeasonDeterminer;
import com.normevan.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Ordered from Saturday, so an index is both a schedule tab position and the key into the
     * store's airing_day values.
     */
    private static final String[] DAYS = {"Saturdays", "Sundays", "Mondays", "Tuesdays", "Wednesdays", "Thursdays", "Fridays"};

    private FragmentActivity activity;
    private TabLayout mainTabs;
    private View page;

    /** The home tab as MainActivity hosts it: under the main tabs (tabMain) of its activity. */
    private void openHome() {
        TestServer.get();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        activity = controller.get();
        // The theme is applied before setup(), so the views created afterwards resolve this
        // theme's attributes.
        activity.setTheme(R.style.AppThemeBlue);
        controller.setup();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        mainTabs = new TabLayout(activity);
        mainTabs.setId(R.id.tabMain);
        // Five tabs exist, so the see-all buttons can select positions 1 to 4.
        for (int i = 0; i < 5; i++) mainTabs.addTab(mainTabs.newTab().setText("tab" + i));
        root.addView(mainTabs);
        FrameLayout container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(-1, -1));
        activity.setContentView(root);
        // commitNow makes the fragment's view exist immediately, so page can be read on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), new HomeFragment()).commitNow();
        page = container.getChildAt(0);
    }

    private RecyclerView list(int id) {
        return page.findViewById(id);
    }

    private int count(int id) {
        return list(id).getAdapter().getItemCount();
    }

    private void awaitHome() {
        // The home page counts as loaded once the news title is visible and the latest-news list
        // has at least one item.
        TestServer.await(() -> page.findViewById(R.id.news_title).getVisibility() == View.VISIBLE && count(R.id.home_latests_list) > 0);
    }

    private static List<JsonObject> rows(String table) {
        return TestServer.get().store().table(table);
    }

    private static String firstTitle(RecyclerView list, int titleId) {
        // RecyclerView creates child views only on layout, so the list is measured at 1080 wide
        // and at most 2000 high and laid out first. Without this, findViewByPosition(0) would find
        // no view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(titleId)).getText().toString();
    }

    private Intent clickAndGetStarted(int id) {
        page.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sectionsFillFromTheServerAndTheirButtonsLeadOn() {
        openHome();
        awaitHome();

        // News is sorted by its date string, newest first, so the latest list (at most 5 items)
        // must begin with the newest title.
        List<JsonObject> news = rows("news").stream()
                .sorted(Comparator.comparing((JsonObject n) -> Store.str(n, "date")).reversed()).collect(Collectors.toList());
        assertEquals(Math.min(5, news.size()), count(R.id.home_latests_list));
        assertEquals(Store.str(news.get(0), "title"), firstTitle(list(R.id.home_latests_list), R.id.new_title));

        // The current season string holds a season and a year separated by a space. Both must
        // match for an anime to count as this season.
        String[] season = new SeasonDeterminer().getCurrentSeason().split(" ");
        long thisSeason = rows("anime").stream()
                .filter(a -> season[0].equals(Store.str(a, "season")) && season[1].equals(Store.str(a, "year"))).count();
        assertTrue(thisSeason > 0);
        assertEquals(thisSeason, count(R.id.home_seasons_list));
        // The seasons list and the trailers list are both expected to hold exactly this season's
        // anime.
        assertEquals(thisSeason, count(R.id.home_trailers_list));
        assertEquals(Math.min(5, rows("quotes").size()), count(R.id.home_quotes_latest));
        // Only anime with a non-null score are ranked. Recommendations show at most 10, highest
        // score first.
        List<JsonObject> scored = rows("anime").stream().filter(a -> a.has("score") && !a.get("score").isJsonNull())
                .sorted(Comparator.comparingDouble((JsonObject a) -> a.get("score").getAsDouble()).reversed())
                .collect(Collectors.toList());
        assertEquals(Math.min(10, scored.size()), count(R.id.home_recommendations_latest));
        assertEquals(Store.str(scored.get(0), "title"), firstTitle(list(R.id.home_recommendations_latest), R.id.anime_listitem_title));

        // The first four see-all buttons switch the host's main tabs, to positions 1 to 4 in turn.
        // The other three start activities.
        page.findViewById(R.id.home_latests_see_all).performClick();
        assertEquals(1, mainTabs.getSelectedTabPosition());
        page.findViewById(R.id.home_broadcast_see_all).performClick();
        assertEquals(2, mainTabs.getSelectedTabPosition());
        page.findViewById(R.id.home_recomm_see_all).performClick();
        assertEquals(3, mainTabs.getSelectedTabPosition());
        page.findViewById(R.id.home_quotes_see_all).performClick();
        assertEquals(4, mainTabs.getSelectedTabPosition());
        assertEquals(AllTrailersActivity.class.getName(), clickAndGetStarted(R.id.home_trailers_see_all).getComponent().getClassName());
        assertEquals(ExploreScheduleActivity.class.getName(), clickAndGetStarted(R.id.home_schedule_see_all).getComponent().getClassName());
        assertEquals(ExploreGenresActivity.class.getName(), clickAndGetStarted(R.id.home_genre_see_all).getComponent().getClassName());

        RecyclerView genres = page.findViewById(R.id.recycler_view_genre);
        // Called only to force layout, so the first genre tile exists and can be clicked.
        firstTitle(genres, R.id.main_genre_title);
        genres.getLayoutManager().findViewByPosition(0).performClick();
        Intent works = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudioWorksActivity.class.getName(), works.getComponent().getClassName());
        assertEquals("genre", works.getStringExtra("param"));
        assertEquals("أكشن", works.getStringExtra("tag"));
        assertFalse(works.getBooleanExtra("isStudio", true));
    }

    @Test
    public void scheduleStartsOnTodayAndEachDayTabShowsWhatAirsThatDay() {
        openHome();
        awaitHome();
        TabLayout days = page.findViewById(R.id.explore_week_days_tablayout);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so taking it modulo 7 maps Saturday to 0
        // and Friday to 6, matching DAYS. For example, Wednesday gives 4 % 7 = 4, which is
        // "Wednesdays".
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7;
        assertEquals(today, days.getSelectedTabPosition());
        assertScheduleShows(today);

        // Picks a tab other than today's: Saturday (0) when today is Monday (2), otherwise Monday.
        int other = DAYS[today].equals("Mondays") ? 0 : 2;
        days.getTabAt(other).select();
        assertScheduleShows(other);

        // A day with anime, then a day with none: no list is left under the no-result view.
        int withAnime = firstDay(true), withNone = firstDay(false);
        days.getTabAt(withAnime).select();
        assertScheduleShows(withAnime);
        days.getTabAt(withNone).select();
        assertScheduleShows(withNone);
    }

    @Test
    public void leavingWhileADaysScheduleIsLoadingIsHarmless() {
        openHome();
        ((TabLayout) page.findViewById(R.id.explore_week_days_tablayout)).getTabAt(firstDay(true)).select();
        activity.getSupportFragmentManager().beginTransaction()
                .remove(activity.getSupportFragmentManager().getFragments().get(0)).commitNow();
        TestServer.settle();
    }

    private static List<String> airing(int day) {
        // Titles of anime with status "مستمر" whose airing_day matches that index, in store order.
        // The first title is what the list's first row must show.
        return rows("anime").stream()
                .filter(a -> DAYS[day].equals(Store.str(a, "airing_day")) && "مستمر".equals(Store.str(a, "status")))
                .map(a -> Store.str(a, "title")).collect(Collectors.toList());
    }

    private static int firstDay(boolean withAnime) {
        // Returns the first day whose list is non-empty when withAnime is true, or empty when it
        // is false. It fails the test if the seed data has no such day.
        for (int day = 0; day < 7; day++) if (airing(day).isEmpty() != withAnime) return day;
        throw new AssertionError("no such day");
    }

    private void assertScheduleShows(int day) {
        List<String> airing = airing(day);
        RecyclerView list = list(R.id.explore_schedule_list);
        TextView none = page.findViewById(R.id.explore_shcedule_no_result);
        if (airing.isEmpty()) {
            TestServer.await(() -> none.getVisibility() == View.VISIBLE);
            // An empty day may either leave the list without an adapter or give it an empty one.
            assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
        } else {
            // The progress bar must also be hidden, so a half-loaded list is not mistaken for the
            // final one.
            TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == airing.size()
                    && page.findViewById(R.id.explore_schedule_pregressbar).getVisibility() == View.GONE);
            assertEquals(airing.get(0), firstTitle(list, R.id.anime_listitem_title));
            assertEquals(View.GONE, none.getVisibility());
        }
    }

    @Test
    public void offlineViewRetriesAndPullToRefreshReloads() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network's original capabilities are saved so they can be restored before the
        // retry.
        Network network = cm.getActiveNetwork();
        NetworkCapabilities online = cm.getNetworkCapabilities(network);
        // Null capabilities make the device look offline before the fragment is created.
        shadowOf(cm).setNetworkCapabilities(network, null);
        openHome();
        View offline = page.findViewById(R.id.off);
        assertEquals(View.VISIBLE, offline.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.news_title).getVisibility());

        // Going back online and pressing retry must load the home page and hide the offline view.
        shadowOf(cm).setNetworkCapabilities(network, online);
        page.findViewById(R.id.offline_retry_button).performClick();
        awaitHome();
        assertEquals(View.GONE, offline.getVisibility());

        SwipeRefreshLayout swiper = page.findViewById(R.id.home_swiper);
        // The private mListener field of SwipeRefreshLayout is read by reflection, so onRefresh is
        // called exactly as a pull would call it. This depends on that field's name in the
        // library.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(swiper)).onRefresh();
        // Refreshing empties the latest list at once, before awaitHome waits for the reload.
        assertEquals(0, count(R.id.home_latests_list));
        awaitHome();
    }
}
