/*
 * Binds the ac_account_cp_view layout to a holder with one public field per required view. Both
 * inflate overloads build the tree and hand its root to bind, which looks up every child id in a
 * fixed order. If any id is absent, bind throws an exception that names the first absent one.
 * Otherwise it casts the root to LinearLayout and passes all found views positionally to the
 * private constructor. No view state is changed anywhere, so the binding only exposes views that
 * live in the inflated tree.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AcAccountCpViewBinding implements ViewBinding {
  /**
   * This field is the root of the inflated tree and getRoot returns it; keeping it private means
   * callers reach the root only through the ViewBinding interface method.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and set once by the private constructor. Only bind calls that
   * constructor, and only after every lookup has succeeded, so no field on an instance is ever
   * null.
   */
  @NonNull
  public final Button accountDeleteButton;

  @NonNull
  public final LinearLayout appSettsDeleteAccount;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView btnGivePremium;

  @NonNull
  public final ImageView imageViewOptions;

  @NonNull
  public final CircleImageView isPremium;

  @NonNull
  public final LinearLayout layoutPr;

  @NonNull
  public final TextView profileFavourite;

  @NonNull
  public final ProgressBar progressPremium;

  @NonNull
  public final RelativeLayout snackBarContent;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final LinearLayout userProfileCpAccountInfo;

  @NonNull
  public final TextView userProfileCpComments;

  @NonNull
  public final TextView userProfileCpDisplaynameData;

  @NonNull
  public final ImageView userProfileCpDisplaynameEditPin;

  @NonNull
  public final Button userProfileCpEditFollowEdit;

  @NonNull
  public final TextView userProfileCpEmailData;

  @NonNull
  public final TextView userProfileCpHeaderBiography;

  @NonNull
  public final TextView userProfileCpHeaderDisplayname;

  @NonNull
  public final TextView userProfileCpHeaderMembership;

  @NonNull
  public final Button userProfileCpLogOut;

  @NonNull
  public final TextView userProfileCpPasswordData;

  @NonNull
  public final RelativeLayout userProfileCpPasswordEdit;

  @NonNull
  public final ImageView userProfileCpPasswordEditPin;

  @NonNull
  public final ImageView userProfileCpPremiumMark;

  @NonNull
  public final ImageView userProfileCpProfileCover;

  @NonNull
  public final ProgressBar userProfileCpProfileCoverLoader;

  @NonNull
  public final RelativeLayout userProfileCpProfileCoverParent;

  @NonNull
  public final CircleImageView userProfileCpProfilePhoto;

  @NonNull
  public final FrameLayout userProfileCpProfilePhotoLoader;

  @NonNull
  public final TextView userProfileCpRates;

  @NonNull
  public final TextView userProfileCpReplies;

  @NonNull
  public final ScrollView userProfileCpScroller;

  @NonNull
  public final ImageView userProfileCpSelectProfileCover;

  @NonNull
  public final ImageView userProfileCpSelectProfilePhoto;

  @NonNull
  public final LinearLayout userProfileCpSwiper;

  /**
   * The parameter order matches the field order and the lookup order in bind, and the call at the
   * end of bind passes arguments positionally. Adding or removing a view therefore means changing
   * the field, this list, the assignments and that call together. Swapping two parameters of the
   * same type, such as the Buttons, would compile but bind the wrong views.
   */
  private AcAccountCpViewBinding(@NonNull LinearLayout rootView, @NonNull Button accountDeleteButton,
      @NonNull LinearLayout appSettsDeleteAccount, @NonNull ImageView backButton,
      @NonNull ImageView btnGivePremium, @NonNull ImageView imageViewOptions,
      @NonNull CircleImageView isPremium, @NonNull LinearLayout layoutPr,
      @NonNull TextView profileFavourite, @NonNull ProgressBar progressPremium,
      @NonNull RelativeLayout snackBarContent, @NonNull TextView textView5,
      @NonNull TextView textView8, @NonNull LinearLayout userProfileCpAccountInfo,
      @NonNull TextView userProfileCpComments, @NonNull TextView userProfileCpDisplaynameData,
      @NonNull ImageView userProfileCpDisplaynameEditPin,
      @NonNull Button userProfileCpEditFollowEdit, @NonNull TextView userProfileCpEmailData,
      @NonNull TextView userProfileCpHeaderBiography,
      @NonNull TextView userProfileCpHeaderDisplayname,
      @NonNull TextView userProfileCpHeaderMembership, @NonNull Button userProfileCpLogOut,
      @NonNull TextView userProfileCpPasswordData,
      @NonNull RelativeLayout userProfileCpPasswordEdit,
      @NonNull ImageView userProfileCpPasswordEditPin, @NonNull ImageView userProfileCpPremiumMark,
      @NonNull ImageView userProfileCpProfileCover,
      @NonNull ProgressBar userProfileCpProfileCoverLoader,
      @NonNull RelativeLayout userProfileCpProfileCoverParent,
      @NonNull CircleImageView userProfileCpProfilePhoto,
      @NonNull FrameLayout userProfileCpProfilePhotoLoader, @NonNull TextView userProfileCpRates,
      @NonNull TextView userProfileCpReplies, @NonNull ScrollView userProfileCpScroller,
      @NonNull ImageView userProfileCpSelectProfileCover,
      @NonNull ImageView userProfileCpSelectProfilePhoto,
      @NonNull LinearLayout userProfileCpSwiper) {
    this.rootView = rootView;
    // These are plain reference assignments, so each field points at the same view object that
    // lives in the inflated tree, not at a copy.
    this.accountDeleteButton = accountDeleteButton;
    this.appSettsDeleteAccount = appSettsDeleteAccount;
    this.backButton = backButton;
    this.btnGivePremium = btnGivePremium;
    this.imageViewOptions = imageViewOptions;
    this.isPremium = isPremium;
    this.layoutPr = layoutPr;
    this.profileFavourite = profileFavourite;
    this.progressPremium = progressPremium;
    this.snackBarContent = snackBarContent;
    this.textView5 = textView5;
    this.textView8 = textView8;
    this.userProfileCpAccountInfo = userProfileCpAccountInfo;
    this.userProfileCpComments = userProfileCpComments;
    this.userProfileCpDisplaynameData = userProfileCpDisplaynameData;
    this.userProfileCpDisplaynameEditPin = userProfileCpDisplaynameEditPin;
    this.userProfileCpEditFollowEdit = userProfileCpEditFollowEdit;
    this.userProfileCpEmailData = userProfileCpEmailData;
    this.userProfileCpHeaderBiography = userProfileCpHeaderBiography;
    this.userProfileCpHeaderDisplayname = userProfileCpHeaderDisplayname;
    this.userProfileCpHeaderMembership = userProfileCpHeaderMembership;
    this.userProfileCpLogOut = userProfileCpLogOut;
    this.userProfileCpPasswordData = userProfileCpPasswordData;
    this.userProfileCpPasswordEdit = userProfileCpPasswordEdit;
    this.userProfileCpPasswordEditPin = userProfileCpPasswordEditPin;
    this.userProfileCpPremiumMark = userProfileCpPremiumMark;
    this.userProfileCpProfileCover = userProfileCpProfileCover;
    this.userProfileCpProfileCoverLoader = userProfileCpProfileCoverLoader;
    this.userProfileCpProfileCoverParent = userProfileCpProfileCoverParent;
    this.userProfileCpProfilePhoto = userProfileCpProfilePhoto;
    this.userProfileCpProfilePhotoLoader = userProfileCpProfilePhotoLoader;
    this.userProfileCpRates = userProfileCpRates;
    this.userProfileCpReplies = userProfileCpReplies;
    this.userProfileCpScroller = userProfileCpScroller;
    this.userProfileCpSelectProfileCover = userProfileCpSelectProfileCover;
    this.userProfileCpSelectProfilePhoto = userProfileCpSelectProfilePhoto;
    this.userProfileCpSwiper = userProfileCpSwiper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This covariant override of ViewBinding.getRoot returns the LinearLayout type, so callers
    // need no cast to use layout-specific methods.
    return rootView;
  }

  @NonNull
  public static AcAccountCpViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout params from a
    // container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcAccountCpViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. With a non-null parent the inflater only uses it for layout
    // params, and the explicit addView below attaches the root, so bind sees the same tree either
    // way. If attachToParent is true while parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.ac_account_cp_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view in a fixed order and stops at the first one that is absent; an
   * instance is built only when all lookups return non-null.
   */
  @NonNull
  public static AcAccountCpViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named.
    int id;
    // The labelled block gives a single exit. Any break jumps past the return straight to the
    // error path below, and id still holds the view that was not found.
    missingId: {
      // Lookups run in field order, so a layout missing several views reports only the first. For
      // example, if account_delete_button is present but app_setts_delete_account is absent, the
      // second check breaks and the message names app_setts_delete_account.
      id = R.id.account_delete_button;
      // findChildViewById searches the descendants of rootView rather than rootView itself. Its
      // generic result is cast to the declared type of the local, so a view of the wrong class
      // throws ClassCastException here instead of reaching the null check.
      Button accountDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteButton == null) {
        break missingId;
      }

      id = R.id.app_setts_delete_account;
      LinearLayout appSettsDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (appSettsDeleteAccount == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_give_premium;
      ImageView btnGivePremium = ViewBindings.findChildViewById(rootView, id);
      if (btnGivePremium == null) {
        break missingId;
      }

      id = R.id.imageViewOptions;
      ImageView imageViewOptions = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptions == null) {
        break missingId;
      }

      id = R.id.is_premium;
      // CircleImageView comes from the de.hdodenhof library. The layout must declare that class,
      // or a subclass, for is_premium and user_profile_cp_profile_photo, or these typed lookups
      // fail.
      CircleImageView isPremium = ViewBindings.findChildViewById(rootView, id);
      if (isPremium == null) {
        break missingId;
      }

      id = R.id.layout_pr;
      LinearLayout layoutPr = ViewBindings.findChildViewById(rootView, id);
      if (layoutPr == null) {
        break missingId;
      }

      id = R.id.profile_favourite;
      TextView profileFavourite = ViewBindings.findChildViewById(rootView, id);
      if (profileFavourite == null) {
        break missingId;
      }

      id = R.id.progress_premium;
      ProgressBar progressPremium = ViewBindings.findChildViewById(rootView, id);
      if (progressPremium == null) {
        break missingId;
      }

      id = R.id.snackBarContent;
      RelativeLayout snackBarContent = ViewBindings.findChildViewById(rootView, id);
      if (snackBarContent == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_account_info;
      LinearLayout userProfileCpAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpAccountInfo == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_comments;
      TextView userProfileCpComments = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpComments == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_displayname_data;
      TextView userProfileCpDisplaynameData = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpDisplaynameData == null) {
        break missingId;
      }

      // Each lookup searches from rootView on its own, so the order only decides which missing id
      // is reported first, not whether binding succeeds.
      id = R.id.user_profile_cp_displayname_edit_pin;
      ImageView userProfileCpDisplaynameEditPin = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpDisplaynameEditPin == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_edit_follow_edit;
      Button userProfileCpEditFollowEdit = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpEditFollowEdit == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_email_data;
      TextView userProfileCpEmailData = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpEmailData == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_header_biography;
      TextView userProfileCpHeaderBiography = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpHeaderBiography == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_header_displayname;
      TextView userProfileCpHeaderDisplayname = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpHeaderDisplayname == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_header_membership;
      TextView userProfileCpHeaderMembership = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpHeaderMembership == null) {
        break missingId;
      }

      // Every block repeats the same three steps: set id, look up, break on null. Assigning id
      // before the lookup is what lets the error path name the view that failed.
      id = R.id.user_profile_cp_log_out;
      Button userProfileCpLogOut = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpLogOut == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_password_data;
      TextView userProfileCpPasswordData = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpPasswordData == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_password_edit;
      RelativeLayout userProfileCpPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpPasswordEdit == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_password_edit_pin;
      ImageView userProfileCpPasswordEditPin = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpPasswordEditPin == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_premium_mark;
      ImageView userProfileCpPremiumMark = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpPremiumMark == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_profile_cover;
      ImageView userProfileCpProfileCover = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpProfileCover == null) {
        break missingId;
      }

      // Views whose names mention a loader are plain required children like the rest; bind leaves
      // their visibility untouched, as it does for every view.
      id = R.id.user_profile_cp_profile_cover_loader;
      ProgressBar userProfileCpProfileCoverLoader = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpProfileCoverLoader == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_profile_cover_parent;
      RelativeLayout userProfileCpProfileCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpProfileCoverParent == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_profile_photo;
      CircleImageView userProfileCpProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpProfilePhoto == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_profile_photo_loader;
      FrameLayout userProfileCpProfilePhotoLoader = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpProfilePhotoLoader == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_rates;
      TextView userProfileCpRates = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpRates == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_replies;
      TextView userProfileCpReplies = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpReplies == null) {
        break missingId;
      }

      // Finding the ScrollView does not depend on its own children, because findChildViewById
      // searches the whole subtree below rootView for each id.
      id = R.id.user_profile_cp_scroller;
      ScrollView userProfileCpScroller = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpScroller == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_select_profile_cover;
      ImageView userProfileCpSelectProfileCover = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpSelectProfileCover == null) {
        break missingId;
      }

      id = R.id.user_profile_cp_select_profile_photo;
      ImageView userProfileCpSelectProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpSelectProfilePhoto == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every local declared above is known to be
      // non-null.
      id = R.id.user_profile_cp_swiper;
      LinearLayout userProfileCpSwiper = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCpSwiper == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all child lookups succeed, so a wrong root
      // class surfaces as ClassCastException rather than as the missing-view error.
      return new AcAccountCpViewBinding((LinearLayout) rootView, accountDeleteButton,
          appSettsDeleteAccount, backButton, btnGivePremium, imageViewOptions, isPremium,
          layoutPr, profileFavourite, progressPremium, snackBarContent, textView5, textView8,
          userProfileCpAccountInfo, userProfileCpComments, userProfileCpDisplaynameData,
          userProfileCpDisplaynameEditPin, userProfileCpEditFollowEdit, userProfileCpEmailData,
          userProfileCpHeaderBiography, userProfileCpHeaderDisplayname, userProfileCpHeaderMembership,
          userProfileCpLogOut, userProfileCpPasswordData, userProfileCpPasswordEdit,
          userProfileCpPasswordEditPin, userProfileCpPremiumMark, userProfileCpProfileCover,
          userProfileCpProfileCoverLoader, userProfileCpProfileCoverParent, userProfileCpProfilePhoto,
          userProfileCpProfilePhotoLoader, userProfileCpRates, userProfileCpReplies, userProfileCpScroller,
          userProfileCpSelectProfileCover, userProfileCpSelectProfilePhoto, userProfileCpSwiper);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. This local reuses the label's name, which Java allows because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also escapes from both inflate overloads after inflation has already happened.
    // With attachToParent true, the root has already been added to parent by the time it is
    // thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
