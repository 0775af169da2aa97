/*
 * Binds the feedback row, resolving a note text view and a subject text view by id. inflate loads
 * the layout and passes its root to bind, which builds the holder when both views exist and
 * otherwise throws naming the absent one.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class ItemFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackNote;

  @NonNull
  public final TextView feedbackSubject;

  private ItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView feedbackNote,
      @NonNull TextView feedbackSubject) {
    this.rootView = rootView;
    this.feedbackNote = feedbackNote;
    this.feedbackSubject = feedbackSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped until a container adds the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is the explicit addView below, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // feedback_note is looked up first, so it is the one reported when both views are absent.
      id = R.id.feedback_note;
      TextView feedbackNote = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNote == null) {
        break missingId;
      }

      id = R.id.feedback_subject;
      TextView feedbackSubject = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubject == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemFeedbackBinding((LinearLayout) rootView, feedbackNote, feedbackSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields a name such as one ending in id/feedback_subject, making the message
    // point at the exact view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
