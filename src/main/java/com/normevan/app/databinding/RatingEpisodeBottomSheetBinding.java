/*
 * Gives typed access to the views of the rating_episode_bottom_sheet layout. Either inflate
 * overload builds the view tree and passes its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up nine children by id and hands them, with the LinearLayout
 * root, to the private constructor. Because only bind reaches that constructor, and only after
 * every lookup succeeded, each public field of a binding refers to a view found in the tree.
 * getRoot returns that root for the caller to attach or show.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class RatingEpisodeBottomSheetBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, typed as the LinearLayout that bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView animeDetailsFavuritesCount;

  @NonNull
  public final TextView animeDetailsRate;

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
  public final TextView numEpisode;

  @NonNull
  public final TextView titleEpisode;

  /**
   * Called only from bind after all nine lookups returned non-null views, so no field of a
   * constructed binding is null.
   */
  private RatingEpisodeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView animeDetailsFavuritesCount, @NonNull TextView animeDetailsRate,
      @NonNull FrameLayout animeDetailsRateDelete, @NonNull ImageView animeDetailsRateDeleteIcon,
      @NonNull ProgressBar animeDetailsRateDeleteLoader,
      @NonNull IndicatorSeekBar animeDetailsRateSeekbar, @NonNull TextView animeDetailsRatersCount,
      @NonNull TextView numEpisode, @NonNull TextView titleEpisode) {
    this.rootView = rootView;
    this.animeDetailsFavuritesCount = animeDetailsFavuritesCount;
    this.animeDetailsRate = animeDetailsRate;
    this.animeDetailsRateDelete = animeDetailsRateDelete;
    this.animeDetailsRateDeleteIcon = animeDetailsRateDeleteIcon;
    this.animeDetailsRateDeleteLoader = animeDetailsRateDeleteLoader;
    this.animeDetailsRateSeekbar = animeDetailsRateSeekbar;
    this.animeDetailsRatersCount = animeDetailsRatersCount;
    this.numEpisode = numEpisode;
    this.titleEpisode = titleEpisode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingEpisodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no layout params from a parent;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingEpisodeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // parent without adding the view. The branch below then adds it at most once.
    View root = inflater.inflate(R.layout.rating_episode_bottom_sheet, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs on the same root whether or not it was just added to parent.
    return bind(root);
  }

  @NonNull
  public static RatingEpisodeBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // id is set before each lookup, so at a break it still holds the id that failed. For example,
    // if anime_details_rate is absent, the favourites count lookup succeeds, id becomes
    // R.id.anime_details_rate, the break fires, and the remaining seven lookups never run.
    missingId: {
      id = R.id.anime_details_favurites_count;
      TextView animeDetailsFavuritesCount = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsFavuritesCount == null) {
        break missingId;
      }

      id = R.id.anime_details_rate;
      TextView animeDetailsRate = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsRate == null) {
        break missingId;
      }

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

      id = R.id.num_episode;
      TextView numEpisode = ViewBindings.findChildViewById(rootView, id);
      if (numEpisode == null) {
        break missingId;
      }

      id = R.id.title_episode;
      TextView titleEpisode = ViewBindings.findChildViewById(rootView, id);
      if (titleEpisode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new RatingEpisodeBottomSheetBinding((LinearLayout) rootView,
          animeDetailsFavuritesCount, animeDetailsRate, animeDetailsRateDelete,
          animeDetailsRateDeleteIcon, animeDetailsRateDeleteLoader, animeDetailsRateSeekbar,
          animeDetailsRatersCount, numEpisode, titleEpisode);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view that is missing rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
