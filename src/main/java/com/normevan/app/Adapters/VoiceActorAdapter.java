/*
 * Lists voice actors, showing each person's name, photo and translated language, and reports taps
 * to an optional listener. Rows use item_voice_actor, and ViewHolder looks up its three views once
 * per inflated row. The constructor takes the list and the listener, and the adapter keeps both as
 * given.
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

import com.normevan.app.Models.VoiceActor;
import com.normevan.app.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class VoiceActorAdapter extends RecyclerView.Adapter<VoiceActorAdapter.ViewHolder> {

    public interface OnVoiceActorClickListener {
        void onVoiceActorClick(VoiceActor voiceActor);
    }

    private Context context;
    private List<VoiceActor> voiceActors;
    /**
     * May be null; taps then do nothing, because the click handler checks the listener before
     * calling it.
     */
    private OnVoiceActorClickListener listener;

    public VoiceActorAdapter(Context context, List<VoiceActor> voiceActors, OnVoiceActorClickListener listener) {
        this.context = context;
        this.voiceActors = voiceActors;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_voice_actor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VoiceActor voiceActor = voiceActors.get(position);
        // The name and the image both come from the nested person object, so getPerson must not
        // return null.
        holder.name.setText(voiceActor.getPerson().getName());
        holder.language.setText(voiceActor.getLanguageTranslated());

        Glide.with(context)
                .load(voiceActor.getPerson().getImage())
                .into(holder.image);

        // The whole VoiceActor is passed, so the listener can reach the person without looking up
        // the position.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onVoiceActorClick(voiceActor);
            }
        });
    }

    @Override
    public int getItemCount() {
        return voiceActors.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, language;
        ImageView image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txtVoiceName);
            language = itemView.findViewById(R.id.txtVoiceLang);
            image = itemView.findViewById(R.id.imgVoiceActor);
        }
    }
}
