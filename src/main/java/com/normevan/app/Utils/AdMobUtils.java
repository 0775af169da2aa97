/*
 * Manages Google Mobile Ads for the app. Ad unit IDs come from the server list or a copy cached in
 * preferences, and are kept in a static map keyed by ad type. Each loader looks up the ID for a
 * type and reports the ad to a listener, or null when no ID is known or loading fails.
 * Interstitials of type "interstitial" are also throttled by a display counter and a
 * server-supplied limit, both stored in the AdPreferences file shared with AdManager. All state is
 * static, so loadAds or fetchAds must have run before any loader can find an ID.
 */
package com.normevan.app.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AdMobUtils {

    private static final String PREFS_NAME = "AdPreferences";
    private static final String KEY_AD_COUNT = "adDisplayCount";
    private static final String KEY_MAX_ADS_TO_SHOW = "maxAdsToShow";
    private static final String KEY_ADS_LIST = "ads_list";
    /**
     * In-memory copies of the limit and the counter. shouldShowAd reloads both from preferences
     * before using them.
     */
    private static int maxAdsToShow = 0;
    private static int adDisplayCount = 0;
    /**
     * Maps each ad type to a small map whose only key is "content", which holds that type's ad
     * unit ID.
     */
    private static final Map<String, Map<String, String>> adUnits = new HashMap<>();
    private static final Random random = new Random();
    /**
     * The last interstitial loaded by loadInterstitialAd, replaced on each successful load.
     */
    private static InterstitialAd interstitialAd;


    /**
     * The work runs in the SDK initialization callback. The limit and count are loaded, and the
     * server limit fetched, only once the SDK is ready. Ad unit IDs are not loaded here.
     */
    public static void initialize(Context context) {
        MobileAds.initialize(context, initializationStatus -> {
            loadMaxAdsToShow(context);
            loadAdDisplayCount(context);
            fetchMaxAds(context);
        });
    }

    public static void loadMaxAdsToShow(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Falls back to 3 until a limit has been saved.
        maxAdsToShow = prefs.getInt(KEY_MAX_ADS_TO_SHOW, 3);
    }

    public static void saveMaxAdsToShow(Context context, int maxAds) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_MAX_ADS_TO_SHOW, maxAds);
        editor.apply();
    }

    public static void loadAdDisplayCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        adDisplayCount = prefs.getInt(KEY_AD_COUNT, 0);
    }

    public static void saveAdDisplayCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_AD_COUNT, adDisplayCount);
        editor.apply();
    }
    public static void fetchMaxAds(Context context) {
        String url = "ads/getMaxAds";

        // Use the GET method
        NetworkManager.getInstance(context).getRequest(url, new IResultData() {
            @Override
            public void notifyResult(JsonElement object) {
                if (object != null && object.isJsonObject()) {
                    JsonObject response = object.getAsJsonObject();
                    // A response without maxAds sets the limit to 0, which makes shouldShowAd
                    // return true on every call.
                    int newMaxAdsToShow = response.has("maxAds") ? response.get("maxAds").getAsInt() : 0;

                    // Update
                    maxAdsToShow = newMaxAdsToShow;
                    // Persisted because shouldShowAd reloads the limit from preferences rather
                    // than using the field.
                    saveMaxAdsToShow(context, newMaxAdsToShow);
                }
            }

            // Errors are ignored, so the previously saved limit stays in effect.
            @Override
            public void notifyError(String requestType) {
            }
        });
    }


    public static void fetchAds(Context context) {
        String url = "ads/list";

        NetworkManager.getInstance(context).getRequest(url, new IResultData() {
            @Override
            public void notifyResult(JsonElement object) {
                if (object != null && object.isJsonObject()) {
                    JsonObject response = object.getAsJsonObject();

                    // Ensure 'ads' field is present and valid
                    if (response.has("ads") && response.get("ads").isJsonArray()) {
                        // adUnits is cleared only once a valid ads array has arrived. A failed or
                        // malformed response keeps the current IDs.
                        JsonArray adsArray = response.getAsJsonArray("ads");

                        // Clear previous ad data
                        adUnits.clear();

                        // Iterate through the ads array and process each ad
                        for (JsonElement adElement : adsArray) {
                            if (adElement.isJsonObject()) {
                                JsonObject adObject = adElement.getAsJsonObject();

                                // Extract type and content from the ad object
                                String type = adObject.has("type") ? adObject.get("type").getAsString() : "";
                                String content = adObject.has("content") ? adObject.get("content").getAsString() : "";

                                // If valid data exists, add it to adUnits
                                if (!type.isEmpty() && !content.isEmpty()) {
                                    // An entry with the same type overwrites earlier content, so
                                    // the last one in the array wins. Entries with a missing or
                                    // empty type or content were skipped by the check above.
                                    Map<String, String> adDetails = adUnits.getOrDefault(type, new HashMap<>());
                                    adDetails.put("content", content);
                                    adUnits.put(type, adDetails);
                                }
                            }
                        }

                        // Save ads data to SharedPreferences
                        saveAds(context, adsArray);
                    }
                }
            }

            // Network errors are ignored, leaving adUnits and the cache as they were.
            @Override
            public void notifyError(String requestType) {
            }
        });
    }


    /**
     * Stores the whole array as received, skipped entries included. loadAds applies the same
     * filtering when it reads the array back.
     */
    private static void saveAds(Context context, JsonArray adsArray) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_ADS_LIST, adsArray.toString());
        editor.apply();
    }

    // Load the ads saved in SharedPreferences
    public static void loadAds(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String adsJsonString = prefs.getString(KEY_ADS_LIST, null);
        // When nothing is cached yet, adUnits is left untouched.
        if (adsJsonString != null) {
            try {
                // Parsing happens before clear(), so a cached value that fails to parse leaves
                // adUnits unchanged and the exception is only printed.
                JsonArray adsArray = JsonParser.parseString(adsJsonString).getAsJsonArray();
                adUnits.clear(); // Clear previous ad data

                for (JsonElement adElement : adsArray) {
                    if (adElement.isJsonObject()) {
                        JsonObject adObject = adElement.getAsJsonObject();
                        String type = adObject.has("type") ? adObject.get("type").getAsString() : "";
                        String content = adObject.has("content") ? adObject.get("content").getAsString() : "";

                        if (!type.isEmpty() && !content.isEmpty()) {
                            Map<String, String> adDetails = adUnits.getOrDefault(type, new HashMap<>());
                            adDetails.put("content", content);
                            adUnits.put(type, adDetails);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Provide a method to get ad unit ID by type
    public static String getAdUnitId(String type) {
        // Each loader below passes null straight to its listener when no ID is found, so no ads
        // load until loadAds or fetchAds has filled the map.
        if (adUnits.containsKey(type)) {
            Map<String, String> adDetails = adUnits.get(type);
            return adDetails.get("content");
        }
        return null; // Return null if no ad of that type is available
    }


    /**
     * Unlike AdManager's version, this resets the counter when the limit is reached. With a limit
     * of 3 and a stored count of 0, calls one to three return false and leave counts 1, 2 and 3.
     * The fourth call sees 3 >= 3, stores 0 and returns true, so one call in four allows an ad. A
     * limit of 0 returns true every time.
     */
    public static boolean shouldShowAd(Context context) {
        loadMaxAdsToShow(context);
        loadAdDisplayCount(context);
        if (adDisplayCount >= maxAdsToShow) {
            adDisplayCount = 0; // Reset count after showing max ads
            saveAdDisplayCount(context);
            return true;
        }
        adDisplayCount++;
        saveAdDisplayCount(context);
        return false;
    }

    /**
     * Only clears the stored reference to the last interstitial. Nothing is called on the ad
     * itself.
     */
    public static void hideAds() {
        if (interstitialAd != null) {
            interstitialAd = null; // Set to null to hide it
        }
    }

    public static void cancelAdLoading() {
        // Detaches the full-screen content callback from the last loaded interstitial, if there is
        // one. A load request already in flight is not touched.
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
        }
    }

    public static void loadAppNativeAd(Context context, OnNativeAdLoadedListener nativeAdLoadedListener) {


        // Uses a fixed ad type key instead of a parameter. Otherwise it behaves like loadNativeAd.
        String adUnitId = getAdUnitId("native_video3");
        if (adUnitId == null) {
            nativeAdLoadedListener.onNativeAdLoaded(null);
            return;
        }
        // The listener receives the ad on success and null on load failure, so it must handle
        // null.
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(nativeAdLoadedListener::onNativeAdLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        nativeAdLoadedListener.onNativeAdLoaded(null);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build());

        AdLoader adLoader = builder.build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    public static void loadNativeAd(Context context, String adType, OnNativeAdLoadedListener nativeAdLoadedListener) {
        String adUnitId = getAdUnitId(adType);
        if (adUnitId == null) {
            nativeAdLoadedListener.onNativeAdLoaded(null);
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId)
                .forNativeAd(nativeAdLoadedListener::onNativeAdLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        nativeAdLoadedListener.onNativeAdLoaded(null);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build());

        AdLoader adLoader = builder.build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);

    }

    public static void loadRewardedAd(Context context, OnRewardedAdLoadedListener rewardedListener) {
        // Looks up the fixed "rewarded" type. A missing ID and a load failure both arrive as
        // onRewardedAdLoaded(null).
        String adUnitId = getAdUnitId("rewarded");
        if (adUnitId == null) {
            rewardedListener.onRewardedAdLoaded(null);
            return;
        }

        RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                rewardedListener.onRewardedAdLoaded(rewardedAd);
            }


            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedListener.onRewardedAdLoaded(null);
            }
        });
    }


    public static void loadInterstitialAd(Context context, String adType, OnInterstitialAdLoadedListener listener) {
        String adUnitId = getAdUnitId(adType);
        // shouldShowAd runs whenever an ID exists, for every adType, so each call advances the
        // shared counter. Its result blocks the load only when adType is exactly "interstitial".
        // Any other type always loads once an ID is known.
        if (adUnitId == null || (!shouldShowAd(context) && adType.equals("interstitial"))) {
            listener.onInterstitialAdLoaded(null);
            return;
        }

        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Kept in the static field so that hideAds and cancelAdLoading can act on it
                // later.
                interstitialAd = ad;
                listener.onInterstitialAdLoaded(interstitialAd);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                listener.onInterstitialAdLoaded(null);
            }
        });
    }

    public interface OnAdLoadedListener {
        void onAdLoaded(AdView adView);
    }

    public interface OnInterstitialAdLoadedListener {
        void onInterstitialAdLoaded(InterstitialAd interstitialAd);
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public interface OnRewardedAdLoadedListener {
        void onRewardedAdFailedToLoad(LoadAdError loadAdError);

        void onRewardedAdLoaded(RewardedAd rewardedAd);
    }


}
