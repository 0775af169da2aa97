/*
 * Binds the menu_upgrade_button layout: inflate creates the views, and bind finds the btn_upgrade
 * LinearLayout and the imageView7 image under the LinearLayout root. Both are required, and the
 * first one not found, with btn_upgrade checked before imageView7, is named in a
 * NullPointerException.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class MenuUpgradeButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by the btn_upgrade ID, distinct from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout btnUpgrade;

  @NonNull
  public final ImageView imageView7;

  private MenuUpgradeButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnUpgrade, @NonNull ImageView imageView7) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.imageView7 = imageView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuUpgradeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuUpgradeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps attachment under the caller's control
    // through attachToParent.
    View root = inflater.inflate(R.layout.menu_upgrade_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuUpgradeButtonBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the shared error path.
    missingId: {
      id = R.id.btn_upgrade;
      LinearLayout btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new MenuUpgradeButtonBinding((LinearLayout) rootView, btnUpgrade, imageView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
