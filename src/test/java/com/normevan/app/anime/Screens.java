package com.normevan.app.anime;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.warkiz.widget.IndicatorSeekBar;
import com.normevan.app.Models.Anime;
import com.normevan.app.R;
import com.normevan.app.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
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
        TestServer.settle();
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
     * The anime as a list hands it to the anime page: found in the server's recommendations pages
     * (every anime is there, with its rating here), then through a Parcel as an Intent extra travels.
     */
    static Anime anime(int id) {
        Anime anime = null;
        for (int page = 1; anime == null; page++) {
            JsonArray data = get("anime/recommendations?page=" + page).getAsJsonObject().getAsJsonArray("data");
            if (data.size() == 0) throw new AssertionError("no anime " + id);
            for (JsonElement a : data) {
                if (a.getAsJsonObject().get("id").getAsInt() == id) anime = new Gson().fromJson(a, Anime.class);
            }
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

    /** A GET straight to the stand-in server (for what a test needs before any screen opens). */
    static JsonElement get(String path) {
        try (InputStream in = new URL(TestServer.get().baseUrl() + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A finger put down at a fraction of the seek bar's track and lifted: the user's rating. */
    static float slide(IndicatorSeekBar bar, float fraction) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SeekBar seek = (SeekBar) bar.getChildAt(0);
        assertTrue("seek bar not laid out", seek.getWidth() > 0);
        float x = seek.getPaddingLeft() + fraction * (seek.getWidth() - seek.getPaddingLeft() - seek.getPaddingRight());
        float y = seek.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        return bar.getProgressFloat();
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
