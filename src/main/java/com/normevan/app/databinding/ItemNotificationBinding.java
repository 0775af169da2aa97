/*
 * Gives typed access to the text, time and avatar views inside an inflated item_notification
 * layout, whose root is a LinearLayout. inflate creates the view tree and passes its root to bind,
 * which looks up the three views in order and throws if any is missing.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView notificationTime;

  @NonNull
  public final CircleImageView notificationUserAvatar;

  /**
   * Only bind calls this, after all three lookups succeed, so no field is null.
   */
  private ItemNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationText, @NonNull TextView notificationTime,
      @NonNull CircleImageView notificationUserAvatar) {
    this.rootView = rootView;
    this.notificationText = notificationText;
    this.notificationTime = notificationTime;
    this.notificationUserAvatar = notificationUserAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that the returned root is the item itself; parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout holding all three IDs among its descendants.
   */
  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the missing view in id.
    int id;
    missingId: {
      // Checks run in this order, so with both text and avatar missing the error names
      // notification_text.
      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_time;
      TextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      id = R.id.notification_user_avatar;
      CircleImageView notificationUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (notificationUserAvatar == null) {
        break missingId;
      }

      return new ItemNotificationBinding((LinearLayout) rootView, notificationText,
          notificationTime, notificationUserAvatar);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
