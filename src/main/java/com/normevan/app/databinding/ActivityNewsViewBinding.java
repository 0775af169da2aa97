package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

/**
 * Holds the views of the news page. The header card and the two native ad slots are included
 * layouts and are bound as their own bindings.
 */
public final class ActivityNewsViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView commentButton;

  @NonNull
  public final PostNativeAdBinding postNativeAd;

  @NonNull
  public final PostNativeAd2Binding postNativeAd2;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TitleNewsPageBinding titleNewsPage;

  @NonNull
  public final WebView webview;

  private ActivityNewsViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView commentButton,
      @NonNull PostNativeAdBinding postNativeAd, @NonNull PostNativeAd2Binding postNativeAd2,
      @NonNull ImageView shareButton, @NonNull TitleNewsPageBinding titleNewsPage,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.commentButton = commentButton;
    this.postNativeAd = postNativeAd;
    this.postNativeAd2 = postNativeAd2;
    this.shareButton = shareButton;
    this.titleNewsPage = titleNewsPage;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so the view passed to bind is the layout root.
    View root = inflater.inflate(R.layout.activity_news_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding or throws; it never returns null.
   */
  @NonNull
  public static ActivityNewsViewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.commentButton;
      ImageView commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.post_native_ad;
      View postNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (postNativeAd == null) {
        break missingId;
      }
      // Both ad layouts hold a view with id adView. Each is bound inside its own include, so the
      // two adView fields are different views.
      PostNativeAdBinding binding_postNativeAd = PostNativeAdBinding.bind(postNativeAd);

      id = R.id.post_native_ad2;
      View postNativeAd2 = ViewBindings.findChildViewById(rootView, id);
      if (postNativeAd2 == null) {
        break missingId;
      }
      PostNativeAd2Binding binding_postNativeAd2 = PostNativeAd2Binding.bind(postNativeAd2);

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.titleNewsPage;
      View titleNewsPage = ViewBindings.findChildViewById(rootView, id);
      if (titleNewsPage == null) {
        break missingId;
      }
      TitleNewsPageBinding binding_titleNewsPage = TitleNewsPageBinding.bind(titleNewsPage);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here rather than the
      // missing-view error.
      return new ActivityNewsViewBinding((CoordinatorLayout) rootView, backButton, commentButton,
          binding_postNativeAd, binding_postNativeAd2, shareButton, binding_titleNewsPage,
          webview);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
