/*
 * Wraps a filter bottom sheet with three sections: four season buttons in a toggle group with a
 * label, a year toggle group with a title, and a RecyclerView of studios with a title. inflate
 * loads the sheet unattached, optionally adds it to parent, and hands the root to bind. bind looks
 * up eleven children in order and returns a binding only if all of them exist. The binding holds
 * view references only; no adapter, listener or selection is set up here.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class BottomSheetFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each season button is a separate required field. bind checks them in the order fall, spring,
   * summer, winter, which follows the id names rather than the order of the seasons.
   */
  @NonNull
  public final MaterialButton buttonFall;

  @NonNull
  public final MaterialButton buttonSpring;

  @NonNull
  public final MaterialButton buttonSummer;

  @NonNull
  public final MaterialButton buttonWinter;

  @NonNull
  public final LinearLayout filterContainer;

  /**
   * Both toggle groups are the same class, but only the season group's buttons get fields of their
   * own here.
   */
  @NonNull
  public final MaterialButtonToggleGroup seasonButtons;

  @NonNull
  public final TextView seasonLabel;

  /**
   * Bound as-is; neither an adapter nor a layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView studiosRecycler;

  @NonNull
  public final TextView titleStudios;

  @NonNull
  public final TextView titleYear;

  @NonNull
  public final MaterialButtonToggleGroup yearToggleGroup;

  private BottomSheetFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonFall, @NonNull MaterialButton buttonSpring,
      @NonNull MaterialButton buttonSummer, @NonNull MaterialButton buttonWinter,
      @NonNull LinearLayout filterContainer, @NonNull MaterialButtonToggleGroup seasonButtons,
      @NonNull TextView seasonLabel, @NonNull RecyclerView studiosRecycler,
      @NonNull TextView titleStudios, @NonNull TextView titleYear,
      @NonNull MaterialButtonToggleGroup yearToggleGroup) {
    this.rootView = rootView;
    this.buttonFall = buttonFall;
    this.buttonSpring = buttonSpring;
    this.buttonSummer = buttonSummer;
    this.buttonWinter = buttonWinter;
    this.filterContainer = filterContainer;
    this.seasonButtons = seasonButtons;
    this.seasonLabel = seasonLabel;
    this.studiosRecycler = studiosRecycler;
    this.titleStudios = titleStudios;
    this.titleYear = titleYear;
    this.yearToggleGroup = yearToggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; attaching is left to the
    // attachToParent branch.
    View root = inflater.inflate(R.layout.bottom_sheet_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Eleven checks in a row. Example: if the first ten ids are present and year_toggle_group is
      // missing, id ends as R.id.year_toggle_group. That is the name reported, and the root cast
      // below is never reached.
      id = R.id.button_fall;
      MaterialButton buttonFall = ViewBindings.findChildViewById(rootView, id);
      if (buttonFall == null) {
        break missingId;
      }

      id = R.id.button_spring;
      MaterialButton buttonSpring = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpring == null) {
        break missingId;
      }

      id = R.id.button_summer;
      MaterialButton buttonSummer = ViewBindings.findChildViewById(rootView, id);
      if (buttonSummer == null) {
        break missingId;
      }

      id = R.id.button_winter;
      MaterialButton buttonWinter = ViewBindings.findChildViewById(rootView, id);
      if (buttonWinter == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.season_buttons;
      MaterialButtonToggleGroup seasonButtons = ViewBindings.findChildViewById(rootView, id);
      if (seasonButtons == null) {
        break missingId;
      }

      id = R.id.season_label;
      TextView seasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (seasonLabel == null) {
        break missingId;
      }

      id = R.id.studios_recycler;
      // The assignment casts to the androidx RecyclerView, so a view of another class with this id
      // makes bind throw ClassCastException.
      RecyclerView studiosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (studiosRecycler == null) {
        break missingId;
      }

      id = R.id.title_studios;
      TextView titleStudios = ViewBindings.findChildViewById(rootView, id);
      if (titleStudios == null) {
        break missingId;
      }

      id = R.id.title_year;
      TextView titleYear = ViewBindings.findChildViewById(rootView, id);
      if (titleYear == null) {
        break missingId;
      }

      id = R.id.year_toggle_group;
      MaterialButtonToggleGroup yearToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (yearToggleGroup == null) {
        break missingId;
      }

      // Built only after every lookup has succeeded, so a caller never receives a partly filled
      // sheet.
      return new BottomSheetFilterBinding((LinearLayout) rootView, buttonFall, buttonSpring,
          buttonSummer, buttonWinter, filterContainer, seasonButtons, seasonLabel, studiosRecycler,
          titleStudios, titleYear, yearToggleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also propagates out of both inflate methods, since they return bind's result
    // directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
