/*
 * Turns the fragment_details layout into a typed holder of its views. Each inflate overload builds
 * the view tree through LayoutInflater and passes its root to bind. bind looks up every required
 * child by id and hands them all to the private constructor, and it is also the entry point when a
 * view tree already exists. The lookups run in a fixed order inside one labeled block, so an
 * instance is created only after every view has been found, and the first absent id becomes a
 * NullPointerException naming that resource. Two children are included layouts, so they are stored
 * as nested PostNativeAdBinding and PostNativeAd2Binding objects rather than as plain views.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Implements ViewBinding so that generic code can ask for the root. The views are public final
 * fields rather than getters, each set once by the private constructor, so a binding always
 * reflects the tree it was bound to.
 */
public final class FragmentDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind searches beneath
   * this view and later casts it to RelativeLayout, so the layout's top element must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView animeDetailsAgeRating;

  @NonNull
  public final LinearLayout animeDetailsAgeRatingContent;

  @NonNull
  public final FrameLayout animeDetailsDetailsSection;

  @NonNull
  public final TextView animeDetailsDuration;

  @NonNull
  public final TextView animeDetailsEpisodes;

  @NonNull
  public final LinearLayout animeDetailsEpisodesContent;

  @NonNull
  public final TextView animeDetailsFavuritesCount;

  @NonNull
  public final TextView animeDetailsHeaderPremiered;

  @NonNull
  public final TextView animeDetailsMalPopularity;

  @NonNull
  public final TextView animeDetailsMalRanked;

  @NonNull
  public final TextView animeDetailsMalRate;

  @NonNull
  public final TextView animeDetailsMalRatersCount;

  @NonNull
  public final TextView animeDetailsMalScore;

  @NonNull
  public final FrameLayout animeDetailsMalStatisticsSection;

  @NonNull
  public final TextView animeDetailsNoStudios;

  @NonNull
  public final TextView animeDetailsPlot;

  @NonNull
  public final TextView animeDetailsPremiered;

  @NonNull
  public final TextView animeDetailsRate;

  @NonNull
  public final FrameLayout animeDetailsRateDelete;

  @NonNull
  public final ImageView animeDetailsRateDeleteIcon;

  @NonNull
  public final ProgressBar animeDetailsRateDeleteLoader;

  /**
   * IndicatorSeekBar comes from the com.warkiz.widget library rather than the platform, so its API
   * is not that of android.widget.SeekBar. Here it is only located by id, like every other field.
   */
  @NonNull
  public final IndicatorSeekBar animeDetailsRateSeekbar;

  @NonNull
  public final TextView animeDetailsRatersCount;

  @NonNull
  public final FrameLayout animeDetailsRelatedAnimeSection;

  @NonNull
  public final TextView animeDetailsScheduleDate;

  @NonNull
  public final LinearLayout animeDetailsScheduleDateContent;

  @NonNull
  public final TextView animeDetailsScheduleDateTitle;

  @NonNull
  public final TextView animeDetailsScheduleDateTo;

  @NonNull
  public final LinearLayout animeDetailsScheduleDateToContent;

  /**
   * Found by id like the rest. Its children include other fields of this class only if the layout
   * nests them there, which is not checked here.
   */
  @NonNull
  public final ScrollView animeDetailsScroller;

  @NonNull
  public final LinearLayout animeDetailsSeasonContent;

  @NonNull
  public final TextView animeDetailsSeasonTitle;

  @NonNull
  public final TextView animeDetailsSeeAllComments;

  @NonNull
  public final TextView animeDetailsSource;

  @NonNull
  public final LinearLayout animeDetailsSourceContent;

  @NonNull
  public final TextView animeDetailsSourceTitle;

  @NonNull
  public final TextView animeDetailsStatus;

  @NonNull
  public final LinearLayout animeDetailsStatusContent;

  @NonNull
  public final TextView animeDetailsStatusTitle;

  @NonNull
  public final LinearLayout animeDetailsStudiosContent;

  /**
   * Found by id only. bind sets no adapter or layout manager, so the code that holds the binding
   * must configure the list before it can show items.
   */
  @NonNull
  public final RecyclerView animeDetailsStudiosList;

  @NonNull
  public final RelativeLayout animeDetailsTrailerPlay;

  @NonNull
  public final FrameLayout animeDetailsTrailerSection;

  @NonNull
  public final TextView animeDetailsType;

  @NonNull
  public final LinearLayout detailsLinear;

  /**
   * Holds a nested binding rather than the included view itself. bind finds the include's root by
   * id and passes it to PostNativeAdBinding.bind, so the ad's inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final PostNativeAdBinding postNativeAd;

  /**
   * Same pattern as postNativeAd, but for the second include. The two are separate binding types,
   * so their fields are not interchangeable.
   */
  @NonNull
  public final PostNativeAd2Binding postNativeAd2;

  /**
   * Like animeDetailsStudiosList, this RecyclerView is only located here and gets no adapter or
   * layout manager from this class.
   */
  @NonNull
  public final RecyclerView relatedAnimeRecycler;

  /**
   * The player view comes from the androidyoutubeplayer library. Nothing in this class registers
   * it with a lifecycle or loads content, so the holder of the binding is responsible for both.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  /**
   * Private, so instances come only from bind. It performs no null checks of its own and relies on
   * bind returning early before construction whenever any lookup yields null.
   */
  private FragmentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView animeDetailsAgeRating, @NonNull LinearLayout animeDetailsAgeRatingContent,
      @NonNull FrameLayout animeDetailsDetailsSection, @NonNull TextView animeDetailsDuration,
      @NonNull TextView animeDetailsEpisodes, @NonNull LinearLayout animeDetailsEpisodesContent,
      @NonNull TextView animeDetailsFavuritesCount, @NonNull TextView animeDetailsHeaderPremiered,
      @NonNull TextView animeDetailsMalPopularity, @NonNull TextView animeDetailsMalRanked,
      @NonNull TextView animeDetailsMalRate, @NonNull TextView animeDetailsMalRatersCount,
      @NonNull TextView animeDetailsMalScore,
      @NonNull FrameLayout animeDetailsMalStatisticsSection,
      @NonNull TextView animeDetailsNoStudios, @NonNull TextView animeDetailsPlot,
      @NonNull TextView animeDetailsPremiered, @NonNull TextView animeDetailsRate,
      @NonNull FrameLayout animeDetailsRateDelete, @NonNull ImageView animeDetailsRateDeleteIcon,
      @NonNull ProgressBar animeDetailsRateDeleteLoader,
      @NonNull IndicatorSeekBar animeDetailsRateSeekbar, @NonNull TextView animeDetailsRatersCount,
      @NonNull FrameLayout animeDetailsRelatedAnimeSection,
      @NonNull TextView animeDetailsScheduleDate,
      @NonNull LinearLayout animeDetailsScheduleDateContent,
      @NonNull TextView animeDetailsScheduleDateTitle, @NonNull TextView animeDetailsScheduleDateTo,
      @NonNull LinearLayout animeDetailsScheduleDateToContent,
      @NonNull ScrollView animeDetailsScroller, @NonNull LinearLayout animeDetailsSeasonContent,
      @NonNull TextView animeDetailsSeasonTitle, @NonNull TextView animeDetailsSeeAllComments,
      @NonNull TextView animeDetailsSource, @NonNull LinearLayout animeDetailsSourceContent,
      @NonNull TextView animeDetailsSourceTitle, @NonNull TextView animeDetailsStatus,
      @NonNull LinearLayout animeDetailsStatusContent, @NonNull TextView animeDetailsStatusTitle,
      @NonNull LinearLayout animeDetailsStudiosContent,
      @NonNull RecyclerView animeDetailsStudiosList,
      @NonNull RelativeLayout animeDetailsTrailerPlay,
      @NonNull FrameLayout animeDetailsTrailerSection, @NonNull TextView animeDetailsType,
      @NonNull LinearLayout detailsLinear, @NonNull PostNativeAdBinding postNativeAd,
      @NonNull PostNativeAd2Binding postNativeAd2, @NonNull RecyclerView relatedAnimeRecycler,
      @NonNull YouTubePlayerView youtubePlayerView) {
    // Each parameter is assigned to the field of the same name. The parameter order must match the
    // argument order in bind: many neighbours share a type (dozens of TextViews and
    // LinearLayouts), so swapping two would still compile but would silently wire the wrong view
    // to a field.
    this.rootView = rootView;
    this.animeDetailsAgeRating = animeDetailsAgeRating;
    this.animeDetailsAgeRatingContent = animeDetailsAgeRatingContent;
    this.animeDetailsDetailsSection = animeDetailsDetailsSection;
    this.animeDetailsDuration = animeDetailsDuration;
    this.animeDetailsEpisodes = animeDetailsEpisodes;
    this.animeDetailsEpisodesContent = animeDetailsEpisodesContent;
    this.animeDetailsFavuritesCount = animeDetailsFavuritesCount;
    this.animeDetailsHeaderPremiered = animeDetailsHeaderPremiered;
    this.animeDetailsMalPopularity = animeDetailsMalPopularity;
    this.animeDetailsMalRanked = animeDetailsMalRanked;
    this.animeDetailsMalRate = animeDetailsMalRate;
    this.animeDetailsMalRatersCount = animeDetailsMalRatersCount;
    this.animeDetailsMalScore = animeDetailsMalScore;
    this.animeDetailsMalStatisticsSection = animeDetailsMalStatisticsSection;
    this.animeDetailsNoStudios = animeDetailsNoStudios;
    this.animeDetailsPlot = animeDetailsPlot;
    this.animeDetailsPremiered = animeDetailsPremiered;
    this.animeDetailsRate = animeDetailsRate;
    this.animeDetailsRateDelete = animeDetailsRateDelete;
    this.animeDetailsRateDeleteIcon = animeDetailsRateDeleteIcon;
    this.animeDetailsRateDeleteLoader = animeDetailsRateDeleteLoader;
    this.animeDetailsRateSeekbar = animeDetailsRateSeekbar;
    this.animeDetailsRatersCount = animeDetailsRatersCount;
    this.animeDetailsRelatedAnimeSection = animeDetailsRelatedAnimeSection;
    this.animeDetailsScheduleDate = animeDetailsScheduleDate;
    this.animeDetailsScheduleDateContent = animeDetailsScheduleDateContent;
    this.animeDetailsScheduleDateTitle = animeDetailsScheduleDateTitle;
    this.animeDetailsScheduleDateTo = animeDetailsScheduleDateTo;
    this.animeDetailsScheduleDateToContent = animeDetailsScheduleDateToContent;
    this.animeDetailsScroller = animeDetailsScroller;
    this.animeDetailsSeasonContent = animeDetailsSeasonContent;
    this.animeDetailsSeasonTitle = animeDetailsSeasonTitle;
    this.animeDetailsSeeAllComments = animeDetailsSeeAllComments;
    this.animeDetailsSource = animeDetailsSource;
    this.animeDetailsSourceContent = animeDetailsSourceContent;
    this.animeDetailsSourceTitle = animeDetailsSourceTitle;
    this.animeDetailsStatus = animeDetailsStatus;
    this.animeDetailsStatusContent = animeDetailsStatusContent;
    this.animeDetailsStatusTitle = animeDetailsStatusTitle;
    this.animeDetailsStudiosContent = animeDetailsStudiosContent;
    this.animeDetailsStudiosList = animeDetailsStudiosList;
    this.animeDetailsTrailerPlay = animeDetailsTrailerPlay;
    this.animeDetailsTrailerSection = animeDetailsTrailerSection;
    this.animeDetailsType = animeDetailsType;
    this.detailsLinear = detailsLinear;
    this.postNativeAd = postNativeAd;
    this.postNativeAd2 = postNativeAd2;
    this.relatedAnimeRecycler = relatedAnimeRecycler;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Returns RelativeLayout instead of View, a covariant override of ViewBinding.getRoot, so
   * callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for building the tree without any parent, for example when the caller will
   * add the root itself later.
   */
  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from. The root's layout
    // size attributes therefore take effect only once a later addView supplies LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if asked, adds the result to parent. The returned binding's root is
   * the layout's own top view in both cases, never parent.
   */
  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. A non-null parent is still used to create the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null, the
    // call below throws NullPointerException, so a parent is required whenever attachment is
    // requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same bind path whether or not it was attached, so
    // the same lookup order and failure rules apply to both overloads.
    return bind(root);
  }

  /**
   * Validates that every required view exists beneath rootView and packs them into one object. It
   * either returns a complete binding or throws; it never returns one with a missing view.
   */
  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The block can never complete normally, because its last statement returns. Reaching the code
    // after the block therefore always means a break happened, and id still holds the value that
    // failed.
    missingId: {
      // id is reassigned before each lookup so that at any break it names exactly the lookup that
      // just failed. Moving a lookup without its id assignment would make the error report the
      // wrong resource.
      id = R.id.anime_details_age_rating;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // cast to the declared local type, so a view with this id but a different class throws
      // ClassCastException here instead of breaking out.
      TextView animeDetailsAgeRating = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsAgeRating == null) {
        break missingId;
      }

      id = R.id.anime_details_age_rating_content;
      LinearLayout animeDetailsAgeRatingContent = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsAgeRatingContent == null) {
        break missingId;
      }

      id = R.id.anime_details_details_section;
      FrameLayout animeDetailsDetailsSection = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsDetailsSection == null) {
        break missingId;
      }

      id = R.id.anime_details_duration;
      TextView animeDetailsDuration = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsDuration == null) {
        break missingId;
      }

      id = R.id.anime_details_episodes;
      TextView animeDetailsEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsEpisodes == null) {
        break missingId;
      }

      id = R.id.anime_details_episodes_content;
      LinearLayout animeDetailsEpisodesContent = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsEpisodesContent == null) {
        break missingId;
      }

      id = R.id.anime_details_favurites_count;
      TextView animeDetailsFavuritesCount = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsFavuritesCount == null) {
        break missingId;
      }

      id = R.id.anime_details_header_premiered;
      TextView animeDetailsHeaderPremiered = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsHeaderPremiered == null) {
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

      id = R.id.anime_details_mal_rate;
      TextView animeDetailsMalRate = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsMalRate == null) {
        break missingId;
      }

      id = R.id.anime_details_mal_raters_count;
      TextView animeDetailsMalRatersCount = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsMalRatersCount == null) {
        break missingId;
      }

      id = R.id.anime_details_mal_score;
      TextView animeDetailsMalScore = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsMalScore == null) {
        break missingId;
      }

      id = R.id.anime_details_mal_statistics_section;
      FrameLayout animeDetailsMalStatisticsSection = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsMalStatisticsSection == null) {
        break missingId;
      }

      id = R.id.anime_details_no_studios;
      TextView animeDetailsNoStudios = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsNoStudios == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so later views are never searched. If both
      // anime_details_plot and youtube_player_view are absent, only anime_details_plot is
      // reported, and the youtube_player_view lookup never runs.
      id = R.id.anime_details_plot;
      TextView animeDetailsPlot = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsPlot == null) {
        break missingId;
      }

      id = R.id.anime_details_premiered;
      TextView animeDetailsPremiered = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsPremiered == null) {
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

      // The found view is cast to the library type here, so a plain SeekBar under this id would
      // fail with ClassCastException rather than the missing-view error.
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

      id = R.id.anime_details_related_anime_section;
      FrameLayout animeDetailsRelatedAnimeSection = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsRelatedAnimeSection == null) {
        break missingId;
      }

      id = R.id.anime_details_scheduleDate;
      TextView animeDetailsScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsScheduleDate == null) {
        break missingId;
      }

      id = R.id.anime_details_scheduleDate_content;
      LinearLayout animeDetailsScheduleDateContent = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsScheduleDateContent == null) {
        break missingId;
      }

      id = R.id.anime_details_scheduleDate_title;
      TextView animeDetailsScheduleDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsScheduleDateTitle == null) {
        break missingId;
      }

      id = R.id.anime_details_scheduleDateTo;
      TextView animeDetailsScheduleDateTo = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsScheduleDateTo == null) {
        break missingId;
      }

      id = R.id.anime_details_scheduleDateTo_content;
      LinearLayout animeDetailsScheduleDateToContent = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsScheduleDateToContent == null) {
        break missingId;
      }

      // Every lookup searches from rootView, so a view nested inside the scroller is found just as
      // well as a direct child of the root.
      id = R.id.anime_details_scroller;
      ScrollView animeDetailsScroller = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsScroller == null) {
        break missingId;
      }

      id = R.id.anime_details_season_content;
      LinearLayout animeDetailsSeasonContent = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsSeasonContent == null) {
        break missingId;
      }

      id = R.id.anime_details_season_title;
      TextView animeDetailsSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsSeasonTitle == null) {
        break missingId;
      }

      id = R.id.anime_details_see_all_comments;
      TextView animeDetailsSeeAllComments = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsSeeAllComments == null) {
        break missingId;
      }

      id = R.id.anime_details_source;
      TextView animeDetailsSource = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsSource == null) {
        break missingId;
      }

      id = R.id.anime_details_source_content;
      LinearLayout animeDetailsSourceContent = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsSourceContent == null) {
        break missingId;
      }

      id = R.id.anime_details_source_title;
      TextView animeDetailsSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsSourceTitle == null) {
        break missingId;
      }

      id = R.id.anime_details_status;
      TextView animeDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsStatus == null) {
        break missingId;
      }

      id = R.id.anime_details_status_content;
      LinearLayout animeDetailsStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsStatusContent == null) {
        break missingId;
      }

      id = R.id.anime_details_status_title;
      TextView animeDetailsStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsStatusTitle == null) {
        break missingId;
      }

      id = R.id.anime_details_studios_content;
      LinearLayout animeDetailsStudiosContent = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsStudiosContent == null) {
        break missingId;
      }

      id = R.id.anime_details_studios_list;
      RecyclerView animeDetailsStudiosList = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsStudiosList == null) {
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

      id = R.id.anime_details_type;
      TextView animeDetailsType = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsType == null) {
        break missingId;
      }

      id = R.id.details_linear;
      LinearLayout detailsLinear = ViewBindings.findChildViewById(rootView, id);
      if (detailsLinear == null) {
        break missingId;
      }

      // The include's root is looked up by id as an ordinary View, because its concrete type is
      // decided by the included layout rather than by this one.
      id = R.id.post_native_ad;
      View postNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (postNativeAd == null) {
        break missingId;
      }
      // Delegates the included view's own children to the nested binding's bind, which performs
      // its own lookups on that subtree.
      PostNativeAdBinding binding_postNativeAd = PostNativeAdBinding.bind(postNativeAd);

      // The second include is handled the same way. It must carry a different id from the first,
      // or both lookups would find the same view.
      id = R.id.post_native_ad2;
      View postNativeAd2 = ViewBindings.findChildViewById(rootView, id);
      if (postNativeAd2 == null) {
        break missingId;
      }
      PostNativeAd2Binding binding_postNativeAd2 = PostNativeAd2Binding.bind(postNativeAd2);

      id = R.id.related_anime_recycler;
      RecyclerView relatedAnimeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relatedAnimeRecycler == null) {
        break missingId;
      }

      // Last lookup in the sequence. Once it succeeds, every local holds a non-null view and
      // construction can proceed.
      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // inflated or supplied root is not a RelativeLayout, even though every child was found.
      return new FragmentDetailsBinding((RelativeLayout) rootView, animeDetailsAgeRating,
          animeDetailsAgeRatingContent, animeDetailsDetailsSection, animeDetailsDuration,
          animeDetailsEpisodes, animeDetailsEpisodesContent, animeDetailsFavuritesCount,
          animeDetailsHeaderPremiered, animeDetailsMalPopularity, animeDetailsMalRanked,
          animeDetailsMalRate, animeDetailsMalRatersCount, animeDetailsMalScore,
          animeDetailsMalStatisticsSection, animeDetailsNoStudios, animeDetailsPlot,
          animeDetailsPremiered, animeDetailsRate, animeDetailsRateDelete,
          animeDetailsRateDeleteIcon, animeDetailsRateDeleteLoader, animeDetailsRateSeekbar,
          animeDetailsRatersCount, animeDetailsRelatedAnimeSection, animeDetailsScheduleDate,
          animeDetailsScheduleDateContent, animeDetailsScheduleDateTitle, animeDetailsScheduleDateTo,
          animeDetailsScheduleDateToContent, animeDetailsScroller, animeDetailsSeasonContent,
          animeDetailsSeasonTitle, animeDetailsSeeAllComments, animeDetailsSource,
          animeDetailsSourceContent, animeDetailsSourceTitle, animeDetailsStatus,
          animeDetailsStatusContent, animeDetailsStatusTitle, animeDetailsStudiosContent,
          animeDetailsStudiosList, animeDetailsTrailerPlay, animeDetailsTrailerSection,
          animeDetailsType, detailsLinear, binding_postNativeAd, binding_postNativeAd2,
          relatedAnimeRecycler, youtubePlayerView);
    }
    // Runs only after a break. getResourceName turns the numeric id back into its
    // package:type/entry form, so the message names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing anime_details_plot yields "Missing required view with ID:
    // <package>:id/anime_details_plot". Callers of inflate see the same exception, because both
    // overloads end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
