/*
 * Holds typed fields for an inflated item_slider layout whose root is a LinearLayout. inflate
 * creates the tree and calls bind, which takes the root as animeListitemContent, checks five
 * descendant IDs in order and builds the instance only when all are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, also returned by getRoot.
   */
  @NonNull
  public final LinearLayout animeListitemContent;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ShapeableImageView thumbnail;

  /**
   * Typed as AppCompatTextView, so bind throws ClassCastException if the view found for title is a
   * plain TextView rather than this subclass.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ImageView trailer;

  @NonNull
  public final TextView type;

  private ItemSliderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout animeListitemContent, @NonNull ImageView imageView2,
      @NonNull ShapeableImageView thumbnail, @NonNull AppCompatTextView title,
      @NonNull ImageView trailer, @NonNull TextView type) {
    this.rootView = rootView;
    this.animeListitemContent = animeListitemContent;
    this.imageView2 = imageView2;
    this.thumbnail = thumbnail;
    this.title = title;
    this.trailer = trailer;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the item root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.item_slider, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the missing view in id.
    int id;
    missingId: {
      // Cast first, before id is set; a root that is not a LinearLayout throws ClassCastException
      // before any lookup runs.
      LinearLayout animeListitemContent = (LinearLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trailer;
      ImageView trailer = ViewBindings.findChildViewById(rootView, id);
      if (trailer == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      return new ItemSliderBinding((LinearLayout) rootView, animeListitemContent, imageView2,
          thumbnail, title, trailer, type);
    }
    // Example: if trailer is absent, the imageView2, thumbnail and title lookups pass, id holds
    // R.id.trailer, and the message gives its package:id/trailer name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
