/*
 * Wraps the tmps_loader_view layout, a RelativeLayout root holding one ProgressBar, so callers get
 * the bar without a lookup. Both inflate overloads end in bind, which either returns a full
 * instance or throws naming the missing id.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class TmpsLoaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pageLoader;

  private TmpsLoaderViewBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pageLoader) {
    this.rootView = rootView;
    this.pageLoader = pageLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmpsLoaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root's XML layout params have no container
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmpsLoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tmps_loader_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmpsLoaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only page_loader is checked, so on any break id holds that id.
    missingId: {
      id = R.id.page_loader;
      ProgressBar pageLoader = ViewBindings.findChildViewById(rootView, id);
      if (pageLoader == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws before construction.
      return new TmpsLoaderViewBinding((RelativeLayout) rootView, pageLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
