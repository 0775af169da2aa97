/*
 * Binds the chat room card layout, resolving eight child views: the badge, subtitle and title
 * texts, the cover and options images, a circular thumbnail, a plain colour view and a
 * FrameLayout. inflate loads the layout and passes its root to bind, which either returns a holder
 * of final references or throws naming the first absent id. chatroomContainer and getRoot refer to
 * the same CardView, the layout's root.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatRoomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView chatroomBadge;

  @NonNull
  public final CardView chatroomContainer;

  @NonNull
  public final ImageView chatroomCover;

  @NonNull
  public final ImageView chatroomOptions;

  @NonNull
  public final TextView chatroomSubtitle;

  @NonNull
  public final CircleImageView chatroomThumbnail;

  @NonNull
  public final TextView chatroomTitle;

  /**
   * Typed only as View, so callers get View methods alone without a cast.
   */
  @NonNull
  public final View colorParent;

  @NonNull
  public final FrameLayout imgC;

  private ItemChatRoomBinding(@NonNull CardView rootView, @NonNull TextView chatroomBadge,
      @NonNull CardView chatroomContainer, @NonNull ImageView chatroomCover,
      @NonNull ImageView chatroomOptions, @NonNull TextView chatroomSubtitle,
      @NonNull CircleImageView chatroomThumbnail, @NonNull TextView chatroomTitle,
      @NonNull View colorParent, @NonNull FrameLayout imgC) {
    this.rootView = rootView;
    this.chatroomBadge = chatroomBadge;
    this.chatroomContainer = chatroomContainer;
    this.chatroomCover = chatroomCover;
    this.chatroomOptions = chatroomOptions;
    this.chatroomSubtitle = chatroomSubtitle;
    this.chatroomThumbnail = chatroomThumbnail;
    this.chatroomTitle = chatroomTitle;
    this.colorParent = colorParent;
    this.imgC = imgC;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root's layout params unapplied until the card is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false builds fitting layout params without attaching.
    // Attachment is the separate addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The badge is looked up before the root is cast. A layout missing chatroom_badge therefore
      // reports that id even when its root is not a CardView.
      id = R.id.chatroom_badge;
      TextView chatroomBadge = ViewBindings.findChildViewById(rootView, id);
      if (chatroomBadge == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which searches only children, so it is
      // cast instead. Any other root type throws ClassCastException at this point.
      CardView chatroomContainer = (CardView) rootView;

      id = R.id.chatroom_cover;
      ImageView chatroomCover = ViewBindings.findChildViewById(rootView, id);
      if (chatroomCover == null) {
        break missingId;
      }

      id = R.id.chatroom_options;
      ImageView chatroomOptions = ViewBindings.findChildViewById(rootView, id);
      if (chatroomOptions == null) {
        break missingId;
      }

      id = R.id.chatroom_subtitle;
      TextView chatroomSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (chatroomSubtitle == null) {
        break missingId;
      }

      id = R.id.chatroom_thumbnail;
      CircleImageView chatroomThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (chatroomThumbnail == null) {
        break missingId;
      }

      id = R.id.chatroom_title;
      TextView chatroomTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatroomTitle == null) {
        break missingId;
      }

      id = R.id.color_parent;
      View colorParent = ViewBindings.findChildViewById(rootView, id);
      if (colorParent == null) {
        break missingId;
      }

      // img_c is checked last, so it appears in the error only when all seven earlier views were
      // found.
      id = R.id.img_c;
      FrameLayout imgC = ViewBindings.findChildViewById(rootView, id);
      if (imgC == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as chatroomContainer, so both fields
      // hold one object.
      return new ItemChatRoomBinding((CardView) rootView, chatroomBadge, chatroomContainer,
          chatroomCover, chatroomOptions, chatroomSubtitle, chatroomThumbnail, chatroomTitle,
          colorParent, imgC);
    }
    // The id still holds the failed lookup's value. getResourceName gives its full name, e.g. one
    // ending in id/chatroom_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
