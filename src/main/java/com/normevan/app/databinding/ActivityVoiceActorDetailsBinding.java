/*
 * Wraps the inflated voice-actor details screen, holding a final, typed reference to each child
 * view that the screen's code reads or updates. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up every required child by id in a fixed order. It then
 * either fills the object through the private constructor or throws, naming the first id it could
 * not find. The children loader, off and postNativeAd are kept as their own binding objects, and
 * main is the root view itself.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityVoiceActorDetailsBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, which getRoot returns. bind casts it to
   * CoordinatorLayout, and it is the same object stored in main.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final CircleImageView imgActor;

  /**
   * Holds the TmpsLoaderViewBinding built from the view with id loader, not the raw view. The off
   * and postNativeAd fields follow the same pattern with their own binding types.
   */
  @NonNull
  public final TmpsLoaderViewBinding loader;

  /**
   * Same instance as rootView, because bind casts the root itself into this field instead of
   * searching below it.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TmpsOfflineViewBinding off;

  @NonNull
  public final PostNativeAdBinding postNativeAd;

  @NonNull
  public final RecyclerView recyclerRoles;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ImageView toolbarCustomButton;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView txtActorLang;

  @NonNull
  public final TextView txtActorName;

  @NonNull
  public final RelativeLayout userProfileCoverParent;

  @NonNull
  public final LinearLayout userProfileSwiper;

  /**
   * Only bind calls this, after every lookup has returned non-null. Each field is therefore
   * assigned exactly once and is never null.
   */
  private ActivityVoiceActorDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView cover, @NonNull Toolbar customToolbar, @NonNull CircleImageView imgActor,
      @NonNull TmpsLoaderViewBinding loader, @NonNull CoordinatorLayout main,
      @NonNull NestedScrollView nestedScrollView, @NonNull TmpsOfflineViewBinding off,
      @NonNull PostNativeAdBinding postNativeAd, @NonNull RecyclerView recyclerRoles,
      @NonNull ImageView toolbarBackButton, @NonNull ImageView toolbarCustomButton,
      @NonNull TextView toolbarTitle, @NonNull TextView txtActorLang,
      @NonNull TextView txtActorName, @NonNull RelativeLayout userProfileCoverParent,
      @NonNull LinearLayout userProfileSwiper) {
    this.rootView = rootView;
    this.cover = cover;
    this.customToolbar = customToolbar;
    this.imgActor = imgActor;
    this.loader = loader;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.off = off;
    this.postNativeAd = postNativeAd;
    this.recyclerRoles = recyclerRoles;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarCustomButton = toolbarCustomButton;
    this.toolbarTitle = toolbarTitle;
    this.txtActorLang = txtActorLang;
    this.txtActorName = txtActorName;
    this.userProfileCoverParent = userProfileCoverParent;
    this.userProfileSwiper = userProfileSwiper;
  }

  /**
   * Returns the same CoordinatorLayout that main holds; this is the view to hand to whatever
   * displays the screen.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the inflated root gets no layout params from any
   * parent.
   */
  @NonNull
  public static ActivityVoiceActorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so inflate returns the layout's own root rather than
   * the parent, and bind works on that root. The root is added to the parent in a separate step,
   * so attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
   */
  @NonNull
  public static ActivityVoiceActorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voice_actor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceActorDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before each lookup. Breaking out of this labeled block therefore
    // leaves id holding the view that was missing, and when several views are absent, the order
    // below decides which one is reported.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      Toolbar customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.imgActor;
      CircleImageView imgActor = ViewBindings.findChildViewById(rootView, id);
      if (imgActor == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Only binding_loader, the wrapped form of the found view, is passed on to the constructor.
      TmpsLoaderViewBinding binding_loader = TmpsLoaderViewBinding.bind(loader);

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView. A root of another type fails here with ClassCastException, but only after cover,
      // customToolbar, imgActor and loader were all found.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.off;
      View off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }
      TmpsOfflineViewBinding binding_off = TmpsOfflineViewBinding.bind(off);

      id = R.id.post_native_ad;
      View postNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (postNativeAd == null) {
        break missingId;
      }
      PostNativeAdBinding binding_postNativeAd = PostNativeAdBinding.bind(postNativeAd);

      id = R.id.recyclerRoles;
      RecyclerView recyclerRoles = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRoles == null) {
        break missingId;
      }

      id = R.id.toolbar_back_button;
      ImageView toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.toolbar_custom_button;
      ImageView toolbarCustomButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtActorLang;
      TextView txtActorLang = ViewBindings.findChildViewById(rootView, id);
      if (txtActorLang == null) {
        break missingId;
      }

      id = R.id.txtActorName;
      TextView txtActorName = ViewBindings.findChildViewById(rootView, id);
      if (txtActorName == null) {
        break missingId;
      }

      id = R.id.user_profile_cover_parent;
      RelativeLayout userProfileCoverParent = ViewBindings.findChildViewById(rootView, id);
      if (userProfileCoverParent == null) {
        break missingId;
      }

      id = R.id.user_profile_swiper;
      LinearLayout userProfileSwiper = ViewBindings.findChildViewById(rootView, id);
      if (userProfileSwiper == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. rootView is cast again for the root field,
      // so root and main end up referring to one object.
      return new ActivityVoiceActorDetailsBinding((CoordinatorLayout) rootView, cover,
          customToolbar, imgActor, binding_loader, main, nestedScrollView, binding_off,
          binding_postNativeAd, recyclerRoles, toolbarBackButton, toolbarCustomButton, toolbarTitle,
          txtActorLang, txtActorName, userProfileCoverParent, userProfileSwiper);
    }
    // Turns the stored int id into a readable resource name of the form package:id/entry. For
    // example, if cover is found but custom_toolbar is not, the message ends in id/custom_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
