/*
 * Gives typed access to the sign-in layout: a ScrollView root holding the username and password
 * fields with their TextInputLayout wrappers, a button, a loader and two text views. inflate
 * creates the hierarchy and calls bind. bind finds eight children by id, reuses the root as
 * loginLayout, and throws on the first missing child.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout loginBtn;

  /**
   * Same object as the root returned by getRoot, typed as ScrollView.
   */
  @NonNull
  public final ScrollView loginLayout;

  @NonNull
  public final FrameLayout loginLoader;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final TextView loginPasswordForgot;

  /**
   * Held separately from loginPassword; the inflated hierarchy, not this class, decides how the
   * two are nested.
   */
  @NonNull
  public final TextInputLayout loginPasswordTil;

  @NonNull
  public final TextView loginTxt;

  @NonNull
  public final EditText loginUsername;

  @NonNull
  public final TextInputLayout loginUsernameTil;

  private ActivitySignInBinding(@NonNull ScrollView rootView, @NonNull FrameLayout loginBtn,
      @NonNull ScrollView loginLayout, @NonNull FrameLayout loginLoader,
      @NonNull EditText loginPassword, @NonNull TextView loginPasswordForgot,
      @NonNull TextInputLayout loginPasswordTil, @NonNull TextView loginTxt,
      @NonNull EditText loginUsername, @NonNull TextInputLayout loginUsernameTil) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.loginLayout = loginLayout;
    this.loginLoader = loginLoader;
    this.loginPassword = loginPassword;
    this.loginPasswordForgot = loginPasswordForgot;
    this.loginPasswordTil = loginPasswordTil;
    this.loginTxt = loginTxt;
    this.loginUsername = loginUsername;
    this.loginUsernameTil = loginUsernameTil;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root, which bind must receive; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.loginBtn;
      FrameLayout loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // Cast, not looked up, so a root that is not a ScrollView throws ClassCastException here,
      // after loginBtn has been checked but before any other child is.
      ScrollView loginLayout = (ScrollView) rootView;

      id = R.id.login_loader;
      FrameLayout loginLoader = ViewBindings.findChildViewById(rootView, id);
      if (loginLoader == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_password_forgot;
      TextView loginPasswordForgot = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordForgot == null) {
        break missingId;
      }

      id = R.id.login_password_til;
      TextInputLayout loginPasswordTil = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordTil == null) {
        break missingId;
      }

      id = R.id.login_txt;
      TextView loginTxt = ViewBindings.findChildViewById(rootView, id);
      if (loginTxt == null) {
        break missingId;
      }

      id = R.id.login_username;
      // Unlike the TextInputLayout lookups, this one only needs an EditText, so any EditText
      // subclass under login_username also passes.
      EditText loginUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.login_username_til;
      TextInputLayout loginUsernameTil = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameTil == null) {
        break missingId;
      }

      return new ActivitySignInBinding((ScrollView) rootView, loginBtn, loginLayout, loginLoader,
          loginPassword, loginPasswordForgot, loginPasswordTil, loginTxt, loginUsername,
          loginUsernameTil);
    }
    // For example, with loginBtn found but login_loader absent, id still holds R.id.login_loader
    // and the message ends in id/login_loader; later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
