package com.normevan.app.anime;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.normevan.app.Models.Anime;
import com.normevan.app.R;
import com.normevan.app.TestServer;
import com.normevan.stubserver.Store;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** What this package's screen tests share (kept to this package): hosting a fragment, reading lists. */
final class Screens {
    private Screens() {
    }

    /** Adds the fragment to a plain blue-themed activity, as a tab host would, and returns its view. */
    static View host(Fragment fragment) {
        TestServer.get();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppThemeBlue);
        FragmentActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    /** The fragment with the "anime" argument the anime page gives its tabs. */
    static <F extends Fragment> F withAnime(F fragment, Anime anime) {
        Bundle args = new Bundle();
        args.putParcelable("anime", (Parcelable) anime);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The anime as a list hands it to the anime page: read from the server's row with Gson, then
     * through a Parcel as an Intent extra travels.
     */
    static Anime anime(int id) {
        Store store = TestServer.get().store();
        Anime anime;
        synchronized (store) {
            anime = new Gson().fromJson(store.anime(id), Anime.class);
        }
        Parcel parcel = Parcel.obtain();
        try {
            anime.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Anime.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** The row at a position as the list draws it (bound on a fresh holder, so off-screen rows count). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View item(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The text of one view in every row of the list. */
    static List<String> titles(RecyclerView list, int textId) {
        List<String> out = new ArrayList<>();
        if (list.getAdapter() == null) return out;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) item(list, i).findViewById(textId)).getText().toString());
        }
        return out;
    }
}
