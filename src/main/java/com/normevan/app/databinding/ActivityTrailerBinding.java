/*
 * Binds the trailer screen layout. Its CoordinatorLayout root holds detail text views, a thumbnail
 * card, a toolbar, a RecyclerView, a YouTube player view and an included block bound through
 * PostNativeAdBinding. inflate creates the layout and passes the root to bind. bind looks up each
 * view by ID in a fixed order and stops at the first absent one with a NullPointerException naming
 * it. The included block is not kept as a raw View: the view found for it is handed to
 * PostNativeAdBinding.bind, and that nested binding is stored in postNativeAd.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Each field is final and assigned once in the private constructor, which bind calls only after
 * every lookup has returned a view.
 */
public final class ActivityTrailerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView animeDetailsMalMembers;

  @NonNull
  public final TextView animeDetailsMalPopularity;

  @NonNull
  public final TextView animeDetailsMalRanked;

  @NonNull
  public final TextView animeDetailsMalScore;

  @NonNull
  public final TextView animeDetailsSeeAll;

  @NonNull
  public final ImageView animeDetailsThumbnail;

  @NonNull
  public final TextView animeDetailsTitle;

  @NonNull
  public final TextView animeDetailsTitleEnglish;

  @NonNull
  public final RelativeLayout animeDetailsTrailerPlay;

  @NonNull
  public final FrameLayout animeDetailsTrailerSection;

  @NonNull
  public final CardView animeThumbnailContent;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final Toolbar customToolbar;

  /**
   * Holds a nested binding rather than a view, so the included layout is reached through that
   * binding and not through a View field here.
   */
  @NonNull
  public final PostNativeAdBinding postNativeAd;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ImageView toolbarCustomButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * view3 is typed only as View, so code that uses it gets no widget-specific methods without a
   * cast.
   */
  @NonNull
  public final View view3;

  /**
   * A view from the android-youtube-player library; this class only finds it and does nothing to
   * initialize or release a player.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  private ActivityTrailerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView animeDetailsMalMembers, @NonNull TextView animeDetailsMalPopularity,
      @NonNull TextView animeDetailsMalRanked, @NonNull TextView animeDetailsMalScore,
      @NonNull TextView animeDetailsSeeAll, @NonNull ImageView animeDetailsThumbnail,
      @NonNull TextView animeDetailsTitle, @NonNull TextView animeDetailsTitleEnglish,
      @NonNull RelativeLayout animeDetailsTrailerPlay,
      @NonNull FrameLayout animeDetailsTrailerSection, @NonNull CardView animeThumbnailContent,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull Toolbar customToolbar,
      @NonNull PostNativeAdBinding postNativeAd, @NonNull ImageView toolbarBackButton,
      @NonNull ImageView toolbarCustomButton, @NonNull TextView toolbarTitle, @NonNull View view3,
      @NonNull YouTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.animeDetailsMalMembers = animeDetailsMalMembers;
    this.animeDetailsMalPopularity = animeDetailsMalPopularity;
    this.animeDetailsMalRanked = animeDetailsMalRanked;
    this.animeDetailsMalScore = animeDetailsMalScore;
    this.animeDetailsSeeAll = animeDetailsSeeAll;
    this.animeDetailsThumbnail = animeDetailsThumbnail;
    this.animeDetailsTitle = animeDetailsTitle;
    this.animeDetailsTitleEnglish = animeDetailsTitleEnglish;
    this.animeDetailsTrailerPlay = animeDetailsTrailerPlay;
    this.animeDetailsTrailerSection = animeDetailsTrailerSection;
    this.animeThumbnailContent = animeThumbnailContent;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.customToolbar = customToolbar;
    this.postNativeAd = postNativeAd;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarCustomButton = toolbarCustomButton;
    this.toolbarTitle = toolbarTitle;
    this.view3 = view3;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching happens through the explicit
    // addView below, so the root returned here is the CoordinatorLayout and not the parent.
    View root = inflater.inflate(R.layout.activity_trailer, parent, false);
    // Reached only when attachToParent is true, and then parent has to be non-null because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrailerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      // Lookups go in this order, so anime_details_mal_members is the one reported if several
      // views are absent.
      id = R.id.anime_details_mal_members;
      TextView animeDetailsMalMembers = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsMalMembers == null) {
        break missingId;
      }

      id = R.id.anime_details_mal_popularity;
      TextView animeDetailsMalPopularity = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsMalPopularity == null) {
        break missingId;
      }

      id = R.id.anime_details_mal_ranked;
      TextView animeDetailsMalRanked = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsMalRanked == null) {
        break missingId;
      }

      id = R.id.anime_details_mal_score;
      TextView animeDetailsMalScore = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsMalScore == null) {
        break missingId;
      }

      id = R.id.anime_details_see_all;
      TextView animeDetailsSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsSeeAll == null) {
        break missingId;
      }

      id = R.id.anime_details_thumbnail;
      ImageView animeDetailsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsThumbnail == null) {
        break missingId;
      }

      id = R.id.anime_details_title;
      TextView animeDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsTitle == null) {
        break missingId;
      }

      id = R.id.anime_details_titleEnglish;
      TextView animeDetailsTitleEnglish = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsTitleEnglish == null) {
        break missingId;
      }

      id = R.id.anime_details_trailer_play;
      RelativeLayout animeDetailsTrailerPlay = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsTrailerPlay == null) {
        break missingId;
      }

      id = R.id.anime_details_trailer_section;
      FrameLayout animeDetailsTrailerSection = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsTrailerSection == null) {
        break missingId;
      }

      id = R.id.anime_thumbnail_content;
      CardView animeThumbnailContent = ViewBindings.findChildViewById(rootView, id);
      if (animeThumbnailContent == null) {
        break missingId;
      }

      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.postNativeAd;
      // The included block is fetched as a plain View first, so if it is absent this ID is
      // reported before any nested binding is attempted.
      View postNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (postNativeAd == null) {
        break missingId;
      }
      // Nothing in this block catches an exception thrown by PostNativeAdBinding.bind, so such a
      // failure propagates from here instead of reaching the missing-ID message below.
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

      id = R.id.view3;
      // Looked up as a plain View, so any widget type with this ID passes the check.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      // This is the last lookup; once it succeeds, nothing can send control to the throw below.
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout without a lookup, because findChildViewById searches
      // only below the root. A root of any other type fails here with a ClassCastException.
      return new ActivityTrailerBinding((CoordinatorLayout) rootView, animeDetailsMalMembers,
          animeDetailsMalPopularity, animeDetailsMalRanked, animeDetailsMalScore, animeDetailsSeeAll,
          animeDetailsThumbnail, animeDetailsTitle, animeDetailsTitleEnglish, animeDetailsTrailerPlay,
          animeDetailsTrailerSection, animeThumbnailContent, categoriesRecyclerView, customToolbar,
          binding_postNativeAd, toolbarBackButton, toolbarCustomButton, toolbarTitle, view3,
          youtubePlayerView);
    }
    // Here id still holds the ID whose lookup failed. The message reads, for example, "Missing
    // required view with ID: com.normevan.app:id/youtube_player_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
