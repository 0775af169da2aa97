/*
 * Holds typed references to the twelve required descendant views of an inflated
 * item_message_receiver layout and to its LinearLayout root, so callers read fields instead of
 * repeating lookups. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance carries a non-null view in each field. bind checks the
 * views in a fixed order and stops at the first absent one, naming it in a NullPointerException.
 * The fields match ItemMessageSenderBinding plus isPremium, userAvatar and userName.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMessageReceiverBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView edited;

  @NonNull
  public final CardView imageContentMessage;

  @NonNull
  public final ImageView imageMessage;

  @NonNull
  public final CircleImageView isPremium;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView replyUsername;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTime;

  private ItemMessageReceiverBinding(@NonNull LinearLayout rootView, @NonNull ImageView edited,
      @NonNull CardView imageContentMessage, @NonNull ImageView imageMessage,
      @NonNull CircleImageView isPremium, @NonNull LinearLayout messageContainer,
      @NonNull TextView replyContent, @NonNull LinearLayout replyLayout,
      @NonNull TextView replyUsername, @NonNull TextView textMessage,
      @NonNull CircleImageView userAvatar, @NonNull TextView userName,
      @NonNull TextView userTime) {
    this.rootView = rootView;
    this.edited = edited;
    this.imageContentMessage = imageContentMessage;
    this.imageMessage = imageMessage;
    this.isPremium = isPremium;
    this.messageContainer = messageContainer;
    this.replyContent = replyContent;
    this.replyLayout = replyLayout;
    this.replyUsername = replyUsername;
    this.textMessage = textMessage;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userTime = userTime;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout's layout_ attributes become LayoutParams for it, while
    // attaching is left to the next step; inflating with attach set to true would return parent
    // rather than the item root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_message_receiver, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the missing-view NullPointerException, the constructor call throws ClassCastException
   * if rootView is not a LinearLayout, after all twelve lookups have succeeded.
   */
  @NonNull
  public static ItemMessageReceiverBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the missing view in id.
    int id;
    missingId: {
      // Each step writes the ID before its lookup, so a break leaves id naming the view that
      // failed; lookups later in the order never run, so only the first absence is reported.
      id = R.id.edited;
      ImageView edited = ViewBindings.findChildViewById(rootView, id);
      if (edited == null) {
        break missingId;
      }

      id = R.id.image_content_message;
      CardView imageContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageContentMessage == null) {
        break missingId;
      }

      id = R.id.image_message;
      ImageView imageMessage = ViewBindings.findChildViewById(rootView, id);
      if (imageMessage == null) {
        break missingId;
      }

      id = R.id.is_premium;
      CircleImageView isPremium = ViewBindings.findChildViewById(rootView, id);
      if (isPremium == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.reply_content;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.reply_username;
      TextView replyUsername = ViewBindings.findChildViewById(rootView, id);
      if (replyUsername == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_time;
      TextView userTime = ViewBindings.findChildViewById(rootView, id);
      if (userTime == null) {
        break missingId;
      }

      return new ItemMessageReceiverBinding((LinearLayout) rootView, edited, imageContentMessage,
          imageMessage, isPremium, messageContainer, replyContent, replyLayout, replyUsername,
          textMessage, userAvatar, userName, userTime);
    }
    // Example: if reply_layout is absent while the six views checked before it exist, id still
    // holds R.id.reply_layout here and getResourceName yields a name of the form
    // package:id/reply_layout, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
