/*
 * Binds the dialog_update_view layout. bind finds a Button and two TextViews below the root and
 * pairs them with the root itself, which is exposed a second time as updateView. Both inflate
 * overloads end in bind, which throws if any of the three looked-up views is absent.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class DialogUpdateViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button updateButton;

    @NonNull
    public final TextView updateMainMessage;

    @NonNull
    public final TextView updateVersion;

    /**
     * This is the same object as rootView. bind assigns the cast root here, so updateView and
     * getRoot() return one view.
     */
    @NonNull
    public final RelativeLayout updateView;

    private DialogUpdateViewBinding(@NonNull RelativeLayout rootView, @NonNull Button updateButton,
            @NonNull TextView updateMainMessage, @NonNull TextView updateVersion,
            @NonNull RelativeLayout updateView) {
        this.rootView = rootView;
        this.updateButton = updateButton;
        this.updateMainMessage = updateMainMessage;
        this.updateVersion = updateVersion;
        this.updateView = updateView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. A non-null parent only provides layout params, and attaching
        // happens below so that bind gets the layout root.
        View root = inflater.inflate(R.layout.dialog_update_view, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is updated before every lookup, so after a break it names the first view that was
            // not found.
            id = R.id.update_button;
            Button updateButton = ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            id = R.id.update_main_message;
            TextView updateMainMessage = ViewBindings.findChildViewById(rootView, id);
            if (updateMainMessage == null) {
                break missingId;
            }

            id = R.id.update_version;
            TextView updateVersion = ViewBindings.findChildViewById(rootView, id);
            if (updateVersion == null) {
                break missingId;
            }

            // No lookup is done for this view. ViewBindings.findChildViewById searches only below
            // rootView, so the root is taken directly and can never be reported missing.
            RelativeLayout updateView = (RelativeLayout) rootView;

            return new DialogUpdateViewBinding((RelativeLayout) rootView, updateButton,
                    updateMainMessage, updateVersion, updateView);
        }
        // Builds the message from the id's full resource name. For example, a missing
        // update_version yields a message ending in id/update_version.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
