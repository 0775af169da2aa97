/*
 * Wraps a news card that has an article part, an ad part and a SpinKit loading indicator. The
 * article part holds a thumbnail, title, date, rating, views, editor name, round editor photo, and
 * share and comment icons. The ad part holds a container, an icon and a message. inflate loads the
 * card, optionally adds it to a parent, and hands it to bind. bind looks up fourteen children in a
 * fixed sequence and constructs the binding only when every one is found.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class AivNewsListitemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The ad views come from the same card as the article views, so both sets are present in every
   * bound item whatever their visibility.
   */
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final TextView adMessage;

  @NonNull
  public final ImageView newComments;

  @NonNull
  public final TextView newDate;

  @NonNull
  public final TextView newEditorName;

  /**
   * Typed with the CircleImageView library class. The generic lookup casts to the declared type at
   * the assignment, so a view with this id of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView newEditorPhoto;

  @NonNull
  public final LinearLayout newParent;

  @NonNull
  public final TextView newRating;

  @NonNull
  public final ImageView newShare;

  @NonNull
  public final ImageView newThumbnail;

  @NonNull
  public final TextView newTitle;

  @NonNull
  public final TextView newViews;

  /**
   * Also required, so the card layout must contain a view with the spin_kit id.
   */
  @NonNull
  public final SpinKitView spinKit;

  private AivNewsListitemBinding(@NonNull CardView rootView, @NonNull LinearLayout adContainer,
      @NonNull ImageView adIcon, @NonNull TextView adMessage, @NonNull ImageView newComments,
      @NonNull TextView newDate, @NonNull TextView newEditorName,
      @NonNull CircleImageView newEditorPhoto, @NonNull LinearLayout newParent,
      @NonNull TextView newRating, @NonNull ImageView newShare, @NonNull ImageView newThumbnail,
      @NonNull TextView newTitle, @NonNull TextView newViews, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adIcon = adIcon;
    this.adMessage = adMessage;
    this.newComments = newComments;
    this.newDate = newDate;
    this.newEditorName = newEditorName;
    this.newEditorPhoto = newEditorPhoto;
    this.newParent = newParent;
    this.newRating = newRating;
    this.newShare = newShare;
    this.newThumbnail = newThumbnail;
    this.newTitle = newTitle;
    this.newViews = newViews;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AivNewsListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent to size against and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AivNewsListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiv_news_listitem, parent, false);
    // A null parent is accepted only when attachToParent is false, because parent is used only on
    // this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AivNewsListitemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // The fourteen lookups run top to bottom and stop at the first failure. Example: with
      // ad_container and ad_icon present and ad_message absent, the third check breaks out with id
      // equal to R.id.ad_message, and none of the later lookups run.
      id = R.id.ad_container;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_message;
      TextView adMessage = ViewBindings.findChildViewById(rootView, id);
      if (adMessage == null) {
        break missingId;
      }

      id = R.id.new_comments;
      ImageView newComments = ViewBindings.findChildViewById(rootView, id);
      if (newComments == null) {
        break missingId;
      }

      id = R.id.new_date;
      TextView newDate = ViewBindings.findChildViewById(rootView, id);
      if (newDate == null) {
        break missingId;
      }

      id = R.id.new_editor_name;
      TextView newEditorName = ViewBindings.findChildViewById(rootView, id);
      if (newEditorName == null) {
        break missingId;
      }

      id = R.id.new_editor_photo;
      CircleImageView newEditorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (newEditorPhoto == null) {
        break missingId;
      }

      id = R.id.new_parent;
      LinearLayout newParent = ViewBindings.findChildViewById(rootView, id);
      if (newParent == null) {
        break missingId;
      }

      id = R.id.new_rating;
      TextView newRating = ViewBindings.findChildViewById(rootView, id);
      if (newRating == null) {
        break missingId;
      }

      id = R.id.new_share;
      ImageView newShare = ViewBindings.findChildViewById(rootView, id);
      if (newShare == null) {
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

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast of the root to CardView
      // is the last check made.
      return new AivNewsListitemBinding((CardView) rootView, adContainer, adIcon, adMessage,
          newComments, newDate, newEditorName, newEditorPhoto, newParent, newRating, newShare,
          newThumbnail, newTitle, newViews, spinKit);
    }
    // Turns the int id left over from the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
