/*
 * Binds the dialog_update_usr_info layout. bind pulls nine views out of the RelativeLayout root:
 * two EditTexts, two TextInputLayouts, two TextViews, a LinearLayout and two FrameLayouts. The
 * private constructor stores them as final public fields that callers read directly. inflate is
 * the usual entry point: it inflates the layout, optionally adds it to a parent and then delegates
 * to bind. bind throws rather than handing back an instance with gaps.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogUpdateUsrInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final LinearLayout dialogTitleContent;

    @NonNull
    public final FrameLayout settsChangeBtn;

    @NonNull
    public final TextView settsChangeTxt;

    /**
     * bind finds settsEmail and settsEmailTil independently. It checks only that both ids exist
     * below the root, not that the EditText sits inside the TextInputLayout.
     */
    @NonNull
    public final EditText settsEmail;

    @NonNull
    public final TextInputLayout settsEmailTil;

    @NonNull
    public final EditText settsFullname;

    @NonNull
    public final TextInputLayout settsFullnameTil;

    @NonNull
    public final FrameLayout settsLoader;

    /**
     * Private, so every instance passes through bind's presence checks first. The argument order
     * must match bind's call exactly.
     */
    private DialogUpdateUsrInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView dialogTitle, @NonNull LinearLayout dialogTitleContent,
            @NonNull FrameLayout settsChangeBtn, @NonNull TextView settsChangeTxt,
            @NonNull EditText settsEmail, @NonNull TextInputLayout settsEmailTil,
            @NonNull EditText settsFullname, @NonNull TextInputLayout settsFullnameTil,
            @NonNull FrameLayout settsLoader) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.dialogTitleContent = dialogTitleContent;
        this.settsChangeBtn = settsChangeBtn;
        this.settsChangeTxt = settsChangeTxt;
        this.settsEmail = settsEmail;
        this.settsEmailTil = settsEmailTil;
        this.settsFullname = settsFullname;
        this.settsFullnameTil = settsFullnameTil;
        this.settsLoader = settsLoader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateUsrInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false. The root gets no layout params from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateUsrInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater from attaching. A non-null parent then only shapes
        // the root's layout params, and bind receives the layout's own root rather than the
        // parent.
        View root = inflater.inflate(R.layout.dialog_update_usr_info, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws a NullPointerException here,
            // before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateUsrInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each lookup first records its id. When a lookup returns null, the break skips the
            // constructor call with id still holding the failing view's id.
            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.dialog_title_content;
            LinearLayout dialogTitleContent = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitleContent == null) {
                break missingId;
            }

            id = R.id.setts_change_btn;
            FrameLayout settsChangeBtn = ViewBindings.findChildViewById(rootView, id);
            if (settsChangeBtn == null) {
                break missingId;
            }

            id = R.id.setts_change_txt;
            TextView settsChangeTxt = ViewBindings.findChildViewById(rootView, id);
            if (settsChangeTxt == null) {
                break missingId;
            }

            // The lookup uses setts_Email with a capital E. Resource ids are case-sensitive, so
            // the layout's id must be spelled exactly the same.
            id = R.id.setts_Email;
            EditText settsEmail = ViewBindings.findChildViewById(rootView, id);
            if (settsEmail == null) {
                break missingId;
            }

            id = R.id.setts_Email_til;
            TextInputLayout settsEmailTil = ViewBindings.findChildViewById(rootView, id);
            if (settsEmailTil == null) {
                break missingId;
            }

            id = R.id.setts_fullname;
            EditText settsFullname = ViewBindings.findChildViewById(rootView, id);
            if (settsFullname == null) {
                break missingId;
            }

            id = R.id.setts_fullname_til;
            TextInputLayout settsFullnameTil = ViewBindings.findChildViewById(rootView, id);
            if (settsFullnameTil == null) {
                break missingId;
            }

            id = R.id.setts_loader;
            FrameLayout settsLoader = ViewBindings.findChildViewById(rootView, id);
            if (settsLoader == null) {
                break missingId;
            }

            // The cast runs only once all nine views were found. A root that is not a
            // RelativeLayout fails here with a ClassCastException instead of the missing-view
            // exception.
            return new DialogUpdateUsrInfoBinding((RelativeLayout) rootView, dialogTitle,
                    dialogTitleContent, settsChangeBtn, settsChangeTxt, settsEmail, settsEmailTil,
                    settsFullname, settsFullnameTil, settsLoader);
        }
        // Example: if only setts_fullname_til is absent, every earlier lookup succeeded and id
        // still holds R.id.setts_fullname_til. The thrown message then ends with
        // id/setts_fullname_til.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
