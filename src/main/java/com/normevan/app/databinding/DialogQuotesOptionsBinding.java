/*
 * Gives typed access to the quote options dialog: two option rows and two text views. inflate
 * builds R.layout.dialog_quotes_options and hands the root to bind. bind checks all four views
 * before the private constructor runs, so instances never carry a null field. A missing view ends
 * in a NullPointerException that names its ID.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class DialogQuotesOptionsBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be that type, or
   * construction fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout deleteOption;

  @NonNull
  public final RelativeLayout editOption;

  @NonNull
  public final TextView watchCurrentlyText;

  @NonNull
  public final TextView watchDoneText;

  private DialogQuotesOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deleteOption, @NonNull RelativeLayout editOption,
      @NonNull TextView watchCurrentlyText, @NonNull TextView watchDoneText) {
    this.rootView = rootView;
    this.deleteOption = deleteOption;
    this.editOption = editOption;
    this.watchCurrentlyText = watchCurrentlyText;
    this.watchDoneText = watchDoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuotesOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuotesOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually below. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_quotes_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuotesOptionsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Lookups run in a fixed order, and the first absent view stops the rest. If editOption and
    // watch_done_text are both missing, only editOption is reported, because watch_done_text is
    // never checked.
    missingId: {
      id = R.id.deleteOption;
      // Each result is cast to the declared widget type, so a row that is not a RelativeLayout in
      // the layout throws ClassCastException here.
      RelativeLayout deleteOption = ViewBindings.findChildViewById(rootView, id);
      if (deleteOption == null) {
        break missingId;
      }

      id = R.id.editOption;
      RelativeLayout editOption = ViewBindings.findChildViewById(rootView, id);
      if (editOption == null) {
        break missingId;
      }

      id = R.id.watch_currently_text;
      TextView watchCurrentlyText = ViewBindings.findChildViewById(rootView, id);
      if (watchCurrentlyText == null) {
        break missingId;
      }

      id = R.id.watch_done_text;
      TextView watchDoneText = ViewBindings.findChildViewById(rootView, id);
      if (watchDoneText == null) {
        break missingId;
      }

      return new DialogQuotesOptionsBinding((LinearLayout) rootView, deleteOption, editOption,
          watchCurrentlyText, watchDoneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
