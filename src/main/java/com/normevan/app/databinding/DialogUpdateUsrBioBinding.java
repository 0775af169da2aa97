/*
 * Binds the dialog_update_usr_bio layout to typed fields. inflate builds the view tree, and bind
 * finds an EditText, three TextViews, a LinearLayout and two FrameLayouts below the RelativeLayout
 * root and passes them to the private constructor. Every field is final and non-null, so callers
 * can use each view without lookups or null checks. If a view is absent, bind throws instead of
 * returning a partial binding.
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

public final class DialogUpdateUsrBioBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText bioFeild;

    @NonNull
    public final TextView dialogTitle;

    @NonNull
    public final LinearLayout dialogTitleContent;

    @NonNull
    public final TextView settsBioCounter;

    @NonNull
    public final FrameLayout settsChangeBtn;

    @NonNull
    public final TextView settsChangeTxt;

    @NonNull
    public final FrameLayout settsLoader;

    /**
     * The constructor is private, so an instance can only come from bind, either directly or
     * through inflate, after every argument has been found.
     */
    private DialogUpdateUsrBioBinding(@NonNull RelativeLayout rootView, @NonNull EditText bioFeild,
            @NonNull TextView dialogTitle, @NonNull LinearLayout dialogTitleContent,
            @NonNull TextView settsBioCounter, @NonNull FrameLayout settsChangeBtn,
            @NonNull TextView settsChangeTxt, @NonNull FrameLayout settsLoader) {
        this.rootView = rootView;
        this.bioFeild = bioFeild;
        this.dialogTitle = dialogTitle;
        this.dialogTitleContent = dialogTitleContent;
        this.settsBioCounter = settsBioCounter;
        this.settsChangeBtn = settsChangeBtn;
        this.settsChangeTxt = settsChangeTxt;
        this.settsLoader = settsLoader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a container
     * until something adds it.
     */
    @NonNull
    public static DialogUpdateUsrBioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateUsrBioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent only supplies layout params for
        // root. The addView below does the attaching, so bind always receives the inflated root
        // rather than the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.dialog_update_usr_bio, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateUsrBioBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it still names the view that was
            // not found. Views are checked in this fixed order, and only the first missing one is
            // reported.
            id = R.id.bio_feild;
            EditText bioFeild = ViewBindings.findChildViewById(rootView, id);
            if (bioFeild == null) {
                break missingId;
            }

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

            id = R.id.setts_bio_counter;
            TextView settsBioCounter = ViewBindings.findChildViewById(rootView, id);
            if (settsBioCounter == null) {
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

            id = R.id.setts_loader;
            FrameLayout settsLoader = ViewBindings.findChildViewById(rootView, id);
            if (settsLoader == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a RelativeLayout. It runs only after all
            // seven lookups succeed.
            return new DialogUpdateUsrBioBinding((RelativeLayout) rootView, bioFeild, dialogTitle,
                    dialogTitleContent, settsBioCounter, settsChangeBtn, settsChangeTxt,
                    settsLoader);
        }
        // getResourceName returns the name in package:type/entry form. For example, a missing
        // setts_loader gives a message ending in id/setts_loader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
