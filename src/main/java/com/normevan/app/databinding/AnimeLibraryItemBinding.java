/*
 * Wraps a library list item card that holds a thumbnail, title, rating, view count, delete button,
 * two inner linear layouts and a SpinKit indicator. inflate loads the card without attaching it,
 * optionally adds it to parent, and passes the root to bind. bind uses the root CardView itself as
 * animeListitemContent. It then looks up eight further children in order and throws on the first
 * absent one. Each instance therefore refers only to views from one inflated tree.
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

public final class AnimeLibraryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the private rootView, since bind assigns both from the root, so getRoot() ==
   * animeListitemContent.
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
  public final TextView animeViews;

  /**
   * Required like every other field; bind fails if delete_button is absent from the card.
   */
  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final LinearLayout linearRating;

  @NonNull
  public final SpinKitView spinKit;

  private AnimeLibraryItemBinding(@NonNull CardView rootView,
      @NonNull CardView animeListitemContent, @NonNull TextView animeListitemRating,
      @NonNull ImageView animeListitemThumbnail, @NonNull TextView animeListitemTitle,
      @NonNull TextView animeViews, @NonNull ImageView deleteButton,
      @NonNull LinearLayout linearContent, @NonNull LinearLayout linearRating,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.animeListitemContent = animeListitemContent;
    this.animeListitemRating = animeListitemRating;
    this.animeListitemThumbnail = animeListitemThumbnail;
    this.animeListitemTitle = animeListitemTitle;
    this.animeViews = animeViews;
    this.deleteButton = deleteButton;
    this.linearContent = linearContent;
    this.linearRating = linearRating;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimeLibraryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimeLibraryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is a separate step that happens only on
    // request.
    View root = inflater.inflate(R.layout.anime_library_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimeLibraryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The root is cast before id gets any value. No break can happen before the first id
      // assignment below, so id is always set when the exception path reads it. A root that is not
      // a CardView fails here, before any lookup runs.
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

      id = R.id.anime_views;
      TextView animeViews = ViewBindings.findChildViewById(rootView, id);
      if (animeViews == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.linear_rating;
      LinearLayout linearRating = ViewBindings.findChildViewById(rootView, id);
      if (linearRating == null) {
        break missingId;
      }

      // The spin_kit id name also appears in the news card binding. Each lookup searches only
      // within this root's tree, so the two layouts do not interfere.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // rootView is cast to CardView again for the private root field, so both CardView fields end
      // up holding the same view.
      return new AnimeLibraryItemBinding((CardView) rootView, animeListitemContent,
          animeListitemRating, animeListitemThumbnail, animeListitemTitle, animeViews, deleteButton,
          linearContent, linearRating, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if delete_button is absent, the four lookups before it succeed, and the message
    // ends with the resource name of delete_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
