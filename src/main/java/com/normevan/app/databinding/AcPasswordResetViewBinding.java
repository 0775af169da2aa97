/*
 * Wraps the password-reset layout so its views can be used as typed fields instead of repeated id
 * lookups. Either inflate overload builds the view tree from R.layout.ac_password_reset_view and
 * hands it to bind. bind resolves seven required children by id and stops at the first one that is
 * absent. A successful bind yields an object whose fields never change afterwards, and getRoot
 * returns the RelativeLayout at the top of that tree for setContentView or a parent container.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class AcPasswordResetViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout pwdResetButton;

  @NonNull
  public final EditText pwdResetEmail;

  @NonNull
  public final TextInputLayout pwdResetEmailTil;

  @NonNull
  public final FrameLayout pwdResetLoader;

  @NonNull
  public final TextView pwdResetTxt;

  @NonNull
  public final RelativeLayout resetPassowrdHeader;

  @NonNull
  public final TextView resetPassowrdTitle;

  /**
   * Private so instances come only from bind, which has already found every argument in the same
   * tree.
   */
  private AcPasswordResetViewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout pwdResetButton, @NonNull EditText pwdResetEmail,
      @NonNull TextInputLayout pwdResetEmailTil, @NonNull FrameLayout pwdResetLoader,
      @NonNull TextView pwdResetTxt, @NonNull RelativeLayout resetPassowrdHeader,
      @NonNull TextView resetPassowrdTitle) {
    this.rootView = rootView;
    this.pwdResetButton = pwdResetButton;
    this.pwdResetEmail = pwdResetEmail;
    this.pwdResetEmailTil = pwdResetEmailTil;
    this.pwdResetLoader = pwdResetLoader;
    this.pwdResetTxt = pwdResetTxt;
    this.resetPassowrdHeader = resetPassowrdHeader;
    this.resetPassowrdTitle = resetPassowrdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPasswordResetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPasswordResetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it, and
    // attaching is done separately below; attachToParent set to true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.ac_password_reset_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPasswordResetViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each step stores its id before searching, so a failed check breaks out with id naming that
      // view. Views are checked in this order, and the first absent one ends the search.
      id = R.id.pwd_reset_button;
      FrameLayout pwdResetButton = ViewBindings.findChildViewById(rootView, id);
      if (pwdResetButton == null) {
        break missingId;
      }

      id = R.id.pwd_reset_email;
      EditText pwdResetEmail = ViewBindings.findChildViewById(rootView, id);
      if (pwdResetEmail == null) {
        break missingId;
      }

      id = R.id.pwd_reset_email_til;
      TextInputLayout pwdResetEmailTil = ViewBindings.findChildViewById(rootView, id);
      if (pwdResetEmailTil == null) {
        break missingId;
      }

      id = R.id.pwd_reset_loader;
      FrameLayout pwdResetLoader = ViewBindings.findChildViewById(rootView, id);
      if (pwdResetLoader == null) {
        break missingId;
      }

      id = R.id.pwd_reset_txt;
      TextView pwdResetTxt = ViewBindings.findChildViewById(rootView, id);
      if (pwdResetTxt == null) {
        break missingId;
      }

      id = R.id.reset_passowrd_header;
      RelativeLayout resetPassowrdHeader = ViewBindings.findChildViewById(rootView, id);
      if (resetPassowrdHeader == null) {
        break missingId;
      }

      id = R.id.reset_passowrd_title;
      TextView resetPassowrdTitle = ViewBindings.findChildViewById(rootView, id);
      if (resetPassowrdTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // would throw ClassCastException here rather than the missing-view error.
      return new AcPasswordResetViewBinding((RelativeLayout) rootView, pwdResetButton,
          pwdResetEmail, pwdResetEmailTil, pwdResetLoader, pwdResetTxt, resetPassowrdHeader,
          resetPassowrdTitle);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, which makes the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
