/*
 * Binds the character list item layout, whose root is a CardView, to seven final fields. inflate
 * builds the item, optionally adds it to a parent, and passes it to bind. bind takes the card from
 * the root itself and then looks up six children in order, throwing with the name of the first one
 * missing. animeListitemContent and getRoot return the same CardView.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class CharacterLibraryItemBinding implements ViewBinding {
    /**
     * Root card, returned by getRoot; bind stores the same object in animeListitemContent.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Not found by id lookup: it is the root card itself, so anything set on it, such as a click
     * listener or elevation, applies to the whole item.
     */
    @NonNull
    public final CardView animeListitemContent;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final LinearLayout linearContent;

    @NonNull
    public final TextView listitemRole;

    @NonNull
    public final ImageView listitemThumbnail;

    @NonNull
    public final TextView listitemTitle;

    /**
     * A SpinKitView from the spinkit library. Like every field, the layout must declare this exact
     * class under spin_kit, or the lookup's cast throws ClassCastException.
     */
    @NonNull
    public final SpinKitView spinKit;

    private CharacterLibraryItemBinding(@NonNull CardView rootView,
            @NonNull CardView animeListitemContent, @NonNull ImageView deleteButton,
            @NonNull LinearLayout linearContent, @NonNull TextView listitemRole,
            @NonNull ImageView listitemThumbnail, @NonNull TextView listitemTitle,
            @NonNull SpinKitView spinKit) {
        this.rootView = rootView;
        this.animeListitemContent = animeListitemContent;
        this.deleteButton = deleteButton;
        this.linearContent = linearContent;
        this.listitemRole = listitemRole;
        this.listitemThumbnail = listitemThumbnail;
        this.listitemTitle = listitemTitle;
        this.spinKit = spinKit;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CharacterLibraryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CharacterLibraryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params without attaching. Passing false while giving a parent is
        // the usual pattern for views that a container will attach later. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.character_library_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CharacterLibraryItemBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a CardView throws
        // ClassCastException even if every child exists. findChildViewById searches only below the
        // root, which is why the card is taken from the root rather than looked up.
        CardView animeListitemContent = (CardView) rootView;
        int id;
        // id is overwritten before each lookup, so once a check fails it still names the view that
        // was searched for last.
        id = R.id.delete_button;
        ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
        if (deleteButton != null) {
            id = R.id.linear_content;
            LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
            if (linearContent != null) {
                id = R.id.listitem_role;
                TextView listitemRole = ViewBindings.findChildViewById(rootView, id);
                if (listitemRole != null) {
                    id = R.id.listitem_thumbnail;
                    ImageView listitemThumbnail = ViewBindings.findChildViewById(rootView, id);
                    if (listitemThumbnail != null) {
                        id = R.id.listitem_title;
                        TextView listitemTitle = ViewBindings.findChildViewById(rootView, id);
                        if (listitemTitle != null) {
                            id = R.id.spin_kit;
                            SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
                            if (spinKit != null) {
                                // The same card is passed as both rootView and
                                // animeListitemContent, followed by the six children in
                                // constructor order.
                                return new CharacterLibraryItemBinding(animeListitemContent,
                                        animeListitemContent, deleteButton, linearContent, listitemRole,
                                        listitemThumbnail, listitemTitle, spinKit);
                            }
                        }
                    }
                }
            }
        }
        // For example, if delete_button and linear_content exist but listitem_role is missing, id
        // holds R.id.listitem_role and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
