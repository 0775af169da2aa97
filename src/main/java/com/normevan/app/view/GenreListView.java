/*
 * Wraps a horizontally scrolling RecyclerView inflated from a layout and creates one GenreAdapter
 * during construction. Genre lists are forwarded to that adapter. Click handling and selection are
 * reached through getAdapter.
 */
package com.normevan.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.R;

import java.util.List;

public class GenreListView extends FrameLayout {
    private RecyclerView recyclerView;
    private GenreAdapter adapter;

    public GenreListView(Context context) {
        super(context);
        init(context);
    }

    public GenreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GenreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_genre_list, this);
        
        recyclerView = findViewById(R.id.recycler_view_genre);
        
        // Horizontal and not reversed, so genres scroll sideways in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        
        adapter = new GenreAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Set the genre list
     * @param genres List of genre items
     */
    public void setGenres(List<GenreItem> genres) {
        // Passes the list straight through; the adapter keeps it and refreshes all rows.
        adapter.setGenres(genres);
    }

    /**
     * Get the adapter for external use
     * @return GenreAdapter instance
     */
    public GenreAdapter getAdapter() {
        // Callers use this same instance to register a click listener and to toggle or clear
        // selections, because this view has no wrappers for those.
        return adapter;
    }

    public interface OnGenreClickListener {
        void onGenreClick(GenreItem genre);
    }
}
