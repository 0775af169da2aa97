/*
 * Provides typed, non-null handles to the popup_signin_prompt layout's title, message text, and
 * cancel and confirm buttons under a RelativeLayout root. A binding comes from inflate, which
 * builds the tree and calls bind, or from bind directly for an existing tree. bind searches for
 * each child in turn and throws as soon as one is absent, so a partial binding never escapes.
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

public final class PopupSigninPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogMainSigninMessage;

  @NonNull
  public final Button dialogSigninCancel;

  @NonNull
  public final Button dialogSigninConfirm;

  @NonNull
  public final TextView dialogTitle;

  private PopupSigninPromptBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogMainSigninMessage, @NonNull Button dialogSigninCancel,
      @NonNull Button dialogSigninConfirm, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogMainSigninMessage = dialogMainSigninMessage;
    this.dialogSigninCancel = dialogSigninCancel;
    this.dialogSigninConfirm = dialogSigninConfirm;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSigninPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no layout parameters from a parent;
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSigninPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_signin_prompt, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSigninPromptBinding bind(@NonNull View rootView) {
    int id;
    // With four required views, up to four lookups run. For example, when only dialog_title is
    // missing, the first three succeed and id holds dialog_title at the break.
    missingId: {
      id = R.id.dialog_main_signin_message;
      TextView dialogMainSigninMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMainSigninMessage == null) {
        break missingId;
      }

      id = R.id.dialog_signin_cancel;
      Button dialogSigninCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSigninCancel == null) {
        break missingId;
      }

      id = R.id.dialog_signin_confirm;
      Button dialogSigninConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogSigninConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a root of any other type fails here with
      // ClassCastException.
      return new PopupSigninPromptBinding((RelativeLayout) rootView, dialogMainSigninMessage,
          dialogSigninCancel, dialogSigninConfirm, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
