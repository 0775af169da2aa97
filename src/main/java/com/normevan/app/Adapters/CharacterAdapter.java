/*
 * Binds Character objects to rows showing the name, the role and a Glide-loaded image. fullView,
 * chosen once, decides between the full and compact item layouts. Tapping a row opens
 * CharacterDetailsActivity with the Character as the "character_data" extra. updateList refills
 * the list passed at construction rather than replacing it.
 */
package com.normevan.app.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Activities.CharacterDetailsActivity;
import com.normevan.app.Models.Character;
import com.normevan.app.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class CharacterAdapter extends RecyclerView.Adapter<CharacterAdapter.ViewHolder>{
    private Context context;
    private List<Character> characterList;
    private boolean fullView = false;
    public CharacterAdapter(Context context, boolean fullView, List<Character> characterList) {
        this.context = context;
        this.characterList = characterList;
        this.fullView = fullView;
    }

    @Override
    public CharacterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because fullView is fixed, all holders use one layout. Both layouts must define the
        // three ids that ViewHolder looks up.
        final int resId = fullView ? R.layout.item_character_full : R.layout.item_character;
        View view = LayoutInflater.from(context)
                .inflate(resId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CharacterAdapter.ViewHolder holder, int position) {
        Character character = characterList.get(position);
        holder.name.setText(character.getName());
        holder.role.setText(character.getRole());
        Glide.with(context).load(character.getImage()).into(holder.image);

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, CharacterDetailsActivity.class);
            // putExtra accepts the Character object only because its type is Serializable or
            // Parcelable.
            intent.putExtra("character_data", character);
            context.startActivity(intent);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        TextView role;
        ImageView image;
        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.listitem_title);
            role = itemView.findViewById(R.id.listitem_role);
            image = itemView.findViewById(R.id.listitem_thumbnail);
        }
    }

    /**
     * This clears and refills the caller's own list object, so the caller sees the change too.
     * Passing that same list as newList empties it before the copy, leaving no rows.
     */
    public void updateList(List<Character> newList) {
        characterList.clear();
        characterList.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return characterList.size();
    }
}
