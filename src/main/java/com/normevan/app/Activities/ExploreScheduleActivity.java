/*
 * Shows a weekly airing schedule with a native ad below it. onCreate picks the theme, starts the
 * ad load, then sends seven schedule requests at once, one per weekday. fetchEpisodesForDay parses
 * each reply into a list of Anime. Each reply is stored in that day's slot of a shared array. The
 * list is built only when every slot is filled, and only then do the loader hide and the ad
 * container appear. The ad is loaded separately, bound into its view by populateNativeAdView, held
 * in mNativeAd1 and released in onDestroy.
 */
package com.normevan.app.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.DaysScheduleAdapter;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.DaySchedule;
import com.normevan.app.R;
import com.normevan.app.Utils.AdMobUtils;
import com.normevan.app.databinding.ActivityExploreScheduleBinding;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class ExploreScheduleActivity extends AppCompatActivity {

    private static final String TAG = "ExploreScheduleActivity";
    private ActivityExploreScheduleBinding binding;
    /**
     * Stays null until an ad arrives; kept only so onDestroy can release it.
     */
    private NativeAd mNativeAd1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("themePrefs", Context.MODE_PRIVATE);
        // A missing key reads as true, so the dark theme is the default until the preference is
        // written.
        boolean isDarkTheme = prefs.getBoolean("darkTheme", true);
        setTheme(isDarkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue); // Set theme before super.onCreate()
        super.onCreate(savedInstanceState);
        binding = ActivityExploreScheduleBinding.inflate(getLayoutInflater()); // استخدام ViewBinding
        setContentView(binding.getRoot()); // تعيين الواجهة
        // Runs before the schedule requests, so the ad may be bound into its hidden container
        // before the schedule is shown.
        preloadNativeAds();

        // Index i pairs the English name sent in the query with the Arabic label shown, so both
        // arrays must keep the same order and length 7 to match the loop bound and the slot array;
        // Saturday first makes Saturday the first row.
        String[] englishDays = {
                "Saturdays", "Sundays", "Mondays", "Tuesdays", "Wednesdays", "Thursdays", "Fridays"
        };
        String[] arabicDays = {
                "السبت", "الأحد", "الإثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة"
        };

        // مصفوفة لتخزين البيانات لكل يوم
        final DaySchedule[] schedules = new DaySchedule[7];

        binding.toolbarBackButton.setOnClickListener(v -> finish());

        // Requests are not chained, so replies can arrive in any order; each is written to its own
        // index, so rows follow array order, not arrival order.
        for (int i = 0; i < 7; i++) {
            final String englishDay = englishDays[i];
            final String arabicDay = arabicDays[i];
            // Copied into a final local so the callback writes to the slot of the day that sent
            // the request.
            final int index = i;

            fetchEpisodesForDay(englishDay, (episodes) -> {
                // تخزين البيانات في المصفوفة
                schedules[index] = new DaySchedule(englishDay, arabicDay, episodes);

                // التحقق مما إذا تم تحميل جميع الأيام
                boolean allDaysLoaded = true;
                // Any null slot means a day is still pending. If Monday's reply arrives last, the
                // six earlier callbacks each stop at an empty slot, and only Monday's callback
                // goes on to build the list.
                for (DaySchedule schedule : schedules) {
                    if (schedule == null) {
                        allDaysLoaded = false;
                        break;
                    }
                }
                if (allDaysLoaded) {
                    // إذا تم تحميل جميع الأيام، قم بإعداد RecyclerView
                    runOnUiThread(() -> {
                        // List.of rejects null elements, which the scan above rules out; the list
                        // is a fixed snapshot of the seven filled slots.
                        DaysScheduleAdapter adapter = new DaysScheduleAdapter(ExploreScheduleActivity.this, List.of(schedules));
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ExploreScheduleActivity.this));
                        binding.recyclerView.setAdapter(adapter);
                        // إخفاء الـ loader
                        binding.loader.pageLoader.setVisibility(View.GONE);
                        // The ad container appears only with the schedule, whether or not an ad
                        // has been bound into it yet.
                        binding.postNativeAd.getRoot().setVisibility(View.VISIBLE);
                    });
                }
            });
        }
    }

    //preload native ads
    private void preloadNativeAds() {
        AdMobUtils.loadAppNativeAd(this, new AdMobUtils.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                // A null ad is ignored, so the ad view keeps its layout defaults.
                if (ad != null) {
                    mNativeAd1 = ad;
                    runOnUiThread(() -> {
                        // Posted work may run after the layout is gone, hence the check before
                        // touching the views.
                        if (binding != null && binding.postNativeAd != null) {
                            populateNativeAdView(ad, binding.postNativeAd.adView);
                            binding.postNativeAd.adView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    // Populate the native ad view with data
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        // Get views
        TextView textView = adView.findViewById(R.id.textView);
        LinearLayout linearLayout = adView.findViewById(R.id.linear_ad);

        // Starts in the placeholder state: text shown, ad layout hidden; the end of the method
        // swaps them once ad data is bound.
        textView.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);

        // Checked after the placeholder is set, so a null ad leaves the whole ad view hidden.
        if (nativeAd == null) {
            adView.setVisibility(View.GONE);
            return;
        }

        ImageView ic_ad = adView.findViewById(R.id.ic_ad);
        ic_ad.setImageResource(R.drawable.ic_ad);
        ic_ad.setVisibility(View.VISIBLE);

        // Set the ad view
        adView.setHeadlineView(adView.findViewById(R.id.title));
        adView.setMediaView(adView.findViewById(R.id.media));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setIconView(adView.findViewById(R.id.appIcon));
        adView.setCallToActionView(adView.findViewById(R.id.callToAction));
        adView.setStarRatingView(adView.findViewById(R.id.stars));
        TextView attribution = adView.findViewById(R.id.attribution);

        // Hide call to action button
        View callToActionView = adView.getCallToActionView();
        // Hidden here first; the call-to-action block below shows it again only when the ad has
        // call-to-action text.
        if (callToActionView != null) {
            callToActionView.setVisibility(View.GONE);
        }

        // Set ad data
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // With no media content the media view is hidden rather than left empty.
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        } else {
            adView.getMediaView().setVisibility(View.GONE);
        }

        // Set body if available
        if (nativeAd.getBody() != null) {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.GONE);
        }

        // Set icon if available
        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        } else {
            adView.getIconView().setVisibility(View.GONE);
        }

        // Set call to action button text if available
        if (nativeAd.getCallToAction() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.GONE);
        }

        // Set star rating if available
        if (nativeAd.getStarRating() != null) {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        } else {
            adView.getStarRatingView().setVisibility(View.GONE);
        }

        attribution.setVisibility(View.VISIBLE);
        // Called after every asset view is registered and filled, so the ad object is attached to
        // views that already show its data.
        adView.setNativeAd(nativeAd);
        textView.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Destroys the ad and clears the field before super.onDestroy.
        if (mNativeAd1 != null) {
            mNativeAd1.destroy();
            mNativeAd1 = null;
        }
        super.onDestroy();
    }

    // Callback for fetching episodes
    public interface FetchEpisodesCallback {
        /**
         * Called once per day request with the parsed episodes; failures deliver an empty list
         * rather than an error.
         */
        void onFetched(List<Anime> episodes);
    }

    private void fetchEpisodesForDay(String englishDay, FetchEpisodesCallback callback) {
        // The English day name and a fixed status value are joined into the query as plain text.
        NetworkManager.getInstance(this).getRequest("anime?airing_day=" + englishDay + "&status=مستمر", new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                List<Anime> episodes = new ArrayList<>();
                // A reply that is not an object holding a "data" array is treated as a day with no
                // episodes, not as an error.
                if (result != null && result.isJsonObject()) {
                    JsonElement dataElement = result.getAsJsonObject().get("data");
                    if (dataElement != null && dataElement.isJsonArray()) {
                        JsonArray data = dataElement.getAsJsonArray();
                        for (JsonElement element : data) {
                            // Each array element becomes one Anime object, in the order the server
                            // sent them.
                            Anime episode = new Gson().fromJson(element, Anime.class);
                            episodes.add(episode);
                        }
                    }
                }
                callback.onFetched(episodes);
            }

            @Override
            public void notifyError(String requestType) {
                // An error still fills the day's slot with an empty list, so the completeness
                // check in onCreate can pass and that day shows no episodes.
                callback.onFetched(new ArrayList<>());
            }
        });
    }
}
