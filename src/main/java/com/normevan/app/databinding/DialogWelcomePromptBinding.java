/*
 * Binds the dialog_welcome_prompt layout. bind looks up a Button, an ImageView and two TextViews
 * below a RelativeLayout root and stores them in final public fields through a private
 * constructor. inflate creates the views, attaches them to a parent only when asked and then calls
 * bind. A missing view stops bind with an exception naming that view.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class DialogWelcomePromptBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button dialogDownload;

    @NonNull
    public final ImageView dialogImage;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final TextView dialogTitle;

    /**
     * Reachable only from bind, which has already confirmed that all four views exist.
     */
    private DialogWelcomePromptBinding(@NonNull RelativeLayout rootView,
            @NonNull Button dialogDownload, @NonNull ImageView dialogImage,
            @NonNull TextView dialogMessage, @NonNull TextView dialogTitle) {
        this.rootView = rootView;
        this.dialogDownload = dialogDownload;
        this.dialogImage = dialogImage;
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWelcomePromptBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWelcomePromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root. parent, if given, only
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.dialog_welcome_prompt, parent, false);
        // If this is true, parent must not be null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWelcomePromptBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Views are checked in this order: dialog_download, dialog_image, dialog_message,
            // dialog_title. id keeps the last id tried, so only the first absent view is reported.
            id = R.id.dialog_download;
            Button dialogDownload = ViewBindings.findChildViewById(rootView, id);
            if (dialogDownload == null) {
                break missingId;
            }

            id = R.id.dialog_image;
            ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
            if (dialogImage == null) {
                break missingId;
            }

            id = R.id.dialog_message;
            TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            // Casting the root requires it to be a RelativeLayout. This runs only after all four
            // lookups succeed.
            return new DialogWelcomePromptBinding((RelativeLayout) rootView, dialogDownload,
                    dialogImage, dialogMessage, dialogTitle);
        }
        // getResourceName turns the saved id into a readable name. For example, a missing
        // dialog_image gives a message ending in id/dialog_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
