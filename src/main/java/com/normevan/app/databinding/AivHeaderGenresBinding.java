/*
 * Wraps the genre header layout, which shows a title over a background image and a colour frame.
 * inflate loads the layout without attaching it, optionally adds it to a parent, then hands the
 * root to bind. bind can also be called on a view inflated elsewhere. It collects the child views
 * into final fields and only then calls the private constructor. As a result, every instance holds
 * a non-null reference in each field.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class AivHeaderGenresBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as mainGenreParent, because bind fills both from
   * rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mainGenreBackground;

  @NonNull
  public final FrameLayout mainGenreBackgroundColor;

  /**
   * Never searched for by id: bind casts the root view itself into this field, so it cannot be the
   * cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout mainGenreParent;

  @NonNull
  public final TextView mainGenreTitle;

  private AivHeaderGenresBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mainGenreBackground, @NonNull FrameLayout mainGenreBackgroundColor,
      @NonNull LinearLayout mainGenreParent, @NonNull TextView mainGenreTitle) {
    this.rootView = rootView;
    this.mainGenreBackground = mainGenreBackground;
    this.mainGenreBackgroundColor = mainGenreBackgroundColor;
    this.mainGenreParent = mainGenreParent;
    this.mainGenreTitle = mainGenreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AivHeaderGenresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AivHeaderGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets parent supply layout params for
    // the root, and leaves the attach decision to the step below.
    View root = inflater.inflate(R.layout.aiv_header_genres, parent, false);
    // parent is dereferenced only on this branch, so a null parent works only together with
    // attachToParent false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AivHeaderGenresBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.main_genre_background;
      ImageView mainGenreBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainGenreBackground == null) {
        break missingId;
      }

      id = R.id.main_genre_background_color;
      FrameLayout mainGenreBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (mainGenreBackgroundColor == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step never breaks out of the block; a root
      // that is not a LinearLayout raises ClassCastException here instead.
      LinearLayout mainGenreParent = (LinearLayout) rootView;

      id = R.id.main_genre_title;
      TextView mainGenreTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainGenreTitle == null) {
        break missingId;
      }

      return new AivHeaderGenresBinding((LinearLayout) rootView, mainGenreBackground,
          mainGenreBackgroundColor, mainGenreParent, mainGenreTitle);
    }
    // getResourceName gives the full name, e.g. "com.normevan.app:id/main_genre_title", so the
    // message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the rule that no public field is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
