/*
 * Bottom sheet that shows one voice actor's image, name and language over the character's image,
 * and a list of that person's voice roles fetched from the server. Callers create it through
 * newInstance, which puts both Parcelables into the arguments. onCreate reads them back, and
 * onCreateView fills the header and requests the roles by the person's mal_id. The response's
 * "data" array is parsed in the callback and handed to a VoiceRoleAdapter on the UI thread once
 * the activity and binding are both still present.
 */
package com.normevan.app.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.VoiceRoleAdapter;
import com.normevan.app.Models.Character;
import com.normevan.app.Models.VoiceActor;
import com.normevan.app.Models.VoiceRole;
import com.normevan.app.R;
import com.normevan.app.databinding.BottomSheetVoiceActorBinding;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.List;

public class VoiceActorBottomSheet extends BottomSheetDialogFragment {

    private static final String ARG_VOICE_ACTOR = "voice_actor_data";
    private static final String ARG_CHARACTER = "character_data";

    private BottomSheetVoiceActorBinding binding;
    private VoiceActor voiceActor;
    private Character character;

    @Override
    public int getTheme() {
        // Applies the app's bottom-sheet dialog style in place of the default one.
        return R.style.BottomSheetDialogTheme;
    }

    /**
     * Passing both objects through arguments lets them come back when the fragment is recreated.
     * When va is non-null, character must be too, because onCreateView loads character.getImage()
     * without a check.
     */
    public static VoiceActorBottomSheet newInstance(VoiceActor va,Character character) {
        VoiceActorBottomSheet fragment = new VoiceActorBottomSheet();
        Bundle args = new Bundle();
        args.putParcelable(ARG_VOICE_ACTOR, va);
        args.putParcelable(ARG_CHARACTER, character);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            voiceActor = getArguments().getParcelable(ARG_VOICE_ACTOR);
            character =getArguments().getParcelable(ARG_CHARACTER);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetVoiceActorBinding.inflate(inflater, container, false);

        // Only voiceActor is checked. A null voiceActor leaves the header empty and starts no
        // request.
        if (voiceActor != null) {
            Glide.with(requireContext()).load(voiceActor.getPerson().getImage()).into(binding.imgActor);
            Glide.with(requireContext()).load(character.getImage()).into(binding.cover);
            binding.txtActorName.setText(voiceActor.getPerson().getName());
            binding.txtActorLang.setText(voiceActor.getLanguageTranslated());
            // The person's mal_id selects the endpoint, e.g. 118 gives "anime/person/118/voices".
            loadVoiceRoles(voiceActor.getPerson().getMal_id());
        }

        return binding.getRoot();
    }

    private void loadVoiceRoles(int malId) {
        NetworkManager.getInstance(getContext()).getRequest("anime/person/" + malId + "/voices", new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                // Parsing runs before the activity check, so a response that arrives after
                // dismissal is still parsed and then dropped.
                JsonElement data = result.getAsJsonObject().get("data");
                Type listType = new TypeToken<List<VoiceRole>>() {}.getType();
                List<VoiceRole> roles = new Gson().fromJson(data, listType);

                // The sheet may have been dismissed before the response arrived
                if (getActivity() == null) return;
                getActivity().runOnUiThread(() -> {
                    // binding is null once onDestroyView has run.
                    if (binding == null) return;
                    binding.recyclerRoles.setLayoutManager(new LinearLayoutManager(getContext()));
                    binding.recyclerRoles.setAdapter(new VoiceRoleAdapter(getContext(), roles));
                });
            }
            // Errors are ignored, so the roles list simply stays empty.
            @Override public void notifyError(String errorMsg) {}
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding check in the roles callback relies on this reset.
        binding = null;
    }
}
