/*
 * Binds the item_voice_role layout, pulling a card, two images, a circular character image and
 * three text views out from under its LinearLayout root. inflate produces the tree and delegates
 * to bind, which checks seven IDs one after another and stops at the first missing one. Unlike the
 * trailer item, animeListitemContent here is a child CardView found by ID rather than the root.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemVoiceRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the anime_listitem_content ID, so it is a separate view from rootView.
   */
  @NonNull
  public final CardView animeListitemContent;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imgAnime;

  /**
   * Typed as CircleImageView, so the view under imgChar must be that class or a subclass for the
   * assignment in bind to hold.
   */
  @NonNull
  public final CircleImageView imgChar;

  @NonNull
  public final TextView txtAnimeTitle;

  @NonNull
  public final TextView txtCharName;

  @NonNull
  public final TextView txtRole;

  private ItemVoiceRoleBinding(@NonNull LinearLayout rootView,
      @NonNull CardView animeListitemContent, @NonNull ImageView imageView5,
      @NonNull ImageView imgAnime, @NonNull CircleImageView imgChar,
      @NonNull TextView txtAnimeTitle, @NonNull TextView txtCharName, @NonNull TextView txtRole) {
    this.rootView = rootView;
    this.animeListitemContent = animeListitemContent;
    this.imageView5 = imageView5;
    this.imgAnime = imgAnime;
    this.imgChar = imgChar;
    this.txtAnimeTitle = txtAnimeTitle;
    this.txtCharName = txtCharName;
    this.txtRole = txtRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the view is added to parent after inflation, so a null parent
    // is only allowed with false.
    View root = inflater.inflate(R.layout.item_voice_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoleBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the error path with id set to the failing lookup; the order here fixes
    // which name is reported when several views are missing, so a layout lacking both imgAnime and
    // txtRole reports imgAnime.
    missingId: {
      id = R.id.anime_listitem_content;
      CardView animeListitemContent = ViewBindings.findChildViewById(rootView, id);
      if (animeListitemContent == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imgAnime;
      ImageView imgAnime = ViewBindings.findChildViewById(rootView, id);
      if (imgAnime == null) {
        break missingId;
      }

      id = R.id.imgChar;
      CircleImageView imgChar = ViewBindings.findChildViewById(rootView, id);
      if (imgChar == null) {
        break missingId;
      }

      id = R.id.txtAnimeTitle;
      TextView txtAnimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAnimeTitle == null) {
        break missingId;
      }

      id = R.id.txtCharName;
      TextView txtCharName = ViewBindings.findChildViewById(rootView, id);
      if (txtCharName == null) {
        break missingId;
      }

      id = R.id.txtRole;
      TextView txtRole = ViewBindings.findChildViewById(rootView, id);
      if (txtRole == null) {
        break missingId;
      }

      // The root cast is repeated here; it succeeds only if the layout root is a LinearLayout.
      return new ItemVoiceRoleBinding((LinearLayout) rootView, animeListitemContent, imageView5,
          imgAnime, imgChar, txtAnimeTitle, txtCharName, txtRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
