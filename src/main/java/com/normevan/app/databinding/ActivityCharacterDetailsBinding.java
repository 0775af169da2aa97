/*
 * Holds typed references to the views of the activity_character_details layout, whose root is a
 * CoordinatorLayout. Both inflate methods end in bind. Callers can also pass an already inflated
 * root straight to bind. bind looks up sixteen required children by ID in a fixed order and wraps
 * the included ad layout in its own PostNativeAdBinding. It calls the private constructor only
 * after every lookup has succeeded, so each public field of a returned instance is set. The first
 * absent view stops the lookups and is named in a NullPointerException.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivityCharacterDetailsBinding implements ViewBinding {
  /**
   * The layout root. It is private and reached only through getRoot, which types it as
   * CoordinatorLayout instead of plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView animeDetailsMalMembers;

  @NonNull
  public final TextView animeDetailsSeeAll;

  @NonNull
  public final ImageView animeDetailsThumbnail;

  @NonNull
  public final TextView animeDetailsTitle;

  @NonNull
  public final TextView animeDetailsTitleEnglish;

  @NonNull
  public final CardView animeThumbnailContent;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final Toolbar customToolbar;

  /**
   * This is not a plain view but the binding of an included layout; the views inside that include
   * are reached through this object.
   */
  @NonNull
  public final PostNativeAdBinding postNativeAd;

  @NonNull
  public final RecyclerView recyclerAnimesForCharacter;

  @NonNull
  public final RecyclerView recyclerVoiceActors;

  @NonNull
  public final LinearLayout titleVoiceActors;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ImageView toolbarCustomButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, which passes only views it has found; the
   * constructor itself checks nothing and just stores the references.
   */
  private ActivityCharacterDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView animeDetailsMalMembers, @NonNull TextView animeDetailsSeeAll,
      @NonNull ImageView animeDetailsThumbnail, @NonNull TextView animeDetailsTitle,
      @NonNull TextView animeDetailsTitleEnglish, @NonNull CardView animeThumbnailContent,
      @NonNull ImageView btnFavorite, @NonNull RecyclerView categoriesRecyclerView,
      @NonNull Toolbar customToolbar, @NonNull PostNativeAdBinding postNativeAd,
      @NonNull RecyclerView recyclerAnimesForCharacter, @NonNull RecyclerView recyclerVoiceActors,
      @NonNull LinearLayout titleVoiceActors, @NonNull ImageView toolbarBackButton,
      @NonNull ImageView toolbarCustomButton, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.animeDetailsMalMembers = animeDetailsMalMembers;
    this.animeDetailsSeeAll = animeDetailsSeeAll;
    this.animeDetailsThumbnail = animeDetailsThumbnail;
    this.animeDetailsTitle = animeDetailsTitle;
    this.animeDetailsTitleEnglish = animeDetailsTitleEnglish;
    this.animeThumbnailContent = animeThumbnailContent;
    this.btnFavorite = btnFavorite;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.customToolbar = customToolbar;
    this.postNativeAd = postNativeAd;
    this.recyclerAnimesForCharacter = recyclerAnimesForCharacter;
    this.recyclerVoiceActors = recyclerVoiceActors;
    this.titleVoiceActors = titleVoiceActors;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarCustomButton = toolbarCustomButton;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the same object bind received and cast, so it is the top of the inflated hierarchy,
   * not one of the looked-up children.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no ViewGroup to build layout params for the root, so
   * the root's XML layout attributes are not turned into params here.
   */
  @NonNull
  public static ActivityCharacterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharacterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With attaching
    // on, inflate would return parent instead of the new root, and bind would then search the
    // wrong view. parent still serves to create the root's layout params.
    View root = inflater.inflate(R.layout.activity_character_details, parent, false);
    // addView is called on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharacterDetailsBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break id still holds the ID that was not
    // found, and the code after the block reads it.
    int id;
    // A failed lookup breaks out of this labelled block. That skips the constructor call and falls
    // through to the error path.
    missingId: {
      id = R.id.anime_details_mal_members;
      // The order of lookups decides which ID is reported when several views are missing. For
      // example, if both btn_favorite and toolbar_title are absent, only btn_favorite is named.
      TextView animeDetailsMalMembers = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsMalMembers == null) {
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

      id = R.id.anime_thumbnail_content;
      CardView animeThumbnailContent = ViewBindings.findChildViewById(rootView, id);
      if (animeThumbnailContent == null) {
        break missingId;
      }

      id = R.id.btn_favorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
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
      // This child is an include, so it is fetched as a plain View and then wrapped by its own
      // binding in the step after the null check.
      View postNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (postNativeAd == null) {
        break missingId;
      }
      PostNativeAdBinding binding_postNativeAd = PostNativeAdBinding.bind(postNativeAd);

      id = R.id.recyclerAnimesForCharacter;
      RecyclerView recyclerAnimesForCharacter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAnimesForCharacter == null) {
        break missingId;
      }

      id = R.id.recyclerVoiceActors;
      RecyclerView recyclerVoiceActors = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVoiceActors == null) {
        break missingId;
      }

      id = R.id.title_voice_actors;
      LinearLayout titleVoiceActors = ViewBindings.findChildViewById(rootView, id);
      if (titleVoiceActors == null) {
        break missingId;
      }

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

      // The root is cast only here, after all lookups have passed. A root that is not a
      // CoordinatorLayout therefore fails with ClassCastException and not with the missing-view
      // error.
      return new ActivityCharacterDetailsBinding((CoordinatorLayout) rootView,
          animeDetailsMalMembers, animeDetailsSeeAll, animeDetailsThumbnail, animeDetailsTitle,
          animeDetailsTitleEnglish, animeThumbnailContent, btnFavorite, categoriesRecyclerView,
          customToolbar, binding_postNativeAd, recyclerAnimesForCharacter, recyclerVoiceActors,
          titleVoiceActors, toolbarBackButton, toolbarCustomButton, toolbarTitle);
    }
    // Reached only through a break. The resource name puts the absent view into the message, e.g.
    // "com.normevan.app:id/btn_favorite".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
