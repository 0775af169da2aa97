/*
 * Counts ad opportunities in a static field that each call reloads from or writes back to the
 * AdPreferences file. It uses the same key as AdMobUtils, so the two classes share one counter. It
 * also stores a separate ad-displayed flag.
 */
package com.normevan.app.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AdManager {

    private static final String PREFS_NAME = "AdPreferences";
    private static final String KEY_AD_COUNT = "adDisplayCount";
    private static final String KEY_AD_DISPLAYED = "adDisplayed";
    private static int maxAdsToShow = 3; // Default value
    private static int adDisplayCount = 0;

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

    public static void resetAdDisplayCount(Context context) {
        adDisplayCount = 0;
        saveAdDisplayCount(context);
    }

    /**
     * Reloads the count first, so a value written elsewhere is respected. With the fixed limit of
     * 3 and a stored 0, the first three calls return false and raise the count to 1, 2 and 3. From
     * then on every call returns true without changing the count, until resetAdDisplayCount sets
     * it back to 0.
     */
    public static boolean shouldShowAd(Context context) {
        loadAdDisplayCount(context);
        if (adDisplayCount >= maxAdsToShow) {
            return true;
        }

        adDisplayCount++;
        saveAdDisplayCount(context);
        return false;
    }

    public static boolean wasAdDisplayed(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_AD_DISPLAYED, false);
    }

    public static void setAdDisplayed(Context context, boolean displayed) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY_AD_DISPLAYED, displayed);
        editor.apply();
    }

}
