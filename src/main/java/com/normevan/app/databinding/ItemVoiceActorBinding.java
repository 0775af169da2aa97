/*
 * Binds the item_voice_actor layout: inflate builds the views, and bind collects one image and two
 * text views from under the LinearLayout root. Lookups run in the order imgVoiceActor,
 * txtVoiceLang, txtVoiceName, and the first absent one ends binding with a NullPointerException
 * that carries its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class ItemVoiceActorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVoiceActor;

  @NonNull
  public final TextView txtVoiceLang;

  @NonNull
  public final TextView txtVoiceName;

  private ItemVoiceActorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVoiceActor,
      @NonNull TextView txtVoiceLang, @NonNull TextView txtVoiceName) {
    this.rootView = rootView;
    this.imgVoiceActor = imgVoiceActor;
    this.txtVoiceLang = txtVoiceLang;
    this.txtVoiceName = txtVoiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceActorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceActorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_voice_actor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceActorBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every search, so after a break it still holds the ID that failed;
    // if both text views were absent, only txtVoiceLang would be reported.
    missingId: {
      id = R.id.imgVoiceActor;
      ImageView imgVoiceActor = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceActor == null) {
        break missingId;
      }

      id = R.id.txtVoiceLang;
      TextView txtVoiceLang = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceLang == null) {
        break missingId;
      }

      id = R.id.txtVoiceName;
      TextView txtVoiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtVoiceName == null) {
        break missingId;
      }

      return new ItemVoiceActorBinding((LinearLayout) rootView, imgVoiceActor, txtVoiceLang,
          txtVoiceName);
    }
    // getResourceName resolves the integer ID through the root's resources to a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
