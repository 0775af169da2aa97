/*
 * Holds typed references into the full character card layout. inflate loads the layout and passes
 * its root to bind. bind resolves four descendants by id (role and title texts, thumbnail image,
 * an inner LinearLayout) and throws if any is absent. animeListitemContent is not a separate
 * child: it is the root CardView itself, the same object that getRoot returns.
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

public final class ItemCharacterFullBinding implements ViewBinding {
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

  private ItemCharacterFullBinding(@NonNull CardView rootView,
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
  public static ItemCharacterFullBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharacterFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the manual addView that follows is the only way the card
    // is attached, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_character_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharacterFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This line casts the root rather than looking it up, because findChildViewById searches
      // only among the root's children. A non-CardView root fails with ClassCastException here,
      // before any id is checked.
      CardView animeListitemContent = (CardView) rootView;

      // Each id is assigned before its lookup, so the variable still holds the id of the view that
      // failed when control leaves the block.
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

      id = R.id.resize_linear;
      LinearLayout resizeLinear = ViewBindings.findChildViewById(rootView, id);
      if (resizeLinear == null) {
        break missingId;
      }

      // Both CardView arguments are the same rootView, so animeListitemContent and getRoot()
      // always match.
      return new ItemCharacterFullBinding((CardView) rootView, animeListitemContent, listitemRole,
          listitemThumbnail, listitemTitle, resizeLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its package:type/entry name, so the
    // NullPointerException message is readable, e.g. ending in id/resize_linear.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
