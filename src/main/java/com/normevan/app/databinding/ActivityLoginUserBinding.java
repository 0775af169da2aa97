/*
 * Binds the views of the login layout, including the sign-in and sign-up pages it embeds. inflate
 * turns R.layout.activity_login_user into views and passes the root to bind. bind finds each
 * required child in a fixed order and wraps page_sign_in and page_sign_up in ActivitySignInBinding
 * and ActivitySignUpBinding. When every lookup succeeds the root is cast to LinearLayout and the
 * binding is built; otherwise bind throws, naming the first absent id.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class ActivityLoginUserBinding implements ViewBinding {
  /**
   * No public field mirrors the root here; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout googleLoginBtn;

  @NonNull
  public final FrameLayout googleLoginLoader;

  @NonNull
  public final TextView googleLoginTxt;

  @NonNull
  public final TextView loginCreatAccount;

  @NonNull
  public final TextView orTxt;

  /**
   * Nested binding for the embedded sign-in page, made by ActivitySignInBinding.bind on the view
   * under R.id.page_sign_in; pageSignUp is built the same way with ActivitySignUpBinding.
   */
  @NonNull
  public final ActivitySignInBinding pageSignIn;

  @NonNull
  public final ActivitySignUpBinding pageSignUp;

  @NonNull
  public final TextView regLoginnow;

  @NonNull
  public final TextView termsAndConditionsText;

  /**
   * Private; bind is the only caller, and it null-checks each view before getting here.
   */
  private ActivityLoginUserBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout googleLoginBtn, @NonNull FrameLayout googleLoginLoader,
      @NonNull TextView googleLoginTxt, @NonNull TextView loginCreatAccount,
      @NonNull TextView orTxt, @NonNull ActivitySignInBinding pageSignIn,
      @NonNull ActivitySignUpBinding pageSignUp, @NonNull TextView regLoginnow,
      @NonNull TextView termsAndConditionsText) {
    this.rootView = rootView;
    this.googleLoginBtn = googleLoginBtn;
    this.googleLoginLoader = googleLoginLoader;
    this.googleLoginTxt = googleLoginTxt;
    this.loginCreatAccount = loginCreatAccount;
    this.orTxt = orTxt;
    this.pageSignIn = pageSignIn;
    this.pageSignUp = pageSignUp;
    this.regLoginnow = regLoginnow;
    this.termsAndConditionsText = termsAndConditionsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes without LayoutParams until it is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root for bind, while the given parent
    // still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_login_user, parent, false);
    // Passing true with a null parent is not allowed, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // google_loginBtn is checked first and termsAndConditionsText last; with both or_txt and
      // reg_loginnow missing, the thrown message names or_txt.
      id = R.id.google_loginBtn;
      FrameLayout googleLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginBtn == null) {
        break missingId;
      }

      id = R.id.google_login_loader;
      FrameLayout googleLoginLoader = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginLoader == null) {
        break missingId;
      }

      id = R.id.google_login_txt;
      TextView googleLoginTxt = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginTxt == null) {
        break missingId;
      }

      id = R.id.login_creat_account;
      TextView loginCreatAccount = ViewBindings.findChildViewById(rootView, id);
      if (loginCreatAccount == null) {
        break missingId;
      }

      id = R.id.or_txt;
      TextView orTxt = ViewBindings.findChildViewById(rootView, id);
      if (orTxt == null) {
        break missingId;
      }

      id = R.id.page_sign_in;
      View pageSignIn = ViewBindings.findChildViewById(rootView, id);
      if (pageSignIn == null) {
        break missingId;
      }
      // Runs only after the null check, so ActivitySignInBinding.bind is handed a real view; the
      // sign-up page below follows the same order.
      ActivitySignInBinding binding_pageSignIn = ActivitySignInBinding.bind(pageSignIn);

      id = R.id.page_sign_up;
      View pageSignUp = ViewBindings.findChildViewById(rootView, id);
      if (pageSignUp == null) {
        break missingId;
      }
      ActivitySignUpBinding binding_pageSignUp = ActivitySignUpBinding.bind(pageSignUp);

      id = R.id.reg_loginnow;
      TextView regLoginnow = ViewBindings.findChildViewById(rootView, id);
      if (regLoginnow == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsText;
      TextView termsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after every lookup, so a root of another type
      // yields ClassCastException only when all children exist.
      return new ActivityLoginUserBinding((LinearLayout) rootView, googleLoginBtn,
          googleLoginLoader, googleLoginTxt, loginCreatAccount, orTxt, binding_pageSignIn,
          binding_pageSignUp, regLoginnow, termsAndConditionsText);
    }
    // Reports the full resource name, e.g. "Missing required view with ID:
    // com.normevan.app:id/or_txt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
