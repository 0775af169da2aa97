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
import com.normevan.app.Activities.SeasonViewActivity;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.News;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.databinding.AivItemListitemBinding;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;

/**
 * One row layout is shared by News and Anime items. Only those two types are filled in. A row of
 * any other type keeps what its recycled view last showed.
 */
public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {

    private Context context;
    private List<Object> items; // Use Object to hold either News or Anime objects
    private boolean isFavoritePage;  // Flag to determine if it's the favorite page

    /**
     * The list is held by reference, so removals in deleteItem also change the caller's list.
     */
    public ItemsAdapter(Context context, List<Object> items, boolean isFavoritePage) {
        this.context = context;
        this.items = items;
        this.isFavoritePage = isFavoritePage;  // Pass this flag to decide behavior for the favorite page
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AivItemListitemBinding binding = AivItemListitemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Show the save button if it's the favorite page
        holder.binding.saveNews.setVisibility(isFavoritePage ? View.VISIBLE : View.GONE);

        Object item = items.get(position);
        if (item instanceof News) {
            News news = (News) item;

            holder.binding.newTitle.setText(news.getTitle());
            holder.binding.newRat.setText(AppUtils.formatRating(news.getAverageScore()));
            holder.binding.newViews.setText(String.valueOf(news.getViews()));
            Glide.with(holder.itemView.getContext())
                    .load(news.getImage())
                    .into(holder.binding.newThumbnail);

            holder.binding.saveNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Use the current position, earlier removals shift the items
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        deleteItem(news.getRoutes(), String.valueOf(news.getId()), currentPosition);  // Call delete on click
                    }
                }
            });

            // Handle click on the item
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Open the NewsViewActivity with the clicked news item
                    Intent intent = new Intent(context, NewsViewActivity.class);
                    intent.putExtra("news", news);  // Pass the News object to the activity
                    context.startActivity(intent);
                }
            });

        } else if (item instanceof Anime) {
            Anime anime = (Anime) item;

            holder.binding.newRat.setText(AppUtils.formatRating(Double.valueOf(anime.getAverageScore())));
            holder.binding.newViews.setText(String.valueOf(anime.getViews()));
            holder.binding.newTitle.setText(anime.getTitle());

            Glide.with(holder.itemView.getContext())
                    .load(anime.getImageUrl())
                    .into(holder.binding.newThumbnail);

            // Handle click on the item
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, SeasonViewActivity.class);
                    intent.putExtra("anime", anime); // Pass the Anime object to the activity
                    context.startActivity(intent);
                }
            });

            holder.binding.saveNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As in the News branch, the position is read at click time rather than from
                    // the bind position.
                    int currentPosition = holder.getAdapterPosition();
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        deleteItem(anime.getRoutes(), String.valueOf(anime.getId()), currentPosition);
                    }
                }
            });
        }
    }

    // Method to delete an item
    public void deleteItem(String itemType, String itemId, int position) {
        // Ask the API to remove the item from the favorites
        NetworkManager networkManager = NetworkManager.getInstance(context);

        // The server receives the item id and the value from the item's getRoutes() as itemType.
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("itemId", itemId);
        parameters.put("itemType", itemType);

        // Remember the item itself, its position may shift before the response arrives
        final Object target = position >= 0 && position < items.size() ? items.get(position) : null;

        // The row is removed only after the server returns a result. On error the list is
        // unchanged and only a log line is written.
        networkManager.deleteRequest("favorites/remove", parameters, new IResultData() {
            @Override
            public void notifyResult(JsonElement resultAPI) {
                // You can check for success/failure in the response JSON if needed
                Log.i("API_FAVO_DELETE", resultAPI.toString());

                // Successfully deleted, now update the list
                int index = target == null ? -1 : items.indexOf(target);
                if (index != -1) {
                    items.remove(index);
                    notifyItemRemoved(index);
                }
            }

            @Override
            public void notifyError(String message) {
                Log.e("API_FAVO_ERROR", message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        AivItemListitemBinding binding;

        public ViewHolder(AivItemListitemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Replaces the list reference and redraws everything. A null argument is ignored and the
     * current items stay.
     */
    public void updateList(List<Object> newItems) {
        if (newItems != null) {
            items = newItems;
            notifyDataSetChanged();
        }
    }
}
