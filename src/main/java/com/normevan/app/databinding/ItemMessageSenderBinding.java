/*
 * Binds an inflated item_message_sender layout to typed fields for its nine required descendant
 * views and its LinearLayout root. inflate creates the view tree and hands its root to bind; bind
 * verifies each view in order, then builds the instance through the private constructor, so no
 * field is ever null. Compared with ItemMessageReceiverBinding there are no avatar, name or
 * premium views, so bind performs nine lookups instead of twelve.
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

public final class ItemMessageSenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView edited;

  @NonNull
  public final CardView imageContentMessage;

  @NonNull
  public final ImageView imageMessage;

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
  public final TextView userTime;

  /**
   * Private, so bind is the only way to obtain an instance and every argument has been checked.
   */
  private ItemMessageSenderBinding(@NonNull LinearLayout rootView, @NonNull ImageView edited,
      @NonNull CardView imageContentMessage, @NonNull ImageView imageMessage,
      @NonNull LinearLayout messageContainer, @NonNull TextView replyContent,
      @NonNull LinearLayout replyLayout, @NonNull TextView replyUsername,
      @NonNull TextView textMessage, @NonNull TextView userTime) {
    this.rootView = rootView;
    this.edited = edited;
    this.imageContentMessage = imageContentMessage;
    this.imageMessage = imageMessage;
    this.messageContainer = messageContainer;
    this.replyContent = replyContent;
    this.replyLayout = replyLayout;
    this.replyUsername = replyUsername;
    this.textMessage = textMessage;
    this.userTime = userTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageSenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching, so layout_ attributes on the item
    // root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageSenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the inflater would otherwise
    // return parent, not the inflated item, and bind needs the item root.
    View root = inflater.inflate(R.layout.item_message_sender, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first absent view aborts binding; a found view of a different class fails the typed
   * assignment with ClassCastException instead.
   */
  @NonNull
  public static ItemMessageSenderBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the missing view in id.
    int id;
    missingId: {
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

      id = R.id.user_time;
      TextView userTime = ViewBindings.findChildViewById(rootView, id);
      if (userTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast to LinearLayout throws if the
      // layout root is another type.
      return new ItemMessageSenderBinding((LinearLayout) rootView, edited, imageContentMessage,
          imageMessage, messageContainer, replyContent, replyLayout, replyUsername, textMessage,
          userTime);
    }
    // Example: with user_time missing, the eight earlier lookups succeed, id is left at
    // R.id.user_time, and the message reads Missing required view with ID: followed by its
    // package:id/user_time name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
