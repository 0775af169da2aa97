/*
 * Collects typed references to every view the favorite-characters layout needs. Inflating goes
 * through R.layout.activity_favorite_characters and then bind, which resolves the children by id
 * one after another. bind turns the loader and off includes into their own bindings and only then
 * builds the instance. A missing child ends the lookups at once and raises an exception naming it,
 * so callers get either all ten public fields filled or no binding at all.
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

public final class ActivityFavoriteCharactersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar customToolbar;

  /**
   * Wraps the included loader layout; it is built by TmpsLoaderViewBinding.bind from the view
   * found under R.id.loader, just as off is from R.id.off.
   */
  @NonNull
  public final TmpsLoaderViewBinding loader;

  /**
   * Refers to the very view held in rootView; bind fills both from one argument.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final CardView newMoreLoader;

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

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private ActivityFavoriteCharactersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar customToolbar, @NonNull TmpsLoaderViewBinding loader,
      @NonNull CoordinatorLayout main, @NonNull CardView newMoreLoader,
      @NonNull TextView noFavoritesView, @NonNull TmpsOfflineViewBinding off,
      @NonNull RecyclerView recyclerView, @NonNull ImageView toolbarBackButton,
      @NonNull ImageView toolbarCustomButton, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.loader = loader;
    this.main = main;
    this.newMoreLoader = newMoreLoader;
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
  public static ActivityFavoriteCharactersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout attributes have no LayoutParams to
    // land in until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteCharactersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root pick up LayoutParams for that parent
    // while the call still returns the layout root, which bind needs. Inflating with true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_favorite_characters, parent, false);
    // When this is true, parent must not be null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteCharactersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: were new_more_loader and toolbar_title
      // both absent, the first break leaves id at R.id.new_more_loader.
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
      // Reached only when loader is non-null, so the nested bind never receives null.
      TmpsLoaderViewBinding binding_loader = TmpsLoaderViewBinding.bind(loader);

      // No lookup is needed for the root. The cast throws ClassCastException if the layout's top
      // element is not a CoordinatorLayout, and runs only after custom_toolbar and loader have
      // been found.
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

      return new ActivityFavoriteCharactersBinding((CoordinatorLayout) rootView, customToolbar,
          binding_loader, main, newMoreLoader, noFavoritesView, binding_off, recyclerView,
          toolbarBackButton, toolbarCustomButton, toolbarTitle);
    }
    // The full resource name is reported, e.g. "Missing required view with ID:
    // com.normevan.app:id/new_more_loader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
