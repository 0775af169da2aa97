/*
 * Holds typed references to the views of the activity_explore_genres layout: a CoordinatorLayout
 * root, a Toolbar with two ImageViews and a TextView, a RecyclerView, and an include bound as
 * PostNativeAdBinding. inflate produces the layout and hands its root to bind. bind resolves the
 * required children in order and treats the root itself as main. It builds the instance only when
 * every lookup succeeds, and otherwise throws a NullPointerException naming the first absent ID.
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

public final class ActivityExploreGenresBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar customToolbar;

  /**
   * The same object as rootView, exposed as a public field in addition to getRoot.
   */
  @NonNull
  public final CoordinatorLayout main;

  /**
   * This field holds the binding of an included layout, not a view; the views inside the include
   * are reached through it.
   */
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
   * Private, so bind is the only source of instances, and it calls this only after every lookup
   * has succeeded.
   */
  private ActivityExploreGenresBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar customToolbar, @NonNull CoordinatorLayout main,
      @NonNull PostNativeAdBinding postNativeAd, @NonNull RecyclerView recyclerView,
      @NonNull ImageView toolbarBackButton, @NonNull ImageView toolbarCustomButton,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.main = main;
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
  public static ActivityExploreGenresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the next step does. Otherwise inflate would return parent, and
    // bind would search parent and not the new root. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_explore_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreGenresBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path after the block can report the ID that failed.
    int id;
    missingId: {
      id = R.id.custom_toolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      // The cast runs after only the custom_toolbar lookup. A root that is not a CoordinatorLayout
      // therefore throws ClassCastException here, before any later view can be reported missing.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.postNativeAd;
      // Fetched as a plain View because it is an include, then wrapped in PostNativeAdBinding.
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

      return new ActivityExploreGenresBinding((CoordinatorLayout) rootView, customToolbar, main,
          binding_postNativeAd, recyclerView, toolbarBackButton, toolbarCustomButton, toolbarTitle);
    }
    // Only reachable through a break. The resource name makes the message name the absent view
    // instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
