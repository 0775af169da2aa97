/*
 * Gives final, non-null fields for the post_native_ad layout: a FrameLayout root holding a Google
 * Mobile Ads NativeAdView and the views for a native ad's icon, title, body, media, rating stars,
 * attribution and call-to-action button. It also holds container layouts, an image and a text.
 * inflate builds the tree and defers to bind, which must find all twelve child IDs before it
 * constructs the object. Its IDs match post_native_ad2's without the 2 suffix, except adView,
 * which both layouts share.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class PostNativeAdBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; the fields below are descendants of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout adInfoContainer;

  /**
   * Found by ID from the root like every other child, so bind does not confirm that the asset
   * views are nested inside it.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final AppCompatTextView attribution;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final MaterialButton callToAction;

  @NonNull
  public final ImageView icAd;

  @NonNull
  public final LinearLayout linearAd;

  @NonNull
  public final MediaView media;

  @NonNull
  public final RatingBar stars;

  /**
   * Required like the rest: a layout without a textView ID makes bind throw.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatTextView title;

  private PostNativeAdBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout adInfoContainer, @NonNull NativeAdView adView,
      @NonNull ShapeableImageView appIcon, @NonNull AppCompatTextView attribution,
      @NonNull AppCompatTextView body, @NonNull MaterialButton callToAction,
      @NonNull ImageView icAd, @NonNull LinearLayout linearAd, @NonNull MediaView media,
      @NonNull RatingBar stars, @NonNull TextView textView, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.adInfoContainer = adInfoContainer;
    this.adView = adView;
    this.appIcon = appIcon;
    this.attribution = attribution;
    this.body = body;
    this.callToAction = callToAction;
    this.icAd = icAd;
    this.linearAd = linearAd;
    this.media = media;
    this.stars = stars;
    this.textView = textView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated FrameLayout itself, which bind needs
    // as its root. Attaching happens afterwards through addView, only when attachToParent is true,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.post_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Runs the twelve lookups in field order and breaks at the first null, leaving id on that
    // view. For example, if ic_ad is absent, the six lookups before it succeed and the message
    // names ic_ad.
    missingId: {
      id = R.id.adInfoContainer;
      RelativeLayout adInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (adInfoContainer == null) {
        break missingId;
      }

      id = R.id.adView;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appIcon;
      ShapeableImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.attribution;
      AppCompatTextView attribution = ViewBindings.findChildViewById(rootView, id);
      if (attribution == null) {
        break missingId;
      }

      id = R.id.body;
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.callToAction;
      MaterialButton callToAction = ViewBindings.findChildViewById(rootView, id);
      if (callToAction == null) {
        break missingId;
      }

      id = R.id.ic_ad;
      ImageView icAd = ViewBindings.findChildViewById(rootView, id);
      if (icAd == null) {
        break missingId;
      }

      id = R.id.linear_ad;
      LinearLayout linearAd = ViewBindings.findChildViewById(rootView, id);
      if (linearAd == null) {
        break missingId;
      }

      id = R.id.media;
      MediaView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.stars;
      RatingBar stars = ViewBindings.findChildViewById(rootView, id);
      if (stars == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to FrameLayout fails with ClassCastException for any other root type.
      return new PostNativeAdBinding((FrameLayout) rootView, adInfoContainer, adView, appIcon,
          attribution, body, callToAction, icAd, linearAd, media, stars, textView, title);
    }
    // getResourceName yields the package:id/name form, so the thrown NullPointerException names
    // the missing view's layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
