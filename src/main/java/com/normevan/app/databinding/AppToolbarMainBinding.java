/*
 * Wraps a toolbar layout that holds two Material TabLayouts, one for search and one for the main
 * tabs. inflate loads it unattached, optionally adds it to parent, and passes the root to bind.
 * bind finds both tab layouts under the LinearLayout root and throws if either is missing.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.google.android.material.tabs.TabLayout;

public final class AppToolbarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both tab layouts are required. bind checks tabLayoutSearch first, so if both are absent the
   * error names tabLayoutSearch.
   */
  @NonNull
  public final TabLayout tabLayoutSearch;

  @NonNull
  public final TabLayout tabMain;

  private AppToolbarMainBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayoutSearch, @NonNull TabLayout tabMain) {
    this.rootView = rootView;
    this.tabLayoutSearch = tabLayoutSearch;
    this.tabMain = tabMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout attributes on the root element are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root; attaching is done
    // below, and only when asked.
    View root = inflater.inflate(R.layout.app_toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppToolbarMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.tabLayoutSearch;
      TabLayout tabLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSearch == null) {
        break missingId;
      }

      id = R.id.tabMain;
      TabLayout tabMain = ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a root of another type raises ClassCastException
      // here, after both lookups succeed.
      return new AppToolbarMainBinding((LinearLayout) rootView, tabLayoutSearch, tabMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
