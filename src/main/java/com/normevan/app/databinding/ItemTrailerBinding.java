/*
 * Binds the item_trailer layout, whose LinearLayout root holds a card, two images, two AppCompat
 * titles and a type label. inflate creates the tree and calls bind, which checks each child ID in
 * a fixed order and stops at the first one not found, reporting it by resource name. The
 * animeListitemContent field is not looked up but is the root itself, so it and getRoot return the
 * same view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class ItemTrailerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout animeListitemContent;

  @NonNull
  public final CardView gra;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView title3;

  @NonNull
  public final ImageView trailer;

  @NonNull
  public final TextView type;

  private ItemTrailerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout animeListitemContent, @NonNull CardView gra,
      @NonNull ImageView imageView2, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView title3, @NonNull ImageView trailer, @NonNull TextView type) {
    this.rootView = rootView;
    this.animeListitemContent = animeListitemContent;
    this.gra = gra;
    this.imageView2 = imageView2;
    this.title = title;
    this.title3 = title3;
    this.trailer = trailer;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; adding the view to it is left to
    // the check below, so the caller decides.
    View root = inflater.inflate(R.layout.item_trailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on break id names the first missing view in the
    // order gra, imageView2, title, title3, trailer, type; for example, with gra present and
    // imageView2 absent, the error names imageView2.
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any ID is
      // checked.
      LinearLayout animeListitemContent = (LinearLayout) rootView;

      id = R.id.gra;
      CardView gra = ViewBindings.findChildViewById(rootView, id);
      if (gra == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title3;
      AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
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

      // All six children were found, so every field of the binding is non-null.
      return new ItemTrailerBinding((LinearLayout) rootView, animeListitemContent, gra, imageView2,
          title, title3, trailer, type);
    }
    // getResourceName gives the full package:type/entry name for the message, for example
    // "com.normevan.app:id/gra".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
