/*
 * Shows year strings as centred text rows that are styled in code rather than inflated, and passes
 * a tapped year to the listener. onCreateViewHolder builds the TextView, and onBindViewHolder sets
 * its text and click handler.
 */
package com.normevan.app.Adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.R;

import java.util.List;

public class YearAdapter extends RecyclerView.Adapter<YearAdapter.YearViewHolder> {

    public interface OnYearSelected {
        void onSelected(String year);
    }

    private List<String> years;
    private OnYearSelected listener;

    public YearAdapter(List<String> years, OnYearSelected listener) {
        this.years = years;
        this.listener = listener;
    }

    @NonNull
    @Override
    public YearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setTextSize(14);
        // setPadding takes pixels, so spacing changes with screen density, while setTextSize(14)
        // is in sp.
        tv.setPadding(32, 16, 32, 16);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);

        // The font is loaded again for each holder that is created.
        Typeface arabicKufiFont = ResourcesCompat.getFont(parent.getContext(), R.font.arabic_kufi);
        tv.setTypeface(arabicKufiFont);

        return new YearViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(@NonNull YearViewHolder holder, int position) {
        String year = years.get(position);
        ((TextView) holder.itemView).setText(year);

        // The listener is called without a null check, so the constructor must be given a non-null
        // one.
        holder.itemView.setOnClickListener(v -> listener.onSelected(year));
    }

    @Override
    public int getItemCount() {
        return years.size();
    }

    /**
     * There are no fields because itemView is itself the TextView, and onBindViewHolder casts it.
     */
    static class YearViewHolder extends RecyclerView.ViewHolder {
        public YearViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
