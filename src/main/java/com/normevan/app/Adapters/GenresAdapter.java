/*
 * Shows GenreItem entries as grid cells with a background image and a title, and passes a tapped
 * genre to an optional OnGenreClickListener. The listener is read from the adapter field when the
 * tap happens, so it can be set before or after rows are bound, and taps do nothing while it is
 * null.
 */
package com.normevan.app.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.R;
import com.normevan.app.view.GenreItem;

import java.util.List;

public class GenresAdapter extends RecyclerView.Adapter<GenresAdapter.GenreViewHolder> {

    private List<GenreItem> genres;
    private OnGenreClickListener listener;

    public GenresAdapter(List<GenreItem> genres) {
        this.genres = genres;
    }

    public void setOnGenreClickListener(OnGenreClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public GenreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent's layout params but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aiv_grid_header_genres, parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GenreViewHolder holder, int position) {
        GenreItem genre = genres.get(position);
        holder.bind(genre);
    }

    @Override
    public int getItemCount() {
        return genres.size();
    }

    public interface OnGenreClickListener {
        void onGenreClick(GenreItem genre);
    }

    /**
     * This class is non-static so the click handler can reach the adapter's listener field.
     */
    class GenreViewHolder extends RecyclerView.ViewHolder {
        private ImageView genreIcon;
        private TextView genreTitle;

        GenreViewHolder(@NonNull View itemView) {
            super(itemView);
            genreIcon = itemView.findViewById(R.id.main_genre_background);
            genreTitle = itemView.findViewById(R.id.main_genre_title);
        }

        void bind(GenreItem genre) {
            genreTitle.setText(genre.getTitle());
            genreIcon.setImageResource(genre.getImageRes());

            // The handler is replaced on every bind, so a recycled holder reports the genre it
            // shows now rather than an earlier one.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onGenreClick(genre);
                }
            });
        }
    }
}
