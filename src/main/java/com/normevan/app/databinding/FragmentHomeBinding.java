/*
 * Binds the home layout to thirty-one public fields: lists, labels, section header layouts, a
 * TabLayout, a ProgressBar, a SwipeRefreshLayout, a GenreListView and two included layouts held as
 * their own bindings. Both inflate overloads inflate R.layout.fragment_home and pass the root to
 * bind. bind finds thirty children by id in a fixed order, takes the root itself as pageHome, and
 * calls the private constructor only after every lookup has succeeded. A failed lookup ends in one
 * exception naming the first missing id, so later code can use any field without null checks.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.normevan.app.view.GenreListView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * getRoot returns this view, and pageHome holds it too, because bind passes the same
   * RelativeLayout for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView exploreScheduleList;

  @NonNull
  public final ProgressBar exploreSchedulePregressbar;

  @NonNull
  public final TextView exploreShceduleNoResult;

  @NonNull
  public final TabLayout exploreWeekDaysTablayout;

  /**
   * Typed as the app's own GenreListView. The view declared under genre_list_view must be that
   * class or a subclass; otherwise bind fails with a ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final GenreListView genreListView;

  @NonNull
  public final RelativeLayout genreTitle;

  @NonNull
  public final TextView homeBroadcastSeeAll;

  @NonNull
  public final TextView homeBroadcastTitle;

  @NonNull
  public final LinearLayout homeContentParent;

  @NonNull
  public final TextView homeGenreSeeAll;

  @NonNull
  public final RecyclerView homeLatestsList;

  @NonNull
  public final TextView homeLatestsSeeAll;

  @NonNull
  public final RecyclerView homeQuotesLatest;

  @NonNull
  public final TextView homeQuotesSeeAll;

  @NonNull
  public final TextView homeRecommSeeAll;

  @NonNull
  public final RecyclerView homeRecommendationsLatest;

  @NonNull
  public final TextView homeScheduleSeeAll;

  @NonNull
  public final RecyclerView homeSeasonsList;

  @NonNull
  public final SwipeRefreshLayout homeSwiper;

  @NonNull
  public final RecyclerView homeTrailersList;

  @NonNull
  public final TextView homeTrailersSeeAll;

  /**
   * Held as a binding, not as a view. bind finds the included root under R.id.incl and passes it
   * to TmpsLoaderViewBinding.bind, so the included children are reached through this object.
   */
  @NonNull
  public final TmpsLoaderViewBinding incl;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RelativeLayout newsTitle;

  /**
   * Follows the same pattern as incl: bind wraps the view found under R.id.off with
   * TmpsOfflineViewBinding.bind.
   */
  @NonNull
  public final TmpsOfflineViewBinding off;

  /**
   * Never looked up by id. bind assigns the root view here, so for any binding that bind builds,
   * pageHome and getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout pageHome;

  @NonNull
  public final RelativeLayout quotesTitle;

  @NonNull
  public final RelativeLayout recommendationsTitle;

  @NonNull
  public final RelativeLayout scheduleTitle;

  @NonNull
  public final RelativeLayout seasonsTitle;

  @NonNull
  public final RelativeLayout trailersTitle;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView exploreScheduleList,
      @NonNull ProgressBar exploreSchedulePregressbar, @NonNull TextView exploreShceduleNoResult,
      @NonNull TabLayout exploreWeekDaysTablayout, @NonNull GenreListView genreListView,
      @NonNull RelativeLayout genreTitle, @NonNull TextView homeBroadcastSeeAll,
      @NonNull TextView homeBroadcastTitle, @NonNull LinearLayout homeContentParent,
      @NonNull TextView homeGenreSeeAll, @NonNull RecyclerView homeLatestsList,
      @NonNull TextView homeLatestsSeeAll, @NonNull RecyclerView homeQuotesLatest,
      @NonNull TextView homeQuotesSeeAll, @NonNull TextView homeRecommSeeAll,
      @NonNull RecyclerView homeRecommendationsLatest, @NonNull TextView homeScheduleSeeAll,
      @NonNull RecyclerView homeSeasonsList, @NonNull SwipeRefreshLayout homeSwiper,
      @NonNull RecyclerView homeTrailersList, @NonNull TextView homeTrailersSeeAll,
      @NonNull TmpsLoaderViewBinding incl, @NonNull LinearLayout linearLayout4,
      @NonNull RelativeLayout newsTitle, @NonNull TmpsOfflineViewBinding off,
      @NonNull RelativeLayout pageHome, @NonNull RelativeLayout quotesTitle,
      @NonNull RelativeLayout recommendationsTitle, @NonNull RelativeLayout scheduleTitle,
      @NonNull RelativeLayout seasonsTitle, @NonNull RelativeLayout trailersTitle) {
    this.rootView = rootView;
    this.exploreScheduleList = exploreScheduleList;
    this.exploreSchedulePregressbar = exploreSchedulePregressbar;
    this.exploreShceduleNoResult = exploreShceduleNoResult;
    this.exploreWeekDaysTablayout = exploreWeekDaysTablayout;
    this.genreListView = genreListView;
    this.genreTitle = genreTitle;
    this.homeBroadcastSeeAll = homeBroadcastSeeAll;
    this.homeBroadcastTitle = homeBroadcastTitle;
    this.homeContentParent = homeContentParent;
    this.homeGenreSeeAll = homeGenreSeeAll;
    this.homeLatestsList = homeLatestsList;
    this.homeLatestsSeeAll = homeLatestsSeeAll;
    this.homeQuotesLatest = homeQuotesLatest;
    this.homeQuotesSeeAll = homeQuotesSeeAll;
    this.homeRecommSeeAll = homeRecommSeeAll;
    this.homeRecommendationsLatest = homeRecommendationsLatest;
    this.homeScheduleSeeAll = homeScheduleSeeAll;
    this.homeSeasonsList = homeSeasonsList;
    this.homeSwiper = homeSwiper;
    this.homeTrailersList = homeTrailersList;
    this.homeTrailersSeeAll = homeTrailersSeeAll;
    this.incl = incl;
    this.linearLayout4 = linearLayout4;
    this.newsTitle = newsTitle;
    this.off = off;
    this.pageHome = pageHome;
    this.quotesTitle = quotesTitle;
    this.recommendationsTitle = recommendationsTitle;
    this.scheduleTitle = scheduleTitle;
    this.seasonsTitle = seasonsTitle;
    this.trailersTitle = trailersTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the explicit
    // addView below does the attaching, so bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent, addView throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labelled block: any break skips the return and falls through to the throw below. The
    // method therefore either returns a complete binding or throws, and never returns null.
    missingId: {
      // Each step stores the id before its lookup, so after a break, id still holds the id that
      // failed. Example: if genre_title is absent, the four explore views and genre_list_view are
      // found, id becomes R.id.genre_title, and the message names it; views later in the order are
      // never checked.
      id = R.id.explore_schedule_list;
      RecyclerView exploreScheduleList = ViewBindings.findChildViewById(rootView, id);
      if (exploreScheduleList == null) {
        break missingId;
      }

      id = R.id.explore_schedule_pregressbar;
      ProgressBar exploreSchedulePregressbar = ViewBindings.findChildViewById(rootView, id);
      if (exploreSchedulePregressbar == null) {
        break missingId;
      }

      id = R.id.explore_shcedule_no_result;
      TextView exploreShceduleNoResult = ViewBindings.findChildViewById(rootView, id);
      if (exploreShceduleNoResult == null) {
        break missingId;
      }

      id = R.id.explore_week_days_tablayout;
      TabLayout exploreWeekDaysTablayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreWeekDaysTablayout == null) {
        break missingId;
      }

      id = R.id.genre_list_view;
      GenreListView genreListView = ViewBindings.findChildViewById(rootView, id);
      if (genreListView == null) {
        break missingId;
      }

      id = R.id.genre_title;
      RelativeLayout genreTitle = ViewBindings.findChildViewById(rootView, id);
      if (genreTitle == null) {
        break missingId;
      }

      id = R.id.home_broadcast_see_all;
      TextView homeBroadcastSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (homeBroadcastSeeAll == null) {
        break missingId;
      }

      id = R.id.home_broadcast_title;
      TextView homeBroadcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeBroadcastTitle == null) {
        break missingId;
      }

      id = R.id.home_content_parent;
      LinearLayout homeContentParent = ViewBindings.findChildViewById(rootView, id);
      if (homeContentParent == null) {
        break missingId;
      }

      id = R.id.home_genre_see_all;
      TextView homeGenreSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (homeGenreSeeAll == null) {
        break missingId;
      }

      id = R.id.home_latests_list;
      RecyclerView homeLatestsList = ViewBindings.findChildViewById(rootView, id);
      if (homeLatestsList == null) {
        break missingId;
      }

      id = R.id.home_latests_see_all;
      TextView homeLatestsSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (homeLatestsSeeAll == null) {
        break missingId;
      }

      id = R.id.home_quotes_latest;
      RecyclerView homeQuotesLatest = ViewBindings.findChildViewById(rootView, id);
      if (homeQuotesLatest == null) {
        break missingId;
      }

      id = R.id.home_quotes_see_all;
      TextView homeQuotesSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (homeQuotesSeeAll == null) {
        break missingId;
      }

      id = R.id.home_recomm_see_all;
      TextView homeRecommSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommSeeAll == null) {
        break missingId;
      }

      id = R.id.home_recommendations_latest;
      RecyclerView homeRecommendationsLatest = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendationsLatest == null) {
        break missingId;
      }

      id = R.id.home_schedule_see_all;
      TextView homeScheduleSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (homeScheduleSeeAll == null) {
        break missingId;
      }

      id = R.id.home_seasons_list;
      RecyclerView homeSeasonsList = ViewBindings.findChildViewById(rootView, id);
      if (homeSeasonsList == null) {
        break missingId;
      }

      id = R.id.home_swiper;
      // homeSwiper is a child found by id here, unlike FragmentNewsBinding, where the
      // SwipeRefreshLayout is the root itself.
      SwipeRefreshLayout homeSwiper = ViewBindings.findChildViewById(rootView, id);
      if (homeSwiper == null) {
        break missingId;
      }

      id = R.id.home_trailers_list;
      RecyclerView homeTrailersList = ViewBindings.findChildViewById(rootView, id);
      if (homeTrailersList == null) {
        break missingId;
      }

      id = R.id.home_trailers_see_all;
      TextView homeTrailersSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (homeTrailersSeeAll == null) {
        break missingId;
      }

      id = R.id.incl;
      // Included layouts are fetched as a plain View because only their binding is kept. The
      // nested bind checks that layout's own required children and can throw first; in that case
      // the message names an id inside the included layout, not incl.
      View incl = ViewBindings.findChildViewById(rootView, id);
      if (incl == null) {
        break missingId;
      }
      // FragmentNewsBinding also looks up R.id.incl and R.id.off and wraps them with the same two
      // binding classes. Both bindings therefore depend on those included layouts keeping the same
      // required children.
      TmpsLoaderViewBinding binding_incl = TmpsLoaderViewBinding.bind(incl);

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.news_title;
      RelativeLayout newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.off;
      View off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }
      TmpsOfflineViewBinding binding_off = TmpsOfflineViewBinding.bind(off);

      // No id check here. findChildViewById searches only beneath rootView, so the root is taken
      // by cast; a root that is not a RelativeLayout throws a ClassCastException at this line.
      RelativeLayout pageHome = (RelativeLayout) rootView;

      id = R.id.quotes_title;
      RelativeLayout quotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (quotesTitle == null) {
        break missingId;
      }

      id = R.id.recommendations_title;
      RelativeLayout recommendationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsTitle == null) {
        break missingId;
      }

      id = R.id.schedule_title;
      RelativeLayout scheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitle == null) {
        break missingId;
      }

      id = R.id.seasons_title;
      RelativeLayout seasonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (seasonsTitle == null) {
        break missingId;
      }

      id = R.id.trailers_title;
      RelativeLayout trailersTitle = ViewBindings.findChildViewById(rootView, id);
      if (trailersTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them share a type, so
      // swapping two RecyclerViews or two TextViews would still compile but bind each field to the
      // other view.
      return new FragmentHomeBinding((RelativeLayout) rootView, exploreScheduleList,
          exploreSchedulePregressbar, exploreShceduleNoResult, exploreWeekDaysTablayout,
          genreListView, genreTitle, homeBroadcastSeeAll, homeBroadcastTitle, homeContentParent,
          homeGenreSeeAll, homeLatestsList, homeLatestsSeeAll, homeQuotesLatest, homeQuotesSeeAll,
          homeRecommSeeAll, homeRecommendationsLatest, homeScheduleSeeAll, homeSeasonsList,
          homeSwiper, homeTrailersList, homeTrailersSeeAll, binding_incl, linearLayout4,
          newsTitle, binding_off, pageHome, quotesTitle, recommendationsTitle, scheduleTitle,
          seasonsTitle, trailersTitle);
    }
    // Reached only through a break. getResourceName expands the stored id into its full
    // package:type/name form, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
