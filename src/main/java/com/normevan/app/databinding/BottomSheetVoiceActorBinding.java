/*
 * Binds the voice-actor bottom-sheet layout, holding seven child views plus the root as final
 * fields. Both inflate factories build the tree and pass it to bind. bind looks up cover,
 * imgActor, recyclerRoles, txtActorLang, txtActorName, user_profile_cover_parent and
 * user_profile_swiper in that order, and throws naming the first id not found. updateView is not a
 * separate view: bind fills it with the root, so it and getRoot return the same LinearLayout.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class BottomSheetVoiceActorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView imgActor;

    /**
     * Bound as a RecyclerView only; nothing here gives it an adapter or layout manager, so the
     * caller must supply both before it shows any rows.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerRoles;

    @NonNull
    public final TextView txtActorLang;

    @NonNull
    public final TextView txtActorName;

    /**
     * Same object as rootView. bind fills it from the cast root rather than from an id lookup.
     */
    @NonNull
    public final LinearLayout updateView;

    @NonNull
    public final RelativeLayout userProfileCoverParent;

    @NonNull
    public final LinearLayout userProfileSwiper;

    private BottomSheetVoiceActorBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover,
            @NonNull de.hdodenhof.circleimageview.CircleImageView imgActor,
            @NonNull androidx.recyclerview.widget.RecyclerView recyclerRoles, @NonNull TextView txtActorLang,
            @NonNull TextView txtActorName, @NonNull LinearLayout updateView,
            @NonNull RelativeLayout userProfileCoverParent, @NonNull LinearLayout userProfileSwiper) {
        this.rootView = rootView;
        this.cover = cover;
        this.imgActor = imgActor;
        this.recyclerRoles = recyclerRoles;
        this.txtActorLang = txtActorLang;
        this.txtActorName = txtActorName;
        this.updateView = updateView;
        this.userProfileCoverParent = userProfileCoverParent;
        this.userProfileSwiper = userProfileSwiper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetVoiceActorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetVoiceActorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout params come from parent while the returned view
        // is still the layout's own root. Attaching is then done separately below.
        View root = inflater.inflate(R.layout.bottom_sheet_voice_actor, parent, false);
        // attachToParent true needs a non-null parent; with parent null, the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetVoiceActorBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a failure at any depth of the nested checks leaves
        // it naming the missing view.
        int id;
        id = R.id.cover;
        ImageView cover = ViewBindings.findChildViewById(rootView, id);
        if (cover != null) {
            id = R.id.imgActor;
            de.hdodenhof.circleimageview.CircleImageView imgActor = ViewBindings.findChildViewById(rootView, id);
            if (imgActor != null) {
                id = R.id.recyclerRoles;
                androidx.recyclerview.widget.RecyclerView recyclerRoles = ViewBindings.findChildViewById(rootView, id);
                if (recyclerRoles != null) {
                    id = R.id.txtActorLang;
                    TextView txtActorLang = ViewBindings.findChildViewById(rootView, id);
                    if (txtActorLang != null) {
                        id = R.id.txtActorName;
                        TextView txtActorName = ViewBindings.findChildViewById(rootView, id);
                        if (txtActorName != null) {
                            // The root is cast only after the first five lookups succeed. A root
                            // that is not a LinearLayout but contains those five views throws
                            // ClassCastException here instead of a missing-id error.
                            LinearLayout linearRoot = (LinearLayout) rootView;
                            id = R.id.user_profile_cover_parent;
                            RelativeLayout userProfileCoverParent = ViewBindings.findChildViewById(rootView, id);
                            if (userProfileCoverParent != null) {
                                id = R.id.user_profile_swiper;
                                LinearLayout userProfileSwiper = ViewBindings.findChildViewById(rootView, id);
                                if (userProfileSwiper != null) {
                                    // linearRoot fills both rootView and updateView. The arguments
                                    // follow the constructor's parameter order, and the two
                                    // TextViews next to each other would still compile if swapped.
                                    return new BottomSheetVoiceActorBinding(
                                            linearRoot, cover, imgActor, recyclerRoles, txtActorLang,
                                            txtActorName, linearRoot, userProfileCoverParent, userProfileSwiper);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if cover and imgActor exist but recyclerRoles is missing, id holds
        // R.id.recyclerRoles and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
