/*
 * Lists studio names and reports which one the user taps. Each row shows a name in the
 * categoryName view of item_studio. A tap passes that name to the OnStudioSelectionChanged
 * listener given to the constructor.
 */
package com.normevan.app.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StudioAdapter extends RecyclerView.Adapter<StudioAdapter.ViewHolder> {

    private final List<String> studios;
    private final OnStudioSelectionChanged listener;
    private final Set<String> selectedStudios = new HashSet<>();

    public interface OnStudioSelectionChanged {
        void onSelectionChanged(String studio);
    }

    /**
     * The listener must not be null, because the row click handler calls it without a check.
     */
    public StudioAdapter(List<String> studios, OnStudioSelectionChanged listener) {
        this.studios = studios;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_studio, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String studio = studios.get(position);
        holder.name.setText(studio);

        boolean isSelected = selectedStudios.contains(studio);

        // The name rather than the position is passed, so the caller can track its selection by
        // name even if the order of the list changes.
        holder.itemView.setOnClickListener(v -> listener.onSelectionChanged(studio));
    }

    @Override
    public int getItemCount() {
        return studios.size();
    }

    /**
     * Looks up the name view once for each inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.categoryName);
        }
    }
}
