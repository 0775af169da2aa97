/*
 * Gives typed, final references to the views of the explore-schedule layout. Both inflate
 * overloads inflate R.layout.activity_explore_schedule and pass its root to bind. bind looks up
 * each required child by id in a fixed order, wraps the three included layouts in their own
 * binding classes and then calls the private constructor. If any child is absent, bind throws
 * instead of returning a partial binding, so a returned instance always has every field set.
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

public final class ActivityExploreScheduleBinding implements ViewBinding {
  /**
   * Holds the same view as main, since bind casts its one argument for both; getRoot returns this
   * one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar customToolbar;

  /**
   * Binding of the included loader layout, produced by TmpsLoaderViewBinding.bind on the found
   * view; off and postNativeAd below are built the same way with their own binding classes.
   */
  @NonNull
  public final TmpsLoaderViewBinding loader;

  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextView noFavoritesView;

  @NonNull
  public final TmpsOfflineViewBinding off;

  @NonNull
  public final PostNativeAdBinding postNativeAd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ImageView toolbarCustomButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private so that instances come only from bind, which has null-checked every view before
   * calling it.
   */
  private ActivityExploreScheduleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar customToolbar, @NonNull TmpsLoaderViewBinding loader,
      @NonNull CoordinatorLayout main, @NonNull TextView noFavoritesView,
      @NonNull TmpsOfflineViewBinding off, @NonNull PostNativeAdBinding postNativeAd,
      @NonNull RecyclerView recyclerView, @NonNull ImageView toolbarBackButton,
      @NonNull ImageView toolbarCustomButton, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.loader = loader;
    this.main = main;
    this.noFavoritesView = noFavoritesView;
    this.off = off;
    this.postNativeAd = postNativeAd;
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
  public static ActivityExploreScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root
    // element's layout attributes stay unapplied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent and bind must receive the layout root. The parent is still passed so the root
    // gets LayoutParams matching the parent's type.
    View root = inflater.inflate(R.layout.activity_explore_schedule, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so with several views absent the error names the earliest;
      // e.g. if loader and off are both missing, the break happens with id equal to R.id.loader.
      id = R.id.custom_toolbar;
      // findChildViewById gives null when no descendant has the id; its generic return supplies
      // the Toolbar cast.
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      TmpsLoaderViewBinding binding_loader = TmpsLoaderViewBinding.bind(loader);

      // This is the root itself, not a child, so there is no lookup or null check. A root that is
      // not a CoordinatorLayout fails here with ClassCastException, once custom_toolbar and loader
      // have been found.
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

      id = R.id.post_native_ad;
      View postNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (postNativeAd == null) {
        break missingId;
      }
      PostNativeAdBinding binding_postNativeAd = PostNativeAdBinding.bind(postNativeAd);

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

      return new ActivityExploreScheduleBinding((CoordinatorLayout) rootView, customToolbar,
          binding_loader, main, noFavoritesView, binding_off, binding_postNativeAd, recyclerView,
          toolbarBackButton, toolbarCustomButton, toolbarTitle);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.normevan.app:id/loader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
