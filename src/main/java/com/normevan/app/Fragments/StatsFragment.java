/*
 * Shows statistics for one anime, plus one native ad. A pie chart and matching legend show the
 * favourite count and three saved-list counts. A bar chart shows one bar for each key "1" to "10"
 * of a ratings object. onCreate reads the anime from the arguments and starts the ad load.
 * onCreateView inflates the binding, requests "saved-anime/stats/{id}" and adds a touch listener
 * so the parent layout does not take gestures away from the pie chart. The response is parsed and
 * drawn on the UI thread inside one try block, so a missing or malformed field stops drawing at
 * that point instead of crashing.
 */
package com.normevan.app.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Models.Anime;
import com.normevan.app.R;
import com.normevan.app.Utils.AdMobUtils;
import com.normevan.app.databinding.FragmentStatsBinding;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.eazegraph.lib.models.BarModel;
import org.eazegraph.lib.models.PieModel;

public class StatsFragment extends Fragment {

    private static final String TAG = "StatsFragment";


    private FragmentStatsBinding binding;

    private Anime anime;
    /**
     * Kept so onDestroy can release the ad.
     */
    private NativeAd mNativeAd1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {

            // The ad load starts before onCreateView. An ad that arrives while binding is still
            // null is stored but not placed into the view.
            preloadNativeAds();
            anime = getArguments().getParcelable("anime");
        }
    }

    @Override
    public void onDestroy() {
        if (mNativeAd1 != null) {
            mNativeAd1.destroy();
            mNativeAd1 = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStatsBinding.inflate(inflater, container, false);

        if (anime != null) {
            loadStats(anime.getId());
        }

        // On finger down the parent is asked not to intercept, so a scrolling container cannot
        // take the drag over while the finger is on the chart. Up or cancel gives interception
        // back. The listener returns false, so the chart still handles the event itself.
        binding.eazePieChart.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            return false;
        });

        return binding.getRoot();
    }

    private void preloadNativeAds() {
        AdMobUtils.loadAppNativeAd(getContext(), new AdMobUtils.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                if (nativeAd != null) {
                    mNativeAd1 = nativeAd;
                    if (isAdded() && getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            if (binding != null && binding.postNativeAd != null) {
                                populateNativeAdView(nativeAd, binding.postNativeAd.adView);
                                binding.postNativeAd.adView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Same binding steps as the ad setup in the staff screen: placeholder text first, each
     * optional asset hidden when absent, then setNativeAd, and only then the real ad layout is
     * shown. A null ad leaves the adView gone.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView textView = adView.findViewById(R.id.textView);
        LinearLayout linear_ad = adView.findViewById(R.id.linear_ad);
        textView.setVisibility(View.VISIBLE);
        linear_ad.setVisibility(View.GONE);
        if (nativeAd == null) {
            adView.setVisibility(View.GONE);
            return;
        }


        ImageView icAd = adView.findViewById(R.id.ic_ad);
        icAd.setImageResource(R.drawable.ic_ad);
        icAd.setVisibility(View.VISIBLE);

        adView.setHeadlineView(adView.findViewById(R.id.title));

        // Set other ad assets.
        adView.setMediaView(adView.findViewById(R.id.media));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setIconView(adView.findViewById(R.id.appIcon));
        adView.setCallToActionView(adView.findViewById(R.id.callToAction));
        adView.setStarRatingView(adView.findViewById(R.id.stars));
        TextView attributionView = adView.findViewById(R.id.attribution);

        // The call-to-action starts hidden and is shown again below only when the ad supplies its
        // text.
        if (adView.getCallToActionView() != null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Handle the media content.
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        } else {
            adView.getMediaView().setVisibility(View.GONE);
        }

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

// Make the attribution text view visible.
        attributionView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        linear_ad.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);

    }

    private void loadStats(int animeId) {
        // Relative endpoint, e.g. id 21 gives "saved-anime/stats/21".
        NetworkManager.getInstance(requireContext()).getRequest("saved-anime/stats/" + animeId, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                // ضمان التنفيذ على واجهة المستخدم في كل مرة يكتمل فيها الطلب
                if (isAdded()) {
                    requireActivity().runOnUiThread(() -> {
                        // Only the state before onCreateView has run leaves binding null here.
                        if (binding == null) return;

                        // Any exception is swallowed, and drawing stops at the failing step. For
                        // example, a missing "ratings" object makes has throw on the first bar
                        // after clearChart has run. The pie and legend stay drawn but the bar
                        // chart is left empty.
                        try {
                            // Expected shape: "favoriteCount" as an integer, "savedCounts" holding
                            // integer "watching", "watched" and "later", and a "ratings" object
                            // keyed by score.
                            int fav = result.getAsJsonObject().get("favoriteCount").getAsInt();
                            JsonElement saved = result.getAsJsonObject().get("savedCounts");
                            int watching = saved.getAsJsonObject().get("watching").getAsInt();
                            int watched = saved.getAsJsonObject().get("watched").getAsInt();
                            int later = saved.getAsJsonObject().get("later").getAsInt();

                            // تحديث الـ Pie Chart
                            binding.eazePieChart.clearChart();
                            // The chart is cleared first, so a repeated response replaces the four
                            // slices instead of adding more.
                            binding.eazePieChart.addPieSlice(new PieModel("اضافها للمفضلة", fav, Color.parseColor("#29B6F6")));
                            binding.eazePieChart.addPieSlice(new PieModel("يشاهده", watching, Color.parseColor("#AB47BC")));
                            binding.eazePieChart.addPieSlice(new PieModel("شاهده", watched, Color.parseColor("#66BB6A")));
                            binding.eazePieChart.addPieSlice(new PieModel("لاحقًا", later, Color.parseColor("#FFA726")));
                            binding.eazePieChart.startAnimation();

                            // تحديث الـ Legend (شرح الألوان)
                            binding.legendContainer.removeAllViews();
                            // The legend is rebuilt in the same order and with the same colours as
                            // the pie slices. A slice and its legend row must be changed together.
                            addLegendItem("المفضلة", "#29B6F6");
                            addLegendItem("يشاهده", "#AB47BC");
                            addLegendItem("شاهده", "#66BB6A");
                            addLegendItem("لاحقًا", "#FFA726");

                            // تحديث الأعمدة البيانية (Bar Chart)
                            JsonObject ratingsJson = result.getAsJsonObject().getAsJsonObject("ratings");
                            binding.eazeBarChart.clearChart();
                            // The loop always makes ten bars, and a missing key draws as 0. For
                            // example, ratings {"8": 5} gives nine bars of 0 and bar "8" at 5.
                            for (int i = 1; i <= 10; i++) {
                                int value = ratingsJson.has(String.valueOf(i))
                                        ? ratingsJson.get(String.valueOf(i)).getAsInt() : 0;
                                binding.eazeBarChart.addBar(new BarModel("" + i, value, Color.parseColor("#FFA726")));
                            }
                            binding.eazeBarChart.startAnimation();
                        } catch (Exception e) {
                                // حماية إضافية في حال كانت البيانات غير متوفرة
                        }
                    });
                }
            }

            // Errors are ignored, so both charts stay as inflated.
            @Override
            public void notifyError(String errorMsg) {
            }
        });
    }

    /**
     * Adds one legend row to legendContainer: a coloured square, then a gray label. Padding,
     * margins and the 40 by 40 size are in pixels, while setTextSize(16) is in scaled pixels. It
     * needs binding to be set and the fragment to be attached, because of requireContext.
     */
    private void addLegendItem(String label, String colorHex) {
        LinearLayout container = new LinearLayout(requireContext());
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setPadding(0, 8, 0, 8);
        container.setGravity(android.view.Gravity.CENTER);

        View colorBox = new View(requireContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(40, 40);
        params.setMargins(16, 0, 16, 0);
        colorBox.setLayoutParams(params);
        colorBox.setBackgroundColor(Color.parseColor(colorHex));

        TextView text = new TextView(requireContext());
        text.setText(label);
        text.setTextColor(Color.GRAY);
        text.setTextSize(16);

        container.addView(colorBox);
        container.addView(text);
        binding.legendContainer.addView(container);
    }

}
