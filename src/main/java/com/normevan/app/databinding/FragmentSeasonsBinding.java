/*
 * Binds the views of the fragment_seasons layout into one object: a grid list inside a directional
 * swipe-refresh view, season navigation buttons, a toggle group, a filter button, a genre list,
 * text and loader views, and two included sub-layouts. inflate produces the view tree, and bind
 * resolves each required id under the root, wrapping the includes with their own binding classes
 * before calling the private constructor. bind either returns a binding with every field set or
 * throws, naming the first id it could not find.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.normevan.app.view.DirectionalSwipeRefreshLayout;
import com.normevan.app.view.GenreListView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * All fields are public final and set once by the private constructor, so a binding is fixed to
 * one inflated tree; inflating again gives a new, separate binding.
 */
public final class FragmentSeasonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GenreListView genreListView;

  @NonNull
  public final RelativeLayout homeContentParent;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TmpsLoaderViewBinding loader;

  @NonNull
  public final Button mainCurrentSeason;

  @NonNull
  public final Button mainNextSeason;

  @NonNull
  public final Button mainPreviousSeason;

  @NonNull
  public final MaterialButton mainSeasonFilterList;

  @NonNull
  public final MaterialButtonToggleGroup mainToggleSeasons;

  @NonNull
  public final CardView newMoreLoader;

  @NonNull
  public final TextView noContentText;

  @NonNull
  public final TmpsOfflineViewBinding off;

  /**
   * The root RelativeLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout pageSeasons;

  @NonNull
  public final RecyclerView seasonsGridView;

  /**
   * A child view, not the root: here the refresh container sits below a RelativeLayout root and is
   * found by id.
   */
  @NonNull
  public final DirectionalSwipeRefreshLayout seasonsSwiper;

  @NonNull
  public final TextView textViewSeason;

  private FragmentSeasonsBinding(@NonNull RelativeLayout rootView,
      @NonNull GenreListView genreListView, @NonNull RelativeLayout homeContentParent,
      @NonNull LinearLayout linearLayout, @NonNull TmpsLoaderViewBinding loader,
      @NonNull Button mainCurrentSeason, @NonNull Button mainNextSeason,
      @NonNull Button mainPreviousSeason, @NonNull MaterialButton mainSeasonFilterList,
      @NonNull MaterialButtonToggleGroup mainToggleSeasons, @NonNull CardView newMoreLoader,
      @NonNull TextView noContentText, @NonNull TmpsOfflineViewBinding off,
      @NonNull RelativeLayout pageSeasons, @NonNull RecyclerView seasonsGridView,
      @NonNull DirectionalSwipeRefreshLayout seasonsSwiper,
      @NonNull TextView textViewSeason) {
    this.rootView = rootView;
    this.genreListView = genreListView;
    this.homeContentParent = homeContentParent;
    this.linearLayout = linearLayout;
    this.loader = loader;
    this.mainCurrentSeason = mainCurrentSeason;
    this.mainNextSeason = mainNextSeason;
    this.mainPreviousSeason = mainPreviousSeason;
    this.mainSeasonFilterList = mainSeasonFilterList;
    this.mainToggleSeasons = mainToggleSeasons;
    this.newMoreLoader = newMoreLoader;
    this.noContentText = noContentText;
    this.off = off;
    this.pageSeasons = pageSeasons;
    this.seasonsGridView = seasonsGridView;
    this.seasonsSwiper = seasonsSwiper;
    this.textViewSeason = textViewSeason;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeasonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater still gets parent, so the root can take layout params from it, but attachToRoot
    // is false, so it returns the root itself. The view is attached by addView only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_seasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeasonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order and id is set before each search, so if main_next_season and
    // seasons_swiper are both absent the error names main_next_season.
    missingId: {
      id = R.id.genre_list_view;
      // The generic lookup is typed by the assignment, so a view with this id but of a class other
      // than GenreListView fails with ClassCastException at this line rather than returning null.
      GenreListView genreListView = ViewBindings.findChildViewById(rootView, id);
      if (genreListView == null) {
        break missingId;
      }

      id = R.id.home_content_parent;
      RelativeLayout homeContentParent = ViewBindings.findChildViewById(rootView, id);
      if (homeContentParent == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      // The include is looked up as a plain View because the field keeps only its binding, not its
      // root type.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      TmpsLoaderViewBinding binding_loader = TmpsLoaderViewBinding.bind(loader);

      id = R.id.main_current_season;
      Button mainCurrentSeason = ViewBindings.findChildViewById(rootView, id);
      if (mainCurrentSeason == null) {
        break missingId;
      }

      id = R.id.main_next_season;
      Button mainNextSeason = ViewBindings.findChildViewById(rootView, id);
      if (mainNextSeason == null) {
        break missingId;
      }

      id = R.id.main_previous_season;
      Button mainPreviousSeason = ViewBindings.findChildViewById(rootView, id);
      if (mainPreviousSeason == null) {
        break missingId;
      }

      id = R.id.main_season_filter_list;
      MaterialButton mainSeasonFilterList = ViewBindings.findChildViewById(rootView, id);
      if (mainSeasonFilterList == null) {
        break missingId;
      }

      id = R.id.main_toggle_seasons;
      MaterialButtonToggleGroup mainToggleSeasons = ViewBindings.findChildViewById(rootView, id);
      if (mainToggleSeasons == null) {
        break missingId;
      }

      id = R.id.new_more_loader;
      CardView newMoreLoader = ViewBindings.findChildViewById(rootView, id);
      if (newMoreLoader == null) {
        break missingId;
      }

      id = R.id.no_content_text;
      TextView noContentText = ViewBindings.findChildViewById(rootView, id);
      if (noContentText == null) {
        break missingId;
      }

      id = R.id.off;
      View off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }
      TmpsOfflineViewBinding binding_off = TmpsOfflineViewBinding.bind(off);

      // No lookup: pageSeasons is the root itself, taken by a cast because findChildViewById only
      // searches below the root.
      RelativeLayout pageSeasons = (RelativeLayout) rootView;

      id = R.id.seasons_grid_view;
      RecyclerView seasonsGridView = ViewBindings.findChildViewById(rootView, id);
      if (seasonsGridView == null) {
        break missingId;
      }

      id = R.id.seasons_swiper;
      DirectionalSwipeRefreshLayout seasonsSwiper = ViewBindings.findChildViewById(rootView, id);
      if (seasonsSwiper == null) {
        break missingId;
      }

      id = R.id.textViewSeason;
      TextView textViewSeason = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeason == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and pageSeasons hold the same
      // object.
      return new FragmentSeasonsBinding((RelativeLayout) rootView, genreListView,
          homeContentParent, linearLayout, binding_loader, mainCurrentSeason, mainNextSeason,
          mainPreviousSeason, mainSeasonFilterList, mainToggleSeasons, newMoreLoader, noContentText,
          binding_off, pageSeasons, seasonsGridView, seasonsSwiper, textViewSeason);
    }
    // Reached only through a break; id still holds the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
