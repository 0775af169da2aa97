/*
 * Holds typed references to the views of the fragment_recommendations layout: a list under a
 * swipe-to-refresh root, a no-content message, a more-items loader, a snackbar area and two
 * included sub-layouts wrapped in their own bindings. inflate creates the view tree and passes it
 * to bind, which finds each view by id under the root and builds the instance through the private
 * constructor. If any id is absent, bind throws instead of returning, so every field of a returned
 * binding is non-null.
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

public final class FragmentRecommendationsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TmpsLoaderViewBinding incl;

  @NonNull
  public final CardView newMoreLoader;

  @NonNull
  public final TextView noContentText;

  @NonNull
  public final TmpsOfflineViewBinding off;

  @NonNull
  public final RecyclerView recommendationsRecyclerView;

  /**
   * Same object as rootView: bind casts the root rather than searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout recommendationsSwipeRefresh;

  @NonNull
  public final RelativeLayout snackbarContent;

  private FragmentRecommendationsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TmpsLoaderViewBinding incl, @NonNull CardView newMoreLoader,
      @NonNull TextView noContentText, @NonNull TmpsOfflineViewBinding off,
      @NonNull RecyclerView recommendationsRecyclerView,
      @NonNull SwipeRefreshLayout recommendationsSwipeRefresh,
      @NonNull RelativeLayout snackbarContent) {
    this.rootView = rootView;
    this.incl = incl;
    this.newMoreLoader = newMoreLoader;
    this.noContentText = noContentText;
    this.off = off;
    this.recommendationsRecyclerView = recommendationsRecyclerView;
    this.recommendationsSwipeRefresh = recommendationsSwipeRefresh;
    this.snackbarContent = snackbarContent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root rather than parent. Attaching is
    // done afterwards with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order decides which id is reported when several are missing: with both off and
    // snackbarContent absent, the block breaks at off first.
    missingId: {
      id = R.id.incl;
      View incl = ViewBindings.findChildViewById(rootView, id);
      if (incl == null) {
        break missingId;
      }
      // A found include is wrapped by TmpsLoaderViewBinding.bind, so its inner views are reached
      // through the incl field.
      TmpsLoaderViewBinding binding_incl = TmpsLoaderViewBinding.bind(incl);

      id = R.id.new_more_loader;
      CardView newMoreLoader = ViewBindings.findChildViewById(rootView, id);
      if (newMoreLoader == null) {
        break missingId;
      }

      id = R.id.no_content_text;
      TextView noContentText = ViewBindings.findChildViewById(rootView, id);
      if (noContentText == null) {
        break missingId;
      }

      id = R.id.off;
      View off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }
      TmpsOfflineViewBinding binding_off = TmpsOfflineViewBinding.bind(off);

      id = R.id.recommendations_recycler_view;
      RecyclerView recommendationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsRecyclerView == null) {
        break missingId;
      }

      // The root is the SwipeRefreshLayout, and findChildViewById does not match the root itself,
      // so it is cast here. A root of another type throws ClassCastException rather than the
      // missing-view error.
      SwipeRefreshLayout recommendationsSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.snackbarContent;
      RelativeLayout snackbarContent = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContent == null) {
        break missingId;
      }

      return new FragmentRecommendationsBinding((SwipeRefreshLayout) rootView, binding_incl,
          newMoreLoader, noContentText, binding_off, recommendationsRecyclerView,
          recommendationsSwipeRefresh, snackbarContent);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as
    // com.normevan.app:id/off, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case; the caller gets the exception instead of a partly
    // filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
