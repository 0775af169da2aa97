/*
 * Binds the episode_item layout. bind finds eight views below the RelativeLayout root: three
 * ImageViews, two TextViews, a MaterialCardView and two plain Views. The private constructor keeps
 * them as final fields. inflate creates the view tree and can add it to a parent before delegating
 * to bind. bind reports the first missing view with a NullPointerException instead of returning an
 * incomplete binding.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.google.android.material.card.MaterialCardView;

public final class EpisodeItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnComments;

    @NonNull
    public final ImageView btnComments2;

    @NonNull
    public final TextView episodeNumber;

    @NonNull
    public final TextView episodeRate;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final MaterialCardView ratingArea;

    /**
     * view5 and view6 are typed only as View, so callers need a cast for widget-specific methods.
     * bind still requires both to exist.
     */
    @NonNull
    public final View view5;

    @NonNull
    public final View view6;

    /**
     * Private, so instances come only through bind. Several parameters share a type, so swapped
     * arguments would still compile, and bind's call must keep this order.
     */
    private EpisodeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnComments,
            @NonNull ImageView btnComments2, @NonNull TextView episodeNumber,
            @NonNull TextView episodeRate, @NonNull ImageView imageView6,
            @NonNull MaterialCardView ratingArea, @NonNull View view5, @NonNull View view6) {
        this.rootView = rootView;
        this.btnComments = btnComments;
        this.btnComments2 = btnComments2;
        this.episodeNumber = episodeNumber;
        this.episodeRate = episodeRate;
        this.imageView6 = imageView6;
        this.ratingArea = ratingArea;
        this.view5 = view5;
        this.view6 = view6;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). The root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only shapes the root's layout
        // params. Any attaching is done below, and bind always sees the layout root.
        View root = inflater.inflate(R.layout.episode_item, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpisodeItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is assigned before each lookup. After a break, it identifies the view that was
            // not found, and later views are not checked.
            id = R.id.btnComments;
            ImageView btnComments = ViewBindings.findChildViewById(rootView, id);
            if (btnComments == null) {
                break missingId;
            }

            id = R.id.btnComments2;
            ImageView btnComments2 = ViewBindings.findChildViewById(rootView, id);
            if (btnComments2 == null) {
                break missingId;
            }

            id = R.id.episodeNumber;
            TextView episodeNumber = ViewBindings.findChildViewById(rootView, id);
            if (episodeNumber == null) {
                break missingId;
            }

            // The ids mix camelCase and snake_case, for example episodeNumber and episode_rate.
            // Each R.id name must match the layout id exactly.
            id = R.id.episode_rate;
            TextView episodeRate = ViewBindings.findChildViewById(rootView, id);
            if (episodeRate == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.rating_area;
            // findChildViewById is generic, so the type check happens at this assignment. A view
            // with this id that is not a MaterialCardView fails with a ClassCastException, not the
            // missing-view exception.
            MaterialCardView ratingArea = ViewBindings.findChildViewById(rootView, id);
            if (ratingArea == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The cast then requires the root to be a
            // RelativeLayout.
            return new EpisodeItemBinding((RelativeLayout) rootView, btnComments, btnComments2,
                    episodeNumber, episodeRate, imageView6, ratingArea, view5, view6);
        }
        // Turns the remaining id into its full resource name. For example, a missing view6 yields
        // a message ending in id/view6.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
