/*
 * Checks StaffFragment as hosted with an anime: once its content is visible, the main, supporting
 * and staff lists and their section headers must match the stub server's data for anime 1 and
 * anime 5. Tapping a main character must start CharacterDetailsActivity with that character
 * parcelled under "character_data". Every assertion finds views by id from the hosted root view,
 * so the tests are tied to these layout ids.
 */
package com.normevan.app.anime;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Activities.CharacterDetailsActivity;
import com.normevan.app.Fragments.StaffFragment;
import com.normevan.app.Models.Character;
import com.normevan.app.R;
import com.normevan.app.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StaffFragmentTest {

    @Test
    public void theCastTabListsMainCharactersAndStaffAndACharacterOpensItsDetails() {
        View root = Screens.host(Screens.withAnime(new StaffFragment(), Screens.anime(1)));
        // Content turning visible is the condition the test waits on before reading any list,
        // since the lists would be empty while loading.
        TestServer.await(() -> root.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.page_loader).getVisibility());

        RecyclerView main = root.findViewById(R.id.recyclerMain);
        assertEquals(Arrays.asList("Aren Kita", "Yuki Shiro"), Screens.titles(main, R.id.listitem_title));
        // Roles are checked in the same order as titles, and both main characters carry the role
        // "Main".
        assertEquals(Arrays.asList("Main", "Main"), Screens.titles(main, R.id.listitem_role));
        assertEquals(View.VISIBLE, root.findViewById(R.id.title_main).getVisibility());
        // Anime 1 has only main characters, so the supporting header must stay hidden while the
        // main header shows.
        assertEquals(View.GONE, root.findViewById(R.id.title_support).getVisibility());

        RecyclerView staff = root.findViewById(R.id.recyclerStaff);
        assertEquals(Arrays.asList("Kenji Hayashi", "Emi Tachibana"), Screens.titles(staff, R.id.listitem_title));
        // A staff member with several positions is expected to show them joined by a comma and a
        // space, as in "Director, Storyboard".
        assertEquals(Arrays.asList("Director, Storyboard", "Music"), Screens.titles(staff, R.id.listitem_role));

        // The started activity is read from the application's shadow because the click comes from
        // a hosted fragment's cell.
        Screens.item(main, 0).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CharacterDetailsActivity.class.getName(), details.getComponent().getClassName());
        Character aren = details.getParcelableExtra("character_data");
        assertEquals(7001, aren.getMal_id());
        // The parcelled character must keep both voice actors in server order, with the first
        // actor's translated language text intact.
        assertEquals(2, aren.getVoiceActors().size());
        assertEquals("Takumi Aoyama", aren.getVoiceActors().get(0).getPerson().getName());
        assertEquals("اليابانية", aren.getVoiceActors().get(0).getLanguageTranslated());
        assertEquals("Daniel Brooks", aren.getVoiceActors().get(1).getPerson().getName());
    }

    @Test
    public void supportingCharactersHaveTheirOwnRowAndAnAnimeWithoutStaffShowsNone() {
        // Anime 5 has one supporting character and no main characters or staff, so only the
        // supporting header is expected to show.
        View root = Screens.host(Screens.withAnime(new StaffFragment(), Screens.anime(5)));
        TestServer.await(() -> root.findViewById(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals(Collections.singletonList("Kage Rin"),
                Screens.titles(root.findViewById(R.id.recyclerSupport), R.id.listitem_title));
        assertEquals(View.VISIBLE, root.findViewById(R.id.title_support).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.title_main).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.title_staff).getVisibility());
    }
}
