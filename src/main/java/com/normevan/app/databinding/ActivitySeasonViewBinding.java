/*
 * Gives typed access to the nineteen views of the season-view layout, whose root is a
 * CoordinatorLayout. inflate builds the hierarchy and passes its root to bind. bind finds each
 * view by id in a fixed order, stops at the first one that is absent and reports its resource
 * name, and otherwise passes all nineteen to the private constructor. No field changes after
 * construction, and every field is non-null because bind never builds an instance with a gap.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.normevan.app.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySeasonViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind is the only place its CoordinatorLayout type is
   * enforced.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView animeDetailsCover;

  @NonNull
  public final TextView animeDetailsId;

  @NonNull
  public final NestedScrollView animeDetailsScroller;

  @NonNull
  public final ImageView animeDetailsThumbnail;

  @NonNull
  public final TextView animeDetailsTitle;

  @NonNull
  public final TextView animeDetailsTitleEnglish;

  @NonNull
  public final ImageView animeFavoriteIcon;

  @NonNull
  public final CardView animeLibraryParent;

  @NonNull
  public final ImageView animeSaveIcon;

  @NonNull
  public final CardView animeThumbnailContent;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final ImageView commentButton;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Typed only as View, so callers must cast it themselves before using anything more specific
   * than the base View API.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySeasonViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView animeDetailsCover, @NonNull TextView animeDetailsId,
      @NonNull NestedScrollView animeDetailsScroller, @NonNull ImageView animeDetailsThumbnail,
      @NonNull TextView animeDetailsTitle, @NonNull TextView animeDetailsTitleEnglish,
      @NonNull ImageView animeFavoriteIcon, @NonNull CardView animeLibraryParent,
      @NonNull ImageView animeSaveIcon, @NonNull CardView animeThumbnailContent,
      @NonNull ImageView backButton, @NonNull RecyclerView categoriesRecyclerView,
      @NonNull ImageView commentButton, @NonNull Toolbar customToolbar,
      @NonNull ImageView shareButton, @NonNull TabLayout tabLayout,
      @NonNull TextView toolbarTitle, @NonNull View view4,
      @NonNull ViewPager2 viewPager) {
    // Assignments only; no view is checked or changed here, since bind has already verified each
    // one.
    this.rootView = rootView;
    this.animeDetailsCover = animeDetailsCover;
    this.animeDetailsId = animeDetailsId;
    this.animeDetailsScroller = animeDetailsScroller;
    this.animeDetailsThumbnail = animeDetailsThumbnail;
    this.animeDetailsTitle = animeDetailsTitle;
    this.animeDetailsTitleEnglish = animeDetailsTitleEnglish;
    this.animeFavoriteIcon = animeFavoriteIcon;
    this.animeLibraryParent = animeLibraryParent;
    this.animeSaveIcon = animeSaveIcon;
    this.animeThumbnailContent = animeThumbnailContent;
    this.backButton = backButton;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.commentButton = commentButton;
    this.customToolbar = customToolbar;
    this.shareButton = shareButton;
    this.tabLayout = tabLayout;
    this.toolbarTitle = toolbarTitle;
    this.view4 = view4;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same instance on every call: the view that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySeasonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching, leaving the caller
    // to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeasonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from the parent's type without adding it. inflate then returns the layout root itself,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_season_view, parent, false);
    // Manual attach step; a true flag with a null parent fails with NullPointerException here,
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeasonViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The labeled block lets every failed check jump straight to the error code below, with id
    // keeping the value last assigned. Reaching the end of the block means every view was found
    // and the method has already returned.
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest one in this
      // sequence is reported.
      id = R.id.anime_details_cover;
      ImageView animeDetailsCover = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsCover == null) {
        break missingId;
      }

      id = R.id.anime_details_id;
      TextView animeDetailsId = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsId == null) {
        break missingId;
      }

      id = R.id.anime_details_scroller;
      NestedScrollView animeDetailsScroller = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsScroller == null) {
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

      id = R.id.anime_favorite_icon;
      ImageView animeFavoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (animeFavoriteIcon == null) {
        break missingId;
      }

      id = R.id.anime_library_parent;
      CardView animeLibraryParent = ViewBindings.findChildViewById(rootView, id);
      if (animeLibraryParent == null) {
        break missingId;
      }

      id = R.id.anime_save_icon;
      ImageView animeSaveIcon = ViewBindings.findChildViewById(rootView, id);
      if (animeSaveIcon == null) {
        break missingId;
      }

      id = R.id.anime_thumbnail_content;
      CardView animeThumbnailContent = ViewBindings.findChildViewById(rootView, id);
      if (animeThumbnailContent == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.commentButton;
      ImageView commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view4;
      // Looked up as a plain View, so a view of any type with id view4 satisfies this check.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all nineteen lookups, so a root of another type passes
      // every check above and then throws ClassCastException.
      return new ActivitySeasonViewBinding((CoordinatorLayout) rootView, animeDetailsCover,
          animeDetailsId, animeDetailsScroller, animeDetailsThumbnail, animeDetailsTitle,
          animeDetailsTitleEnglish, animeFavoriteIcon, animeLibraryParent, animeSaveIcon,
          animeThumbnailContent, backButton, categoriesRecyclerView, commentButton, customToolbar,
          shareButton, tabLayout, toolbarTitle, view4, viewPager);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, a
    // missing tabLayout gives a message ending in id/tabLayout, preceded by the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
