/*
 * Shows a schedule as a vertical list of days. Each row is titled with the day's name and holds a
 * nested three-column grid of that day's episodes, rendered by GridRecyclerView.
 */
package com.normevan.app.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Models.DaySchedule;
import com.normevan.app.R;

import java.util.List;

public class DaysScheduleAdapter extends RecyclerView.Adapter<DaysScheduleAdapter.DayViewHolder> {

    /**
     * Stored as given and never modified here, so the item count always follows the caller's list.
     */
    private final List<DaySchedule> days;
    private final Context context;

    public DaysScheduleAdapter(Context context, List<DaySchedule> days) {
        this.context = context;
        this.days = days;
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_day_schedule, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
        DaySchedule dayScheduleModel = days.get(position);
        holder.dayTitle.setText(dayScheduleModel.getDayArabic());

        // Every bind creates a fresh grid layout and adapter for the day's episodes, so a recycled
        // row shows only the new day's items.
        holder.recyclerEpisodes.setLayoutManager(new GridLayoutManager(context, 3));
        holder.recyclerEpisodes.setAdapter(new GridRecyclerView(context, dayScheduleModel.getEpisodes(), true, false));
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * Looks up the title and the nested list once per row view, so binds reuse them without
     * searching again.
     */
    static class DayViewHolder extends RecyclerView.ViewHolder {

        TextView dayTitle;
        RecyclerView recyclerEpisodes;

        DayViewHolder(@NonNull View itemView) {
            super(itemView);
            dayTitle = itemView.findViewById(R.id.tvDayTitle);
            recyclerEpisodes = itemView.findViewById(R.id.recyclerEpisodes);
        }
    }
}
