/*
 * Holds typed references to the views of the activity_episode_rating layout. These include a
 * FrameLayout with an ImageView and a ProgressBar, an IndicatorSeekBar, several TextViews and
 * ImageViews, a Toolbar, and three includes bound as TmpsLoaderViewBinding, TmpsOfflineViewBinding
 * and PostNativeAdBinding. inflate creates the layout and ends in bind. bind resolves each
 * required child in a fixed order, wraps each include in its own binding, and builds the instance
 * only once every lookup has succeeded. The field main is the CoordinatorLayout root itself and
 * not a looked-up child. The first missing view aborts binding with a NullPointerException naming
 * its ID.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityEpisodeRatingBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot. It is the same object that the public field main
   * holds.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout animeDetailsRateDelete;

  @NonNull
  public final ImageView animeDetailsRateDeleteIcon;

  @NonNull
  public final ProgressBar animeDetailsRateDeleteLoader;

  @NonNull
  public final IndicatorSeekBar animeDetailsRateSeekbar;

  @NonNull
  public final TextView animeDetailsRatersCount;

  @NonNull
  public final TextView animeListitemRating;

  @NonNull
  public final ImageView animeListitemThumbnail2;

  @NonNull
  public final TextView animeListitemTitle;

  @NonNull
  public final TextView animeListitemTitle2;

  @NonNull
  public final Toolbar customToolbar;

  /**
   * This field holds the binding of an included layout, not a view; the views inside the include
   * are reached through it.
   */
  @NonNull
  public final TmpsLoaderViewBinding loader;

  /**
   * The same reference as rootView, so changes made through main and through getRoot affect one
   * view.
   */
  @NonNull
  public final CoordinatorLayout main;

  /**
   * This field also holds the binding of an included layout, the one found under the ID off.
   */
  @NonNull
  public final TmpsOfflineViewBinding off;

  @NonNull
  public final PostNativeAdBinding postNativeAd;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ImageView toolbarCustomButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances exist only through bind, after all required views have been found.
   */
  private ActivityEpisodeRatingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout animeDetailsRateDelete, @NonNull ImageView animeDetailsRateDeleteIcon,
      @NonNull ProgressBar animeDetailsRateDeleteLoader,
      @NonNull IndicatorSeekBar animeDetailsRateSeekbar, @NonNull TextView animeDetailsRatersCount,
      @NonNull TextView animeListitemRating, @NonNull ImageView animeListitemThumbnail2,
      @NonNull TextView animeListitemTitle, @NonNull TextView animeListitemTitle2,
      @NonNull Toolbar customToolbar, @NonNull TmpsLoaderViewBinding loader,
      @NonNull CoordinatorLayout main, @NonNull TmpsOfflineViewBinding off,
      @NonNull PostNativeAdBinding postNativeAd, @NonNull ImageView toolbarBackButton,
      @NonNull ImageView toolbarCustomButton, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.animeDetailsRateDelete = animeDetailsRateDelete;
    this.animeDetailsRateDeleteIcon = animeDetailsRateDeleteIcon;
    this.animeDetailsRateDeleteLoader = animeDetailsRateDeleteLoader;
    this.animeDetailsRateSeekbar = animeDetailsRateSeekbar;
    this.animeDetailsRatersCount = animeDetailsRatersCount;
    this.animeListitemRating = animeListitemRating;
    this.animeListitemThumbnail2 = animeListitemThumbnail2;
    this.animeListitemTitle = animeListitemTitle;
    this.animeListitemTitle2 = animeListitemTitle2;
    this.customToolbar = customToolbar;
    this.loader = loader;
    this.main = main;
    this.off = off;
    this.postNativeAd = postNativeAd;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarCustomButton = toolbarCustomButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEpisodeRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEpisodeRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step. With attaching on, inflate would return parent, and
    // bind must receive the inflated root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_episode_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEpisodeRatingBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it names the view that was
    // missing.
    int id;
    missingId: {
      // The lookup order sets which ID is reported when several are missing. For example, if both
      // loader and toolbar_title are absent, the message names loader.
      id = R.id.anime_details_rate_delete;
      FrameLayout animeDetailsRateDelete = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsRateDelete == null) {
        break missingId;
      }

      id = R.id.anime_details_rate_delete_icon;
      ImageView animeDetailsRateDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsRateDeleteIcon == null) {
        break missingId;
      }

      id = R.id.anime_details_rate_delete_loader;
      ProgressBar animeDetailsRateDeleteLoader = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsRateDeleteLoader == null) {
        break missingId;
      }

      id = R.id.anime_details_rate_seekbar;
      IndicatorSeekBar animeDetailsRateSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsRateSeekbar == null) {
        break missingId;
      }

      id = R.id.anime_details_raters_count;
      TextView animeDetailsRatersCount = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsRatersCount == null) {
        break missingId;
      }

      id = R.id.anime_listitem_rating;
      TextView animeListitemRating = ViewBindings.findChildViewById(rootView, id);
      if (animeListitemRating == null) {
        break missingId;
      }

      id = R.id.anime_listitem_thumbnail2;
      ImageView animeListitemThumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (animeListitemThumbnail2 == null) {
        break missingId;
      }

      id = R.id.anime_listitem_title;
      TextView animeListitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (animeListitemTitle == null) {
        break missingId;
      }

      id = R.id.anime_listitem_title2;
      TextView animeListitemTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (animeListitemTitle2 == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      // Fetched as a plain View because it is an include, then wrapped in its own binding once the
      // null check passes.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      TmpsLoaderViewBinding binding_loader = TmpsLoaderViewBinding.bind(loader);

      // The root is not one of its own children, so it is taken by a cast and not by a lookup.
      // This cast runs before the lookups of off and the later views, so a root that is not a
      // CoordinatorLayout throws ClassCastException before any of those can be reported missing.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.off;
      View off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }
      TmpsOfflineViewBinding binding_off = TmpsOfflineViewBinding.bind(off);

      // In this layout the ad include is looked up under the ID post_native_ad.
      id = R.id.post_native_ad;
      View postNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (postNativeAd == null) {
        break missingId;
      }
      PostNativeAdBinding binding_postNativeAd = PostNativeAdBinding.bind(postNativeAd);

      id = R.id.toolbar_back_button;
      ImageView toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.toolbar_custom_button;
      ImageView toolbarCustomButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here, so main and the stored root end up as the same
      // reference.
      return new ActivityEpisodeRatingBinding((CoordinatorLayout) rootView,
          animeDetailsRateDelete, animeDetailsRateDeleteIcon, animeDetailsRateDeleteLoader,
          animeDetailsRateSeekbar, animeDetailsRatersCount, animeListitemRating,
          animeListitemThumbnail2, animeListitemTitle, animeListitemTitle2, customToolbar,
          binding_loader, main, binding_off, binding_postNativeAd, toolbarBackButton,
          toolbarCustomButton, toolbarTitle);
    }
    // Reached only through a break. The resource name, e.g. "com.normevan.app:id/off", tells which
    // required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
