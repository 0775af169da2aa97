/*
 * Binds the day schedule row, made of a day title text view and a RecyclerView of episodes.
 * inflate loads the layout and hands its root to bind. bind resolves both views by id and builds
 * the holder, or throws a NullPointerException naming the absent id.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class ItemDayScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerEpisodes;

  @NonNull
  public final TextView tvDayTitle;

  private ItemDayScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerEpisodes, @NonNull TextView tvDayTitle) {
    this.rootView = rootView;
    this.recyclerEpisodes = recyclerEpisodes;
    this.tvDayTitle = tvDayTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's root layout params are ignored until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation and done by addView when requested, which requires a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.item_day_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // recyclerEpisodes is checked before tvDayTitle, so if both are absent the message names
      // recyclerEpisodes.
      id = R.id.recyclerEpisodes;
      RecyclerView recyclerEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEpisodes == null) {
        break missingId;
      }

      id = R.id.tvDayTitle;
      TextView tvDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else ClassCastException.
      return new ItemDayScheduleBinding((LinearLayout) rootView, recyclerEpisodes, tvDayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, e.g. one ending in
    // id/tvDayTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
