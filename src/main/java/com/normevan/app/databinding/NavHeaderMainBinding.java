/*
 * Binds the nav_header_main layout, whose root is a RelativeLayout rather than a LinearLayout.
 * inflate builds the header views and passes the root to bind, which finds a LinearLayout, two
 * circular images, a cover image and a name text view by ID. Lookups follow the order
 * linearLayout3, nav_is_premium, nav_profile_cover, nav_profile_pic, nav_userfullname, and the
 * first one absent is reported by name in a NullPointerException.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderMainBinding implements ViewBinding {
  /**
   * Held as RelativeLayout, so getRoot returns that type and bind needs the inflated root to be
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * navIsPremium and navProfilePic are both CircleImageView, so the views under their IDs must be
   * that class for the assignments in bind to succeed.
   */
  @NonNull
  public final CircleImageView navIsPremium;

  @NonNull
  public final ImageView navProfileCover;

  @NonNull
  public final CircleImageView navProfilePic;

  @NonNull
  public final TextView navUserfullname;

  private NavHeaderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout3, @NonNull CircleImageView navIsPremium,
      @NonNull ImageView navProfileCover, @NonNull CircleImageView navProfilePic,
      @NonNull TextView navUserfullname) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.navIsPremium = navIsPremium;
    this.navProfileCover = navProfileCover;
    this.navProfilePic = navProfilePic;
    this.navUserfullname = navUserfullname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root layout params even though it is attached only by the check
    // below.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id holding its ID; for example, if nav_profile_cover is
    // missing, the error names it and the later two IDs are never searched.
    missingId: {
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.nav_is_premium;
      CircleImageView navIsPremium = ViewBindings.findChildViewById(rootView, id);
      if (navIsPremium == null) {
        break missingId;
      }

      id = R.id.nav_profile_cover;
      ImageView navProfileCover = ViewBindings.findChildViewById(rootView, id);
      if (navProfileCover == null) {
        break missingId;
      }

      id = R.id.nav_profile_pic;
      CircleImageView navProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (navProfilePic == null) {
        break missingId;
      }

      id = R.id.nav_userfullname;
      TextView navUserfullname = ViewBindings.findChildViewById(rootView, id);
      if (navUserfullname == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((RelativeLayout) rootView, linearLayout3, navIsPremium,
          navProfileCover, navProfilePic, navUserfullname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
