/*
 * Gives typed access to the search_listitem layout. inflate builds the tree and hands the root to
 * bind, which fills three fields. The root itself serves as newParent, so only the thumbnail and
 * the title are looked up by id. bind throws, naming whichever of those two is missing first.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class SearchListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object that getRoot returns; bind sets it from the root instead of searching
   * for it.
   */
  @NonNull
  public final LinearLayout newParent;

  @NonNull
  public final ImageView newThumbnail;

  @NonNull
  public final TextView newTitle;

  private SearchListitemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout newParent,
      @NonNull ImageView newThumbnail, @NonNull TextView newTitle) {
    this.rootView = rootView;
    this.newParent = newParent;
    this.newThumbnail = newThumbnail;
    this.newTitle = newTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; the conditional addView below does the attaching.
    View root = inflater.inflate(R.layout.search_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchListitemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Because the root is reused rather than found by id, a root that is not a LinearLayout
      // fails here with ClassCastException, before either id is checked.
      LinearLayout newParent = (LinearLayout) rootView;

      id = R.id.new_thumbnail;
      ImageView newThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (newThumbnail == null) {
        break missingId;
      }

      id = R.id.new_title;
      TextView newTitle = ViewBindings.findChildViewById(rootView, id);
      if (newTitle == null) {
        break missingId;
      }

      // The two LinearLayout arguments are the same instance.
      return new SearchListitemBinding((LinearLayout) rootView, newParent, newThumbnail, newTitle);
    }
    // Reached only through a break, with id holding new_thumbnail or new_title, whichever failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
