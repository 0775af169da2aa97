/*
 * Binds the theme-picker dialog layout, a RelativeLayout holding two radio buttons, two plain
 * views and a cancel button. The inflate factories build the layout and pass its root to bind.
 * bind looks up all five children by id in a fixed order and returns them as final fields, or
 * throws with the resource name of the first id not found. The binding only exposes the views;
 * wiring up the radio buttons, the two pick views and the cancel button is left to the caller.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class DialogFirstEntranceSettingsPickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RadioButton appSettsThemeBlueRadiobutton;

    @NonNull
    public final RadioButton appSettsThemeDarkGrayRadiobutton;

    /**
     * Typed as plain View, so any view class under dialog_style_pick_blue binds without a cast
     * failure. Callers get only View methods, such as click listeners or visibility.
     */
    @NonNull
    public final View dialogStylePickBlue;

    @NonNull
    public final Button dialogStylePickCancel;

    /**
     * Plain View like the blue pick, so its lookup cannot fail on class, only on absence.
     */
    @NonNull
    public final View dialogStylePickDarkGray;

    private DialogFirstEntranceSettingsPickerBinding(@NonNull RelativeLayout rootView,
            @NonNull RadioButton appSettsThemeBlueRadiobutton,
            @NonNull RadioButton appSettsThemeDarkGrayRadiobutton, @NonNull View dialogStylePickBlue,
            @NonNull Button dialogStylePickCancel, @NonNull View dialogStylePickDarkGray) {
        this.rootView = rootView;
        this.appSettsThemeBlueRadiobutton = appSettsThemeBlueRadiobutton;
        this.appSettsThemeDarkGrayRadiobutton = appSettsThemeDarkGrayRadiobutton;
        this.dialogStylePickBlue = dialogStylePickBlue;
        this.dialogStylePickCancel = dialogStylePickCancel;
        this.dialogStylePickDarkGray = dialogStylePickDarkGray;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFirstEntranceSettingsPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFirstEntranceSettingsPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout's own RelativeLayout root is returned
        // even when a parent is given; attaching happens by hand below.
        View root = inflater.inflate(R.layout.dialog_first_entrance_settings_picker, parent, false);
        // A true attachToParent requires a non-null parent; otherwise addView is called on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFirstEntranceSettingsPickerBinding bind(@NonNull View rootView) {
        // id is set before each of the five lookups, so when one returns null the fall-through
        // code still knows which view was missing.
        int id;
        id = R.id.app_setts_theme_blue_radiobutton;
        RadioButton appSettsThemeBlueRadiobutton = ViewBindings.findChildViewById(rootView, id);
        if (appSettsThemeBlueRadiobutton != null) {
            id = R.id.app_setts_theme_dark_gray_radiobutton;
            RadioButton appSettsThemeDarkGrayRadiobutton = ViewBindings.findChildViewById(rootView, id);
            if (appSettsThemeDarkGrayRadiobutton != null) {
                id = R.id.dialog_style_pick_blue;
                View dialogStylePickBlue = ViewBindings.findChildViewById(rootView, id);
                if (dialogStylePickBlue != null) {
                    id = R.id.dialog_style_pick_cancel;
                    Button dialogStylePickCancel = ViewBindings.findChildViewById(rootView, id);
                    if (dialogStylePickCancel != null) {
                        id = R.id.dialog_style_pick_dark_gray;
                        View dialogStylePickDarkGray = ViewBindings.findChildViewById(rootView, id);
                        if (dialogStylePickDarkGray != null) {
                            // The root is cast to RelativeLayout only after all five lookups
                            // succeed, so a root of another type throws ClassCastException here
                            // rather than the missing-id error.
                            return new DialogFirstEntranceSettingsPickerBinding(
                                    (RelativeLayout) rootView, appSettsThemeBlueRadiobutton,
                                    appSettsThemeDarkGrayRadiobutton, dialogStylePickBlue,
                                    dialogStylePickCancel, dialogStylePickDarkGray);
                        }
                    }
                }
            }
        }
        // For example, if both radio buttons and dialog_style_pick_blue exist but
        // dialog_style_pick_cancel does not, id holds R.id.dialog_style_pick_cancel and the
        // message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
