/*
 * Binds the news layout, whose root is a SwipeRefreshLayout, to typed fields: a post list, a
 * no-news label, a loader card, a snackbar container, and two included layouts wrapped in their
 * own bindings. Both inflate overloads end in bind, which checks the required children one by one
 * and throws at the first missing id. Every field of a built binding is therefore non-null, and
 * postsSwiper is the root itself rather than a child.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TmpsLoaderViewBinding incl;

  @NonNull
  public final CardView newMoreLoader;

  @NonNull
  public final TextView noNewsView;

  @NonNull
  public final TmpsOfflineViewBinding off;

  @NonNull
  public final RecyclerView postsList;

  @NonNull
  public final SwipeRefreshLayout postsSwiper;

  @NonNull
  public final RelativeLayout snackbarContent;

  private FragmentNewsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TmpsLoaderViewBinding incl, @NonNull CardView newMoreLoader,
      @NonNull TextView noNewsView, @NonNull TmpsOfflineViewBinding off,
      @NonNull RecyclerView postsList, @NonNull SwipeRefreshLayout postsSwiper,
      @NonNull RelativeLayout snackbarContent) {
    this.rootView = rootView;
    this.incl = incl;
    this.newMoreLoader = newMoreLoader;
    this.noNewsView = noNewsView;
    this.off = off;
    this.postsList = postsList;
    this.postsSwiper = postsSwiper;
    this.snackbarContent = snackbarContent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens next, and it requires a non-null
    // parent when attachToParent is true, or addView throws before bind runs.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is overwritten before every lookup, so a break leaves it on the missing view. For
      // example, with incl and new_more_loader present but no_news_view absent, the exception
      // names no_news_view and posts_list is never checked.
      id = R.id.incl;
      View incl = ViewBindings.findChildViewById(rootView, id);
      if (incl == null) {
        break missingId;
      }
      // TmpsLoaderViewBinding.bind checks the included layout's own children and may throw first,
      // naming an inner id instead of incl; TmpsOfflineViewBinding.bind below behaves the same way
      // for off.
      TmpsLoaderViewBinding binding_incl = TmpsLoaderViewBinding.bind(incl);

      id = R.id.new_more_loader;
      CardView newMoreLoader = ViewBindings.findChildViewById(rootView, id);
      if (newMoreLoader == null) {
        break missingId;
      }

      id = R.id.no_news_view;
      TextView noNewsView = ViewBindings.findChildViewById(rootView, id);
      if (noNewsView == null) {
        break missingId;
      }

      id = R.id.off;
      View off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }
      TmpsOfflineViewBinding binding_off = TmpsOfflineViewBinding.bind(off);

      id = R.id.posts_list;
      RecyclerView postsList = ViewBindings.findChildViewById(rootView, id);
      if (postsList == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root is taken by cast. A root
      // that is not a SwipeRefreshLayout throws a ClassCastException here, not the missing-view
      // exception.
      SwipeRefreshLayout postsSwiper = (SwipeRefreshLayout) rootView;

      id = R.id.snackbarContent;
      RelativeLayout snackbarContent = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContent == null) {
        break missingId;
      }

      // rootView and postsSwiper are passed as the same view, so getRoot() and postsSwiper refer
      // to one SwipeRefreshLayout.
      return new FragmentNewsBinding((SwipeRefreshLayout) rootView, binding_incl, newMoreLoader,
          noNewsView, binding_off, postsList, postsSwiper, snackbarContent);
    }
    // Reached only through a break; getResourceName turns the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
