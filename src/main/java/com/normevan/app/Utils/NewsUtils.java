/*
 * Helpers for a news detail screen: fetching a news item, binding it into the screen's views and
 * web view, recording a view on the server, sharing text, and loading, showing and binding ads.
 * setupContent fills the title card, starts the image loads, fires recordView and then loads the
 * HTML body. Interstitials load through AdMobUtils and are shown only when one exists and ads are
 * on. Dismissing one resets the AdManager display count. The two native-ad binders run the same
 * steps against two sets of view ids.
 */
package com.normevan.app.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Models.News;
import com.normevan.app.R;
import com.normevan.app.databinding.ActivityNewsViewBinding;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

public class NewsUtils {

    private InterstitialAd interstitialAd;

    public static void loadNews(Context context, int newsId, IResultData resultData) {
        // The id becomes the last path segment, so 42 gives "news/42". The JSON reaches resultData
        // asynchronously.
        String endpoint = "news/" + newsId;
        NetworkManager.getInstance(context).getRequest(endpoint, resultData);
    }


    public static void setupContent(Context context, News news, ActivityNewsViewBinding binding, boolean isDarkTheme) {
        binding.titleNewsPage.itemNewsCardview.setVisibility(View.VISIBLE);
        binding.titleNewsPage.newsDate.setText(news.getDate());
        binding.titleNewsPage.newsRating.setText(AppUtils.formatRating(news.getAverageScore()));
        // The rater count is hidden when there are zero raters, but its text is set either way.
        binding.titleNewsPage.animeDetailsMalRatersCount.setVisibility(news.getTotalRaters() > 0 ? (View.VISIBLE) : (View.GONE));
        binding.titleNewsPage.animeDetailsMalRatersCount.setText(news.getTotalRatersString());
        binding.titleNewsPage.newsTitle.setText(news.getTitle());

        // Glide loads run asynchronously, so this method returns before the images appear.
        Glide.with(context).load(news.getImage()).into(binding.titleNewsPage.newsThumbnail);

        // Editor name, avatar and role-colored border are set only when a user is attached.
        // Otherwise those views keep whatever they showed before.
        if (news.getUser() != null) {
            binding.titleNewsPage.newsEditorName.setText(news.getUser().getUsername());
            Glide.with(context).load(news.getUser().getAvatar()).into(binding.titleNewsPage.newsEditorPhoto);


            binding.titleNewsPage.newsEditorPhoto.setBorderColor(news.getUser().getRoleColor(context));
        }

        // Every call posts one view record, so calling setupContent twice for the same news item
        // records two views.
        recordView(context, news.getId());

        // With a null base URL, the WebView treats the page as about:blank, so relative resource
        // paths in the content don't resolve against the server. AppUtils.htmlContent wraps the
        // body according to isDarkTheme.
        binding.webview.loadDataWithBaseURL(null, AppUtils.htmlContent(news.getContent(), isDarkTheme), "text/html", "UTF-8", null);
    }


    // =================================================================================
    // تحديث نسبة المشاهدة
    private static void recordView(Context context, int newsId) {
        NetworkManager networkManager = NetworkManager.getInstance(context);
        Map<String, Object> postData = new HashMap<>();
        // Both outcomes are ignored, so a failed view record is silent and is never retried.
        networkManager.postRequest("news/add-view/" + newsId, postData, new IResultData() {
            @Override
            public void notifyResult(JsonElement response) {
                // do-nothing
            }

            @Override
            public void notifyError(String error) {
                // do-nothing
            }
        });
    }

    // =================================================================================

    public static void shareText(Context context, int newsId, String text) {
        // The store link is built from the running app's package name, so each build variant links
        // to its own listing.
        String appPackageName = context.getPackageName();
        String playStoreLink = "https://play.google.com/store/apps/details?id=" + appPackageName;

        // مشاركة محتوى الأنمي مع الرابط والنص
        String content = text + "\nتطبيقنا: Anime Ray\n" + playStoreLink;

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);

        // A chooser is shown every time instead of a remembered default. No FLAG_ACTIVITY_NEW_TASK
        // is set, so context needs to be an Activity.
        context.startActivity(Intent.createChooser(sendIntent, "مشاركة عبر"));
    }

    public static void loadNativeAd(Context context, String unitId, AdMobUtils.OnNativeAdLoadedListener listener) {
    }

    // دالة تحميل الإعلان المتبادل (Interstitial Ad)
    public static void loadInterstitialAd(Context context, String unitId, AdMobUtils.OnInterstitialAdLoadedListener listener) {
        // Passes the arguments unchanged to AdMobUtils, which reports back through listener.
        AdMobUtils.loadInterstitialAd(context, unitId, listener);
    }

    public static void showInterstitialAd(Context context, InterstitialAd interstitialAd, boolean isTurnedOffAds) {
        // Does nothing when no ad has loaded or the user turned ads off. The cast below requires
        // context to be an Activity.
        if (interstitialAd != null && !isTurnedOffAds) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Only a dismissed ad resets the display counter. A failure to show leaves the
                    // count as it was.
                    AdManager.resetAdDisplayCount(context);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // do-nothing
                }
            });
            interstitialAd.show((Activity) context);
        }
    }

    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView textView = adView.findViewById(R.id.textView);
        LinearLayout linearLayoutAd = adView.findViewById(R.id.linear_ad);
        // Starts in the placeholder state, with the text shown and the ad layout hidden. The ad
        // layout is swapped in only after binding finishes.
        textView.setVisibility(View.VISIBLE);
        linearLayoutAd.setVisibility(View.GONE);

        if (nativeAd == null) {
            // With no ad, the whole ad view is hidden and no asset views are wired.
            adView.setVisibility(View.GONE);
            return;
        }

        ImageView imageViewAd = adView.findViewById(R.id.ic_ad);
        imageViewAd.setImageResource(R.drawable.ic_ad);
        imageViewAd.setVisibility(View.VISIBLE);

        // Asset views are registered on the NativeAdView before setNativeAd so the ads SDK can tie
        // clicks and impressions to them.
        adView.setHeadlineView(adView.findViewById(R.id.title));
        adView.setMediaView(adView.findViewById(R.id.media));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setIconView(adView.findViewById(R.id.appIcon));
        adView.setCallToActionView(adView.findViewById(R.id.callToAction));
        adView.setStarRatingView(adView.findViewById(R.id.stars));
        TextView attributionView = adView.findViewById(R.id.attribution);
        // The call-to-action starts hidden and is shown again below only when the ad supplies text
        // for it.
        adView.getCallToActionView().setVisibility(View.GONE);

        // Set headline
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Set media
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        } else {
            adView.getMediaView().setVisibility(View.GONE);
        }

        // Set body
        if (nativeAd.getBody() != null) {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        } else {
            // Each optional asset the ad lacks is set to GONE, so the layout collapses around it.
            adView.getBodyView().setVisibility(View.GONE);
        }

        // Set icon
        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        } else {
            adView.getIconView().setVisibility(View.GONE);
        }

        // Set call to action
        if (nativeAd.getCallToAction() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.GONE);
        }

        // Set star rating
        if (nativeAd.getStarRating() != null) {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        } else {
            adView.getStarRatingView().setVisibility(View.GONE);
        }

        attributionView.setVisibility(View.VISIBLE);

        textView.setVisibility(View.GONE);
        linearLayoutAd.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);
        // setNativeAd comes last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Binds the same way as populateNativeAdView, but against the ids ending in 2. The first hide
     * of the call-to-action is skipped when that view isn't found.
     */
    public static void populateNativeAdView2(NativeAd nativeAd, NativeAdView adView) {
        TextView textView = adView.findViewById(R.id.textView2);
        LinearLayout linearLayoutAd = adView.findViewById(R.id.linear_ad2);
        textView.setVisibility(View.VISIBLE);
        linearLayoutAd.setVisibility(View.GONE);

        if (nativeAd == null) {
            adView.setVisibility(View.GONE);
            return;
        }

        ImageView imageViewAd = adView.findViewById(R.id.ic_ad2);
        imageViewAd.setImageResource(R.drawable.ic_ad);
        imageViewAd.setVisibility(View.VISIBLE);

        adView.setHeadlineView(adView.findViewById(R.id.title2));
        adView.setMediaView(adView.findViewById(R.id.media2));
        adView.setBodyView(adView.findViewById(R.id.body2));
        adView.setIconView(adView.findViewById(R.id.appIcon2));
        adView.setCallToActionView(adView.findViewById(R.id.callToAction2));
        adView.setStarRatingView(adView.findViewById(R.id.stars2));
        TextView attributionView = adView.findViewById(R.id.attribution2);

        // Handle the case where CallToActionView might be null
        if (adView.getCallToActionView() != null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        }

        // Set headline
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Set media
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        } else {
            adView.getMediaView().setVisibility(View.GONE);
        }

        // Set body
        if (nativeAd.getBody() != null) {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.GONE);
        }

        // Set icon
        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        } else {
            adView.getIconView().setVisibility(View.GONE);
        }

        // Set call to action
        if (nativeAd.getCallToAction() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.GONE);
        }

        // Set star rating
        if (nativeAd.getStarRating() != null) {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        } else {
            adView.getStarRatingView().setVisibility(View.GONE);
        }

        attributionView.setVisibility(View.VISIBLE);

        // Show the ad view
        textView.setVisibility(View.GONE);
        linearLayoutAd.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);
        adView.setNativeAd(nativeAd);
    }
}
