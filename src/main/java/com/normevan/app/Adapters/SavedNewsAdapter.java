/*
 * Lists the user's saved news items and lets each one be removed from the saved set on the server.
 * onBindViewHolder fills the title, formatted rating, view count and image, and a tap on the row
 * opens NewsViewActivity with the whole News object. Removal sends a DELETE request through
 * NetworkManager and drops the row from the local list only when notifyResult is called; on error
 * the list stays as it was. updateList swaps in a new list and redraws every row.
 */
package com.normevan.app.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Activities.NewsViewActivity;
import com.normevan.app.Models.News;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.databinding.AivItemListitemBinding;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;

public class SavedNewsAdapter extends RecyclerView.Adapter<SavedNewsAdapter.ViewHolder> {
    private Context context;
    private List<News> newsList;
    private DeleteModeListener deleteModeListener;

    public interface DeleteModeListener {
        void onDeleteModeChanged(boolean isDeleteMode);
    }

    /**
     * The list is kept by reference, so removals in deleteNews also change the caller's list.
     */
    public SavedNewsAdapter(Context context, List<News> newsList, DeleteModeListener deleteModeListener) {
        this.context = context;
        this.newsList = newsList;
        this.deleteModeListener = deleteModeListener;
    }

    @NonNull
    @Override
    public SavedNewsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AivItemListitemBinding binding = AivItemListitemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SavedNewsAdapter.ViewHolder holder, int position) {
        News news = newsList.get(position);
        if (news != null) {
            Log.d("API_REB", String.valueOf(news.getTitle()));
        }

        holder.binding.newTitle.setText(news.getTitle());
        holder.binding.newRat.setText(AppUtils.formatRating(news.getAverageScore()));
        holder.binding.newViews.setText(String.valueOf(news.getViews()));
        Glide.with(context).load(news.getImage()).into(holder.binding.newThumbnail);

        // Always visible in this list; tapping it calls deleteNews for the row's item.
        holder.binding.saveNews.setVisibility(View.VISIBLE);

        holder.binding.saveNews.setOnClickListener(v -> deleteNews(news));

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, NewsViewActivity.class);
            // The News object travels as an extra under the key news, so it must be Parcelable or
            // Serializable for putExtra to accept it.
            intent.putExtra("news", news);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * The id is appended to the path, so id 42 gives saved-news/remove/42, and the request carries
     * an empty parameter map.
     */
    private void deleteNews(News news) {
        NetworkManager networkManager = NetworkManager.getInstance(context);
        HashMap<String, String> params = new HashMap<>();
        networkManager.deleteRequest("saved-news/remove/" + news.getId(), params, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                // look the item up again, earlier removals shift positions
                int index = newsList.indexOf(news);
                // An index of -1 means the item is no longer in the list, for instance because
                // updateList replaced it while the request was pending, so nothing is removed.
                // With [A, B, C] and B deleted, index 1 is removed and row 1 animates out.
                if (index != -1) {
                    newsList.remove(index);
                    notifyItemRemoved(index);
                }
            }

            @Override
            public void notifyError(String requestType) {
            }
        });
    }

    /**
     * A null argument is ignored and the current list is kept.
     */
    public void updateList(List<News> newList) {
        if (newList != null) {
            this.newsList = newList;
            notifyDataSetChanged();
        }
    }

    public void setDeleteMode(boolean isDeleteMode) {
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        AivItemListitemBinding binding;

        public ViewHolder(@NonNull AivItemListitemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
