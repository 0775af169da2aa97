/*
 * Binds the tmps_offline_view layout, a RelativeLayout holding a message text and a retry button,
 * into one typed holder. inflate produces the tree and passes it to bind. bind finds the two
 * children by id and throws on the first one missing. The root itself is exposed twice, through
 * getRoot and offlineView.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class TmpsOfflineViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView offlineMainMessage;

  @NonNull
  public final Button offlineRetryButton;

  /**
   * The same object as rootView. bind sets it by casting the root, not by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout offlineView;

  private TmpsOfflineViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView offlineMainMessage, @NonNull Button offlineRetryButton,
      @NonNull RelativeLayout offlineView) {
    this.rootView = rootView;
    this.offlineMainMessage = offlineMainMessage;
    this.offlineRetryButton = offlineRetryButton;
    this.offlineView = offlineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TmpsOfflineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TmpsOfflineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tmps_offline_view, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TmpsOfflineViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The message text is checked before the button, so if both are absent the exception names
    // offline_main_message.
    missingId: {
      id = R.id.offline_main_message;
      TextView offlineMainMessage = ViewBindings.findChildViewById(rootView, id);
      if (offlineMainMessage == null) {
        break missingId;
      }

      id = R.id.offline_retry_button;
      Button offlineRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (offlineRetryButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, and it runs only
      // after both children were found.
      RelativeLayout offlineView = (RelativeLayout) rootView;

      return new TmpsOfflineViewBinding((RelativeLayout) rootView, offlineMainMessage,
          offlineRetryButton, offlineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
