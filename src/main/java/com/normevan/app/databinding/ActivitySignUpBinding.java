/*
 * Holds typed references to the views of the sign-up layout, so an activity can reach them without
 * doing its own lookups. The two inflate methods create the layout and pass its root to bind. bind
 * looks up each child by ID in a fixed order, casts the root to RelativeLayout and builds one
 * instance whose fields never change; getRoot then returns that root. If a child is missing from
 * the layout, bind stops at the first failed lookup and throws a NullPointerException naming that
 * ID.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once in the private constructor, so an instance reflects exactly
 * the views found when bind ran; a newly inflated layout needs a new call to bind.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final EditText regEmail;

  @NonNull
  public final TextInputLayout regEmailTil;

  @NonNull
  public final EditText regFullname;

  @NonNull
  public final TextInputLayout regFullnameTil;

  @NonNull
  public final EditText regPwd;

  @NonNull
  public final EditText regPwdConfirm;

  @NonNull
  public final TextInputLayout regPwdConfirmTil;

  @NonNull
  public final TextInputLayout regPwdTil;

  @NonNull
  public final FrameLayout registerBtn;

  @NonNull
  public final FrameLayout registerLoader;

  @NonNull
  public final TextView registerTxt;

  @NonNull
  public final ScrollView signinScroller;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout signupLayout;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no
   * argument reaches it as null.
   */
  private ActivitySignUpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView3,
      @NonNull EditText regEmail, @NonNull TextInputLayout regEmailTil,
      @NonNull EditText regFullname, @NonNull TextInputLayout regFullnameTil,
      @NonNull EditText regPwd, @NonNull EditText regPwdConfirm,
      @NonNull TextInputLayout regPwdConfirmTil, @NonNull TextInputLayout regPwdTil,
      @NonNull FrameLayout registerBtn, @NonNull FrameLayout registerLoader,
      @NonNull TextView registerTxt, @NonNull ScrollView signinScroller,
      @NonNull RelativeLayout signupLayout) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.regEmail = regEmail;
    this.regEmailTil = regEmailTil;
    this.regFullname = regFullname;
    this.regFullnameTil = regFullnameTil;
    this.regPwd = regPwd;
    this.regPwdConfirm = regPwdConfirm;
    this.regPwdConfirmTil = regPwdConfirmTil;
    this.regPwdTil = regPwdTil;
    this.registerBtn = registerBtn;
    this.registerLoader = registerLoader;
    this.registerTxt = registerTxt;
    this.signinScroller = signinScroller;
    this.signupLayout = signupLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, and
    // the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters for the root.
    // Attaching is left to the explicit addView below, so the returned root stays the layout's own
    // top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    // When attachToParent is true the caller has to supply a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing only the first one checked is
      // reported; imageView3 is checked before the rest.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.reg_Email;
      EditText regEmail = ViewBindings.findChildViewById(rootView, id);
      if (regEmail == null) {
        break missingId;
      }

      id = R.id.reg_Email_til;
      TextInputLayout regEmailTil = ViewBindings.findChildViewById(rootView, id);
      if (regEmailTil == null) {
        break missingId;
      }

      id = R.id.reg_fullname;
      EditText regFullname = ViewBindings.findChildViewById(rootView, id);
      if (regFullname == null) {
        break missingId;
      }

      id = R.id.reg_fullname_til;
      TextInputLayout regFullnameTil = ViewBindings.findChildViewById(rootView, id);
      if (regFullnameTil == null) {
        break missingId;
      }

      id = R.id.reg_pwd;
      EditText regPwd = ViewBindings.findChildViewById(rootView, id);
      if (regPwd == null) {
        break missingId;
      }

      id = R.id.reg_pwd_confirm;
      EditText regPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (regPwdConfirm == null) {
        break missingId;
      }

      id = R.id.reg_pwd_confirm_til;
      TextInputLayout regPwdConfirmTil = ViewBindings.findChildViewById(rootView, id);
      if (regPwdConfirmTil == null) {
        break missingId;
      }

      id = R.id.reg_pwd_til;
      TextInputLayout regPwdTil = ViewBindings.findChildViewById(rootView, id);
      if (regPwdTil == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      FrameLayout registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.register_loader;
      FrameLayout registerLoader = ViewBindings.findChildViewById(rootView, id);
      if (registerLoader == null) {
        break missingId;
      }

      id = R.id.register_txt;
      TextView registerTxt = ViewBindings.findChildViewById(rootView, id);
      if (registerTxt == null) {
        break missingId;
      }

      id = R.id.signin_scroller;
      ScrollView signinScroller = ViewBindings.findChildViewById(rootView, id);
      if (signinScroller == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only among the
      // root's children. A root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout signupLayout = (RelativeLayout) rootView;

      // The same cast root is passed twice, once as rootView and once as signupLayout.
      return new ActivitySignUpBinding((RelativeLayout) rootView, imageView3, regEmail,
          regEmailTil, regFullname, regFullnameTil, regPwd, regPwdConfirm, regPwdConfirmTil,
          regPwdTil, registerBtn, registerLoader, registerTxt, signinScroller, signupLayout);
    }
    // Here id still holds the lookup that failed. The message then reads, for example, "Missing
    // required view with ID: com.normevan.app:id/reg_pwd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
