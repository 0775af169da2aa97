/*
 * Drives CharacterDetailsActivity as opened from the characters grid. The first test checks the
 * header, the favourites count, the voice actor and anime lists and the intents their clicks
 * start; the other two exercise the favourite heart for a user from TestServer.newUser and for a
 * guest. The count on screen is always compared with the favorites field of the stub store's
 * characters table, read through CharacterScreens.favorites, and the heart's state is identified
 * by the drawable resource it was created from.
 */
package com.normevan.app.characters;

import static com.normevan.app.characters.CharacterScreens.binding;
import static com.normevan.app.characters.CharacterScreens.cell;
import static com.normevan.app.characters.CharacterScreens.favorites;
import static com.normevan.app.characters.CharacterScreens.openFromTheGrid;
import static com.normevan.app.characters.CharacterScreens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.normevan.app.Activities.CharacterDetailsActivity;
import com.normevan.app.Activities.CommentsActivity;
import com.normevan.app.Activities.SeasonViewActivity;
import com.normevan.app.Activities.VoiceActorDetailsActivity;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.Character;
import com.normevan.app.Models.VoiceActor;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.app.databinding.ActivityCharacterDetailsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CharacterDetailsActivityTest {

    @Test
    public void showsTheCharacterItsVoiceActorsAndAnimeAndOpensTheirPagesAndItsComments() {
        CharacterDetailsActivity activity = openFromTheGrid("Aren Kita");
        ActivityCharacterDetailsBinding page = binding(activity);
        assertEquals("Aren Kita", page.animeDetailsTitle.getText().toString());
        assertEquals("شخصية رئيسية", page.animeDetailsTitleEnglish.getText().toString());
        // The count is compared against the store's favorites for id 7001 and waited on until it
        // matches.
        TestServer.await(() -> page.animeDetailsMalMembers.getText().toString().equals(String.valueOf(favorites(7001))));

        assertEquals(View.VISIBLE, page.titleVoiceActors.getVisibility());
        assertEquals("Takumi Aoyama", text(cell(page.recyclerVoiceActors, 0), R.id.txtVoiceName));
        assertEquals("اليابانية", text(cell(page.recyclerVoiceActors, 0), R.id.txtVoiceLang));
        assertEquals("Daniel Brooks", text(cell(page.recyclerVoiceActors, 1), R.id.txtVoiceName));
        assertEquals("الإنجليزية", text(cell(page.recyclerVoiceActors, 1), R.id.txtVoiceLang));
        // Clicking a voice actor must pass both the actor under "voice_actor" and the character
        // under "character", which is why both extras are checked.
        cell(page.recyclerVoiceActors, 0).performClick();
        Intent voice = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceActorDetailsActivity.class.getName(), voice.getComponent().getClassName());
        assertEquals("Takumi Aoyama", voice.<VoiceActor>getParcelableExtra("voice_actor").getPerson().getName());
        assertEquals(7001, voice.<Character>getParcelableExtra("character").getMal_id());

        // Waiting for a non-null adapter keeps the item count from being read before the anime
        // list is set up.
        TestServer.await(() -> page.recyclerAnimesForCharacter.getAdapter() != null);
        assertEquals(1, page.recyclerAnimesForCharacter.getAdapter().getItemCount());
        View anime = cell(page.recyclerAnimesForCharacter, 0);
        assertEquals("Kita no Hoshi no Tsurugi", text(anime, R.id.anime_listitem_title));
        anime.performClick();
        Intent season = shadowOf(activity).getNextStartedActivity();
        assertEquals(SeasonViewActivity.class.getName(), season.getComponent().getClassName());
        // The anime passed on is id 1, the same anime whose cast lists this character in the staff
        // tests.
        assertEquals(1, season.<Anime>getParcelableExtra("anime").getId());

        // The toolbar's custom button must open comments with the exact string extra "14002000000"
        // under "newsId".
        page.toolbarCustomButton.performClick();
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentsActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("14002000000", comments.getStringExtra("newsId"));
    }

    @Test
    public void theHeartAddsAndRemovesTheFavouriteAndTheCountFollows() {
        // This test gets its own user from TestServer.newUser, unlike the guest test below, so the
        // heart starts off and each click is expected to toggle once.
        TestServer.newUser();
        CharacterDetailsActivity activity = openFromTheGrid("Yuki Shiro");
        ActivityCharacterDetailsBinding page = binding(activity);
        int before = favorites(7002);
        TestServer.await(() -> page.animeDetailsMalMembers.getText().toString().equals(String.valueOf(before)));
        assertEquals(R.drawable.ic_heart_off, shadowOf(page.btnFavorite.getDrawable()).getCreatedFromResId());

        page.btnFavorite.performClick();
        // Awaiting the on-screen count before reading the store puts the store check after the
        // update reached the screen; both must rise by exactly one.
        TestServer.await(() -> page.animeDetailsMalMembers.getText().toString().equals(String.valueOf(before + 1)));
        assertEquals(R.drawable.ic_heart_on, shadowOf(page.btnFavorite.getDrawable()).getCreatedFromResId());
        assertEquals(before + 1, favorites(7002));

        // A second click must undo the first, returning the icon, the screen and the store to the
        // starting value.
        page.btnFavorite.performClick();
        TestServer.await(() -> page.animeDetailsMalMembers.getText().toString().equals(String.valueOf(before)));
        assertEquals(R.drawable.ic_heart_off, shadowOf(page.btnFavorite.getDrawable()).getCreatedFromResId());
        assertEquals(before, favorites(7002));
    }

    @Test
    public void aGuestSeesTheCountButTheHeartChangesNothing() {
        CharacterDetailsActivity activity = openFromTheGrid("Mio Himawari");
        ActivityCharacterDetailsBinding page = binding(activity);
        int before = favorites(7003);
        TestServer.await(() -> page.animeDetailsMalMembers.getText().toString().equals(String.valueOf(before)));
        // The request count taken before the click lets the test confirm the click did reach the
        // server.
        int sent = TestServer.get().mockWebServer().getRequestCount();
        page.btnFavorite.performClick();
        TestServer.await(() -> TestServer.get().mockWebServer().getRequestCount() > sent);
        // After the request arrives, a 300 ms grace period gives any reply time to be applied, so
        // the unchanged count and icon afterwards show the guest's click had no effect.
        long answered = System.currentTimeMillis() + 300;
        TestServer.await(() -> System.currentTimeMillis() > answered);
        assertEquals(String.valueOf(before), page.animeDetailsMalMembers.getText().toString());
        assertEquals(R.drawable.ic_heart_off, shadowOf(page.btnFavorite.getDrawable()).getCreatedFromResId());
        // The store's count must be unchanged as well.
        assertEquals(before, favorites(7003));
    }
}
