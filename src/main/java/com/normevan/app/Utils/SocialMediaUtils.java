/*
 * Fetches the app's social and legal links from the server and caches them in a private
 * SharedPreferences file. Per-link getters then read from that cache. Until one fetch has
 * succeeded, each getter returns a fixed not-available text. After a fetch, a value is either the
 * server's string or "N/A" when the server left that key out.
 */
package com.normevan.app.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class SocialMediaUtils {
    /**
     * The file name is shared by the fetch writer and every getter, so renaming it hides links
     * cached under the old name.
     */
    private static final String PREFS_NAME = "SocialMediaPrefs";
    /**
     * Local storage keys are separate from the server's field names; for example, the server's
     * privacyPolicy is stored under "privacy-policy".
     */
    private static final String FACEBOOK_KEY = "facebook";
    private static final String INSTAGRAM_KEY = "instagram";
    private static final String YOUTUBE_KEY = "youtube";
    private static final String WEBSITE_KEY = "website";
    private static final String PRIVACY_POLICY_KEY = "privacy-policy";
    private static final String TERMS_OF_SERVICE_KEY = "terms-of-service";
    private static final String X_KEY = "x";
    private static final String CONTACT_EMAIL_KEY = "contact-email";

    private static final String SOCIAL_MEDIA_PATH = "socialMedia";

    // دالة لجلب الروابط من الخادم وتخزينها محلياً
    public static void fetchAndCacheSocialMedia(Context context) {
        NetworkManager networkManager = NetworkManager.getInstance(context);

        networkManager.getRequest("social-media", new IResultData() {
            @Override
            public void notifyResult(JsonElement response) {

                // تحليل JSON والحصول على الروابط
                if (response != null && response.isJsonObject()) {
                    JsonObject jsonObject = response.getAsJsonObject();
                    // A response with no links object writes nothing, so an earlier cache stays as
                    // it was.
                    if (jsonObject.has("links")) {
                        JsonObject linksObject = jsonObject.getAsJsonObject("links");

                        // A missing key becomes "N/A". A key present with a JSON null makes
                        // getAsString throw, and that happens before anything is written.
                        String website = linksObject.has("officialWebsite") ? linksObject.get("officialWebsite").getAsString() : "N/A";
                        String youtube = linksObject.has("youtube") ? linksObject.get("youtube").getAsString() : "N/A";
                        String instagram = linksObject.has("instagram") ? linksObject.get("instagram").getAsString() : "N/A";
                        String facebook = linksObject.has("facebook") ? linksObject.get("facebook").getAsString() : "N/A";
                        String privacyPolicy = linksObject.has("privacyPolicy") ? linksObject.get("privacyPolicy").getAsString() : "N/A";
                        String termsOfUse = linksObject.has("termsOfUse") ? linksObject.get("termsOfUse").getAsString() : "N/A";
                        String x_link = linksObject.has("x") ? linksObject.get("x").getAsString() : "N/A";
                        String email = linksObject.has("contactEmail") ? linksObject.get("contactEmail").getAsString() : "N/A";

                        // تخزين الروابط محلياً باستخدام SharedPreferences
                        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putString(WEBSITE_KEY, website);
                        editor.putString(YOUTUBE_KEY, youtube);
                        editor.putString(INSTAGRAM_KEY, instagram);
                        editor.putString(FACEBOOK_KEY, facebook);
                        editor.putString(PRIVACY_POLICY_KEY, privacyPolicy);
                        editor.putString(TERMS_OF_SERVICE_KEY, termsOfUse);
                        editor.putString(X_KEY, x_link);
                        editor.putString(CONTACT_EMAIL_KEY, email);
                        // All eight values are put through one editor and applied together, so
                        // readers never see a half-updated set. apply writes to disk
                        // asynchronously.
                        editor.apply();
                    }
                }
            }

            // On failure the cache is left unchanged, so the getters keep returning the last
            // fetched values.
            @Override
            public void notifyError(String error) {
            }
        });

    }

    // دالة لاسترجاع رابط Facebook من التخزين المحلي
    public static String getFacebookLink(Context context) {
        return getSocialMediaLink(context, FACEBOOK_KEY);
    }

    // دالة لاسترجاع رابط Instagram من التخزين المحلي
    public static String getInstagramLink(Context context) {
        return getSocialMediaLink(context, INSTAGRAM_KEY);
    }

    // دالة لاسترجاع رابط YouTube من التخزين المحلي
    public static String getYouTubeLink(Context context) {
        return getSocialMediaLink(context, YOUTUBE_KEY);
    }

    // دالة لاسترجاع رابط الموقع الرسمي من التخزين المحلي
    public static String getWebsiteLink(Context context) {
        return getSocialMediaLink(context, WEBSITE_KEY);
    }

    // دالة لاسترجاع رابط Privacy Policy من التخزين المحلي
    public static String getPrivacyPolicyLink(Context context) {
        return getSocialMediaLink(context, PRIVACY_POLICY_KEY);
    }

    // دالة لاسترجاع رابط Terms of Service من التخزين المحلي
    public static String getTermsOfServiceLink(Context context) {
        return getSocialMediaLink(context, TERMS_OF_SERVICE_KEY);
    }

    // دالة عامة لاسترجاع رابط معين بناءً على المفتاح (Key)
    private static String getSocialMediaLink(Context context, String key) {
        // Reads the same file the fetch writes to. The default text comes back only for a key that
        // was never stored, while an "N/A" that was stored is returned as it is.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // يتم إرجاع "رابط غير متوفر" إذا لم يتم العثور على الرابط في SharedPreferences
        return prefs.getString(key, "رابط غير متوفر");
    }

    /**
     * Returns the cached value of the server's x field, or the not-available text if no fetch has
     * succeeded.
     */
    public static String getXLink(Context context) {
        return getSocialMediaLink(context, X_KEY);
    }

    /**
     * Returns the cached value of the server's contactEmail field, or the not-available text if no
     * fetch has succeeded.
     */
    public static String getContactEmail(Context context) {
        return getSocialMediaLink(context, CONTACT_EMAIL_KEY);
    }


}
