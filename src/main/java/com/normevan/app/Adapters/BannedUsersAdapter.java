/*
 * Lists banned users with their username, email and avatar. When a row's unban button is pressed,
 * the adapter hands that row's UserBan to an OnUnbanClick callback. The adapter never changes its
 * own list, so if the caller removes a user, it must also notify the adapter for the rows to
 * update.
 */
package com.normevan.app.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.Models.UserBan;
import com.normevan.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BannedUsersAdapter extends RecyclerView.Adapter<BannedUsersAdapter.ViewHolder> {

    private Context context;
    private List<UserBan> users;
    /**
     * May be null; the click handler checks for that, so taps then do nothing.
     */
    private OnUnbanClick listener;

    public interface OnUnbanClick {
        void onUnban(UserBan user);
    }

    public BannedUsersAdapter(Context context, List<UserBan> users, OnUnbanClick listener) {
        this.context = context;
        this.users = users;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_banned_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserBan user = users.get(position);

        holder.txtUsername.setText(user.getUsername());
        holder.txtEmail.setText(user.getEmail());
          // A null or empty avatar URL takes the else branch and shows the default icon.
          if (user.getAvatar() != null && !user.getAvatar().isEmpty()) {
              // The image is loaded at 74x74 with a quarter-size thumbnail first. The default icon
              // is used both while loading and on failure, and disk caching keeps both the source
              // and the resized result.
              Glide.with(context)
                      .load(user.getAvatar())
                      .dontAnimate()
                      .override(74, 74)
                      .thumbnail(0.25f)
                      .placeholder(R.drawable.ic_avatar)
                      .error(R.drawable.ic_avatar)
                      .diskCacheStrategy(DiskCacheStrategy.ALL)
                      .into(holder.imgAvatar);
          } else {
              // Clearing cancels any load still pending from this recycled view's previous user,
              // which could otherwise finish later and replace the default icon.
              Glide.with(context).clear(holder.imgAvatar);
              holder.imgAvatar.setImageResource(R.drawable.ic_avatar);
          }


        holder.btnUnban.setOnClickListener(v -> {
            if (listener != null) {
                listener.onUnban(user);
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtUsername, txtEmail;
        Button btnUnban;
        CircleImageView imgAvatar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtUsername = itemView.findViewById(R.id.txtUsername);
            txtEmail    = itemView.findViewById(R.id.txtEmail);
            btnUnban    = itemView.findViewById(R.id.btnUnban);
            // The avatar view is looked up by the id character_image2 in item_banned_user.
            imgAvatar   = itemView.findViewById(R.id.character_image2);
        }
    }
}
