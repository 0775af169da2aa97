/*
 * Binds the dialog_update_pwd layout to typed fields: a title area, three EditText inputs each
 * paired with a TextInputLayout, and a change control with a loader. inflate creates the tree and
 * hands its root to bind. bind looks up all eleven children by ID in a fixed order and constructs
 * the object only when every one is present. Otherwise it throws a NullPointerException naming the
 * first missing view, so callers never see a partly filled binding.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogUpdatePwdBinding implements ViewBinding {
  /**
   * bind casts the passed root to RelativeLayout, so the layout's top element must be one, or
   * construction throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayout dialogTitleContent;

  @NonNull
  public final FrameLayout settsChangeBtn;

  @NonNull
  public final TextView settsChangeTxt;

  @NonNull
  public final FrameLayout settsLoader;

  @NonNull
  public final EditText settsOldPwd;

  @NonNull
  public final TextInputLayout settsOldPwdTil;

  @NonNull
  public final EditText settsPwd;

  @NonNull
  public final EditText settsPwdConfirm;

  @NonNull
  public final TextInputLayout settsPwdConfirmTil;

  @NonNull
  public final TextInputLayout settsPwdTil;

  /**
   * Private, so instances come only from bind. Each field is assigned once here from views bind
   * has already checked for null.
   */
  private DialogUpdatePwdBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogTitle,
      @NonNull LinearLayout dialogTitleContent, @NonNull FrameLayout settsChangeBtn,
      @NonNull TextView settsChangeTxt, @NonNull FrameLayout settsLoader,
      @NonNull EditText settsOldPwd, @NonNull TextInputLayout settsOldPwdTil,
      @NonNull EditText settsPwd, @NonNull EditText settsPwdConfirm,
      @NonNull TextInputLayout settsPwdConfirmTil, @NonNull TextInputLayout settsPwdTil) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.dialogTitleContent = dialogTitleContent;
    this.settsChangeBtn = settsChangeBtn;
    this.settsChangeTxt = settsChangeTxt;
    this.settsLoader = settsLoader;
    this.settsOldPwd = settsOldPwd;
    this.settsOldPwdTil = settsOldPwdTil;
    this.settsPwd = settsPwd;
    this.settsPwdConfirm = settsPwdConfirm;
    this.settsPwdConfirmTil = settsPwdConfirmTil;
    this.settsPwdTil = settsPwdTil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand below. Passing parent still gives it that
    // container's layout parameters. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_update_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePwdBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that failed. For
    // example, if setts_pwd is missing, the seven earlier lookups succeed and the error reports
    // setts_pwd. The three lookups after it never run.
    missingId: {
      id = R.id.dialog_title;
      // findChildViewById searches the root's descendants only and returns null when no child has
      // the ID, which triggers the break.
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title_content;
      LinearLayout dialogTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleContent == null) {
        break missingId;
      }

      id = R.id.setts_change_btn;
      FrameLayout settsChangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (settsChangeBtn == null) {
        break missingId;
      }

      id = R.id.setts_change_txt;
      TextView settsChangeTxt = ViewBindings.findChildViewById(rootView, id);
      if (settsChangeTxt == null) {
        break missingId;
      }

      id = R.id.setts_loader;
      FrameLayout settsLoader = ViewBindings.findChildViewById(rootView, id);
      if (settsLoader == null) {
        break missingId;
      }

      id = R.id.setts_old_pwd;
      // The result is cast to EditText on assignment. If the layout declares a different widget
      // class under setts_old_pwd, this throws ClassCastException instead of breaking out.
      EditText settsOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (settsOldPwd == null) {
        break missingId;
      }

      id = R.id.setts_old_pwd_til;
      TextInputLayout settsOldPwdTil = ViewBindings.findChildViewById(rootView, id);
      if (settsOldPwdTil == null) {
        break missingId;
      }

      id = R.id.setts_pwd;
      EditText settsPwd = ViewBindings.findChildViewById(rootView, id);
      if (settsPwd == null) {
        break missingId;
      }

      id = R.id.setts_pwd_confirm;
      EditText settsPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (settsPwdConfirm == null) {
        break missingId;
      }

      id = R.id.setts_pwd_confirm_til;
      TextInputLayout settsPwdConfirmTil = ViewBindings.findChildViewById(rootView, id);
      if (settsPwdConfirmTil == null) {
        break missingId;
      }

      id = R.id.setts_pwd_til;
      TextInputLayout settsPwdTil = ViewBindings.findChildViewById(rootView, id);
      if (settsPwdTil == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. Arguments must stay in the
      // constructor's parameter order, because several share a type and a swap would still
      // compile.
      return new DialogUpdatePwdBinding((RelativeLayout) rootView, dialogTitle, dialogTitleContent,
          settsChangeBtn, settsChangeTxt, settsLoader, settsOldPwd, settsOldPwdTil, settsPwd,
          settsPwdConfirm, settsPwdConfirmTil, settsPwdTil);
    }
    // Runs only after a break. It converts the numeric ID back to its resource name so the error
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
