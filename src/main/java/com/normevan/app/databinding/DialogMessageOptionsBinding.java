/*
 * Binds the message-options dialog layout: three RelativeLayout option rows, one plain View and
 * two TextViews under a LinearLayout root. inflate creates the tree and passes it to bind. bind
 * finds the six children by id in order, and either returns them as final fields or throws naming
 * the first missing id. Nothing here reacts to a tap; callers attach their own listeners to the
 * option rows.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class DialogMessageOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout banOption;

    @NonNull
    public final RelativeLayout deleteOption;

    @NonNull
    public final RelativeLayout editOption;

    /**
     * Plain View, so bind only checks that something exists under view7, not its class.
     */
    @NonNull
    public final View view7;

    /**
     * Both TextViews are looked up by the ids watch_currently_text and watch_done_text. bind
     * checks only that they exist and are TextViews, not what text they show.
     */
    @NonNull
    public final TextView watchCurrentlyText;

    @NonNull
    public final TextView watchDoneText;

    private DialogMessageOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout banOption, @NonNull RelativeLayout deleteOption,
            @NonNull RelativeLayout editOption, @NonNull View view7,
            @NonNull TextView watchCurrentlyText, @NonNull TextView watchDoneText) {
        this.rootView = rootView;
        this.banOption = banOption;
        this.deleteOption = deleteOption;
        this.editOption = editOption;
        this.view7 = view7;
        this.watchCurrentlyText = watchCurrentlyText;
        this.watchDoneText = watchDoneText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root; with attachToParent
        // true, the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.dialog_message_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageOptionsBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after any failed check it names the view that
        // was not found.
        int id;
        id = R.id.banOption;
        RelativeLayout banOption = ViewBindings.findChildViewById(rootView, id);
        if (banOption != null) {
            id = R.id.deleteOption;
            RelativeLayout deleteOption = ViewBindings.findChildViewById(rootView, id);
            if (deleteOption != null) {
                id = R.id.editOption;
                RelativeLayout editOption = ViewBindings.findChildViewById(rootView, id);
                if (editOption != null) {
                    id = R.id.view7;
                    View view7 = ViewBindings.findChildViewById(rootView, id);
                    if (view7 != null) {
                        id = R.id.watch_currently_text;
                        TextView watchCurrentlyText = ViewBindings.findChildViewById(rootView, id);
                        if (watchCurrentlyText != null) {
                            id = R.id.watch_done_text;
                            TextView watchDoneText = ViewBindings.findChildViewById(rootView, id);
                            if (watchDoneText != null) {
                                // The root is cast to LinearLayout only after all six lookups
                                // succeed. The three RelativeLayout rows sit next to each other in
                                // the argument list, so their order must match the constructor's,
                                // since a swap would still compile.
                                return new DialogMessageOptionsBinding(
                                        (LinearLayout) rootView, banOption, deleteOption,
                                        editOption, view7, watchCurrentlyText, watchDoneText);
                            }
                        }
                    }
                }
            }
        }
        // For example, if banOption and deleteOption exist but editOption is missing, id holds
        // R.id.editOption and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
