/*
 * Wraps the view tree of the fragment_quotes layout in one object whose final fields hold typed
 * references to its search box, list, loaders, messages and button, so callers look views up once
 * instead of by id each time. inflate builds the tree from the layout and hands it to bind. bind
 * resolves every id below the root, wraps the two included sub-layouts in their own bindings and
 * passes everything to the private constructor. A layout lacking any listed id makes bind throw,
 * so a returned binding has no null fields.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class FragmentQuotesBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final EditText charachersSearch;

  @NonNull
  public final RelativeLayout charachersSearchArea;

  @NonNull
  public final ImageView charachersSearchClear;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final TmpsLoaderViewBinding incl;

  @NonNull
  public final CardView newMoreLoader;

  @NonNull
  public final TextView noContentText;

  @NonNull
  public final TmpsOfflineViewBinding off;

  @NonNull
  public final RecyclerView quotesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout quotesSwipeRefresh;

  @NonNull
  public final RelativeLayout snackbarContent;

  @NonNull
  public final TextView textView6;

  private FragmentQuotesBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull EditText charachersSearch, @NonNull RelativeLayout charachersSearchArea,
      @NonNull ImageView charachersSearchClear, @NonNull FloatingActionButton floatingActionButton,
      @NonNull TmpsLoaderViewBinding incl, @NonNull CardView newMoreLoader,
      @NonNull TextView noContentText, @NonNull TmpsOfflineViewBinding off,
      @NonNull RecyclerView quotesRecyclerView, @NonNull SwipeRefreshLayout quotesSwipeRefresh,
      @NonNull RelativeLayout snackbarContent, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.charachersSearch = charachersSearch;
    this.charachersSearchArea = charachersSearchArea;
    this.charachersSearchClear = charachersSearchClear;
    this.floatingActionButton = floatingActionButton;
    this.incl = incl;
    this.newMoreLoader = newMoreLoader;
    this.noContentText = noContentText;
    this.off = off;
    this.quotesRecyclerView = quotesRecyclerView;
    this.quotesSwipeRefresh = quotesSwipeRefresh;
    this.snackbarContent = snackbarContent;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and adds the view by hand afterwards,
    // so root is always the layout's own root for bind while parent still supplies layout params.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_quotes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so on a break id names the view that was missing. Views
    // are checked in this order, so with both new_more_loader and textView6 absent the message
    // names new_more_loader.
    missingId: {
      id = R.id.charachers_search;
      // findChildViewById searches the root's descendants, not the root itself, and returns the
      // first match in child order if an id repeats.
      EditText charachersSearch = ViewBindings.findChildViewById(rootView, id);
      if (charachersSearch == null) {
        break missingId;
      }

      id = R.id.charachers_search_area;
      RelativeLayout charachersSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (charachersSearchArea == null) {
        break missingId;
      }

      id = R.id.charachers_search_clear;
      ImageView charachersSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (charachersSearchClear == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.incl;
      View incl = ViewBindings.findChildViewById(rootView, id);
      if (incl == null) {
        break missingId;
      }
      // The included root is found as a plain View and wrapped by its own binding class.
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

      id = R.id.quotes_recycler_view;
      RecyclerView quotesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quotesRecyclerView == null) {
        break missingId;
      }

      // No lookup here: the root is the SwipeRefreshLayout itself, so a root of another type fails
      // with ClassCastException instead of the missing-view error.
      SwipeRefreshLayout quotesSwipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.snackbarContent;
      RelativeLayout snackbarContent = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContent == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      return new FragmentQuotesBinding((SwipeRefreshLayout) rootView, charachersSearch,
          charachersSearchArea, charachersSearchClear, floatingActionButton, binding_incl,
          newMoreLoader, noContentText, binding_off, quotesRecyclerView, quotesSwipeRefresh,
          snackbarContent, textView6);
    }
    // Reached only by a break, with id still holding the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
