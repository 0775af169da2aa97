/*
 * Binds the native_ad_shimmer layout: inflate creates the views, and bind casts the root to
 * LinearLayout, then requires textView3 and view2 beneath it. shimmerViewContainer is the root
 * itself, so it and getRoot refer to the same view. A missing child stops bind with a
 * NullPointerException naming textView3 or view2, whichever is checked first and absent.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class NativeAdShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shimmerViewContainer;

  @NonNull
  public final TextView textView3;

  /**
   * Typed as a plain View, so any view class under the view2 ID satisfies the lookup.
   */
  @NonNull
  public final View view2;

  private NativeAdShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout shimmerViewContainer, @NonNull TextView textView3,
      @NonNull View view2) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textView3 = textView3;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; adding the view to it is a separate step.
    View root = inflater.inflate(R.layout.native_ad_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a wrong root type fails with ClassCastException
      // rather than the missing-ID error.
      LinearLayout shimmerViewContainer = (LinearLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new NativeAdShimmerBinding((LinearLayout) rootView, shimmerViewContainer, textView3,
          view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
