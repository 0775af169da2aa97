/*
 * Maps the views of an inflated item_quote layout, whose root is a CardView, onto six typed
 * fields. Callers inflate through either overload or call bind on an existing view; both routes
 * check every required view before the private constructor runs, and the first missing one ends
 * binding with a NullPointerException.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemQuoteBinding implements ViewBinding {
  /**
   * The bound root, narrowed to CardView and returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView animeTitle;

  @NonNull
  public final CircleImageView characterImage;

  @NonNull
  public final TextView characterName;

  /**
   * Required like the others: a layout lacking this ID makes bind throw.
   */
  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView quoteLike;

  @NonNull
  public final TextView quoteText;

  private ItemQuoteBinding(@NonNull CardView rootView, @NonNull TextView animeTitle,
      @NonNull CircleImageView characterImage, @NonNull TextView characterName,
      @NonNull ImageView imageView8, @NonNull ImageView quoteLike, @NonNull TextView quoteText) {
    this.rootView = rootView;
    this.animeTitle = animeTitle;
    this.characterImage = characterImage;
    this.characterName = characterName;
    this.imageView8 = imageView8;
    this.quoteLike = quoteLike;
    this.quoteText = quoteText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the CardView root rather than parent;
    // attaching, when asked, happens after with addView.
    View root = inflater.inflate(R.layout.item_quote, parent, false);
    // Needs a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a CardView, but only after all six lookups
   * succeed.
   */
  @NonNull
  public static ItemQuoteBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the ID of the missing view in id.
    int id;
    missingId: {
      id = R.id.anime_title;
      TextView animeTitle = ViewBindings.findChildViewById(rootView, id);
      if (animeTitle == null) {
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

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.quote_like;
      ImageView quoteLike = ViewBindings.findChildViewById(rootView, id);
      if (quoteLike == null) {
        break missingId;
      }

      id = R.id.quote_text;
      TextView quoteText = ViewBindings.findChildViewById(rootView, id);
      if (quoteText == null) {
        break missingId;
      }

      return new ItemQuoteBinding((CardView) rootView, animeTitle, characterImage, characterName,
          imageView8, quoteLike, quoteText);
    }
    // Example: if quote_like is absent, the four lookups before it pass, id holds R.id.quote_like,
    // and the message names it in package:id/quote_like form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
