/*
 * Binds the view_genre_list layout, a FrameLayout root containing one RecyclerView, to a typed
 * holder. Inflation always ends in bind, which throws naming recycler_view_genre if that child is
 * absent.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class ViewGenreListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewGenre;

  private ViewGenreListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewGenre) {
    this.rootView = rootView;
    this.recyclerViewGenre = recyclerViewGenre;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGenreListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGenreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed. attachToParent is honored by the addView call below, after which
    // bind still runs and may throw.
    View root = inflater.inflate(R.layout.view_genre_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGenreListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view_genre;
      RecyclerView recyclerViewGenre = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGenre == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new ViewGenreListBinding((FrameLayout) rootView, recyclerViewGenre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
