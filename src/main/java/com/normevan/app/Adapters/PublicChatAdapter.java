/*
 * Shows chat messages in a RecyclerView with two row layouts. Messages for which isSender(context)
 * is true use the sender layout, and all others use the receiver layout, which adds a name, avatar
 * and badge. Binding fills the text, edited marker, optional image and reply preview through
 * shared helpers. It also wires a reply-preview click that asks the hosting context, if it
 * implements ScrollToMessageListener, to scroll to the quoted message. Long presses open an
 * options dialog whose delete, edit and ban choices go to the registered OnMessageActionListener.
 * The message list and an id-keyed map are replaced together by updateMessages.
 */
package com.normevan.app.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Models.ChatMessage;
import com.normevan.app.R;
import com.normevan.app.Utils.DialogUtils;
import com.normevan.app.Utils.UserManager;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder and onBindViewHolder test
     * only for VIEW_TYPE_SENDER, so any other value is handled as a receiver row.
     */
    private static final int VIEW_TYPE_SENDER = 1;
    private static final int VIEW_TYPE_RECEIVER = 0;
    private List<ChatMessage> messageList;
    /**
     * Id-to-message index of messageList, rebuilt in full by updateMessageMap; if two messages
     * share an id, the later one in the list is kept.
     */
    private Map<String, ChatMessage> messageMap = new HashMap<>();
    private Context context;
    /**
     * Optional; when null, choices made in the options dialog are dropped.
     */
    private OnMessageActionListener actionListener;

    // Interface for handling message actions
    public interface OnMessageActionListener {
        void onReplyClick(ChatMessage message);
        void onDeleteClick(ChatMessage message);
        void onEditClick(ChatMessage message);
        void onBanClick(ChatMessage message);
    }

    /**
     * May be set at any time, because the dialog callback reads this field when a choice is made,
     * not when the row was bound.
     */
    public void setActionListener(OnMessageActionListener listener) {
        this.actionListener = listener;
    }

    public PublicChatAdapter(Context context, List<ChatMessage> messageList) {
        this.context = context;
        this.messageList = messageList;
        updateMessageMap();
    }

    // Update the message map for quick lookup
    private void updateMessageMap() {
        // Cleared first so ids from a previous list do not linger after updateMessages.
        messageMap.clear();
        for (ChatMessage message : messageList) {
            messageMap.put(message.getId(), message);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout and the holder class are picked by the same test, so the holder always
        // matches the layout it wraps.
        int layout = (viewType == VIEW_TYPE_SENDER) ? R.layout.item_message_sender : R.layout.item_message_receiver;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return (viewType == VIEW_TYPE_SENDER) ? new SenderMessageViewHolder(view) : new ReceiverMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatMessage message = messageList.get(position);

        // RecyclerView only hands over a holder created for the view type at this position, so the
        // cast matches as long as isSender gives the same answer on both calls.
        if (getItemViewType(position) == VIEW_TYPE_SENDER) {
            bindSender((SenderMessageViewHolder) holder, message);
        } else {
            bindReceiver((ReceiverMessageViewHolder) holder, message);
        }
    }

    private void bindSender(SenderMessageViewHolder holder, ChatMessage message) {
        holder.messageText.setText(message.getMessage());
        holder.timeAgo.setText(message.getTimeAgo());
        holder.isEdited.setVisibility(message.isEdited() ? View.VISIBLE : View.GONE); // Show or hide edited indicator

        // Handle reply view
        setupReplyView(holder.replyLayout, holder.replyUsername, holder.replyContent, message);

        setupImageView(holder.image, holder.content, message);

        // Installed even when the preview is hidden; scrollToOriginalMessage returns at once for a
        // null reply id.
        holder.replyLayout.setOnClickListener(v -> {
            scrollToOriginalMessage(message.getReplyToId());
        });

        // Set up edit and delete actions through long press

        holder.itemView.setOnLongClickListener(v -> {
            // Sender rows open the options on any long press, while receiver rows first check the
            // current user's role.
            showMessageOptions(message);
            return true;
        });

    }

    private void bindReceiver(ReceiverMessageViewHolder holder, ChatMessage message) {
        holder.messageText.setText(message.getMessage());
        // A message without a user shows "..." as the name.
        holder.userNameTextView.setText(message.getUser() != null ? message.getUser().getUsername() : "...");

        holder.isEdited.setVisibility(message.isEdited() ? View.VISIBLE : View.GONE); // Show or hide edited indicator

        setupImageView(holder.image, holder.content, message);

        // The color, badge, avatar, time and avatar click below are set from the user when one is
        // present, and reset otherwise so a recycled row does not keep another user's.
        if (message.getUser() != null) {

            String avatarUrl = message.getUser().getAvatar();

            // Set name color
            holder.userNameTextView.setTextColor(
                    message.getUser().isPremium() && message.getUser().isNormalUser()
                            ? context.getColor(R.color.textPrimary_color_gold)
                            : message.getUser().getNameColor(context)
            );

            // The badge shows for premium or admin users and is tinted red for admins, gold
            // otherwise. The name and avatar border turn gold only for a premium user who is also
            // a normal user; otherwise the user's own name and role colors apply.
            holder.isPremium.setVisibility(message.getUser().isPremium() || message.getUser().isAdmin() ? View.VISIBLE : View.GONE);

            if (message.getUser().isAdmin()) {
                holder.isPremium.setColorFilter(context.getColor(R.color.textPrimary_color_red));

            } else {
                holder.isPremium.setColorFilter(context.getColor(R.color.textPrimary_color_gold));
            }

            // Load user avatar
            if (avatarUrl != null) {
                // The placeholder shows while loading and replaces a failed load; a null URL skips
                // Glide and sets the placeholder directly.
                Glide.with(context)
                        .load(avatarUrl)
                        .placeholder(R.drawable.ic_thumbnails_placeholder)
                        .error(R.drawable.ic_thumbnails_placeholder)
                        .into(holder.userAvatarImageView);
            } else {
                holder.userAvatarImageView.setImageResource(R.drawable.ic_thumbnails_placeholder);
            }

            holder.timeAgo.setText(message.getTimeAgo());

            // Set border color for avatar
            holder.userAvatarImageView.setBorderColor(
                    message.getUser().isPremium() && message.getUser().isNormalUser()
                            ? context.getColor(R.color.textPrimary_color_gold)
                            : message.getUser().getRoleColor(context)
            );

            // Handle user avatar click to show bottom sheet
            holder.userAvatarImageView.setOnClickListener(v -> {
                DialogUtils.showUserBottomSheet(context, message.getUserId());
            });
        } else {
            // Restores the color captured from the layout when the holder was created, undoing a
            // user color left by a previous bind.
            holder.userNameTextView.setTextColor(holder.defaultNameColor);
            holder.isPremium.setVisibility(View.GONE);
            Glide.with(context).clear(holder.userAvatarImageView);
            holder.userAvatarImageView.setImageResource(R.drawable.ic_thumbnails_placeholder);
            holder.timeAgo.setText(message.getTimeAgo());
            holder.userAvatarImageView.setBorderColor(Color.BLACK);
            holder.userAvatarImageView.setOnClickListener(null);
            holder.userAvatarImageView.setClickable(false);
        }

        // Handle reply view
        setupReplyView(holder.replyLayout, holder.replyUsername, holder.replyContent, message);

        // Scroll to the original message when the reply preview is clicked
        holder.replyLayout.setOnClickListener(v -> {
            scrollToOriginalMessage(message.getReplyToId());
        });

        // Set up edit and delete actions through long press
        holder.itemView.setOnLongClickListener(v -> {
            // The role is read at press time, so a role change takes effect without rebinding.
            // Only roles 1 and 3 get the options dialog, but the press is reported as handled
            // either way.
            UserManager userManager = new UserManager(context);
            if (userManager.getUserRole() == 1 || userManager.getUserRole() == 3) {
                showMessageOptions(message);
            }
            return true;
        });
    }

    private void setupImageView(ImageView imageView, CardView cardView, ChatMessage message) {
        String imageUrl = message.getImage();

        // An empty string counts as no image, the same as null.
        if (imageUrl != null && !imageUrl.isEmpty()) {
            cardView.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(imageUrl)
                    .into(imageView);
        } else {
            // Hide image view if no image is available
            cardView.setVisibility(View.GONE);
        }
    }

    private void setupReplyView(LinearLayout replyLayout, TextView replyUsername, TextView replyContent, ChatMessage message) {
        // A preview shows only when hasReply is true and a reply id exists; a reply id with no
        // attached message object is shown as a deleted original.
        if (message.hasReply() && message.getReplyToId() != null) {
            // Check if we have the original message object
            if (message.getReplyToMessage() != null) {
                replyLayout.setVisibility(View.VISIBLE);
                // Shown again explicitly because the deleted-message branch may have hidden it on
                // this recycled row.
                replyContent.setVisibility(View.VISIBLE);
                replyUsername.setText(message.getReplyToMessage().getUser() != null ?
                        message.getReplyToMessage().getUser().getUsername() : "...");

                // Truncate very long messages for display
                String replyText = message.getReplyToMessage().getMessage();
                // Texts over 50 characters are cut to 47 plus three dots, so the preview is at
                // most 50 characters. For example, a 60-character text becomes its first 47
                // characters and "...", while a text of exactly 50 stays whole.
                if (replyText.length() > 50) {
                    replyText = replyText.substring(0, 47) + "...";
                }
                replyContent.setText(replyText);
                replyLayout.setBackgroundResource(R.drawable.reply_background);
            } else {
                // Message has been deleted but we still know it was a reply
                replyLayout.setVisibility(View.VISIBLE);
                replyContent.setVisibility(View.GONE);
                // A fixed placeholder label goes in the username slot, and the content is cleared
                // so no stale quote remains.
                replyUsername.setText("رسالة محذوفة");
                replyContent.setText("");
            }
        } else {
            replyLayout.setVisibility(View.GONE);
        }
    }

    private void scrollToOriginalMessage(String replyToId) {
        if (replyToId == null) return;

        // Find the position of the original message in the current list
        for (int i = 0; i < messageList.size(); i++) {
            // Linear search by id; if the quoted message is not in the current list, nothing
            // happens.
            if (messageList.get(i).getId().equals(replyToId)) {
                // If found, scroll to this position and highlight it
                if (context instanceof ScrollToMessageListener) {
                    ((ScrollToMessageListener) context).scrollToPosition(i);
                }

                // highlightMessage repeats the same lookup and scroll request; no visual highlight
                // is applied here.
                highlightMessage(replyToId);
                break;
            }
        }
    }

    /**
     * Scrolls only when the adapter's context implements ScrollToMessageListener; otherwise the
     * call has no effect.
     */
    private void highlightMessage(String messageId) {
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getId().equals(messageId)) {
                // Notify the activity that we need to scroll to this position
                if (context instanceof ScrollToMessageListener) {
                    ((ScrollToMessageListener) context).scrollToPosition(i);
                }
                break;
            }
        }
    }

    private void showMessageOptions(ChatMessage message) {
        // Each action string is compared separately. Only "delete", "edit" and "ban" are
        // forwarded, any other action from the dialog is ignored, and nothing is forwarded while
        // no listener is set.
        DialogUtils.showMessageOptionsDialog(context, message, action -> {
            if (action.equals("delete")) {
                if (actionListener != null) {
                    actionListener.onDeleteClick(message);
                }
            }

            if (action.equals("edit")){
                if (actionListener != null) {
                    actionListener.onEditClick(message);
                }
            }

            if (action.equals("ban")){
                if (actionListener != null) {
                    actionListener.onBanClick(message);
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage message = messageList.get(position);
        // Decided per message on every call by isSender with the adapter's context.
        return message.isSender(context) ? VIEW_TYPE_SENDER : VIEW_TYPE_RECEIVER;
    }

    public void updateMessages(List<ChatMessage> messageList) {
        // The new list is kept by reference; the map is rebuilt from it and every row redrawn,
        // since no difference between the lists is computed.
        this.messageList = messageList;
        updateMessageMap();
        notifyDataSetChanged();
    }

    // ViewHolder for sender messages
    public static class SenderMessageViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText;
        public TextView timeAgo;
        public LinearLayout messageContainer;
        public LinearLayout replyLayout;
        public TextView replyUsername;
        public TextView replyContent;
        public ImageView isEdited;
        public ImageView image;
        public CardView content;

        /**
         * Views are found once at creation so binding does not search the layout each time.
         */
        SenderMessageViewHolder(View view) {
            super(view);
            messageText = view.findViewById(R.id.text_message);
            timeAgo = view.findViewById(R.id.user_time);
            replyLayout = view.findViewById(R.id.reply_layout);
            replyUsername = view.findViewById(R.id.reply_username);
            replyContent = view.findViewById(R.id.reply_content);
            isEdited = view.findViewById(R.id.edited);
            messageContainer = view.findViewById(R.id.messageContainer);
            image = view.findViewById(R.id.image_message);
            content = view.findViewById(R.id.image_content_message);
        }
    }

    // ViewHolder for receiver messages
    public static class ReceiverMessageViewHolder extends RecyclerView.ViewHolder {
        public TextView messageText;
        public TextView userNameTextView;
        public CircleImageView userAvatarImageView;
        public TextView timeAgo;
        public LinearLayout messageContainer;
        public LinearLayout replyLayout;
        public TextView replyUsername;
        public TextView replyContent;
        public ImageView isEdited;
        public CircleImageView isPremium;
        public ImageView image;
        public CardView content;
        /**
         * Text color of the name view as inflated, captured before any bind so rows without a user
         * can return to it.
         */
        public int defaultNameColor;

        ReceiverMessageViewHolder(View view) {
            super(view);
            messageText = view.findViewById(R.id.text_message);
            userNameTextView = view.findViewById(R.id.user_name);
            defaultNameColor = userNameTextView.getCurrentTextColor();
            userAvatarImageView = view.findViewById(R.id.user_avatar);
            timeAgo = view.findViewById(R.id.user_time);
            replyLayout = view.findViewById(R.id.reply_layout);
            replyUsername = view.findViewById(R.id.reply_username);
            replyContent = view.findViewById(R.id.reply_content);
            isEdited = view.findViewById(R.id.edited);
            isPremium = view.findViewById(R.id.is_premium);
            messageContainer = view.findViewById(R.id.messageContainer);
            image = view.findViewById(R.id.image_message);
            content = view.findViewById(R.id.image_content_message);
        }
    }

    // Interface to handle scrolling to a specific message
    public interface ScrollToMessageListener {
        /**
         * Receives the adapter position of the quoted message; the adapter's context implements
         * this to scroll the list.
         */
        void scrollToPosition(int position);
    }
}
