/*
 * Binds the nav_social_layout layout, a LinearLayout root holding five image views found by ID.
 * inflate creates the views, and bind looks them up in the order nav_facebook, nav_instagram,
 * nav_website, nav_x, nav_youtube, building the binding only when all five are present. The first
 * absent ID ends bind with a NullPointerException that names it.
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

public final class NavSocialLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navFacebook;

  @NonNull
  public final ImageView navInstagram;

  @NonNull
  public final ImageView navWebsite;

  @NonNull
  public final ImageView navX;

  @NonNull
  public final ImageView navYoutube;

  /**
   * The constructor is private and reached only from bind after all five lookups succeed, so every
   * image field of a built binding is non-null.
   */
  private NavSocialLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView navFacebook,
      @NonNull ImageView navInstagram, @NonNull ImageView navWebsite, @NonNull ImageView navX,
      @NonNull ImageView navYoutube) {
    this.rootView = rootView;
    this.navFacebook = navFacebook;
    this.navInstagram = navInstagram;
    this.navWebsite = navWebsite;
    this.navX = navX;
    this.navYoutube = navYoutube;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavSocialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavSocialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_social_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavSocialLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search so that, after a break, it names the view that was not
    // found; with nav_x missing, the message names nav_x and nav_youtube is not checked.
    missingId: {
      id = R.id.nav_facebook;
      ImageView navFacebook = ViewBindings.findChildViewById(rootView, id);
      if (navFacebook == null) {
        break missingId;
      }

      id = R.id.nav_instagram;
      ImageView navInstagram = ViewBindings.findChildViewById(rootView, id);
      if (navInstagram == null) {
        break missingId;
      }

      id = R.id.nav_website;
      ImageView navWebsite = ViewBindings.findChildViewById(rootView, id);
      if (navWebsite == null) {
        break missingId;
      }

      id = R.id.nav_x;
      ImageView navX = ViewBindings.findChildViewById(rootView, id);
      if (navX == null) {
        break missingId;
      }

      id = R.id.nav_youtube;
      ImageView navYoutube = ViewBindings.findChildViewById(rootView, id);
      if (navYoutube == null) {
        break missingId;
      }

      return new NavSocialLayoutBinding((LinearLayout) rootView, navFacebook, navInstagram,
          navWebsite, navX, navYoutube);
    }
    // Resolves the failing integer ID to its full resource name through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
