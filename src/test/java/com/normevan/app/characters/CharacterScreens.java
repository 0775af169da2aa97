/*
 * Helpers shared by the characters tests. openFromTheGrid drives the real grid to find one
 * character by name, checks the intent its tap starts and builds the details activity from that
 * same intent; cell, text, binding and favorites read views and store values for assertions. cell
 * binds a row through the adapter itself, so any position can be read whether or not it is laid
 * out on screen.
 */
package com.normevan.app.characters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Activities.CharacterDetailsActivity;
import com.normevan.app.Activities.CharactersActivity;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.app.databinding.AcCharactersListBinding;
import com.normevan.app.databinding.ActivityCharacterDetailsBinding;
import com.normevan.stubserver.Store;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Steps through the characters screens shared by this area's tests. */
final class CharacterScreens {
    private CharacterScreens() {
    }

    /** Opens the characters grid, taps the named character and opens the page it starts. */
    static CharacterDetailsActivity openFromTheGrid(String name) {
        TestServer.get();
        CharactersActivity grid = Robolectric.buildActivity(CharactersActivity.class).setup().get();
        AcCharactersListBinding list = AcCharactersListBinding.bind(grid.findViewById(R.id.chars_list));
        list.charachersSearch.setText(name);
        // Advancing the main looper by 400 ms runs any work the text change scheduled within that
        // time, such as a delayed search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The name is expected to be unique, leaving exactly one match in the grid.
        TestServer.await(() -> list.characrersList.getAdapter().getItemCount() == 1);
        View cell = cell(list.characrersList, 0);
        assertEquals(name, text(cell, R.id.listitem_title));
        cell.performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(CharacterDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(intent.getParcelableExtra("character_data"));
        // The details activity is built from the captured intent, so it receives exactly the
        // extras the grid's tap produced.
        CharacterDetailsActivity screen = Robolectric.buildActivity(CharacterDetailsActivity.class, intent).setup().get();
        TestServer.settle();
        return screen;
    }

    static ActivityCharacterDetailsBinding binding(CharacterDetailsActivity activity) {
        // The first child of android.R.id.content is the root of the layout the activity set,
        // which is what the binding class binds to.
        return ActivityCharacterDetailsBinding.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Cell i of a list as its adapter binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View cell(RecyclerView list, int i) {
        // A fresh holder is created for the item's view type and bound at position i, so the
        // returned view is not attached to the list; clicking it runs whatever listener the bind
        // step installed.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    static int favorites(int malId) {
        Store store = TestServer.get().store();
        synchronized (store) {
            // The favorites count is read straight from the store by mal_id while holding the
            // store's lock.
            return Store.asInt(store.find("characters", "mal_id", malId).get("favorites"));
        }
    }
}
