/*
 * Binds the views of the title_news_page layout, whose root is a CardView, to typed fields so
 * callers reach each child without their own lookups. Callers either inflate the layout, which
 * then calls bind, or pass a root they inflated elsewhere straight to bind. bind looks up fifteen
 * child ids in a fixed order. It either builds an instance holding every view or throws on the
 * first id it cannot find, so a built instance has no null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;
import com.warkiz.widget.IndicatorSeekBar;

import de.hdodenhof.circleimageview.CircleImageView;

public final class TitleNewsPageBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns. It is the same object as itemNewsCardview.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView animeDetailsId2;

  @NonNull
  public final TextView animeDetailsMalRatersCount;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it always refers to the same
   * CardView as getRoot().
   */
  @NonNull
  public final CardView itemNewsCardview;

  @NonNull
  public final ImageView newRelatedAnimes;

  @NonNull
  public final TextView newsDate;

  @NonNull
  public final TextView newsEditorName;

  @NonNull
  public final CircleImageView newsEditorPhoto;

  @NonNull
  public final LinearLayout newsParent;

  @NonNull
  public final FrameLayout newsRateDelete;

  @NonNull
  public final ImageView newsRateDeleteIcon;

  @NonNull
  public final ProgressBar newsRateDeleteLoader;

  @NonNull
  public final IndicatorSeekBar newsRateSeekbar;

  @NonNull
  public final TextView newsRating;

  @NonNull
  public final ImageView newsThumbnail;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ImageView saveNews;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private TitleNewsPageBinding(@NonNull CardView rootView, @NonNull TextView animeDetailsId2,
      @NonNull TextView animeDetailsMalRatersCount, @NonNull CardView itemNewsCardview,
      @NonNull ImageView newRelatedAnimes, @NonNull TextView newsDate,
      @NonNull TextView newsEditorName, @NonNull CircleImageView newsEditorPhoto,
      @NonNull LinearLayout newsParent, @NonNull FrameLayout newsRateDelete,
      @NonNull ImageView newsRateDeleteIcon, @NonNull ProgressBar newsRateDeleteLoader,
      @NonNull IndicatorSeekBar newsRateSeekbar, @NonNull TextView newsRating,
      @NonNull ImageView newsThumbnail, @NonNull TextView newsTitle, @NonNull ImageView saveNews) {
    this.rootView = rootView;
    this.animeDetailsId2 = animeDetailsId2;
    this.animeDetailsMalRatersCount = animeDetailsMalRatersCount;
    this.itemNewsCardview = itemNewsCardview;
    this.newRelatedAnimes = newRelatedAnimes;
    this.newsDate = newsDate;
    this.newsEditorName = newsEditorName;
    this.newsEditorPhoto = newsEditorPhoto;
    this.newsParent = newsParent;
    this.newsRateDelete = newsRateDelete;
    this.newsRateDeleteIcon = newsRateDeleteIcon;
    this.newsRateDeleteLoader = newsRateDeleteLoader;
    this.newsRateSeekbar = newsRateSeekbar;
    this.newsRating = newsRating;
    this.newsThumbnail = newsThumbnail;
    this.newsTitle = newsTitle;
    this.saveNews = saveNews;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleNewsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout params have no
    // container to apply to; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleNewsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the parent only supplies layout params for
    // the root. Attaching is done by addView below, so bind always receives this layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.title_news_page, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root was already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static TitleNewsPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming exactly the missing
    // view. For example, if anime_details_id2, anime_details_mal_raters_count and
    // new_related_animes are found but news_date is not, id holds R.id.news_date and the message
    // names it; the later lookups never run.
    missingId: {
      id = R.id.anime_details_id2;
      TextView animeDetailsId2 = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsId2 == null) {
        break missingId;
      }

      id = R.id.anime_details_mal_raters_count;
      TextView animeDetailsMalRatersCount = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsMalRatersCount == null) {
        break missingId;
      }

      // This cast sits between lookups. If the root is not a CardView it throws ClassCastException
      // instead of the missing-view exception, and only after the first two ids were found.
      CardView itemNewsCardview = (CardView) rootView;

      id = R.id.new_related_animes;
      ImageView newRelatedAnimes = ViewBindings.findChildViewById(rootView, id);
      if (newRelatedAnimes == null) {
        break missingId;
      }

      id = R.id.news_date;
      TextView newsDate = ViewBindings.findChildViewById(rootView, id);
      if (newsDate == null) {
        break missingId;
      }

      id = R.id.news_editor_name;
      TextView newsEditorName = ViewBindings.findChildViewById(rootView, id);
      if (newsEditorName == null) {
        break missingId;
      }

      id = R.id.news_editor_photo;
      CircleImageView newsEditorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (newsEditorPhoto == null) {
        break missingId;
      }

      id = R.id.news_parent;
      LinearLayout newsParent = ViewBindings.findChildViewById(rootView, id);
      if (newsParent == null) {
        break missingId;
      }

      id = R.id.news_rate_delete;
      FrameLayout newsRateDelete = ViewBindings.findChildViewById(rootView, id);
      if (newsRateDelete == null) {
        break missingId;
      }

      id = R.id.news_rate_delete_icon;
      ImageView newsRateDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (newsRateDeleteIcon == null) {
        break missingId;
      }

      id = R.id.news_rate_delete_loader;
      ProgressBar newsRateDeleteLoader = ViewBindings.findChildViewById(rootView, id);
      if (newsRateDeleteLoader == null) {
        break missingId;
      }

      id = R.id.news_rate_seekbar;
      IndicatorSeekBar newsRateSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (newsRateSeekbar == null) {
        break missingId;
      }

      id = R.id.news_rating;
      TextView newsRating = ViewBindings.findChildViewById(rootView, id);
      if (newsRating == null) {
        break missingId;
      }

      id = R.id.news_thumbnail;
      ImageView newsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (newsThumbnail == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.saveNews;
      ImageView saveNews = ViewBindings.findChildViewById(rootView, id);
      if (saveNews == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is passed twice, as rootView and
      // as itemNewsCardview.
      return new TitleNewsPageBinding((CardView) rootView, animeDetailsId2,
          animeDetailsMalRatersCount, itemNewsCardview, newRelatedAnimes, newsDate, newsEditorName,
          newsEditorPhoto, newsParent, newsRateDelete, newsRateDeleteIcon, newsRateDeleteLoader,
          newsRateSeekbar, newsRating, newsThumbnail, newsTitle, saveNews);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout whose ids do not match these lookups fail at bind time, not
    // later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
