/*
 * Lists the staff of a title, each row showing a person's name, photo and the positions they held.
 * Each StaffWrapper supplies a person and a list of positions. Rows reuse the item_character
 * layout, and StaffViewHolder looks up its thumbnail, title and role views once per inflated row.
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

import com.normevan.app.Models.StaffWrapper;
import com.normevan.app.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.StaffViewHolder> {

    private Context context;
    private List<StaffWrapper> staffList;

    public StaffAdapter(Context context, List<StaffWrapper> staffList) {
        this.context = context;
        this.staffList = staffList;
    }

    @NonNull
    @Override
    public StaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_character, parent, false);
        return new StaffViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StaffViewHolder holder, int position) {
        StaffWrapper wrapper = staffList.get(position);

        holder.nameTextView.setText(wrapper.getPerson().getName());


        // The role line is made visible on every bind, whatever visibility the layout starts with.
        holder.positionTextView.setVisibility(View.VISIBLE);
        // Positions are joined with a comma and a space, so Director and Script become "Director,
        // Script"; an empty list gives an empty line.
        holder.positionTextView.setText(String.join(", ", wrapper.getPositions()));


        Glide.with(context)
                .load(wrapper.getPerson().getImage())
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return staffList.size();
    }

    /**
     * Caches the view lookups so findViewById runs only when a row is inflated, not on every bind.
     */
    static class StaffViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView nameTextView;
        TextView positionTextView;

        public StaffViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.listitem_thumbnail);
            nameTextView = itemView.findViewById(R.id.listitem_title);
            positionTextView = itemView.findViewById(R.id.listitem_role);
        }
    }
}
