/*
 * Maps the children of the ac_feedback_view layout onto typed fields. Either inflate method
 * creates the layout and forwards its root to bind. bind looks up eleven ids in order and either
 * builds the holder or throws, naming the first id that is absent. There are no nested bindings,
 * and the object keeps nothing but these final view references.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

/**
 * Only bind creates instances, through the private constructor, so every public field refers to a
 * view that was found.
 */
public final class AcFeedbackViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView feedbackCharCounter;

  @NonNull
  public final ScrollView feedbackMainContainer;

  @NonNull
  public final RecyclerView feedbacksList;

  @NonNull
  public final TextView noActiveFeedbacks;

  @NonNull
  public final EditText noteFeild;

  @NonNull
  public final FrameLayout sendFeedback;

  @NonNull
  public final FrameLayout sendLoader;

  @NonNull
  public final TextView sendTxt;

  @NonNull
  public final Spinner subjectSpinner;

  @NonNull
  public final TextView textView8;

  /**
   * Assigns references that bind has already verified as non-null; it does no checking of its own.
   */
  private AcFeedbackViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView feedbackCharCounter, @NonNull ScrollView feedbackMainContainer,
      @NonNull RecyclerView feedbacksList, @NonNull TextView noActiveFeedbacks,
      @NonNull EditText noteFeild, @NonNull FrameLayout sendFeedback,
      @NonNull FrameLayout sendLoader, @NonNull TextView sendTxt, @NonNull Spinner subjectSpinner,
      @NonNull TextView textView8) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.feedbackCharCounter = feedbackCharCounter;
    this.feedbackMainContainer = feedbackMainContainer;
    this.feedbacksList = feedbacksList;
    this.noActiveFeedbacks = noActiveFeedbacks;
    this.noteFeild = noteFeild;
    this.sendFeedback = sendFeedback;
    this.sendLoader = sendLoader;
    this.sendTxt = sendTxt;
    this.subjectSpinner = subjectSpinner;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller places getRoot() in a container.
   */
  @NonNull
  public static AcFeedbackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFeedbackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, if given, only
    // supplies layout params at this step.
    View root = inflater.inflate(R.layout.ac_feedback_view, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants include all eleven ids; otherwise the cast
   * or the missing-view check fails.
   */
  @NonNull
  public static AcFeedbackViewBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, which the error path after the block reports.
    int id;
    missingId: {
      // Lookups stop at the first missing id, so only that one appears in the exception message.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.feedback_char_counter;
      TextView feedbackCharCounter = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCharCounter == null) {
        break missingId;
      }

      id = R.id.feedback_main_container;
      ScrollView feedbackMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMainContainer == null) {
        break missingId;
      }

      id = R.id.feedbacks_list;
      RecyclerView feedbacksList = ViewBindings.findChildViewById(rootView, id);
      if (feedbacksList == null) {
        break missingId;
      }

      id = R.id.no_active_feedbacks;
      TextView noActiveFeedbacks = ViewBindings.findChildViewById(rootView, id);
      if (noActiveFeedbacks == null) {
        break missingId;
      }

      id = R.id.note_feild;
      EditText noteFeild = ViewBindings.findChildViewById(rootView, id);
      if (noteFeild == null) {
        break missingId;
      }

      id = R.id.send_feedback;
      FrameLayout sendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedback == null) {
        break missingId;
      }

      id = R.id.send_loader;
      FrameLayout sendLoader = ViewBindings.findChildViewById(rootView, id);
      if (sendLoader == null) {
        break missingId;
      }

      id = R.id.send_txt;
      TextView sendTxt = ViewBindings.findChildViewById(rootView, id);
      if (sendTxt == null) {
        break missingId;
      }

      id = R.id.subject_spinner;
      Spinner subjectSpinner = ViewBindings.findChildViewById(rootView, id);
      if (subjectSpinner == null) {
        break missingId;
      }

      // Final lookup; passing this check means the whole layout matched.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The argument order must follow the constructor, as the TextView and FrameLayout parameters
      // could be swapped without a compile error.
      return new AcFeedbackViewBinding((RelativeLayout) rootView, backButton, feedbackCharCounter,
          feedbackMainContainer, feedbacksList, noActiveFeedbacks, noteFeild, sendFeedback,
          sendLoader, sendTxt, subjectSpinner, textView8);
    }
    // Converts the failing id into its resource name, for example one ending in id/send_txt when
    // send_txt is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException instead of returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
