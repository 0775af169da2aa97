/*
 * Binds the settings layout, whose root is a LinearLayout, to seventeen typed view fields, among
 * them the notification switch, the start-page and theme radio buttons and the version text.
 * inflate produces the hierarchy and defers to bind. bind checks each id in turn and either throws
 * naming the first missing one or builds the instance. The constructor only stores the references,
 * so all views are usable as soon as either factory method returns.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the layout root; bind casts to it only after every child lookup
   * has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appSettsAbout;

  @NonNull
  public final LinearLayout appSettsContent;

  @NonNull
  public final RelativeLayout appSettsNotifications;

  @NonNull
  public final SwitchCompat appSettsNotificationsToggle;

  @NonNull
  public final LinearLayout appSettsPrivacy;

  @NonNull
  public final LinearLayout appSettsReportProblem;

  @NonNull
  public final LinearLayout appSettsShare;

  @NonNull
  public final RelativeLayout appSettsStartPage;

  @NonNull
  public final RadioButton appSettsStartPageAnime;

  @NonNull
  public final RadioButton appSettsStartPageHome;

  @NonNull
  public final LinearLayout appSettsTermsConditions;

  @NonNull
  public final RelativeLayout appSettsTheme;

  @NonNull
  public final RadioButton appSettsThemeBlue;

  @NonNull
  public final RadioButton appSettsThemeDarkDarkGray;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView versionTextView;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appSettsAbout, @NonNull LinearLayout appSettsContent,
      @NonNull RelativeLayout appSettsNotifications,
      @NonNull SwitchCompat appSettsNotificationsToggle, @NonNull LinearLayout appSettsPrivacy,
      @NonNull LinearLayout appSettsReportProblem, @NonNull LinearLayout appSettsShare,
      @NonNull RelativeLayout appSettsStartPage, @NonNull RadioButton appSettsStartPageAnime,
      @NonNull RadioButton appSettsStartPageHome, @NonNull LinearLayout appSettsTermsConditions,
      @NonNull RelativeLayout appSettsTheme, @NonNull RadioButton appSettsThemeBlue,
      @NonNull RadioButton appSettsThemeDarkDarkGray, @NonNull ImageView backButton,
      @NonNull TextView textView8, @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.appSettsAbout = appSettsAbout;
    this.appSettsContent = appSettsContent;
    this.appSettsNotifications = appSettsNotifications;
    this.appSettsNotificationsToggle = appSettsNotificationsToggle;
    this.appSettsPrivacy = appSettsPrivacy;
    this.appSettsReportProblem = appSettsReportProblem;
    this.appSettsShare = appSettsShare;
    this.appSettsStartPage = appSettsStartPage;
    this.appSettsStartPageAnime = appSettsStartPageAnime;
    this.appSettsStartPageHome = appSettsStartPageHome;
    this.appSettsTermsConditions = appSettsTermsConditions;
    this.appSettsTheme = appSettsTheme;
    this.appSettsThemeBlue = appSettsThemeBlue;
    this.appSettsThemeDarkDarkGray = appSettsThemeDarkDarkGray;
    this.backButton = backButton;
    this.textView8 = textView8;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, unchanged, on every call.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which a null
    // parent works.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root. The parent,
    // when given, only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; bind still runs on the root after
      // it is added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // A break from any check skips the return at the end of the block, so the code after it runs
    // only when a lookup came back null and id names that view.
    missingId: {
      id = R.id.app_setts_about;
      LinearLayout appSettsAbout = ViewBindings.findChildViewById(rootView, id);
      if (appSettsAbout == null) {
        break missingId;
      }

      id = R.id.app_setts_content;
      LinearLayout appSettsContent = ViewBindings.findChildViewById(rootView, id);
      if (appSettsContent == null) {
        break missingId;
      }

      id = R.id.app_setts_notifications;
      RelativeLayout appSettsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (appSettsNotifications == null) {
        break missingId;
      }

      id = R.id.app_setts_notifications_toggle;
      // findChildViewById is generic, so the cast to SwitchCompat happens on this assignment. A
      // view of another class under this id throws ClassCastException here, not the missing-view
      // exception.
      SwitchCompat appSettsNotificationsToggle = ViewBindings.findChildViewById(rootView, id);
      if (appSettsNotificationsToggle == null) {
        break missingId;
      }

      id = R.id.app_setts_privacy;
      LinearLayout appSettsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (appSettsPrivacy == null) {
        break missingId;
      }

      id = R.id.app_setts_report_problem;
      LinearLayout appSettsReportProblem = ViewBindings.findChildViewById(rootView, id);
      if (appSettsReportProblem == null) {
        break missingId;
      }

      id = R.id.app_setts_share;
      LinearLayout appSettsShare = ViewBindings.findChildViewById(rootView, id);
      if (appSettsShare == null) {
        break missingId;
      }

      id = R.id.app_setts_start_page;
      RelativeLayout appSettsStartPage = ViewBindings.findChildViewById(rootView, id);
      if (appSettsStartPage == null) {
        break missingId;
      }

      // Both start-page radio buttons are required separately; finding one does not excuse the
      // absence of the other.
      id = R.id.app_setts_start_page_anime;
      RadioButton appSettsStartPageAnime = ViewBindings.findChildViewById(rootView, id);
      if (appSettsStartPageAnime == null) {
        break missingId;
      }

      id = R.id.app_setts_start_page_home;
      RadioButton appSettsStartPageHome = ViewBindings.findChildViewById(rootView, id);
      if (appSettsStartPageHome == null) {
        break missingId;
      }

      id = R.id.app_setts_terms_conditions;
      LinearLayout appSettsTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (appSettsTermsConditions == null) {
        break missingId;
      }

      id = R.id.app_setts_theme;
      RelativeLayout appSettsTheme = ViewBindings.findChildViewById(rootView, id);
      if (appSettsTheme == null) {
        break missingId;
      }

      id = R.id.app_setts_theme_blue;
      RadioButton appSettsThemeBlue = ViewBindings.findChildViewById(rootView, id);
      if (appSettsThemeBlue == null) {
        break missingId;
      }

      id = R.id.app_setts_theme_dark_dark_gray;
      RadioButton appSettsThemeDarkDarkGray = ViewBindings.findChildViewById(rootView, id);
      if (appSettsThemeDarkDarkGray == null) {
        break missingId;
      }

      // R.id.backButton is the same id constant the season-view binding uses; lookups are scoped
      // to this rootView, so the two layouts do not clash.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step: a root of another type passes all seventeen
      // lookups and then throws ClassCastException instead of the missing-view error.
      return new ActivitySettingBinding((LinearLayout) rootView, appSettsAbout, appSettsContent,
          appSettsNotifications, appSettsNotificationsToggle, appSettsPrivacy, appSettsReportProblem,
          appSettsShare, appSettsStartPage, appSettsStartPageAnime, appSettsStartPageHome,
          appSettsTermsConditions, appSettsTheme, appSettsThemeBlue, appSettsThemeDarkDarkGray,
          backButton, textView8, versionTextView);
    }
    // Example: if app_setts_theme_blue is absent but every earlier view exists, id equals
    // R.id.app_setts_theme_blue and the exception message ends with id/app_setts_theme_blue.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though no null was dereferenced, so callers that handle
    // a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
