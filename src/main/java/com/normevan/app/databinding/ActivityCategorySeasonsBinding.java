/*
 * Binds the category-seasons screen, a LinearLayout with a back button, two text views and a grid,
 * to typed fields. inflate builds the tree from R.layout.activity_category_seasons and passes it
 * to bind, which checks four ids in order and throws on the first one missing. The root is exposed
 * both through getRoot and as the main field.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class ActivityCategorySeasonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final GridView gridView;

  /**
   * Same object as the root view; bind assigns it by casting the root, not by searching for an id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  private ActivityCategorySeasonsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull GridView gridView, @NonNull LinearLayout main,
      @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.gridView = gridView;
    this.main = main;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategorySeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent overload, so the caller is responsible for attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorySeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_category_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorySeasonsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each step records its id first, so the id left when the block is exited names the first of
      // the four views that was not found.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // Not a lookup, so it stores no id and cannot break out; a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      return new ActivityCategorySeasonsBinding((LinearLayout) rootView, backButton, gridView, main,
          textView8, textView9);
    }
    // Reached only by a break from one of the four checks; the id becomes a readable
    // package:id/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
