/*
 * Binds the post_native_ad2 layout: a FrameLayout root containing a Google Mobile Ads NativeAdView
 * and the views for a native ad's icon, title, body, media, rating stars, attribution and
 * call-to-action button. It also holds layout containers plus an extra image and text. The inflate
 * overloads build the tree and call bind, which finds all twelve children by ID before
 * constructing the binding, so every public field is non-null. Every child ID but adView ends in
 * 2; adView is the same ID that post_native_ad uses.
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

public final class PostNativeAd2Binding implements ViewBinding {
  /**
   * The root is a FrameLayout rather than the NativeAdView itself; adView is a descendant that
   * bind finds by ID.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout adInfoContainer2;

  /**
   * The ad container from the Google Mobile Ads library. bind looks it up and the other ad views
   * from the same root, so this binding does not check that they sit inside it.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final ShapeableImageView appIcon2;

  @NonNull
  public final AppCompatTextView attribution2;

  @NonNull
  public final AppCompatTextView body2;

  @NonNull
  public final MaterialButton callToAction2;

  @NonNull
  public final ImageView icAd2;

  @NonNull
  public final LinearLayout linearAd2;

  /**
   * MediaView from the ads library, the view that shows the ad's main image or video.
   */
  @NonNull
  public final MediaView media2;

  @NonNull
  public final RatingBar stars2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatTextView title2;

  private PostNativeAd2Binding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout adInfoContainer2, @NonNull NativeAdView adView,
      @NonNull ShapeableImageView appIcon2, @NonNull AppCompatTextView attribution2,
      @NonNull AppCompatTextView body2, @NonNull MaterialButton callToAction2,
      @NonNull ImageView icAd2, @NonNull LinearLayout linearAd2, @NonNull MediaView media2,
      @NonNull RatingBar stars2, @NonNull TextView textView2, @NonNull AppCompatTextView title2) {
    this.rootView = rootView;
    this.adInfoContainer2 = adInfoContainer2;
    this.adView = adView;
    this.appIcon2 = appIcon2;
    this.attribution2 = attribution2;
    this.body2 = body2;
    this.callToAction2 = callToAction2;
    this.icAd2 = icAd2;
    this.linearAd2 = linearAd2;
    this.media2 = media2;
    this.stars2 = stars2;
    this.textView2 = textView2;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostNativeAd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostNativeAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. addView below
    // attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.post_native_ad2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostNativeAd2Binding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in field order, and the first null breaks out with id still set to that
    // view's ID. For example, a layout lacking media2 gets past the first eight lookups and fails
    // on media2, leaving stars2, textView2 and title2 unsearched.
    missingId: {
      id = R.id.adInfoContainer2;
      RelativeLayout adInfoContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (adInfoContainer2 == null) {
        break missingId;
      }

      id = R.id.adView;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appIcon2;
      ShapeableImageView appIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (appIcon2 == null) {
        break missingId;
      }

      id = R.id.attribution2;
      AppCompatTextView attribution2 = ViewBindings.findChildViewById(rootView, id);
      if (attribution2 == null) {
        break missingId;
      }

      id = R.id.body2;
      AppCompatTextView body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.callToAction2;
      MaterialButton callToAction2 = ViewBindings.findChildViewById(rootView, id);
      if (callToAction2 == null) {
        break missingId;
      }

      id = R.id.ic_ad2;
      ImageView icAd2 = ViewBindings.findChildViewById(rootView, id);
      if (icAd2 == null) {
        break missingId;
      }

      id = R.id.linear_ad2;
      LinearLayout linearAd2 = ViewBindings.findChildViewById(rootView, id);
      if (linearAd2 == null) {
        break missingId;
      }

      id = R.id.media2;
      MediaView media2 = ViewBindings.findChildViewById(rootView, id);
      if (media2 == null) {
        break missingId;
      }

      id = R.id.stars2;
      RatingBar stars2 = ViewBindings.findChildViewById(rootView, id);
      if (stars2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title2;
      AppCompatTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The object is built only after all twelve lookups succeed. The cast to FrameLayout throws
      // ClassCastException if the root is another type.
      return new PostNativeAd2Binding((FrameLayout) rootView, adInfoContainer2, adView, appIcon2,
          attribution2, body2, callToAction2, icAd2, linearAd2, media2, stars2, textView2, title2);
    }
    // Reached only through a break; resolves id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
