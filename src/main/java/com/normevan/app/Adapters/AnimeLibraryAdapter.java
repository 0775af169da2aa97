/*
 * Binds a list of Anime objects to rows built from AnimeLibraryItemBinding, each showing the
 * title, a formatted score, a Glide-loaded thumbnail and a view count. Tapping a row opens
 * SeasonViewActivity with the Anime as the "anime" extra. Tapping a row's delete button sends a
 * delete request through NetworkManager, and on success the callback removes the matching entry
 * from the list and animates the removal. The adapter works on the list reference it holds, so
 * deletions change the caller's list in place.
 */
package com.normevan.app.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Activities.SeasonViewActivity;
import com.normevan.app.Models.Anime;
import com.normevan.app.R;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.AnimeLibraryItemBinding;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;

/**
 * Shows the user's saved anime. isFavoriteList picks which server list a delete goes to, and
 * deleteMode switches every row between showing its delete button and showing its rating.
 */
public class AnimeLibraryAdapter extends RecyclerView.Adapter<AnimeLibraryAdapter.ViewHolder>  {

    private Context context;
    /**
     * The caller's list, not a copy: successful deletes remove entries from it directly.
     */
    private List<Anime> animeList;
    private boolean deleteMode = false;
    private boolean isFavoriteList = false;

    public AnimeLibraryAdapter(Context context, List<Anime> animeList, boolean isFavoriteList) {
        this.context = context;
        this.animeList = animeList;
        this.isFavoriteList = isFavoriteList;
    }

    public void setDeleteMode(boolean deleteMode) {
        // Method to toggle delete mode
        this.deleteMode = deleteMode;
        // Every row is rebound because the flag is read only in onBindViewHolder, so rows already
        // on screen would otherwise keep the old mode.
        notifyDataSetChanged(); // Refresh views to show/hide delete option
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate the anime_library_item layout
        AnimeLibraryItemBinding binding = AnimeLibraryItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Anime anime = animeList.get(position);

        holder.binding.animeListitemTitle.setText(anime.getTitle());
        holder.binding.animeListitemRating.setText(AppUtils.formatRating(Double.valueOf(anime.getAverageScore()).doubleValue()));
        Glide.with(context).load(anime.getImageUrl()).into(holder.binding.animeListitemThumbnail);
        holder.binding.animeViews.setText(anime.getViews() + " مشاهدة");
        // A fresh UserManager is built on each bind; the admin flag only decides whether the view
        // count shows outside delete mode.
        boolean isAdmin = new UserManager(context).isAdmin();

        // Both branches set every toggled view, because a recycled holder keeps whatever
        // visibility and background its previous binding left.
        if (deleteMode) {
            holder.binding.deleteButton.setVisibility(View.VISIBLE);
            holder.binding.linearRating.setVisibility(View.GONE);
            holder.binding.animeViews.setVisibility(View.GONE);
            holder.binding.linearContent.setBackgroundResource(R.drawable.transparent_gradient_red_bottom_rounded);
        } else {
            holder.binding.deleteButton.setVisibility(View.GONE);
            holder.binding.linearRating.setVisibility(View.VISIBLE);
            holder.binding.animeViews.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
            holder.binding.linearContent.setBackgroundResource(R.drawable.transparent_gradient_black_bottom_rounded);
        }

        // Listeners are set again on every bind so a recycled holder acts on the anime it now
        // shows, not the one it showed before.
        holder.binding.deleteButton.setOnClickListener(v -> {
            deleteItem(anime.getId(), holder.getAdapterPosition());
        });

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, SeasonViewActivity.class);
            intent.putExtra("anime", anime);
            context.startActivity(intent);
        });
    }

    private void deleteItem(int id, final int position) {
        NetworkManager nm = NetworkManager.getInstance(context);
        UserManager um = new UserManager(context);

        HashMap<String, String> params = new HashMap<>();
        String url = isFavoriteList ? "saved-anime/favorite/delete/" + id : "saved-anime/delete/" + id;

        nm.deleteRequest(url, params, new IResultData() {
            @Override
            public void notifyResult(JsonElement response) {
                // The row is found again by id instead of by the position at click time, because
                // earlier removals or updateList may have shifted indices while the request ran.
                // For example, with ids [5, 8, 9] and id 8 deleted, index 1 is removed and
                // notifyItemRemoved(1) animates it. If the id is no longer present, index stays -1
                // and nothing changes.
                int index = -1;
                for (int i = 0; i < animeList.size(); i++) {
                    if (animeList.get(i).getId() == id) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    animeList.remove(index);
                    notifyItemRemoved(index);
                }
            }

            // An error leaves the list and its rows as they were.
            @Override
            public void notifyError(String error) {

            }

        });
    }

    @Override
    public int getItemCount() {
        return animeList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        AnimeLibraryItemBinding binding;
        public ViewHolder(AnimeLibraryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * A null list is ignored and the old one stays. Otherwise the reference is swapped, so later
     * deletions change the new list.
     */
    public void updateList(List<Anime> newList) {
        if (newList != null) {
            animeList = newList;
            notifyDataSetChanged();
        }
    }
}
