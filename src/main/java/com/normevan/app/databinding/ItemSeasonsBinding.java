/*
 * Binds an inflated item_seasons layout, rooted at a CardView, to six typed fields. inflate builds
 * the tree and passes its root to bind, which first takes the root itself as animeListitemContent
 * and then checks five descendant IDs in order, throwing a NullPointerException that names the
 * first one missing.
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

public final class ItemSeasonsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns the root here.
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
  public final TextView animeNotYetBroadcast;

  @NonNull
  public final SpinKitView spinKit;

  private ItemSeasonsBinding(@NonNull CardView rootView, @NonNull CardView animeListitemContent,
      @NonNull TextView animeListitemRating, @NonNull ImageView animeListitemThumbnail,
      @NonNull TextView animeListitemTitle, @NonNull TextView animeNotYetBroadcast,
      @NonNull SpinKitView spinKit) {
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
  public static ItemSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the CardView item is returned; addView below handles attaching, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonsBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the missing view in id.
    int id;
    missingId: {
      // Runs before id is first written, which is allowed because no break precedes the next
      // assignment; if rootView is not a CardView this cast throws ClassCastException before any
      // lookup, so that error replaces the missing-view message.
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

      id = R.id.anime_not_yet_broadcast;
      TextView animeNotYetBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (animeNotYetBroadcast == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view of the expected class.
      return new ItemSeasonsBinding((CardView) rootView, animeListitemContent, animeListitemRating,
          animeListitemThumbnail, animeListitemTitle, animeNotYetBroadcast, spinKit);
    }
    // Example: if anime_not_yet_broadcast is absent, the rating, thumbnail and title lookups pass,
    // id holds R.id.anime_not_yet_broadcast, and the exception names it in package:id form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
