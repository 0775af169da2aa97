/*
 * Gives typed access to the views of the re_chars_voice_actors layout, whose root is a CardView.
 * inflate builds the tree from that layout, optionally adds it to a parent, and passes the root to
 * bind. bind finds six children by id in a fixed order and builds the binding only if all six are
 * present; otherwise it throws, naming the first id it could not find. getRoot hands the CardView
 * back to the caller.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class ReCharsVoiceActorsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the CardView that bind casts the root to.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView charsVoiceActorsArName;

  @NonNull
  public final TextView charsVoiceActorsLanguage;

  @NonNull
  public final TextView charsVoiceActorsName;

  @NonNull
  public final LinearLayout charsVoiceActorsParent;

  @NonNull
  public final ImageView charsVoiceActorsThumbnail;

  @NonNull
  public final RelativeLayout charsVoiceActorsThumnailContent;

  /**
   * Reached only from bind once all six lookups are non-null, so every field refers to a view
   * inside the root.
   */
  private ReCharsVoiceActorsBinding(@NonNull CardView rootView,
      @NonNull TextView charsVoiceActorsArName, @NonNull TextView charsVoiceActorsLanguage,
      @NonNull TextView charsVoiceActorsName, @NonNull LinearLayout charsVoiceActorsParent,
      @NonNull ImageView charsVoiceActorsThumbnail,
      @NonNull RelativeLayout charsVoiceActorsThumnailContent) {
    this.rootView = rootView;
    this.charsVoiceActorsArName = charsVoiceActorsArName;
    this.charsVoiceActorsLanguage = charsVoiceActorsLanguage;
    this.charsVoiceActorsName = charsVoiceActorsName;
    this.charsVoiceActorsParent = charsVoiceActorsParent;
    this.charsVoiceActorsThumbnail = charsVoiceActorsThumbnail;
    this.charsVoiceActorsThumnailContent = charsVoiceActorsThumnailContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReCharsVoiceActorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root with no parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReCharsVoiceActorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens in the branch below, so the
    // view is never added twice.
    View root = inflater.inflate(R.layout.re_chars_voice_actors, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReCharsVoiceActorsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // For example, if chars_voice_actors_parent is absent, the three text lookups succeed, id
    // becomes R.id.chars_voice_actors_parent, and the break skips both thumbnail lookups. The
    // exception then names that parent id.
    missingId: {
      id = R.id.chars_voice_actors_ar_name;
      TextView charsVoiceActorsArName = ViewBindings.findChildViewById(rootView, id);
      if (charsVoiceActorsArName == null) {
        break missingId;
      }

      id = R.id.chars_voice_actors_language;
      TextView charsVoiceActorsLanguage = ViewBindings.findChildViewById(rootView, id);
      if (charsVoiceActorsLanguage == null) {
        break missingId;
      }

      id = R.id.chars_voice_actors_name;
      TextView charsVoiceActorsName = ViewBindings.findChildViewById(rootView, id);
      if (charsVoiceActorsName == null) {
        break missingId;
      }

      id = R.id.chars_voice_actors_parent;
      LinearLayout charsVoiceActorsParent = ViewBindings.findChildViewById(rootView, id);
      if (charsVoiceActorsParent == null) {
        break missingId;
      }

      id = R.id.chars_voice_actors_thumbnail;
      ImageView charsVoiceActorsThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (charsVoiceActorsThumbnail == null) {
        break missingId;
      }

      id = R.id.chars_voice_actors_thumnail_content;
      // The lookup is generic, so if the view with this id is not a RelativeLayout, the assignment
      // throws ClassCastException instead of taking the break.
      RelativeLayout charsVoiceActorsThumnailContent = ViewBindings.findChildViewById(rootView, id);
      if (charsVoiceActorsThumnailContent == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws after all six lookups have passed.
      return new ReCharsVoiceActorsBinding((CardView) rootView, charsVoiceActorsArName,
          charsVoiceActorsLanguage, charsVoiceActorsName, charsVoiceActorsParent,
          charsVoiceActorsThumbnail, charsVoiceActorsThumnailContent);
    }
    // Only a break reaches here. The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
