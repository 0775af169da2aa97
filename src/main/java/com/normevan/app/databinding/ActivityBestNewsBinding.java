/*
 * Binds the best-news screen to typed fields: a toolbar with back and custom buttons, a title, a
 * list, and an empty-state text. Two fields, loader and off, are bindings for included
 * sub-layouts. bind finds their root views by id and wraps each with that layout's own bind, so
 * callers reach into those sub-trees through the nested objects. The root CoordinatorLayout is
 * also exposed as main, and bind checks eight ids in a fixed order, throwing on the first one
 * missing.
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

public final class ActivityBestNewsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar customToolbar;

  /**
   * Holds a binding object rather than a view; the included layout's root and children are reached
   * through it.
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
  public final RecyclerView recyclerViewBestNews;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ImageView toolbarCustomButton;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityBestNewsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar customToolbar, @NonNull TmpsLoaderViewBinding loader,
      @NonNull CoordinatorLayout main, @NonNull TextView noFavoritesView,
      @NonNull TmpsOfflineViewBinding off, @NonNull RecyclerView recyclerViewBestNews,
      @NonNull ImageView toolbarBackButton, @NonNull ImageView toolbarCustomButton,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.loader = loader;
    this.main = main;
    this.noFavoritesView = noFavoritesView;
    this.off = off;
    this.recyclerViewBestNews = recyclerViewBestNews;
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
  public static ActivityBestNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent overload: the caller must attach the returned root, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBestNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so passing true for attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_best_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBestNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.custom_toolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      // Found as a plain View because only the included layout's root is needed here;
      // TmpsLoaderViewBinding decides how it is typed.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so anything raised inside the nested bind
      // occurs before the remaining lookups run.
      TmpsLoaderViewBinding binding_loader = TmpsLoaderViewBinding.bind(loader);

      // Taken from the root itself rather than searched for, so it records no id and can never be
      // reported missing.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.no_favorites_view;
      TextView noFavoritesView = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesView == null) {
        break missingId;
      }

      id = R.id.off;
      // Like loader, this included layout is located by its root id and then wrapped, so a missing
      // include is reported under the off id.
      View off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }
      TmpsOfflineViewBinding binding_off = TmpsOfflineViewBinding.bind(off);

      id = R.id.recyclerViewBestNews;
      RecyclerView recyclerViewBestNews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBestNews == null) {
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

      // Passes the nested bindings, not the raw loader and off views, so those fields expose the
      // sub-layouts' typed children.
      return new ActivityBestNewsBinding((CoordinatorLayout) rootView, customToolbar,
          binding_loader, main, noFavoritesView, binding_off, recyclerViewBestNews,
          toolbarBackButton, toolbarCustomButton, toolbarTitle);
    }
    // Only reachable by a break, so id names the first of the eight checked views that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
