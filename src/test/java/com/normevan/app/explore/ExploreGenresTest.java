/*
 * Tests the genre grid and the screen it leads to: the first tile, "أكشن", is tapped. The test
 * checks the extras of the intent that tap starts, then builds StudioWorksActivity from that
 * intent. The titles the resulting grid shows from the seed data are compared in order.
 */
package com.normevan.app.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Activities.ExploreGenresActivity;
import com.normevan.app.Activities.StudioWorksActivity;
import com.normevan.app.R;
import com.normevan.app.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExploreGenresTest {

    /** The grid of genre tiles; tapping "أكشن" opens the works of that genre, which lists its anime. */
    @Test
    public void tileOpensThatGenresWorks() {
        TestServer.get();
        ExploreGenresActivity activity = Robolectric.buildActivity(ExploreGenresActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // Asserted right after setup() without polling, so all 35 tiles are present before any
        // server response.
        assertEquals(35, grid.getAdapter().getItemCount());
        TextView firstTitle = grid.getChildAt(0).findViewById(R.id.main_genre_title);
        assertEquals("أكشن", firstTitle.getText().toString());
        // A background drawable must already be set on the first tile.
        assertNotNull(((ImageView) grid.getChildAt(0).findViewById(R.id.main_genre_background)).getDrawable());

        grid.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudioWorksActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("genre", opened.getStringExtra("param"));
        assertEquals("أكشن", opened.getStringExtra("tag"));
        // The default passed is true, so reading false proves the extra was set explicitly to
        // false.
        assertFalse(opened.getBooleanExtra("isStudio", true));

        StudioWorksActivity works = Robolectric.buildActivity(StudioWorksActivity.class, opened).setup().get();
        // The expected header keeps the double space between the prefix and the genre name.
        assertEquals("تصفح المزيد من  أكشن", ((TextView) works.findViewById(R.id.textView9)).getText().toString());
        RecyclerView list = works.findViewById(R.id.gridView);
        // Titles are read from laid-out children, so the test waits for both the adapter count and
        // the child count to reach 2.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.anime_listitem_title)).getText().toString());
        }
        assertEquals(List.of("Kita no Hoshi no Tsurugi", "Gear Knights Zero"), titles);
    }
}
