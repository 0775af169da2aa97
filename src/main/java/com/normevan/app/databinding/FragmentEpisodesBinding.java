/*
 * Wraps the inflated episodes layout and exposes three required children as typed fields: two
 * included layouts, each held through its own binding, and a RecyclerView. Callers can use either
 * inflate overload, both of which end in bind, or pass an already inflated root straight to bind.
 * On every path, bind checks each child and throws at the first one that is absent. A binding that
 * gets built therefore never holds a null field.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

public final class FragmentEpisodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TmpsLoaderViewBinding loader;

  @NonNull
  public final PostNativeAdBinding postNativeAd;

  @NonNull
  public final RecyclerView recyclerEpisodes;

  private FragmentEpisodesBinding(@NonNull LinearLayout rootView, @NonNull TmpsLoaderViewBinding loader,
      @NonNull PostNativeAdBinding postNativeAd, @NonNull RecyclerView recyclerEpisodes) {
    this.rootView = rootView;
    this.loader = loader;
    this.postNativeAd = postNativeAd;
    this.recyclerEpisodes = recyclerEpisodes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is never attached during inflation.
    // Attaching happens just below, and it needs a non-null parent whenever attachToParent is
    // true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpisodesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      // For example, if post_native_ad is absent, the loader is bound first, id becomes
      // R.id.post_native_ad, and the exception names that id.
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
      PostNativeAdBinding binding_postNativeAd = PostNativeAdBinding.bind(postNativeAd);

      id = R.id.recyclerEpisodes;
      RecyclerView recyclerEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEpisodes == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view message.
      return new FragmentEpisodesBinding((LinearLayout) rootView, binding_loader, binding_postNativeAd,
          recyclerEpisodes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
