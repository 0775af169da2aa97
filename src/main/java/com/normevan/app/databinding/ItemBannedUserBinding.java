/*
 * Ties the views of the banned-user row layout to typed fields. inflate loads the layout and hands
 * its root to bind. bind finds the unban button, the circular image and the two text views by id,
 * then either builds the holder or throws. The holder keeps only these final references, set once
 * in the private constructor.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemBannedUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUnban;

  @NonNull
  public final CircleImageView characterImage2;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtUsername;

  private ItemBannedUserBinding(@NonNull LinearLayout rootView, @NonNull Button btnUnban,
      @NonNull CircleImageView characterImage2, @NonNull TextView txtEmail,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.btnUnban = btnUnban;
    this.characterImage2 = characterImage2;
    this.txtEmail = txtEmail;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied until some container adds
    // the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching happens
    // separately below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_banned_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannedUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, btnUnban first and txtUsername last, so when several views are
    // absent only the earliest one is reported.
    missingId: {
      id = R.id.btnUnban;
      Button btnUnban = ViewBindings.findChildViewById(rootView, id);
      if (btnUnban == null) {
        break missingId;
      }

      id = R.id.character_image2;
      CircleImageView characterImage2 = ViewBindings.findChildViewById(rootView, id);
      if (characterImage2 == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemBannedUserBinding((LinearLayout) rootView, btnUnban, characterImage2, txtEmail,
          txtUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry name, so the message names exactly which
    // id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
