/*
 * Shows mixed search results, each entry either a News or an Anime, in one list with a shared row
 * layout. onBindViewHolder checks each item's runtime type, fills the title and image from the
 * matching getters, and wires a tap to NewsViewActivity for news or SeasonViewActivity for anime.
 * clearData and updateList let the search screen empty or replace the results, each followed by a
 * full redraw.
 */
package com.normevan.app.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Activities.NewsViewActivity;
import com.normevan.app.Activities.SeasonViewActivity;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.News;
import com.normevan.app.databinding.SearchListitemBinding;
import com.bumptech.glide.Glide;

import java.util.List;

public class SearchNewsAdapter extends RecyclerView.Adapter<SearchNewsAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds News or Anime objects; an entry of any other type is skipped in onBindViewHolder,
     * leaving its row as it was last bound.
     */
    private List<Object> mData;

    public SearchNewsAdapter(Context context, List<Object> mData) {
        this.context = context;
        this.mData = mData;
    }

    /**
     * Empties the list object the adapter currently holds, which is the caller's own list until
     * updateList replaces it.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SearchNewsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchListitemBinding binding = SearchListitemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchNewsAdapter.ViewHolder holder, int position) {
        Object item = mData.get(position);
        if (item instanceof News) {
            News news = (News) item;
            holder.binding.newTitle.setText(news.getTitle());
            // The image loader is tied to the row's own context, while the intents below start
            // from the stored context.
            Glide.with(holder.itemView.getContext()).load(news.getImage()).into(holder.binding.newThumbnail);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(context, NewsViewActivity.class);
                    // News results travel under the key news and anime results under the key
                    // anime, so each target screen reads its own key.
                    it.putExtra("news", news);
                    context.startActivity(it);
                }
            });
        } else if (item instanceof Anime) {
            Anime anime = (Anime) item;
            holder.binding.newTitle.setText(anime.getTitle());
            Glide.with(holder.itemView.getContext()).load(anime.getImageUrl()).into(holder.binding.newThumbnail);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(context, SeasonViewActivity.class);
                    it.putExtra("anime", anime);
                    context.startActivity(it);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * A null argument is ignored; otherwise the new list is kept by reference and every row
     * rebinds.
     */
    public void updateList(List<Object> newList) {
        if (newList != null) {
            this.mData = newList;
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        SearchListitemBinding binding;

        public ViewHolder(@NonNull SearchListitemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
