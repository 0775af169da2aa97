/*
 * Renders a list of episodes, each row showing an episode-number label, the average rating and a
 * watched-state eye icon. Taps on the eye, the comments button and the row area are forwarded to
 * an OnEpisodeActionListener. The adapter changes no episode data itself, so watched-state changes
 * appear only after the caller updates the list and notifies the adapter.
 */
package com.normevan.app.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Models.Episode;
import com.normevan.app.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<EpisodeAdapter.EpisodeViewHolder> {

    private Context context;
    private List<Episode> episodeList;
    private OnEpisodeActionListener listener;

    public EpisodeAdapter(Context context, List<Episode> episodeList, OnEpisodeActionListener listener) {
        this.context = context;
        this.episodeList = episodeList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.episode_item, parent, false);
        return new EpisodeViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull EpisodeViewHolder holder, int position) {
        Episode episode = episodeList.get(position);
        // The label is a fixed prefix followed by the episode number.
        holder.episodeNumber.setText("الحلقة "+episode.getEpisodeNumber());
        boolean isWatched = episode.isWatched();
       // The eye icon shows the watched drawable only when the episode is marked watched.
       holder.btnRate.setImageResource(isWatched ? R.drawable.ic_eye_watched : R.drawable.ic_eye);
        Float episodeRate = episode.getAverageRating();
        // A null average shows "0". Otherwise the Float is printed as is, so 4.5 shows "4.5".
        if (episodeRate!=null){
        holder.rating.setText(String.valueOf(episodeRate));
        }else{
            holder.rating.setText("0");
        }
            // A null listener makes all three tap targets do nothing.
            holder.btnRate.setOnClickListener(v -> {
            if (listener != null) {
                listener.onWatchedClicked(episode);
            }
        });
            holder.btnComments.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCommentsClicked(episode);
            }
        });
        holder.container.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEpisodeClicked(episode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return episodeList.size();
    }

    public static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        TextView episodeNumber, rating;
        ImageView btnRate;
        ImageView btnComments;
        MaterialCardView container;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            episodeNumber = itemView.findViewById(R.id.episodeNumber);
            // btnRate holds the btnComments2 view. That is the view whose icon shows the watched
            // state and whose tap calls onWatchedClicked.
            btnRate = itemView.findViewById(R.id.btnComments2);
            btnComments = itemView.findViewById(R.id.btnComments);
            // container holds the rating_area card, and tapping it calls onEpisodeClicked.
            container = itemView.findViewById(R.id.rating_area);
            rating = itemView.findViewById(R.id.episode_rate);
        }
    }
    /**
     * One callback for each tappable area of a row, and each receives that row's episode.
     */
    public interface OnEpisodeActionListener {
        void onWatchedClicked(Episode episode);
        void onCommentsClicked(Episode episode);
        void onEpisodeClicked(Episode episode);
    }
}
