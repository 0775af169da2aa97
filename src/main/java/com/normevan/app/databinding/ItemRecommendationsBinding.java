/*
 * Binds the views of an inflated item_recommendations layout, rooted at a CardView, to eight typed
 * fields plus the root. inflate produces the tree and hands it to bind; bind checks seven
 * descendants one by one and reuses the root itself for animeListitemContent, then calls the
 * private constructor. A missing descendant stops binding with a NullPointerException naming its
 * ID.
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
import com.github.ybq.android.spinkit.SpinKitView;

public final class ItemRecommendationsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView animeListitemCategories;

  /**
   * Holds the same object as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final CardView animeListitemContent;

  @NonNull
  public final TextView animeListitemRating;

  @NonNull
  public final ImageView animeListitemThumbnail;

  @NonNull
  public final TextView animeListitemTitle;

  @NonNull
  public final LinearLayout animeListitemTypeContent;

  @NonNull
  public final ImageView newComments;

  @NonNull
  public final SpinKitView spinKit;

  private ItemRecommendationsBinding(@NonNull CardView rootView,
      @NonNull TextView animeListitemCategories, @NonNull CardView animeListitemContent,
      @NonNull TextView animeListitemRating, @NonNull ImageView animeListitemThumbnail,
      @NonNull TextView animeListitemTitle, @NonNull LinearLayout animeListitemTypeContent,
      @NonNull ImageView newComments, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.animeListitemCategories = animeListitemCategories;
    this.animeListitemContent = animeListitemContent;
    this.animeListitemRating = animeListitemRating;
    this.animeListitemThumbnail = animeListitemThumbnail;
    this.animeListitemTitle = animeListitemTitle;
    this.animeListitemTypeContent = animeListitemTypeContent;
    this.newComments = newComments;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Does not attach during inflation so the result is the CardView item and not parent; parent
    // only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.item_recommendations, parent, false);
    // A true flag with a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView; otherwise the cast for animeListitemContent throws
   * ClassCastException after the categories lookup, before any other check.
   */
  @NonNull
  public static ItemRecommendationsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the missing view in id.
    int id;
    missingId: {
      id = R.id.anime_listitem_categories;
      TextView animeListitemCategories = ViewBindings.findChildViewById(rootView, id);
      if (animeListitemCategories == null) {
        break missingId;
      }

      // The root is used directly instead of searched for, since ViewBindings.findChildViewById
      // searches the children of rootView and would not return the root itself. No break follows,
      // so id is not changed; it still names anime_listitem_categories until the next step
      // overwrites it.
      CardView animeListitemContent = (CardView) rootView;

      id = R.id.anime_listitem_rating;
      TextView animeListitemRating = ViewBindings.findChildViewById(rootView, id);
      if (animeListitemRating == null) {
        break missingId;
      }

      id = R.id.anime_listitem_thumbnail;
      ImageView animeListitemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (animeListitemThumbnail == null) {
        break missingId;
      }

      id = R.id.anime_listitem_title;
      TextView animeListitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (animeListitemTitle == null) {
        break missingId;
      }

      id = R.id.anime_listitem_type_content;
      LinearLayout animeListitemTypeContent = ViewBindings.findChildViewById(rootView, id);
      if (animeListitemTypeContent == null) {
        break missingId;
      }

      id = R.id.new_comments;
      ImageView newComments = ViewBindings.findChildViewById(rootView, id);
      if (newComments == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      return new ItemRecommendationsBinding((CardView) rootView, animeListitemCategories,
          animeListitemContent, animeListitemRating, animeListitemThumbnail, animeListitemTitle,
          animeListitemTypeContent, newComments, spinKit);
    }
    // Example: if spin_kit is absent, all six lookups before it pass, id holds R.id.spin_kit, and
    // the exception message ends with the package:id/spin_kit name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
