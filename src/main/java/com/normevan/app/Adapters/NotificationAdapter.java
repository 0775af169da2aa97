/*
 * Shows a list of Notification items in a RecyclerView, one row per item, each inflated from the
 * item_notification binding. onCreateViewHolder inflates a row and onBindViewHolder hands the item
 * at that position to the holder's bind. bind fills the text, avatar, border and time, and
 * installs the click handlers. The row text comes from getNotificationMessage, chosen by the
 * notification type and the sender's username. The adapter reads the list it was given, or the one
 * last passed to setNotifications, directly for both the count and binding.
 */
package com.normevan.app.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Activities.RepliesActivity;
import com.normevan.app.R;
import com.normevan.app.Models.Notification;
import com.normevan.app.Utils.DialogUtils;
import com.normevan.app.databinding.ItemNotificationBinding;
import com.bumptech.glide.Glide;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private Context context;
    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so changes to it
     * reach the screen only after setNotifications triggers a refresh.
     */
    private List<Notification> notifications;

    public NotificationAdapter(Context context, List<Notification> notifications) {
        this.context = context;
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are built against it.
        ItemNotificationBinding binding = ItemNotificationBinding.inflate(LayoutInflater.from(context), parent, false);
        return new NotificationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        Notification notification = notifications.get(position);
        holder.bind(notification);
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
        // Redraws every row, since no difference between the old and new lists is computed.
        notifyDataSetChanged();
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {

        private final ItemNotificationBinding binding;

        public NotificationViewHolder(@NonNull ItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Notification notification) {

            // With no user, the text, avatar, border and avatar click are cleared, so a recycled
            // row does not keep whatever it showed before.
            if (notification.getUser() != null) {
                binding.notificationText.setText(getNotificationMessage(notification, notification.getUser().getUsername()));
                Glide.with(context)
                        .load(notification.getUser().getAvatar())
                        .into(binding.notificationUserAvatar);

                binding.notificationUserAvatar.setBorderColor(notification.getUser().getRoleColor(context));

                // Opens the sheet for getSenderId, not for an id taken from the user object.
                // Setting a listener also makes the avatar clickable again after the else branch
                // switched it off on a recycled row.
                binding.notificationUserAvatar.setOnClickListener(v -> {
                    DialogUtils.showUserBottomSheet(context, notification.getSenderId());
                });

            } else {
                binding.notificationText.setText(null);
                Glide.with(context).clear(binding.notificationUserAvatar);
                binding.notificationUserAvatar.setImageResource(R.drawable.ic_avatar);
                binding.notificationUserAvatar.setBorderColor(Color.WHITE);
                binding.notificationUserAvatar.setOnClickListener(null);
                binding.notificationUserAvatar.setClickable(false);
            }

            // Set in both branches, so every row shows a time whether or not a user is attached.
            binding.notificationTime.setText(notification.getTimeAgo());

            // Open the replies of the notified comment
            itemView.setOnClickListener(v -> {
                // The comment is checked when the row is clicked; a missing comment shows a toast
                // instead of opening the replies screen.
                if (notification.getComment() == null) {
                    Toast.makeText(context, "لا يوجد تعليق", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, RepliesActivity.class);
                    intent.putExtra("comment", notification.getComment());
                    context.startActivity(intent);
                    // Turning off the transition animation needs an Activity; with any other
                    // context the new screen opens with its default animation.
                    if (context instanceof Activity) {
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                }
            });
        }

        private String getNotificationMessage(Notification notification, String senderName) {
            // Maps the type string to a message that embeds senderName: "like" and "reply" place
            // the name after a leading verb, and "dislike" puts it first. Any other type gets a
            // generic text without the name.
            switch (notification.getType()) {
                case "like":
                    return "أعجب " + senderName + " بتعليقك";
                case "dislike":
                    return senderName + " لم يعجبه تعليقك";
                case "reply":
                    return "قام " + senderName + " بالرد على تعليقك";
                default:
                    return "إشعار جديد";
            }
        }
    }
}
