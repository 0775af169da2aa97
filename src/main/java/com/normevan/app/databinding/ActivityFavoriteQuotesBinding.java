/*
 * Maps the views of the favorite-quotes layout onto final fields for the screen to use. inflate
 * produces R.layout.activity_favorite_quotes and delegates to bind. bind walks the required ids in
 * turn, builds nested bindings for the loader and off includes, and constructs the instance once
 * every lookup has succeeded. The first missing id stops the walk and becomes an exception
 * carrying that id's resource name, so no half-filled binding is returned.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class ActivityFavoriteQuotesBinding implements ViewBinding {
  /**
   * The root exactly as given to bind; main below points at the same view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final TmpsLoaderViewBinding loader;

  @NonNull
  public final CoordinatorLayout main;

  /**
   * The CardView found under R.id.new_more_loader; checked right after the root cast and before
   * no_favorites_view.
   */
  @NonNull
  public final CardView newMoreLoader;

  @NonNull
  public final TextView noFavoritesView;

  @NonNull
  public final TmpsOfflineViewBinding off;

  /**
   * The RecyclerView found under R.id.recyclerFavoriteQuotes, not under R.id.recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerFavoriteQuotes;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ImageView toolbarCustomButton;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityFavoriteQuotesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar customToolbar, @NonNull TmpsLoaderViewBinding loader,
      @NonNull CoordinatorLayout main, @NonNull CardView newMoreLoader,
      @NonNull TextView noFavoritesView, @NonNull TmpsOfflineViewBinding off,
      @NonNull RecyclerView recyclerFavoriteQuotes, @NonNull ImageView toolbarBackButton,
      @NonNull ImageView toolbarCustomButton, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.loader = loader;
    this.main = main;
    this.newMoreLoader = newMoreLoader;
    this.noFavoritesView = noFavoritesView;
    this.off = off;
    this.recyclerFavoriteQuotes = recyclerFavoriteQuotes;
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
  public static ActivityFavoriteQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes cannot be turned into LayoutParams, so they
    // take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's LayoutParams. attachToRoot is false so the
    // call returns the layout root that bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.activity_favorite_quotes, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is invoked on it
      // unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteQuotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are tried in this order; e.g. if only recyclerFavoriteQuotes and toolbar_title are
      // missing, id is R.id.recyclerFavoriteQuotes when the block is left.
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
      // Each nested bind comes after its null check, so it always gets a real view; the same holds
      // for binding_off below.
      TmpsLoaderViewBinding binding_loader = TmpsLoaderViewBinding.bind(loader);

      // The root is used directly with no lookup; a top element of another type throws
      // ClassCastException here, after the first two lookups succeed.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.new_more_loader;
      CardView newMoreLoader = ViewBindings.findChildViewById(rootView, id);
      if (newMoreLoader == null) {
        break missingId;
      }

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

      id = R.id.recyclerFavoriteQuotes;
      RecyclerView recyclerFavoriteQuotes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFavoriteQuotes == null) {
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

      return new ActivityFavoriteQuotesBinding((CoordinatorLayout) rootView, customToolbar,
          binding_loader, main, newMoreLoader, noFavoritesView, binding_off, recyclerFavoriteQuotes,
          toolbarBackButton, toolbarCustomButton, toolbarTitle);
    }
    // The error names the full resource, e.g. "Missing required view with ID:
    // com.normevan.app:id/recyclerFavoriteQuotes".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
