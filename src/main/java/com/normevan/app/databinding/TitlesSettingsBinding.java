/*
 * Binds the titles_settings layout, whose root is a LinearLayout, to a typed holder for its one
 * required child, a text view. inflate builds the view tree and hands it to bind, and bind can
 * also wrap a root inflated elsewhere.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class TitlesSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView actionbarCustomTitle;

  /**
   * Private, so only bind creates instances, after checking that the child exists.
   */
  private TitlesSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView actionbarCustomTitle) {
    this.rootView = rootView;
    this.actionbarCustomTitle = actionbarCustomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.titles_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlesSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With a single lookup, any break leaves id as actionbar_custom_title, which the message then
    // names.
    missingId: {
      id = R.id.actionbar_custom_title;
      AppCompatTextView actionbarCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionbarCustomTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when the
      // child is present.
      return new TitlesSettingsBinding((LinearLayout) rootView, actionbarCustomTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
