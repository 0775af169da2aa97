/*
 * Binds the related-animes bottom-sheet layout, whose single required child is a RecyclerView.
 * inflate builds the tree, and bind checks that one id and wraps the list together with the root.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class BottomsheetRelatedAnimesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerRelatedAnimes;

    private BottomsheetRelatedAnimesBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerRelatedAnimes) {
        this.rootView = rootView;
        this.recyclerRelatedAnimes = recyclerRelatedAnimes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetRelatedAnimesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomsheetRelatedAnimesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout's own root rather than parent.
        // With attachToParent true, a null parent makes the addView call throw.
        View root = inflater.inflate(R.layout.bottomsheet_related_animes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomsheetRelatedAnimesBinding bind(@NonNull View rootView) {
        int id = R.id.recycler_related_animes;
        RecyclerView recyclerRelatedAnimes = ViewBindings.findChildViewById(rootView, id);
        // With only one lookup, a missing list fails straight away; the message carries the
        // resource name of recycler_related_animes.
        if (recyclerRelatedAnimes == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to LinearLayout after the lookup, so a root of another type that does
        // contain the list throws ClassCastException here.
        return new BottomsheetRelatedAnimesBinding((LinearLayout) rootView, recyclerRelatedAnimes);
    }
}
