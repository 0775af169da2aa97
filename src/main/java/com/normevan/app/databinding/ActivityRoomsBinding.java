/*
 * Binds the rooms layout, rooted at a CoordinatorLayout, to typed fields: a toolbar with a title
 * and three image views, a RecyclerView, the noRoomsView text, and the loader, offline and ad
 * sub-layouts as nested bindings. inflate builds the tree from R.layout.activity_rooms and hands
 * the root to bind. bind resolves each id in a fixed order and returns a full binding, or throws
 * for the first id that is missing.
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

public final class ActivityRoomsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final TmpsLoaderViewBinding loader;

  /**
   * Holds the root itself rather than a looked-up child, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TextView noRoomsView;

  @NonNull
  public final TmpsOfflineViewBinding off;

  @NonNull
  public final PostNativeAdBinding postNativeAd;

  @NonNull
  public final RecyclerView roomsRecycler;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ImageView toolbarCustomButton;

  @NonNull
  public final ImageView toolbarPolicyButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Called only from bind once every lookup and nested bind has succeeded, so every field of an
   * instance is non-null.
   */
  private ActivityRoomsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar customToolbar, @NonNull TmpsLoaderViewBinding loader,
      @NonNull CoordinatorLayout main, @NonNull TextView noRoomsView,
      @NonNull TmpsOfflineViewBinding off, @NonNull PostNativeAdBinding postNativeAd,
      @NonNull RecyclerView roomsRecycler, @NonNull ImageView toolbarBackButton,
      @NonNull ImageView toolbarCustomButton, @NonNull ImageView toolbarPolicyButton,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.loader = loader;
    this.main = main;
    this.noRoomsView = noRoomsView;
    this.off = off;
    this.postNativeAd = postNativeAd;
    this.roomsRecycler = roomsRecycler;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarCustomButton = toolbarCustomButton;
    this.toolbarPolicyButton = toolbarPolicyButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root comes back for bind; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_rooms, parent, false);
    // Attaching with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // A failed lookup breaks out of this block to the error path; the message then names the id
    // that was being resolved.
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
      // Any exception from the nested bind propagates straight out of this method, skipping the
      // missing-id message.
      TmpsLoaderViewBinding binding_loader = TmpsLoaderViewBinding.bind(loader);

      // This cast sits between lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException after loader is bound but before no_rooms_view is checked.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.no_rooms_view;
      TextView noRoomsView = ViewBindings.findChildViewById(rootView, id);
      if (noRoomsView == null) {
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

      id = R.id.rooms_recycler;
      RecyclerView roomsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (roomsRecycler == null) {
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

      id = R.id.toolbar_policy_button;
      ImageView toolbarPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPolicyButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityRoomsBinding((CoordinatorLayout) rootView, customToolbar, binding_loader,
          main, noRoomsView, binding_off, binding_postNativeAd, roomsRecycler, toolbarBackButton,
          toolbarCustomButton, toolbarPolicyButton, toolbarTitle);
    }
    // For example, with rooms_recycler absent, id is R.id.rooms_recycler here, and the exception
    // names it instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
