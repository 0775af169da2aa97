/*
 * Holds typed references to the views of the activity_characters layout: a CoordinatorLayout root
 * with an AppBarLayout, a CollapsingToolbarLayout, a Toolbar, two ImageViews, a TextView and an
 * included layout. inflate creates the layout and passes its root to bind. bind resolves seven
 * required children in a fixed order and wraps the include in an AcCharactersListBinding. It
 * builds the instance only when every lookup succeeds, and otherwise throws a NullPointerException
 * naming the first absent ID.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityCharactersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  /**
   * This field holds the binding of the included layout, not a view; the views inside the include
   * are reached through it.
   */
  @NonNull
  public final AcCharactersListBinding charsList;

  @NonNull
  public final ImageView sortButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so only bind creates instances, and only after all seven lookups have returned
   * non-null views.
   */
  private ActivityCharactersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView backButton,
      @NonNull AcCharactersListBinding charsList, @NonNull ImageView sortButton,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.charsList = charsList;
    this.sortButton = sortButton;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharactersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharactersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind receives the inflated root and not parent.
    // For the same reason, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_characters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharactersBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the error path after the block can name the view
    // that was absent.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chars_list;
      // Fetched as a plain View because it is an include. It is then wrapped in
      // AcCharactersListBinding before the next lookup.
      View charsList = ViewBindings.findChildViewById(rootView, id);
      if (charsList == null) {
        break missingId;
      }
      AcCharactersListBinding binding_charsList = AcCharactersListBinding.bind(charsList);

      id = R.id.sortButton;
      ImageView sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed. A root of another type throws
      // ClassCastException here and not the missing-view error.
      return new ActivityCharactersBinding((CoordinatorLayout) rootView, appBar, backButton,
          binding_charsList, sortButton, toolbar, toolbarLayout, toolbarTitle);
    }
    // Only reachable through a break. getResourceName turns the integer ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
