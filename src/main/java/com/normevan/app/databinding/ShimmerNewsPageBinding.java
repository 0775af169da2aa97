/*
 * Gives typed access to the shimmer_news_page layout, whose root is a CardView. inflate builds the
 * tree and passes the root to bind. bind reuses that root as itemShimmer and looks up only
 * news_parent by id, throwing with its name if it is absent.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class ShimmerNewsPageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same instance as the private root; bind casts the root instead of searching for
   * it.
   */
  @NonNull
  public final CardView itemShimmer;

  @NonNull
  public final LinearLayout newsParent;

  private ShimmerNewsPageBinding(@NonNull CardView rootView, @NonNull CardView itemShimmer,
      @NonNull LinearLayout newsParent) {
    this.rootView = rootView;
    this.itemShimmer = itemShimmer;
    this.newsParent = newsParent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNewsPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNewsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching, when requested, is done by the addView below
    // with a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_news_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNewsPageBinding bind(@NonNull View rootView) {
    // If the layout's root is not a CardView, this cast throws ClassCastException before
    // news_parent is looked up.
    CardView itemShimmer = (CardView) rootView;

    // With a single required child, the failing id is known without a labeled block, so the check
    // throws inline.
    int id = R.id.news_parent;
    LinearLayout newsParent = ViewBindings.findChildViewById(rootView, id);
    if (newsParent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The first two arguments are the same CardView.
    return new ShimmerNewsPageBinding((CardView) rootView, itemShimmer, newsParent);
  }
}
