package com.normevan.app.anime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.normevan.app.Activities.CommentsActivity;
import com.normevan.app.Activities.SeasonViewActivity;
import com.normevan.app.Activities.StudioWorksActivity;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SeasonViewActivityTest {

    @Test
    public void aGuestSeesTheAnimeAndItsFourTabsOpensGenreShareAndCommentsAndIsAskedToSignIn() {
        int viewsBefore = views(1);
        SeasonViewActivity page = open(1);
        TestServer.await(() -> views(1) == viewsBefore + 1);

        assertEquals("Kita no Hoshi no Tsurugi", text(page, R.id.anime_details_title));
        assertEquals("Blade of the Northern Star", text(page, R.id.anime_details_titleEnglish));
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        assertEquals(Arrays.asList("تفاصيل", "الحلقات", "الطاقم", "الإحصائيات"), labels(tabs));
        tabs.getTabAt(3).select();
        assertEquals(3, ((ViewPager2) page.findViewById(R.id.viewPager)).getCurrentItem());

        RecyclerView genres = page.findViewById(R.id.categoriesRecyclerView);
        assertEquals(Arrays.asList("أكشن", "مغامرات", "فانتازيا"), Screens.titles(genres, R.id.categoryName));
        Screens.item(genres, 0).performClick();
        Intent works = next();
        assertEquals(StudioWorksActivity.class.getName(), works.getComponent().getClassName());
        assertEquals("genre", works.getStringExtra("param"));
        assertEquals("أكشن", works.getStringExtra("tag"));
        assertEquals("anime", works.getStringExtra("routes"));
        assertFalse(works.getBooleanExtra("isStudio", true));

        page.findViewById(R.id.shareButton).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Kita no Hoshi no Tsurugi\n"));

        page.findViewById(R.id.commentButton).performClick();
        Intent comments = next();
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("1", comments.getStringExtra("newsId"));

        page.findViewById(R.id.anime_save_icon).performClick();
        assertSignInPrompt();
        page.findViewById(R.id.anime_favorite_icon).performClick();
        assertSignInPrompt();
    }

    @Test
    public void aFilmAndAnAnimeWithoutEpisodesGetThreeTabs() {
        List<String> three = Arrays.asList("تفاصيل", "الطاقم", "الإحصائيات");
        assertEquals(three, labels(open(4).findViewById(R.id.tabLayout)));
        assertEquals(three, labels(open(8).findViewById(R.id.tabLayout)));
    }

    @Test
    public void aSignedInUserSetsTheLibraryStatusFromTheSheetAndTogglesTheFavourite() {
        int userId = Integer.parseInt(TestServer.newUser().getUserId());
        SeasonViewActivity page = open(2);
        ImageView save = page.findViewById(R.id.anime_save_icon);
        ImageView heart = page.findViewById(R.id.anime_favorite_icon);
        TestServer.await(() -> drawable(heart) == R.drawable.ic_heart_off);
        assertEquals(R.drawable.ic_plus_primary, drawable(save));

        save.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ImageView watching = sheet.findViewById(R.id.watch_currently_tick);
        ImageView watched = sheet.findViewById(R.id.watch_done_tick);
        sheet.findViewById(R.id.watch_currently).performClick();
        TestServer.await(() -> drawable(watching) == R.drawable.ic_check);
        assertEquals("watching", status(userId, 2));
        assertEquals(R.drawable.ic_current, drawable(save));

        sheet.findViewById(R.id.watch_done).performClick();
        TestServer.await(() -> drawable(watched) == R.drawable.ic_check);
        assertEquals(R.drawable.ic_plus_primary, drawable(watching));
        assertEquals("watched", status(userId, 2));
        assertEquals(R.drawable.ic_double_tick, drawable(save));
        sheet.dismiss();

        SeasonViewActivity reopened = open(2);
        TestServer.await(() -> drawable(reopened.findViewById(R.id.anime_save_icon)) == R.drawable.ic_double_tick);
        reopened.findViewById(R.id.anime_save_icon).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        TestServer.await(() -> drawable(again.findViewById(R.id.watch_done_tick)) == R.drawable.ic_check);
        again.findViewById(R.id.watch_later).performClick();
        TestServer.await(() -> drawable(reopened.findViewById(R.id.anime_save_icon)) == R.drawable.ic_bookmark);
        assertEquals("later", status(userId, 2));
        assertEquals(R.drawable.ic_check, drawable(again.findViewById(R.id.watch_later_tick)));
        assertEquals(R.drawable.ic_plus_primary, drawable(again.findViewById(R.id.watch_done_tick)));

        heart.performClick();
        TestServer.await(() -> drawable(heart) == R.drawable.ic_heart_on);
        assertTrue(isFavourite(userId, 2));
        heart.performClick();
        TestServer.await(() -> drawable(heart) == R.drawable.ic_heart_off);
        assertFalse(isFavourite(userId, 2));
    }

    // ---------------------------------------------------------------- helpers

    /** The anime page as a list opens it: the anime as the server handed it out, under "anime". */
    private static SeasonViewActivity open(int animeId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SeasonViewActivity.class);
        intent.putExtra("anime", Screens.anime(animeId));
        return Robolectric.buildActivity(SeasonViewActivity.class, intent).setup().get();
    }

    private static Intent next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static void assertSignInPrompt() {
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertNotNull(prompt.findViewById(R.id.dialog_signin_confirm));
        prompt.dismiss();
    }

    private static String text(SeasonViewActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static List<String> labels(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(String.valueOf(tabs.getTabAt(i).getText()));
        return out;
    }

    private static int drawable(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int views(int animeId) {
        Store store = TestServer.get().store();
        synchronized (store) {
            return store.anime(animeId).get("views").getAsInt();
        }
    }

    private static String status(int userId, int animeId) {
        Store store = TestServer.get().store();
        synchronized (store) {
            for (JsonObject r : store.table("savedAnime")) {
                if (Store.same(r.get("userId"), userId) && Store.same(r.get("animeId"), animeId)) return Store.str(r, "status");
            }
        }
        return null;
    }

    private static boolean isFavourite(int userId, int animeId) {
        Store store = TestServer.get().store();
        synchronized (store) {
            return store.count("favoriteAnime", r -> Store.same(r.get("userId"), userId) && Store.same(r.get("animeId"), animeId)) == 1;
        }
    }
}
