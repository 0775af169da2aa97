/*
 * Gives typed access to the views of the popup_account_blocked layout: a RelativeLayout root
 * holding a contact-support button, a message text and a title. Callers either use an inflate
 * overload, which passes the new tree to bind, or call bind on a tree they already hold. bind
 * finds every required child before it builds the object, so a returned binding never holds a null
 * view.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class PopupAccountBlockedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogContactSupportButton;

  @NonNull
  public final TextView dialogMainSigninMessage;

  @NonNull
  public final TextView dialogTitle;

  private PopupAccountBlockedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogContactSupportButton, @NonNull TextView dialogMainSigninMessage,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogContactSupportButton = dialogContactSupportButton;
    this.dialogMainSigninMessage = dialogMainSigninMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAccountBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAccountBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only supplies layout parameters
    // here. The addView below does any attaching, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_account_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAccountBlockedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before it searches, so a break leaves id naming the first
    // absent view. For example, if dialog_main_signin_message is missing, the button is found, the
    // second check breaks, and the message reports that ID.
    missingId: {
      id = R.id.dialog_contact_support_button;
      Button dialogContactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogContactSupportButton == null) {
        break missingId;
      }

      id = R.id.dialog_main_signin_message;
      TextView dialogMainSigninMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMainSigninMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new PopupAccountBlockedBinding((RelativeLayout) rootView, dialogContactSupportButton,
          dialogMainSigninMessage, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
