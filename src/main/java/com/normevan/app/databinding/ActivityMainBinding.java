/*
 * Turns the inflated activity_main layout into a typed holder. inflate builds the view tree, then
 * bind looks up each required child by id in a fixed order and passes the found views to the
 * private constructor, so a holder exists only once every view has been found. The included
 * toolbar gets wrapped in its own binding during that same pass. getRoot hands back the
 * DrawerLayout, which the activity can set as its content.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.normevan.app.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the main screen, whose root is the DrawerLayout. The toolbar tabs come from
 * the included app_toolbar_main layout and are bound as their own binding.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as DrawerLayout so callers need no cast.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView buttonSearch;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final ImageView profileImagePremium;

  @NonNull
  public final RecyclerView searchList;

  /**
   * A nested binding rather than the raw included view, so callers reach the toolbar's tabs
   * through this field.
   */
  @NonNull
  public final AppToolbarMainBinding toolbarMain;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of these fields is ever null.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ImageView buttonSearch,
      @NonNull EditText editTextSearch, @NonNull ImageView imageView,
      @NonNull CircleImageView profileImage, @NonNull ImageView profileImagePremium,
      @NonNull RecyclerView searchList, @NonNull AppToolbarMainBinding toolbarMain,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.buttonSearch = buttonSearch;
    this.editTextSearch = editTextSearch;
    this.imageView = imageView;
    this.profileImage = profileImage;
    this.profileImagePremium = profileImagePremium;
    this.searchList = searchList;
    this.toolbarMain = toolbarMain;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached tree; the caller still has to place
    // getRoot() on screen, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so the view passed to bind is the layout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding or throws; it never returns null. A root that is not a DrawerLayout fails
   * the final cast with ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The block always ends in a return, so code after it runs only after a break, with id holding
    // the lookup that failed.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      ImageView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_image_premium;
      ImageView profileImagePremium = ViewBindings.findChildViewById(rootView, id);
      if (profileImagePremium == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      // Looked up as a plain View, because the include's own binding decides how its inner views
      // are found.
      View toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }
      // The toolbar is an included layout; its two TabLayouts are looked up inside it.
      AppToolbarMainBinding binding_toolbarMain = AppToolbarMainBinding.bind(toolbarMain);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs only after every lookup, so a missing view is reported before a wrong root
      // type would be.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomNavigation, buttonSearch,
          editTextSearch, imageView, profileImage, profileImagePremium, searchList,
          binding_toolbarMain, viewPager);
    }
    // getResourceName turns the numeric id into the full package:type/entry form; for example, a
    // missing view_pager is reported with a name ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
