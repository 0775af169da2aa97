/*
 * Binds the popup_ad_prompt layout to final typed fields: a RelativeLayout root holding a message
 * text, a title, two buttons for watching now or later, and an image. The inflate overloads create
 * the view tree and pass it to bind, which can also wrap a tree inflated elsewhere. The object is
 * built only after all five children are found, so no field is ever null.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class PopupAdPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogMainAdMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button dialogWatchAdLater;

  @NonNull
  public final Button dialogWatchAdNow;

  /**
   * Named after its layout ID imageView9; bind fails if no descendant carries that ID.
   */
  @NonNull
  public final ImageView imageView9;

  private PopupAdPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogMainAdMessage, @NonNull TextView dialogTitle,
      @NonNull Button dialogWatchAdLater, @NonNull Button dialogWatchAdNow,
      @NonNull ImageView imageView9) {
    this.rootView = rootView;
    this.dialogMainAdMessage = dialogMainAdMessage;
    this.dialogTitle = dialogTitle;
    this.dialogWatchAdLater = dialogWatchAdLater;
    this.dialogWatchAdNow = dialogWatchAdNow;
    this.imageView9 = imageView9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAdPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAdPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still shapes its
    // layout parameters. The addView call below attaches it only when asked, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_ad_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAdPromptBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and id keeps the last ID tried. For
    // example, if dialog_watch_ad_now is missing, the first three lookups succeed and the error
    // names dialog_watch_ad_now.
    missingId: {
      id = R.id.dialog_main_ad_message;
      TextView dialogMainAdMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMainAdMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_watch_ad_later;
      Button dialogWatchAdLater = ViewBindings.findChildViewById(rootView, id);
      if (dialogWatchAdLater == null) {
        break missingId;
      }

      id = R.id.dialog_watch_ad_now;
      Button dialogWatchAdNow = ViewBindings.findChildViewById(rootView, id);
      if (dialogWatchAdNow == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind throws ClassCastException if it is given a
      // tree whose root is another type.
      return new PopupAdPromptBinding((RelativeLayout) rootView, dialogMainAdMessage, dialogTitle,
          dialogWatchAdLater, dialogWatchAdNow, imageView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
