/*
 * Shows a list of VoiceRole items as RecyclerView rows. Each row holds a character's name and
 * image, an anime's title and image, and a role label. onCreateViewHolder inflates
 * item_voice_role, the ViewHolder looks up its five views once, and onBindViewHolder fills them
 * and wires the two image taps to the listener. The listener field is read when a tap happens, so
 * one set after binding still gets clicks, and while it is null taps do nothing.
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

import com.normevan.app.Models.Anime;
import com.normevan.app.Models.VoiceRole;
import com.normevan.app.R;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VoiceRoleAdapter extends RecyclerView.Adapter<VoiceRoleAdapter.ViewHolder> {

    private List<VoiceRole> roles;
    private Context context;

    public void setOnClickListener(onClicklistener listener) {
        this.listener = listener;
    }

    private VoiceRoleAdapter.onClicklistener listener;



    public VoiceRoleAdapter(Context context, List<VoiceRole> roles) {
        this.context = context;
        this.roles = roles;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies its layout params.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_voice_role, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VoiceRole role = roles.get(position);

        holder.characterName.setText(role.getCharacter().getName());
        holder.animeTitle.setText(role.getAnime().getTitle());
        // Only a role matching "Main" in any case, such as "main", gets the first label. Any other
        // value, including null, gets the second.
        holder.role.setText("Main".equalsIgnoreCase(role.getRole()) ? "شخصية رئيسية" : "شخصية مساعدة");

        Glide.with(context).load(role.getCharacter().getImage()).into(holder.characterImage);
        Glide.with(context).load(role.getAnime().getImageUrl()).into(holder.animeImage);

        // Handlers are set on every bind because holders are recycled, and each captures this
        // position's role.
        holder.characterImage.setOnClickListener(v -> {
            if (listener != null) listener.onCharacterClick(role.getCharacter());
        });

        holder.animeImage.setOnClickListener(v -> {
            if (listener != null) listener.onAnimeClick(role.getAnime());
        });
    }

    @Override
    public int getItemCount() {
        // The constructor's list is kept by reference, so the count follows changes made to it.
        return roles.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView characterName, animeTitle, role;
        CircleImageView characterImage;
        ImageView animeImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            characterName = itemView.findViewById(R.id.txtCharName);
            animeTitle = itemView.findViewById(R.id.txtAnimeTitle);
            role = itemView.findViewById(R.id.txtRole);
            characterImage = itemView.findViewById(R.id.imgChar);
            animeImage = itemView.findViewById(R.id.imgAnime);
        }
    }

    public interface onClicklistener {
        void onCharacterClick(com.normevan.app.Models.Character character);
        void onAnimeClick(Anime anime);
    }
}
