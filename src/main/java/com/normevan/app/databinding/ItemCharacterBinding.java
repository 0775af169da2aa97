/*
 * Binds the character card layout. inflate loads it, and bind finds the role and title text views,
 * the thumbnail image and an inner LinearLayout by id, then builds the holder or throws. The card
 * root serves twice, as the value of getRoot and as animeListitemContent, so both fields hold the
 * same CardView object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class ItemCharacterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView animeListitemContent;

  @NonNull
  public final TextView listitemRole;

  @NonNull
  public final ImageView listitemThumbnail;

  @NonNull
  public final TextView listitemTitle;

  @NonNull
  public final LinearLayout resizeLinear;

  private ItemCharacterBinding(@NonNull CardView rootView,
      @NonNull CardView animeListitemContent, @NonNull TextView listitemRole,
      @NonNull ImageView listitemThumbnail, @NonNull TextView listitemTitle,
      @NonNull LinearLayout resizeLinear) {
    this.rootView = rootView;
    this.animeListitemContent = animeListitemContent;
    this.listitemRole = listitemRole;
    this.listitemThumbnail = listitemThumbnail;
    this.listitemTitle = listitemTitle;
    this.resizeLinear = resizeLinear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the card's root layout params are not applied until a container
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true, the root is added with
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharacterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findChildViewById searches only the root's children, never the root itself, so the view
      // that is the root is taken by a direct cast. A root that is not a CardView throws
      // ClassCastException before any lookup runs.
      CardView animeListitemContent = (CardView) rootView;

      id = R.id.listitem_role;
      TextView listitemRole = ViewBindings.findChildViewById(rootView, id);
      if (listitemRole == null) {
        break missingId;
      }

      id = R.id.listitem_thumbnail;
      ImageView listitemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (listitemThumbnail == null) {
        break missingId;
      }

      id = R.id.listitem_title;
      TextView listitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (listitemTitle == null) {
        break missingId;
      }

      // resize_linear is checked last, so the error names it only when the three views before it
      // were all found.
      id = R.id.resize_linear;
      LinearLayout resizeLinear = ViewBindings.findChildViewById(rootView, id);
      if (resizeLinear == null) {
        break missingId;
      }

      return new ItemCharacterBinding((CardView) rootView, animeListitemContent, listitemRole,
          listitemThumbnail, listitemTitle, resizeLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking listitem_thumbnail fails with a message ending in
    // id/listitem_thumbnail, even if listitem_title is absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
