/*
 * Checks the weekly schedule screen. After the page loader hides, each of the 7 day rows is
 * scrolled into view and bound. For each day the test collects the day name, the titles in that
 * day's nested grid, and whether the "nothing airs" text is actually visible. It compares all
 * three against the seed data and also checks that the native ad view is shown.
 */
package com.normevan.app.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Activities.ExploreScheduleActivity;
import com.normevan.app.R;
import com.normevan.app.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExploreScheduleTest {

    /** The week from Saturday, each day with the titles of the ongoing anime that air then (seed data). */
    @Test
    public void showsEachDayFromSaturdayWithItsOngoingAnimeOrSaysThereIsNone() {
        TestServer.get();
        ExploreScheduleActivity activity = Robolectric.buildActivity(ExploreScheduleActivity.class).setup().get();
        View loader = activity.findViewById(R.id.page_loader);
        // The loader hiding marks the end of loading; all the checks below assume the data is in.
        TestServer.await(() -> loader.getVisibility() == View.GONE);

        RecyclerView days = activity.findViewById(R.id.recyclerView);
        // Seven rows, one per day, starting from Saturday.
        assertEquals(7, days.getAdapter().getItemCount());
        List<String> names = new ArrayList<>();
        List<List<String>> titles = new ArrayList<>();
        List<Boolean> saysNone = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.scrollToPosition(i);
            // Idling the main looper for 100 ms lets the scrolled-to row be bound and laid out
            // before its view holder is looked up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View row = days.findViewHolderForAdapterPosition(i).itemView;
            names.add(((TextView) row.findViewById(R.id.tvDayTitle)).getText().toString());
            RecyclerView grid = row.findViewById(R.id.recyclerEpisodes);
            List<String> day = new ArrayList<>();
            for (int j = 0; j < grid.getChildCount(); j++) {
                day.add(((TextView) grid.getChildAt(j).findViewById(R.id.anime_listitem_title)).getText().toString());
            }
            titles.add(day);
            // The "nothing airs" text is the first child of the grid's parent, so the grid is
            // drawn over it.
            View none = ((ViewGroup) grid.getParent()).getChildAt(0);
            // The "nothing airs" line is seen only where the grid, drawn over it, has no height.
            saysNone.add(none.isShown() && grid.getHeight() < none.getHeight());
            // The text is always set, whether or not the day has anime; only the grid's height
            // decides whether it shows.
            assertEquals("لا يوجد عرض في هذا اليوم", ((TextView) none).getText().toString());
        }
        assertEquals(Arrays.asList("السبت", "الأحد", "الإثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة"), names);
        // Wednesday's and Friday's anime are finished / not yet aired: only "مستمر" ones are listed.
        assertEquals(Arrays.asList(
                List.of("Kita no Hoshi no Tsurugi"), List.of(), List.of("Spirit Runner"), List.of("Himawari Kissa Nikki"),
                List.of(), List.of("Gear Knights Zero"), List.of()), titles);
        // This must be true exactly where the titles list above is empty. For example, on Sunday
        // the grid has no children and no height, so the text shows through.
        assertEquals(Arrays.asList(false, true, false, false, true, false, true), saysNone);
        assertTrue(activity.findViewById(R.id.post_native_ad).getVisibility() == View.VISIBLE);
    }
}
