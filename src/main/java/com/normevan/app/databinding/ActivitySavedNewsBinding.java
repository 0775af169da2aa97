/*
 * Wraps the saved-news layout so callers get typed references to its views instead of repeated id
 * lookups. Either inflate overload inflates the layout and hands the new root to bind. bind
 * resolves the views in a fixed order and builds one immutable instance through the private
 * constructor. The loader and off children are wrapped by their own binding types, and the root
 * doubles as the main field, so it must be a CoordinatorLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class ActivitySavedNewsBinding implements ViewBinding {
  /**
   * Same object as main; kept privately so getRoot can return it as the typed root.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar customToolbar;

  /**
   * Holds what TmpsLoaderViewBinding.bind returned for the view with id loader, not the raw view.
   */
  @NonNull
  public final TmpsLoaderViewBinding loader;

  /**
   * Not a child view: bind fills it with the root itself, cast to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextView noFavoritesView;

  @NonNull
  public final TmpsOfflineViewBinding off;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ImageView toolbarCustomButton;

  @NonNull
  public final TextView toolbarTitle;

  private ActivitySavedNewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar customToolbar, @NonNull TmpsLoaderViewBinding loader,
      @NonNull CoordinatorLayout main, @NonNull TextView noFavoritesView,
      @NonNull TmpsOfflineViewBinding off, @NonNull RecyclerView recyclerView,
      @NonNull ImageView toolbarBackButton, @NonNull ImageView toolbarCustomButton,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.loader = loader;
    this.main = main;
    this.noFavoritesView = noFavoritesView;
    this.off = off;
    this.recyclerView = recyclerView;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarCustomButton = toolbarCustomButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind needs, rather than the
    // parent; the parent only supplies layout params. Attaching is done by hand below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_saved_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedNewsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.custom_toolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so this bind always receives a non-null view.
      TmpsLoaderViewBinding binding_loader = TmpsLoaderViewBinding.bind(loader);

      // Cast rather than looked up: if the root is not a CoordinatorLayout this throws
      // ClassCastException instead of the missing-view exception.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.no_favorites_view;
      TextView noFavoritesView = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesView == null) {
        break missingId;
      }

      id = R.id.off;
      View off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }
      TmpsOfflineViewBinding binding_off = TmpsOfflineViewBinding.bind(off);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_back_button;
      ImageView toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.toolbar_custom_button;
      ImageView toolbarCustomButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivitySavedNewsBinding((CoordinatorLayout) rootView, customToolbar,
          binding_loader, main, noFavoritesView, binding_off, recyclerView, toolbarBackButton,
          toolbarCustomButton, toolbarTitle);
    }
    // Only the first missing id in lookup order reaches here. For example, with custom_toolbar and
    // loader present but no_favorites_view absent, id still holds R.id.no_favorites_view and the
    // message names that entry in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
