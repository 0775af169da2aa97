/*
 * Wraps the popup_privacy_policy layout in a binding with one final field per child: a
 * RelativeLayout root with a message text, a title and a view-policy button. inflate creates the
 * tree and hands it to bind, which checks that all three children exist before it builds the
 * object.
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

public final class PopupPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogMainSigninMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button dialogViewPolicyButton;

  private PopupPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogMainSigninMessage, @NonNull TextView dialogTitle,
      @NonNull Button dialogViewPolicyButton) {
    this.rootView = rootView;
    this.dialogMainSigninMessage = dialogMainSigninMessage;
    this.dialogTitle = dialogTitle;
    this.dialogViewPolicyButton = dialogViewPolicyButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching is done by addView below, so inflation always
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.popup_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup returns null, control jumps past the return to the throw, with id still
    // holding that view's ID.
    missingId: {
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

      id = R.id.dialog_view_policy_button;
      Button dialogViewPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogViewPolicyButton == null) {
        break missingId;
      }

      return new PopupPrivacyPolicyBinding((RelativeLayout) rootView, dialogMainSigninMessage,
          dialogTitle, dialogViewPolicyButton);
    }
    // getResourceName turns the integer ID into its package:id/name form, so the message names the
    // layout entry. For example, it ends in dialog_view_policy_button when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
