/*
 * Shows the user's favourite characters with a switchable delete mode. Tapping a row opens the
 * character's details. In delete mode each row shows a delete button, which sends a delete request
 * and removes the row once the server confirms. The deleteMode flag is shared by all rows and is
 * switched through setDeleteMode, which rebinds everything. updateList swaps in a whole new list.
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
import com.normevan.app.Activities.CharacterDetailsActivity;
import com.normevan.app.R;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.CharacterLibraryItemBinding;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoriteCharacterAdapter extends RecyclerView.Adapter<FavoriteCharacterAdapter.ViewHolder> {
    private List<com.normevan.app.Models.Character> characterList;
    /**
     * Starts false. It controls each row's delete button and its background gradient.
     */
    private boolean deleteMode = false;

    private Context context;

    public FavoriteCharacterAdapter(Context context, List<com.normevan.app.Models.Character> characterList) {
        this.context = context;
        this.characterList = characterList;
    }


    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        // Rebinds every visible row so that all of them switch mode together.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CharacterLibraryItemBinding inflater = CharacterLibraryItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        com.normevan.app.Models.Character character = characterList.get(position);
        holder.binding.listitemTitle.setText(character.getName());
        Glide.with(context).load(character.getImage()).into(holder.binding.listitemThumbnail);

        // Both branches set the button and the background, so a recycled row never keeps the look
        // of the previous mode.
        if (deleteMode) {
            holder.binding.deleteButton.setVisibility(View.VISIBLE);
            holder.binding.linearContent.setBackgroundResource(R.drawable.transparent_gradient_red_bottom_rounded);

        } else {
            holder.binding.deleteButton.setVisibility(View.GONE);
            holder.binding.linearContent.setBackgroundResource(R.drawable.transparent_gradient_black_bottom_rounded);
        }

        // Opens the details screen, with the character passed as the "character_data" extra.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, CharacterDetailsActivity.class);
            intent.putExtra("character_data", character);
            context.startActivity(intent);
                });

        holder.binding.deleteButton.setOnClickListener(v -> {
            // The delete is keyed by the character's MAL id.
            deleteItem(character.getMal_id(), holder.getAdapterPosition());
        });
    }


    /**
     * Deletes by MAL id with empty params. On success the row with that id is removed from the
     * local list, and an error leaves the list as it is.
     */
    private void deleteItem(int characterId, int position) {
        NetworkManager networkManager = NetworkManager.getInstance(context);
        new UserManager(context);
        Map<String, String> params = new HashMap<>();
        networkManager.deleteRequest("anime/characters/favorites/delete/" + characterId, params, new IResultData() {
            @Override
            public void notifyResult(JsonElement jsonElement) {
                // Searches by MAL id when the response arrives, because positions may have shifted
                // during the request. The search stops at the first match. For example, with ids
                // [5, 9, 12], deleting 9 removes index 1.
                int index = -1;
                for (int i = 0; i < characterList.size(); i++) {
                    if (characterList.get(i).getMal_id() == characterId) {
                        index = i;
                        break;
                    }
                }
                // If no row has that id any more, the list is left untouched.
                if (index < 0) {
                    return;
                }
                characterList.remove(index);
                // notifyItemRemoved animates out just the removed row.
                notifyItemRemoved(index);

            }

            @Override
            public void notifyError(String error) {
            }
        });
    }


    @Override
    public int getItemCount() {
        return characterList.size();
    }


    /**
     * A null list is ignored and the current one is kept. Otherwise the given list replaces the
     * current one without being copied.
     */
    public void updateList(List<com.normevan.app.Models.Character> newList) {
        if (newList != null) {
            this.characterList = newList;
            notifyDataSetChanged();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CharacterLibraryItemBinding binding;

        public ViewHolder(@NonNull CharacterLibraryItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

        }
    }

}
