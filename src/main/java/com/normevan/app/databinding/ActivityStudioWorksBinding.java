/*
 * Binds the studio-works layout: a LinearLayout root holding a back button, a RecyclerView grid
 * and two text views. inflate builds the layout and hands its root to bind. bind finds the
 * children by ID and returns one instance, or throws a NullPointerException naming the first ID
 * that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

/**
 * Fields are final and fixed when bind runs. Nothing in this class sets an adapter or layout
 * manager on gridView, so callers must do that before the grid shows any items.
 */
public final class ActivityStudioWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  private ActivityStudioWorksBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull RecyclerView gridView, @NonNull LinearLayout main, @NonNull TextView textView8,
      @NonNull TextView textView9) {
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
  public static ActivityStudioWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudioWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that container,
    // while the returned root remains the layout's own view.
    View root = inflater.inflate(R.layout.activity_studio_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudioWorksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when several views are absent;
      // backButton is checked first.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.gridView;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // main is the root itself, taken by a cast between the lookups. It needs no ID and cannot
      // trigger the missing-view path.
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

      return new ActivityStudioWorksBinding((LinearLayout) rootView, backButton, gridView, main,
          textView8, textView9);
    }
    // Here id is the last ID tried, which is the missing one. It is reported as, for example,
    // "com.normevan.app:id/textView8".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
