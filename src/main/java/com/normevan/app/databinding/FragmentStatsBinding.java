/*
 * Binds the views of the fragment_stats layout: a bar chart and a pie chart from the org.eazegraph
 * library, a pie chart and a rating bar chart from the com.github.mikephil.charting package, a
 * legend container and an included native-ad layout. inflate builds the tree, and bind finds each
 * view by id below the LinearLayout root before calling the private constructor, throwing if any
 * is missing.
 */
package com.normevan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normevan.app.R;

import org.eazegraph.lib.charts.BarChart;
import org.eazegraph.lib.charts.PieChart;

public final class FragmentStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart eazeBarChart;

  @NonNull
  public final PieChart eazePieChart;

  @NonNull
  public final LinearLayout legendContainer;

  /**
   * Fully qualified because the simple names PieChart and BarChart are already imported from the
   * eazegraph library, so both chart families sit side by side.
   */
  @NonNull
  public final com.github.mikephil.charting.charts.PieChart pieChart;

  @NonNull
  public final PostNativeAdBinding postNativeAd;

  @NonNull
  public final com.github.mikephil.charting.charts.BarChart ratingChart;

  /**
   * Same object as rootView, taken by a cast in bind.
   */
  @NonNull
  public final LinearLayout statsContainer;

  private FragmentStatsBinding(@NonNull LinearLayout rootView, @NonNull BarChart eazeBarChart,
      @NonNull PieChart eazePieChart, @NonNull LinearLayout legendContainer,
      @NonNull com.github.mikephil.charting.charts.PieChart pieChart,
      @NonNull PostNativeAdBinding postNativeAd,
      @NonNull com.github.mikephil.charting.charts.BarChart ratingChart,
      @NonNull LinearLayout statsContainer) {
    this.rootView = rootView;
    this.eazeBarChart = eazeBarChart;
    this.eazePieChart = eazePieChart;
    this.legendContainer = legendContainer;
    this.pieChart = pieChart;
    this.postNativeAd = postNativeAd;
    this.ratingChart = ratingChart;
    this.statsContainer = statsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Views are checked in this order, so with both pieChart and ratingChart missing the message
    // names pieChart.
    missingId: {
      id = R.id.eazeBarChart;
      BarChart eazeBarChart = ViewBindings.findChildViewById(rootView, id);
      if (eazeBarChart == null) {
        break missingId;
      }

      id = R.id.eazePieChart;
      PieChart eazePieChart = ViewBindings.findChildViewById(rootView, id);
      if (eazePieChart == null) {
        break missingId;
      }

      id = R.id.legendContainer;
      LinearLayout legendContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.pieChart;
      // The declared type decides which library's PieChart the generic lookup is cast to; a view
      // of the other library's class under this id fails with ClassCastException.
      com.github.mikephil.charting.charts.PieChart pieChart =
          ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.post_native_ad;
      View postNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (postNativeAd == null) {
        break missingId;
      }
      PostNativeAdBinding binding_postNativeAd = PostNativeAdBinding.bind(postNativeAd);

      id = R.id.ratingChart;
      com.github.mikephil.charting.charts.BarChart ratingChart =
          ViewBindings.findChildViewById(rootView, id);
      if (ratingChart == null) {
        break missingId;
      }

      // No lookup for the root: findChildViewById only searches its descendants, so it is cast
      // directly.
      LinearLayout statsContainer = (LinearLayout) rootView;

      return new FragmentStatsBinding((LinearLayout) rootView, eazeBarChart, eazePieChart,
          legendContainer, pieChart, binding_postNativeAd, ratingChart, statsContainer);
    }
    // Reached only by a break; id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
