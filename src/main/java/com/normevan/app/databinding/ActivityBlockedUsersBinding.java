/*
 * Binds the blocked-users screen to typed fields: a toolbar with back and custom buttons, a title,
 * a list, an empty-state text and a card-shaped loader. loader and off wrap included sub-layouts
 * with their own bindings, so their inner views are reached through those nested objects rather
 * than directly. inflate builds the tree from R.layout.activity_blocked_users and hands it to
 * bind, which checks nine ids in a fixed order and throws on the first absent one. main and
 * getRoot return the same CoordinatorLayout.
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

public final class ActivityBlockedUsersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar customToolbar;

  /**
   * A nested binding for the included loader layout; callers go through it to reach that layout's
   * views.
   */
  @NonNull
  public final TmpsLoaderViewBinding loader;

  /**
   * Same object as the private rootView; it is exposed under a public field as well as through
   * getRoot.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final CardView newMoreLoader;

  @NonNull
  public final TextView noFavoritesView;

  /**
   * A nested binding for the included offline layout, built from the view found under the off id.
   */
  @NonNull
  public final TmpsOfflineViewBinding off;

  @NonNull
  public final RecyclerView recyclerBannedUsers;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ImageView toolbarCustomButton;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityBlockedUsersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar customToolbar, @NonNull TmpsLoaderViewBinding loader,
      @NonNull CoordinatorLayout main, @NonNull CardView newMoreLoader,
      @NonNull TextView noFavoritesView, @NonNull TmpsOfflineViewBinding off,
      @NonNull RecyclerView recyclerBannedUsers, @NonNull ImageView toolbarBackButton,
      @NonNull ImageView toolbarCustomButton, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.loader = loader;
    this.main = main;
    this.newMoreLoader = newMoreLoader;
    this.noFavoritesView = noFavoritesView;
    this.off = off;
    this.recyclerBannedUsers = recyclerBannedUsers;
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
  public static ActivityBlockedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller attaches the root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_blocked_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlockedUsersBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Every step writes id before searching; if, for example, new_more_loader is absent after
      // loader succeeded, the break leaves id holding new_more_loader's id.
      id = R.id.custom_toolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      // Only the include's root is located here; it stays an untyped View until
      // TmpsLoaderViewBinding.bind wraps it on the next step.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      TmpsLoaderViewBinding binding_loader = TmpsLoaderViewBinding.bind(loader);

      // Comes from the root itself with no search or id, so it cannot trigger the missing-view
      // error, though a non-CoordinatorLayout root would fail the cast.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.new_more_loader;
      // Assigning to CardView casts the found view, so a view with this id of another type throws
      // ClassCastException instead of breaking out.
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
      // Wrapped immediately after the null check, so the nested bind runs before the list and
      // toolbar lookups.
      TmpsOfflineViewBinding binding_off = TmpsOfflineViewBinding.bind(off);

      id = R.id.recyclerBannedUsers;
      RecyclerView recyclerBannedUsers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBannedUsers == null) {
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

      // The constructor receives the wrapped bindings for loader and off, not the raw views that
      // were looked up.
      return new ActivityBlockedUsersBinding((CoordinatorLayout) rootView, customToolbar,
          binding_loader, main, newMoreLoader, noFavoritesView, binding_off, recyclerBannedUsers,
          toolbarBackButton, toolbarCustomButton, toolbarTitle);
    }
    // Converts the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
