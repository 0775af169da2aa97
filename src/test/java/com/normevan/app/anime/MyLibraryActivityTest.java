package com.normevan.app.anime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Activities.MyLibraryActivity;
import com.normevan.app.Activities.SeasonViewActivity;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyLibraryActivityTest {

    @Test
    public void eachListHoldsWhatTheUserChoseOnTheAnimePageAndDeleteModeRemovesOne() {
        int userId = Integer.parseInt(TestServer.newUser().getUserId());
        choose(2, R.id.watch_currently, R.drawable.ic_current);
        choose(3, R.id.watch_later, R.drawable.ic_bookmark);
        choose(5, R.id.watch_done, R.drawable.ic_double_tick);
        SeasonViewActivity page = open(2);
        ImageView heart = page.findViewById(R.id.anime_favorite_icon);
        heart.performClick();
        TestServer.await(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_heart_on);

        assertEquals(Collections.singletonList("Himawari Kissa Nikki"), titles(library("watching")));
        assertEquals(Collections.singletonList("Gear Knights Zero"), titles(library("later")));
        assertEquals(Collections.singletonList("Kage Gakuen"), titles(library("watched")));
        MyLibraryActivity favourites = library("favorites");
        assertEquals(Collections.singletonList("Himawari Kissa Nikki"), titles(favourites));
        assertEquals("المفضلة", ((TextView) favourites.findViewById(R.id.toolbar_title)).getText().toString());

        RecyclerView grid = favourites.findViewById(R.id.recyclerView);
        favourites.findViewById(R.id.toolbar_custom_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View delete = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_button);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        TestServer.await(() -> grid.getAdapter().getItemCount() == 0);
        Store store = TestServer.get().store();
        synchronized (store) {
            assertEquals(0, store.where("favoriteAnime", "userId", userId).size());
        }
        assertEquals(Collections.emptyList(), titles(library("favorites")));
    }

    /** On the anime page, the save icon's sheet row; waits until the page shows the saved status. */
    private static void choose(int animeId, int row, int icon) {
        SeasonViewActivity page = open(animeId);
        page.findViewById(R.id.anime_save_icon).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(row).performClick();
        ImageView save = page.findViewById(R.id.anime_save_icon);
        TestServer.await(() -> shadowOf(save.getDrawable()).getCreatedFromResId() == icon);
        sheet.dismiss();
    }

    private static SeasonViewActivity open(int animeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeasonViewActivity.class);
        intent.putExtra("anime", Screens.anime(animeId));
        return Robolectric.buildActivity(SeasonViewActivity.class, intent).setup().get();
    }

    /** The library page as the drawer opens it, once its list arrived. */
    private static MyLibraryActivity library(String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyLibraryActivity.class);
        intent.putExtra("status", status);
        MyLibraryActivity page = Robolectric.buildActivity(MyLibraryActivity.class, intent).setup().get();
        TestServer.await(() -> page.findViewById(R.id.page_loader).getVisibility() == View.GONE);
        assertNotNull(page);
        return page;
    }

    private static List<String> titles(MyLibraryActivity page) {
        return Screens.titles(page.findViewById(R.id.recyclerView), R.id.anime_listitem_title);
    }
}
