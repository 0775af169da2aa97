/*
 * Binds genre items to card views and tracks selection as a set of titles. Binding colours each
 * card from that set. A tap is only forwarded to the registered listener, so the owner decides
 * whether to call toggleSelection, which flips the title and redraws every row.
 */
package com.normevan.app.view;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GenreAdapter extends RecyclerView.Adapter<GenreAdapter.GenreViewHolder> {

    private List<GenreItem> genres = new ArrayList<>();
    private OnGenreClickListener listener;
    /**
     * Selection is keyed by title, so two items with the same title share one selected state.
     */
    private List<String> selectedGenres = new ArrayList<>();

    public interface OnGenreClickListener {
        void onGenreClick(GenreItem genre);
    }

    public void setOnGenreClickListener(OnGenreClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GenreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GenreItemView genreItemView = new GenreItemView(parent.getContext());
        return new GenreViewHolder(genreItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GenreViewHolder holder, int position) {
        GenreItem genre = genres.get(position);
        holder.genreItemView.setGenre(genre.getTitle(), genre.getImageRes());
        
        // Check if this genre is selected
        boolean isSelected = selectedGenres.contains(genre.getTitle());
        holder.genreItemView.setSelectedState(isSelected);
        
        // This replaces the toggle listener the card installs on itself. A tap therefore changes
        // the card's colour only after the owner updates the selection here.
        holder.genreItemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGenreClick(genre);
            }
        });
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    public void setGenres(List<GenreItem> genres) {
        // Stores the caller's list reference, not a copy. The list must not be null, since
        // getItemCount reads its size.
        this.genres = genres;
        notifyDataSetChanged();
    }

    /**
     * Toggle selection state for a genre
     * @param genreTitle The genre title to toggle
     */
    public void toggleSelection(String genreTitle) {
        if (selectedGenres.contains(genreTitle)) {
            selectedGenres.remove(genreTitle);
        } else {
            selectedGenres.add(genreTitle);
        }
        // The position of the toggled title is not looked up, so every bound row is rebound to
        // pick up the new state.
        notifyDataSetChanged();
    }

    /**
     * Clear all selections
     */
    public void clearAllSelections() {
        selectedGenres.clear();
        notifyDataSetChanged();
    }

    static class GenreViewHolder extends RecyclerView.ViewHolder {
        GenreItemView genreItemView;

        public GenreViewHolder(@NonNull GenreItemView itemView) {
            super(itemView);
            this.genreItemView = itemView;
        }
    }
}
