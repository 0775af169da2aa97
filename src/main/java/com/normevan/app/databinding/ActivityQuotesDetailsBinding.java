/*
 * Binds the quote details layout, whose root is a CoordinatorLayout, to typed fields, three of
 * which are nested bindings for the loader, offline and ad sub-layouts. inflate builds the tree
 * from R.layout.activity_quotes_details and passes the root to bind. bind resolves each id in
 * order, wraps those three views in their own bindings as soon as each is found, and either
 * returns a complete binding or throws naming the first missing id. main is not looked up at all:
 * it is the root itself.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityQuotesDetailsBinding implements ViewBinding {
  /**
   * Same object as main; both come from casting the view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView animeDetailsFavuritesCount;

  @NonNull
  public final ImageView animeSaveIcon;

  @NonNull
  public final CircleImageView characterImage;

  @NonNull
  public final TextView characterName;

  @NonNull
  public final CardView comments;

  @NonNull
  public final CardView copy;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final RelativeLayout coverParent;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final CardView like;

  @NonNull
  public final ImageView likeIcon;

  /**
   * A nested binding built from the view with id loader, not the raw view; that view's children
   * are reached through this object.
   */
  @NonNull
  public final TmpsLoaderViewBinding loader;

  /**
   * Not found by id: bind assigns the root itself here, so main and getRoot() return the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final TmpsOfflineViewBinding off;

  @NonNull
  public final PostNativeAdBinding postNativeAd;

  @NonNull
  public final LinearLayout quoteContent;

  @NonNull
  public final TextView quoteText;

  @NonNull
  public final CardView share;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Typed as plain View, so only View methods are available on view8 and view9 without a cast.
   */
  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Only bind calls this, after every lookup and nested bind has returned, so all fields,
   * including the three nested bindings, are non-null.
   */
  private ActivityQuotesDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView animeDetailsFavuritesCount, @NonNull ImageView animeSaveIcon,
      @NonNull CircleImageView characterImage, @NonNull TextView characterName,
      @NonNull CardView comments, @NonNull CardView copy, @NonNull ImageView cover,
      @NonNull RelativeLayout coverParent, @NonNull Toolbar customToolbar, @NonNull CardView like,
      @NonNull ImageView likeIcon, @NonNull TmpsLoaderViewBinding loader,
      @NonNull CoordinatorLayout main, @NonNull TmpsOfflineViewBinding off,
      @NonNull PostNativeAdBinding postNativeAd, @NonNull LinearLayout quoteContent,
      @NonNull TextView quoteText, @NonNull CardView share, @NonNull TextView textView4,
      @NonNull ImageView toolbarBackButton, @NonNull TextView toolbarTitle, @NonNull View view8,
      @NonNull View view9) {
    this.rootView = rootView;
    this.animeDetailsFavuritesCount = animeDetailsFavuritesCount;
    this.animeSaveIcon = animeSaveIcon;
    this.characterImage = characterImage;
    this.characterName = characterName;
    this.comments = comments;
    this.copy = copy;
    this.cover = cover;
    this.coverParent = coverParent;
    this.customToolbar = customToolbar;
    this.like = like;
    this.likeIcon = likeIcon;
    this.loader = loader;
    this.main = main;
    this.off = off;
    this.postNativeAd = postNativeAd;
    this.quoteContent = quoteContent;
    this.quoteText = quoteText;
    this.share = share;
    this.textView4 = textView4;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarTitle = toolbarTitle;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuotesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent layout params; the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuotesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind expects; parent only
    // supplies layout params, and adding is done separately.
    View root = inflater.inflate(R.layout.activity_quotes_details, parent, false);
    // Setting the flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuotesDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Every failed lookup breaks out of this block to the error path; the return inside is reached
    // only when all 22 ids resolve.
    missingId: {
      id = R.id.anime_details_favurites_count;
      TextView animeDetailsFavuritesCount = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsFavuritesCount == null) {
        break missingId;
      }

      id = R.id.anime_save_icon;
      ImageView animeSaveIcon = ViewBindings.findChildViewById(rootView, id);
      if (animeSaveIcon == null) {
        break missingId;
      }

      id = R.id.character_image;
      CircleImageView characterImage = ViewBindings.findChildViewById(rootView, id);
      if (characterImage == null) {
        break missingId;
      }

      id = R.id.character_name;
      TextView characterName = ViewBindings.findChildViewById(rootView, id);
      if (characterName == null) {
        break missingId;
      }

      id = R.id.comments;
      CardView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.copy;
      CardView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_parent;
      RelativeLayout coverParent = ViewBindings.findChildViewById(rootView, id);
      if (coverParent == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.like;
      CardView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.loader;
      // Found as a plain View and then handed to TmpsLoaderViewBinding.bind, whose result becomes
      // the loader field. An exception from that call propagates out of this method instead of
      // reaching the missing-id message below.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      TmpsLoaderViewBinding binding_loader = TmpsLoaderViewBinding.bind(loader);

      // This cast runs in the middle of the sequence, so a root that is not a CoordinatorLayout
      // throws ClassCastException after loader has been bound but before off is looked up.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.off;
      View off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }
      TmpsOfflineViewBinding binding_off = TmpsOfflineViewBinding.bind(off);

      id = R.id.post_native_ad;
      View postNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (postNativeAd == null) {
        break missingId;
      }
      PostNativeAdBinding binding_postNativeAd = PostNativeAdBinding.bind(postNativeAd);

      id = R.id.quote_content;
      LinearLayout quoteContent = ViewBindings.findChildViewById(rootView, id);
      if (quoteContent == null) {
        break missingId;
      }

      id = R.id.quote_text;
      TextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      id = R.id.share;
      CardView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.toolbar_back_button;
      ImageView toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held in main, so the rootView
      // and main fields are identical.
      return new ActivityQuotesDetailsBinding((CoordinatorLayout) rootView,
          animeDetailsFavuritesCount, animeSaveIcon, characterImage, characterName, comments,
          copy, cover, coverParent, customToolbar, like, likeIcon, binding_loader, main,
          binding_off, binding_postNativeAd, quoteContent, quoteText, share, textView4,
          toolbarBackButton, toolbarTitle, view8, view9);
    }
    // id holds the last value assigned before the break; for example, if loader was found but off
    // was not, it is R.id.off, and getResourceName turns that into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
