/*
 * Shows titles with a trailer image, either as large slider cards or as plain trailer rows, chosen
 * once for the whole adapter by the type passed to the constructor. getItemViewType returns that
 * one type for every position, which picks the layout to inflate, and onBindViewHolder loads the
 * poster only in slider mode. updateData appends new titles while skipping ids it has already
 * added, and clearData resets both the list and that record of ids. Tapping a row opens
 * TrailerActivity with its Anime.
 */
package com.normevan.app.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Activities.TrailerActivity;
import com.normevan.app.Models.Anime;
import com.normevan.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.HashSet;
import java.util.List;

public class TrailerAdapter extends RecyclerView.Adapter<TrailerAdapter.TrailerViewHolder> {
    public static final int TYPE_SLIDER = 0;
    public static final int TYPE_ANOTHER = 1;
    private Context context;
    private List<Anime> animeList;
    /**
     * Holds TYPE_SLIDER or TYPE_ANOTHER; getItemViewType treats any other value like TYPE_ANOTHER.
     */
    private int CURRENT_TYPE;
    /**
     * Holds, as strings, the ids of titles added through updateData; titles passed to the
     * constructor are not recorded here.
     */
    private HashSet<String> idSet;

    public TrailerAdapter(Context context, int type, List<Anime> animeList) {
        this.context = context;
        this.animeList = animeList;
        this.CURRENT_TYPE = type;
        this.idSet = new HashSet<>();
    }

    @NonNull
    @Override
    public TrailerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if (viewType == TYPE_SLIDER) {
            v = LayoutInflater.from(context).inflate(R.layout.item_slider, parent, false);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.item_trailer, parent, false);
        }
        // viewType is passed on, but the holder looks up the same four ids whichever layout was
        // inflated.
        return new TrailerViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull TrailerViewHolder holder, int position) {
        Anime anime = animeList.get(position);
        holder.title.setText(anime.getTitle());
        holder.type.setText(anime.getType());
        if (isSliderType()) {
            Glide.with(context).load(anime.getImageUrl()).into(holder.thumbnail);
        }

        String trailer = anime.getTrailer();
        // The trailer value is used as a YouTube video id to build the still image address. A null
        // trailer clears the image view.
        if (trailer != null) {
            String thumbnailUrl = "https://img.youtube.com/vi/" + trailer + "/maxresdefault.jpg";
            // The request is sized to 300 by 200 pixels, cached on disk as the decoded result and
            // given low priority, and a half-size version is shown first; the placeholder covers
            // both loading and failure.
            Glide.with(context)
                    .load(thumbnailUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .priority(Priority.LOW)
                    .override(300, 200)
                    .placeholder(R.drawable.ic_thumbnails_placeholder)
                    .error(R.drawable.ic_thumbnails_placeholder)
                    .thumbnail(0.5f)
                    .into(holder.trailer);
        } else {
            // Clearing also stops any load still running for a recycled row, so the previous
            // title's image does not appear later.
            Glide.with(context).clear(holder.trailer);
        }

        holder.itemView.setOnClickListener(v -> {
            Intent it = new Intent(context, TrailerActivity.class);
            it.putExtra("anime", anime);
            context.startActivity(it);
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so slider and trailer layouts are never mixed within
        // one adapter.
        return CURRENT_TYPE == TYPE_SLIDER ? TYPE_SLIDER : TYPE_ANOTHER;
    }

    private boolean isSliderType() {
        return CURRENT_TYPE == TYPE_SLIDER;
    }

    /**
     * Clearing idSet as well lets a later updateData add the same titles again.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void clearData() {
        animeList.clear();
        idSet.clear();
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData(List<Anime> animes) {

        // temp is the index where the new batch begins. With 10 items and an incoming batch of 5
        // in which 2 ids are already known, 3 items are appended and rows 10 to 12 are announced
        // as inserted.
        int temp = animeList.size() ;
        Log.d("API_RESPONSE", "Anime List Size: " + animes.size());
        for (Anime anime: animes
        ) {
            // add returns false for an id already seen, which filters duplicates against earlier
            // batches and within this one.
            if (idSet.add(String.valueOf(anime.getId()))) {
                animeList.add(anime);
            }
        }

        // A batch made only of duplicates gives a count of 0, so no rows are announced.
        notifyItemRangeInserted(temp, animeList.size() - temp);
    }

    @Override
    public int getItemCount() {
        return animeList.size();
    }

    static class TrailerViewHolder extends RecyclerView.ViewHolder {
        ImageView trailer;
        TextView title;
        ShapeableImageView thumbnail;
        TextView type;

        public TrailerViewHolder(@NonNull View v, int viewType) {
            super(v);
            trailer = v.findViewById(R.id.trailer);
            title = v.findViewById(R.id.title);
            thumbnail = v.findViewById(R.id.thumbnail);
            type = v.findViewById(R.id.type);
        }
    }
}
