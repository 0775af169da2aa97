/*
 * Binds the seasons grid card, resolving its rating, title and not-yet-broadcast text views, a
 * thumbnail image and a SpinKitView progress indicator. inflate loads the layout and hands its
 * root to bind. bind looks the five children up in turn and either returns a holder or throws
 * naming the first absent id. animeListitemContent is the root CardView itself, so it and getRoot
 * return one object.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.github.ybq.android.spinkit.SpinKitView;

public final class ItemGridSeasonsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView animeListitemContent;

  @NonNull
  public final TextView animeListitemRating;

  @NonNull
  public final ImageView animeListitemThumbnail;

  @NonNull
  public final TextView animeListitemTitle;

  @NonNull
  public final TextView animeNotYetBroadcast;

  /**
   * A SpinKitView from the spinkit library, required like every other field, so bind fails if the
   * layout lacks it.
   */
  @NonNull
  public final SpinKitView spinKit;

  private ItemGridSeasonsBinding(@NonNull CardView rootView,
      @NonNull CardView animeListitemContent, @NonNull TextView animeListitemRating,
      @NonNull ImageView animeListitemThumbnail, @NonNull TextView animeListitemTitle,
      @NonNull TextView animeNotYetBroadcast, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.animeListitemContent = animeListitemContent;
    this.animeListitemRating = animeListitemRating;
    this.animeListitemThumbnail = animeListitemThumbnail;
    this.animeListitemTitle = animeListitemTitle;
    this.animeNotYetBroadcast = animeNotYetBroadcast;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the card's root layout params are not applied until it
    // is added to a grid.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout is only measured against the parent's param type. The
    // addView below is the real attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grid_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridSeasonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById looks only among the root's children, so the root is taken by a cast. A
      // non-CardView root throws ClassCastException before any id is checked.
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

      // The view for a not-yet-broadcast state is as mandatory as the rest; bind does not treat it
      // as optional.
      id = R.id.anime_not_yet_broadcast;
      TextView animeNotYetBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (animeNotYetBroadcast == null) {
        break missingId;
      }

      // spin_kit is checked last, so it is named in the error only when the four views before it
      // exist.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // rootView fills both the root and the animeListitemContent slots, so the two references are
      // always the same object.
      return new ItemGridSeasonsBinding((CardView) rootView, animeListitemContent,
          animeListitemRating, animeListitemThumbnail, animeListitemTitle, animeNotYetBroadcast,
          spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message holds getResourceName's full name, e.g. one ending in
    // id/anime_listitem_rating, which is the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
