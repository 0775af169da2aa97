/*
 * Opens VoiceActorDetailsActivity the way a user reaches it: by tapping the first voice actor on a
 * character's page and launching the intent that click records. It then checks the actor header,
 * the paged roles list and the intents a role row starts. The first test adds extra castings
 * straight into the server's store so the roles span two pages, and removes them in a finally
 * block so later tests see the seeded data. The second runs under the ar qualifier and only checks
 * that the four seeded roles load.
 */
package com.normevan.app.characters;

import static com.normevan.app.characters.CharacterScreens.binding;
import static com.normevan.app.characters.CharacterScreens.cell;
import static com.normevan.app.characters.CharacterScreens.openFromTheGrid;
import static com.normevan.app.characters.CharacterScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.normevan.app.Activities.CharacterDetailsActivity;
import com.normevan.app.Activities.SeasonViewActivity;
import com.normevan.app.Activities.VoiceActorDetailsActivity;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.Character;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.app.databinding.ActivityVoiceActorDetailsBinding;
import com.normevan.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceActorDetailsActivityTest {

    @Test
    public void showsTheActorAndTheirRolesPagedAsThePageScrollsAndOpensARolesCharacterAndAnime() {
        // Takumi Aoyama voices 4 seeded roles; 17 more for this test make two pages of 20.
        List<JsonObject> extra = addRolesFor(8001, 17);
        try {
            // openFromTheGrid lands on the character page. The click on its first voice actor only
            // records an intent under Robolectric, and that intent is used to build the actor
            // activity.
            CharacterDetailsActivity character = openFromTheGrid("Aren Kita");
            cell(binding(character).recyclerVoiceActors, 0).performClick();
            Intent intent = shadowOf(character).getNextStartedActivity();
            VoiceActorDetailsActivity activity = Robolectric.buildActivity(VoiceActorDetailsActivity.class, intent).setup().get();
            ActivityVoiceActorDetailsBinding page = ActivityVoiceActorDetailsBinding.bind(
                    ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

            assertEquals("Takumi Aoyama", page.txtActorName.getText().toString());
            assertEquals("اليابانية", page.txtActorLang.getText().toString());
            // The first page holds 20 of the 21 roles, and the page loader is gone once they
            // arrive.
            TestServer.await(() -> page.recyclerRoles.getAdapter().getItemCount() == 20);
            assertEquals(View.VISIBLE, page.userProfileSwiper.getVisibility());
            assertEquals(View.GONE, page.loader.pageLoader.getVisibility());

            // Idling first lets the roles list lay out so the scroll view has content height.
            // Scrolling far past the end then triggers the second page, which brings the count to
            // 21.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            page.nestedScrollView.scrollTo(0, 100_000);
            TestServer.await(() -> page.recyclerRoles.getAdapter().getItemCount() == 21);

            // The first row is expected to be a seeded main role, not one of the added Supporting
            // castings.
            View role = cell(page.recyclerRoles, 0);
            assertEquals("Aren Kita", text(role, R.id.txtCharName));
            assertEquals("شخصية رئيسية", text(role, R.id.txtRole));
            assertEquals("Kita no Hoshi no Tsurugi", text(role, R.id.txtAnimeTitle));
            // The character image starts CharacterDetailsActivity with a parcelled Character, and
            // the anime image starts SeasonViewActivity with a parcelled Anime.
            // getNextStartedActivity takes each intent in turn.
            role.findViewById(R.id.imgChar).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(CharacterDetailsActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(7001, opened.<Character>getParcelableExtra("character_data").getMal_id());
            role.findViewById(R.id.imgAnime).performClick();
            opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(SeasonViewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(1, opened.<Anime>getParcelableExtra("anime").getId());
        } finally {
            // Removes the added castings even when an assertion failed, holding the store's lock
            // while the table is changed.
            Store store = TestServer.get().store();
            synchronized (store) {
                store.table("castings").removeAll(extra);
            }
        }
    }

    @Test
    @Config(qualifiers = "ar")
    public void rolesLoadOnADeviceWhoseLanguageWritesOtherDigits() {
        CharacterDetailsActivity character = openFromTheGrid("Aren Kita");
        cell(binding(character).recyclerVoiceActors, 0).performClick();
        VoiceActorDetailsActivity activity = Robolectric.buildActivity(VoiceActorDetailsActivity.class,
                shadowOf(character).getNextStartedActivity()).setup().get();
        ActivityVoiceActorDetailsBinding page = ActivityVoiceActorDetailsBinding.bind(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        TestServer.await(() -> page.recyclerRoles.getAdapter().getItemCount() == 4);
    }

    /** Castings in anime 6 for seeded characters that have none, voiced by the person; removed afterwards. */
    private static List<JsonObject> addRolesFor(int personId, int count) {
        // Walks the characters table and builds a Supporting casting in anime 6, voiced in
        // Japanese by personId, for each character with no casting, up to count. When fewer
        // characters lack castings, fewer are added. The same objects are returned so the caller
        // can remove exactly these.
        Store store = TestServer.get().store();
        List<JsonObject> added = new ArrayList<>();
        synchronized (store) {
            for (JsonObject character : store.table("characters")) {
                int id = Store.asInt(character.get("mal_id"));
                // Once count castings are built, the remaining characters are skipped with
                // continue rather than a break. A character that already has a casting is never
                // given a second one.
                if (added.size() == count || store.find("castings", "characterId", id) != null) continue;
                JsonObject voice = Store.obj("personId", personId, "language", "Japanese");
                added.add(Store.obj("animeId", 6, "characterId", id, "role", "Supporting",
                        "voice_actors", Store.json(List.of(voice))));
            }
            store.table("castings").addAll(added);
        }
        return added;
    }
}
