/*
 * Gathers typed references to the views of the fragment_staff layout: a content container, three
 * lists each paired with a title container, an included loader and an included native-ad layout.
 * inflate creates the tree and calls bind, which finds every required id below the RelativeLayout
 * root, wraps the two includes with their own bindings and builds the instance. No field other
 * than rootView refers to the root, which only getRoot exposes.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class FragmentStaffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TmpsLoaderViewBinding loader;

  /**
   * Nested binding over the included post_native_ad layout; its inner views are reached through
   * this object.
   */
  @NonNull
  public final PostNativeAdBinding postNativeAd;

  @NonNull
  public final RecyclerView recyclerMain;

  @NonNull
  public final RecyclerView recyclerStaff;

  @NonNull
  public final RecyclerView recyclerSupport;

  @NonNull
  public final LinearLayout titleMain;

  @NonNull
  public final LinearLayout titleStaff;

  @NonNull
  public final LinearLayout titleSupport;

  private FragmentStaffBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull TmpsLoaderViewBinding loader, @NonNull PostNativeAdBinding postNativeAd,
      @NonNull RecyclerView recyclerMain, @NonNull RecyclerView recyclerStaff,
      @NonNull RecyclerView recyclerSupport, @NonNull LinearLayout titleMain,
      @NonNull LinearLayout titleStaff, @NonNull LinearLayout titleSupport) {
    this.rootView = rootView;
    this.content = content;
    this.loader = loader;
    this.postNativeAd = postNativeAd;
    this.recyclerMain = recyclerMain;
    this.recyclerStaff = recyclerStaff;
    this.recyclerSupport = recyclerSupport;
    this.titleMain = titleMain;
    this.titleStaff = titleStaff;
    this.titleSupport = titleSupport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, which bind
    // needs. parent must be non-null if attachToParent is true, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.fragment_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStaffBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks follow this fixed order, and id is set before each search, so if recyclerStaff and
    // title_support are both absent the error names recyclerStaff.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      TmpsLoaderViewBinding binding_loader = TmpsLoaderViewBinding.bind(loader);

      id = R.id.post_native_ad;
      View postNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (postNativeAd == null) {
        break missingId;
      }
      // bind on the include runs only after its root was found, so a missing include is reported
      // by this method under post_native_ad rather than from inside PostNativeAdBinding.
      PostNativeAdBinding binding_postNativeAd = PostNativeAdBinding.bind(postNativeAd);

      id = R.id.recyclerMain;
      RecyclerView recyclerMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMain == null) {
        break missingId;
      }

      id = R.id.recyclerStaff;
      RecyclerView recyclerStaff = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStaff == null) {
        break missingId;
      }

      id = R.id.recyclerSupport;
      RecyclerView recyclerSupport = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSupport == null) {
        break missingId;
      }

      id = R.id.title_main;
      LinearLayout titleMain = ViewBindings.findChildViewById(rootView, id);
      if (titleMain == null) {
        break missingId;
      }

      id = R.id.title_staff;
      LinearLayout titleStaff = ViewBindings.findChildViewById(rootView, id);
      if (titleStaff == null) {
        break missingId;
      }

      id = R.id.title_support;
      LinearLayout titleSupport = ViewBindings.findChildViewById(rootView, id);
      if (titleSupport == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, so a root of another type throws
      // ClassCastException after all lookups have passed.
      return new FragmentStaffBinding((RelativeLayout) rootView, content, binding_loader,
          binding_postNativeAd, recyclerMain, recyclerStaff, recyclerSupport, titleMain,
          titleStaff, titleSupport);
    }
    // Reached only after a break, so id is the first required id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
