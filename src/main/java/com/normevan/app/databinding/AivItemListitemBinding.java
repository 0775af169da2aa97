/*
 * Wraps a card list item with a thumbnail, a title, two text counters and a save icon. inflate
 * loads the card layout unattached, optionally adds it to a parent, then passes it to bind. bind
 * finds six children by id in a fixed order. It builds the instance through the private
 * constructor only after all six are found, so a partly filled binding is never returned. The
 * CardView root is held privately and exposed through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class AivItemListitemBinding implements ViewBinding {
  /**
   * Declared as CardView so getRoot can return the concrete type; the ViewBinding interface allows
   * this narrower return type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout newParent;

  @NonNull
  public final TextView newRat;

  @NonNull
  public final ImageView newThumbnail;

  @NonNull
  public final TextView newTitle;

  @NonNull
  public final TextView newViews;

  @NonNull
  public final ImageView saveNews;

  private AivItemListitemBinding(@NonNull CardView rootView, @NonNull LinearLayout newParent,
      @NonNull TextView newRat, @NonNull ImageView newThumbnail, @NonNull TextView newTitle,
      @NonNull TextView newViews, @NonNull ImageView saveNews) {
    this.rootView = rootView;
    this.newParent = newParent;
    this.newRat = newRat;
    this.newThumbnail = newThumbnail;
    this.newTitle = newTitle;
    this.newViews = newViews;
    this.saveNews = saveNews;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AivItemListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root element are not turned into layout params
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AivItemListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiv_item_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AivItemListitemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Order only affects the error. Example: if new_parent is present and new_rat is absent, id
      // still holds R.id.new_rat when the block is left, so that is the name the exception
      // reports.
      id = R.id.new_parent;
      LinearLayout newParent = ViewBindings.findChildViewById(rootView, id);
      if (newParent == null) {
        break missingId;
      }

      id = R.id.new_rat;
      TextView newRat = ViewBindings.findChildViewById(rootView, id);
      if (newRat == null) {
        break missingId;
      }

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

      id = R.id.new_views;
      TextView newViews = ViewBindings.findChildViewById(rootView, id);
      if (newViews == null) {
        break missingId;
      }

      id = R.id.saveNews;
      ImageView saveNews = ViewBindings.findChildViewById(rootView, id);
      if (saveNews == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException, and only after all six
      // lookups have succeeded.
      return new AivItemListitemBinding((CardView) rootView, newParent, newRat, newThumbnail,
          newTitle, newViews, saveNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception rather than a binding with null fields, so the public fields can be
    // used without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
