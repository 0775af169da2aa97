/*
 * Displays feedback entries in a RecyclerView, where each entry is a string map whose "subject"
 * and "note" values fill the two text views of an inflated item_feedback row.
 */
package com.normevan.app.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.R;

import java.util.List;
import java.util.Map;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.FeedbackViewHolder> {

    private List<Map<String, String>> feedbackList;

    /**
     * The list is held by reference, not copied, so later changes made by the caller show only
     * after the adapter is notified.
     */
    public FeedbackAdapter(List<Map<String, String>> feedbackList) {
        this.feedbackList = feedbackList;
    }

    @NonNull
    @Override
    public FeedbackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feedback, parent, false);
        return new FeedbackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackViewHolder holder, int position) {
        // The position indexes the same list that getItemCount measures, so the two always agree
        // on size.
        Map<String, String> feedback = feedbackList.get(position);
        holder.subject.setText(feedback.get("subject"));
        holder.note.setText(feedback.get("note"));
    }

    @Override
    public int getItemCount() {
        return feedbackList.size();
    }

    public static class FeedbackViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are looked up once when the row is inflated, so each bind only sets text.
         */
        TextView subject, note;

        public FeedbackViewHolder(@NonNull View itemView) {
            super(itemView);
            subject = itemView.findViewById(R.id.feedback_subject);
            note = itemView.findViewById(R.id.feedback_note);
        }
    }
}
