/*
 * Binds the about-app screen layout to typed fields covering its title, plot text, email row,
 * version text and a round profile photo. inflate builds the tree from R.layout.activity_about_app
 * and passes it to bind, which checks eight children in a fixed order and throws on the first one
 * missing. The root LinearLayout is reachable both through getRoot and through the public main
 * field, and both refer to the same object.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAboutAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView animeDetailsPlot;

  @NonNull
  public final TextView animeDetailsTitle;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout emailCopy;

  @NonNull
  public final TextView emailTextView;

  /**
   * Taken from the root itself in bind rather than found by id, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final CircleImageView userProfileProfilePhoto;

  @NonNull
  public final TextView versionTextView;

  private ActivityAboutAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView animeDetailsPlot, @NonNull TextView animeDetailsTitle,
      @NonNull ImageView backButton, @NonNull LinearLayout emailCopy,
      @NonNull TextView emailTextView, @NonNull LinearLayout main, @NonNull TextView textView8,
      @NonNull CircleImageView userProfileProfilePhoto, @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.animeDetailsPlot = animeDetailsPlot;
    this.animeDetailsTitle = animeDetailsTitle;
    this.backButton = backButton;
    this.emailCopy = emailCopy;
    this.emailTextView = emailTextView;
    this.main = main;
    this.textView8 = textView8;
    this.userProfileProfilePhoto = userProfileProfilePhoto;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent: the root has no container layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately left out of this call and done by addView below, so a true
    // attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The id is stored before each search. For example, if anime_details_plot is found but
      // anime_details_title is not, id still holds the title's id when the block is left, and the
      // message names that view.
      id = R.id.anime_details_plot;
      TextView animeDetailsPlot = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsPlot == null) {
        break missingId;
      }

      id = R.id.anime_details_title;
      TextView animeDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (animeDetailsTitle == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.emailCopy;
      LinearLayout emailCopy = ViewBindings.findChildViewById(rootView, id);
      if (emailCopy == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, so no id is recorded, this step cannot break out,
      // and a root that is not a LinearLayout throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.user_profile_profile_photo;
      // The result is cast to CircleImageView by assignment, so a view with this id but of another
      // class fails with ClassCastException instead of the missing-view error.
      CircleImageView userProfileProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (userProfileProfilePhoto == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      return new ActivityAboutAppBinding((LinearLayout) rootView, animeDetailsPlot,
          animeDetailsTitle, backButton, emailCopy, emailTextView, main, textView8,
          userProfileProfilePhoto, versionTextView);
    }
    // Reached only through a break, so id is always the last one assigned; it is turned into a
    // readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
