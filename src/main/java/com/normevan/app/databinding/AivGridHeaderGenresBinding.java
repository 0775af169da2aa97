/*
 * Binds a genre card whose root CardView is also exposed as mainGenreParent, along with a
 * background ImageView, a FrameLayout and a title TextView. inflate builds the tree and passes its
 * root to bind. bind finds the three children by id in order and either returns the filled object
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class AivGridHeaderGenresBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView mainGenreBackground;

  @NonNull
  public final FrameLayout mainGenreBackgroundColor;

  /**
   * Same object as rootView, because bind casts the root into this field instead of searching for
   * it.
   */
  @NonNull
  public final CardView mainGenreParent;

  @NonNull
  public final TextView mainGenreTitle;

  private AivGridHeaderGenresBinding(@NonNull CardView rootView,
      @NonNull ImageView mainGenreBackground, @NonNull FrameLayout mainGenreBackgroundColor,
      @NonNull CardView mainGenreParent, @NonNull TextView mainGenreTitle) {
    this.rootView = rootView;
    this.mainGenreBackground = mainGenreBackground;
    this.mainGenreBackgroundColor = mainGenreBackgroundColor;
    this.mainGenreParent = mainGenreParent;
    this.mainGenreTitle = mainGenreTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AivGridHeaderGenresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so bind gets the CardView itself. attachToParent true
   * then adds it to parent, which must not be null.
   */
  @NonNull
  public static AivGridHeaderGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aiv_grid_header_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AivGridHeaderGenresBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves the missing view's id for the message below.
    // For example, if main_genre_background is absent, id stays R.id.main_genre_background and
    // nothing else is searched.
    missingId: {
      id = R.id.main_genre_background;
      ImageView mainGenreBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainGenreBackground == null) {
        break missingId;
      }

      id = R.id.main_genre_background_color;
      FrameLayout mainGenreBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (mainGenreBackgroundColor == null) {
        break missingId;
      }

      // Cast rather than searched, because findChildViewById looks only below rootView. A root
      // that is not a CardView throws ClassCastException here, after both background lookups have
      // succeeded.
      CardView mainGenreParent = (CardView) rootView;

      id = R.id.main_genre_title;
      TextView mainGenreTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainGenreTitle == null) {
        break missingId;
      }

      return new AivGridHeaderGenresBinding((CardView) rootView, mainGenreBackground,
          mainGenreBackgroundColor, mainGenreParent, mainGenreTitle);
    }
    // Converts the stored id to a package:id/entry name, such as one ending in id/main_genre_title
    // when the title lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
