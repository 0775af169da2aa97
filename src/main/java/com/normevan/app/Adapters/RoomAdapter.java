/*
 * Shows chat rooms as cards and decides, row by row, how each thumbnail frame looks and whether
 * the user may open the room. onBindViewHolder fills the title, description, cover, thumbnail and
 * online-count badge, then picks a red, gold or default frame from the room flags, with
 * moderators-only taking precedence over premium. The options button is shown to users of role 1
 * or 3 and forwards taps to the listener given through setOnRoomOptionsClickListener. Tapping the
 * card checks the user's moderator and premium status, then either shows an access-denied dialog
 * or opens PublicChatActivity. RoomViewHolder keeps the thumbnail's original border width and
 * background so recycled rows can be restored.
 */
package com.normevan.app.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Activities.PublicChatActivity;
import com.normevan.app.Models.Room;
import com.normevan.app.R;
import com.normevan.app.Utils.DialogUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.ItemChatRoomBinding;
import com.bumptech.glide.Glide;

import java.util.List;

public class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.RoomViewHolder> {
    private Context context;
    private List<Room> rooms;
    /**
     * Optional; while it is null, taps on the options button do nothing.
     */
    private OnRoomOptionsClickListener optionsClickListener;

    public interface OnRoomOptionsClickListener {
        void onRoomOptionsClicked(View view, Room room);
    }

    /**
     * May be set after rows are bound, because the click handler reads this field at tap time
     * rather than at bind time.
     */
    public void setOnRoomOptionsClickListener(OnRoomOptionsClickListener listener) {
        this.optionsClickListener = listener;
    }

    public RoomAdapter(Context context, List<Room> rooms) {
        this.context = context;
        this.rooms = rooms;
    }

    @NonNull
    @Override
    public RoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemChatRoomBinding binding = ItemChatRoomBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false);
        return new RoomViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RoomViewHolder holder, int position) {
        Room room = rooms.get(position);
        holder.binding.chatroomTitle.setText(room.getTitle());
        holder.binding.chatroomSubtitle.setText(room.getDescription());
        Glide.with(context).load(room.getCover()).into(holder.binding.chatroomCover);
        Glide.with(context).load(room.getImage()).into(holder.binding.chatroomThumbnail);

        // A count of 0 or less hides the badge; a count of 5, for example, shows the badge with
        // the text "5".
        int onlineUsers = room.getOnlineUsers();
        if (onlineUsers > 0) {
            holder.binding.chatroomBadge.setVisibility(View.VISIBLE);
            holder.binding.chatroomBadge.setText(String.valueOf(onlineUsers));
        } else {
            holder.binding.chatroomBadge.setVisibility(View.GONE);
        }

        // A new UserManager is built on every bind and captured by the card's click handler below,
        // which calls its isModerator and isPremium only when the card is tapped.
        UserManager userManager = new UserManager(context);
        // roles 1 and 3 may manage rooms
        boolean isAdminOrMod = userManager.getUserRole() == 1 ||
                userManager.getUserRole() == 3;

        Log.d("ROOM_DEBUG", "accessType=" + room.getAccessType());


        // Each branch sets the border color, border width and background together, because a
        // recycled holder may still carry the frame of the room it showed before.
        if (room.isModeratorsOnly()) {
            int colorRed = context.getColor(R.color.textPrimary_color_red);
            holder.binding.chatroomThumbnail.setBorderColor(colorRed);
            holder.binding.chatroomThumbnail.setBorderWidth(6);
            holder.binding.chatroomThumbnail.setBackgroundResource(R.drawable.stars_red);
        } else if (room.isPremium()) {
            // مميزة: إطار ذهبي
            int colorGold = context.getColor(R.color.textPrimary_color_gold);
            holder.binding.chatroomThumbnail.setBorderColor(colorGold);
            holder.binding.chatroomThumbnail.setBorderWidth(6);
            holder.binding.chatroomThumbnail.setBackgroundResource(R.drawable.stars_gold);
        } else {
            // عام: إطار عادي
            int colorGray = context.getColor(R.color.shadowColor);
            holder.binding.chatroomThumbnail.setBorderColor(colorGray);
            // Restores the values captured in RoomViewHolder when the view was inflated, undoing
            // any red or gold frame left from an earlier binding.
            holder.binding.chatroomThumbnail.setBorderWidth(holder.defaultBorderWidth);
            holder.binding.chatroomThumbnail.setBackground(holder.defaultBackground);
        }

        // Visibility follows the role check only; the listener below is attached either way.
        holder.binding.chatroomOptions.setVisibility(isAdminOrMod ? View.VISIBLE : View.GONE);
        holder.binding.chatroomOptions.setOnClickListener(v -> {
            if (optionsClickListener != null) {
                optionsClickListener.onRoomOptionsClicked(v, room);
            }
        });

        // The order of checks matters: a moderators-only room refuses anyone who is not a
        // moderator, even a premium user, while a premium room admits premium users and
        // moderators. showAccessDeniedPrompt receives true for the moderators-only refusal and
        // false for the premium one.
        holder.binding.chatroomContainer.setOnClickListener(v -> {
            // ✅ منع الدخول إذا مستخذم عادي وحاول دخول المودريتور أونلي
            if (room.isModeratorsOnly() && !userManager.isModerator()) {
                DialogUtils.showAccessDeniedPrompt(context, true);
                return;
            }

            // ✅ منع الدخول إذا مستخذم عادي وحاول دخول PREMIUM
            if (room.isPremium() && !userManager.isPremium() && !userManager.isModerator()) {
                DialogUtils.showAccessDeniedPrompt(context, false);
                return;
            }


            // Only the id and title reach PublicChatActivity, under the keys room_id and
            // room_title, which the receiving screen must read by those same names.
            Intent intent = new Intent(context, PublicChatActivity.class);
            intent.putExtra("room_id", room.getId());
            intent.putExtra("room_title", room.getTitle());
            context.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return rooms.size();
    }

    /**
     * Created once for each inflated row, so the stored defaults are read before any bind changes
     * the thumbnail frame.
     */
    public static class RoomViewHolder extends RecyclerView.ViewHolder {
        ItemChatRoomBinding binding;
        int defaultBorderWidth;
        Drawable defaultBackground;

        public RoomViewHolder(@NonNull ItemChatRoomBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultBorderWidth = binding.chatroomThumbnail.getBorderWidth();
            this.defaultBackground = binding.chatroomThumbnail.getBackground();
        }
    }
}
