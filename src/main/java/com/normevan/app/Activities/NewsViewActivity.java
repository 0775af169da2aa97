/*
 * Shows one news article. The header is filled right away from the News object passed in the
 * intent. The full article is then fetched by id and handed to NewsUtils to render, and the
 * saved-state check and the save, comment and share handlers are set up from that callback.
 * Alongside, it loads the user's own rating, two native ads into fixed slots, and, depending on
 * intent flags and a stored per-article flag, an interstitial ad. Seek-bar and delete-icon actions
 * go through updateRating or deleteRating to the ratings endpoint, and each response rewrites the
 * average and rater-count views. The isFinishing flag, set on back press and on destroy, stops a
 * late interstitial from being kept.
 */
package com.normevan.app.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.News;
import com.normevan.app.R;
import com.normevan.app.Utils.AdMobUtils;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.Utils.DialogUtils;
import com.normevan.app.Utils.NewsUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.ActivityNewsViewBinding;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.HashMap;
import java.util.List;

/**
 * Activity for viewing news articles with rating, saving, and comments features
 */
public class NewsViewActivity extends AppCompatActivity {
    /**
     * Written by network callbacks and ad listeners. The native-ad listeners can fire before it is
     * assigned, so they null-check it.
     */
    private ActivityNewsViewBinding binding;
    /**
     * Read once in onCreate. Used to pick the theme and also passed to NewsUtils.setupContent, so
     * the rendered article matches the activity theme.
     */
    private boolean useDarkTheme;
    private boolean adShown = false;
    /**
     * Set true in onBackPressed and onDestroy. The interstitial load callback checks it so that an
     * ad arriving after the user leaves is not stored.
     */
    private boolean isFinishing = false;

    // Native ads
    private NativeAd mNativeAd1;
    /**
     * Both native ads are kept as fields so onDestroy can call destroy on them, even when they
     * were never shown because binding was not ready yet.
     */
    private NativeAd mNativeAd2;

    // UI Components
    private IndicatorSeekBar rateSeekBar;

    // Ad management
    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup theme based on user preference
        SharedPreferences preferences = getSharedPreferences("themePrefs", MODE_PRIVATE);
        // With no stored preference, the default is true, so a fresh install gets the dark theme.
        useDarkTheme = preferences.getBoolean("darkTheme", true);
        // The theme must be set before super.onCreate and before the layout is inflated, or the
        // views would be built with the manifest theme instead.
        setTheme(useDarkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);

        // Initialize ads
        preloadNativeAds();

        // preloadNativeAds runs before this and before binding exists. Its listeners therefore
        // tolerate a null binding.
        super.onCreate(savedInstanceState);

        // Setup binding
        binding = ActivityNewsViewBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Setup WebView
        binding.webview.getSettings().setJavaScriptEnabled(true);
        // JavaScript and DOM storage are enabled for the article HTML. The lines below turn off
        // debugging and cross-origin access from file URLs.
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.setWebContentsDebuggingEnabled(false);
        binding.webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        binding.webview.getSettings().setAllowFileAccessFromFileURLs(false);



        // Handle WebView link clicks
        binding.webview.setWebViewClient(new WebViewClient() {
            // Every navigation the page tries to start inside the WebView is sent to another app
            // through ACTION_VIEW.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Open the link in an external browser
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                // Returning true stops the WebView from also loading the URL itself, so the
                // article page stays in place.
                return true;  // Return true to override the default behavior
            }
        });


        // Initialize rate seekbar
        rateSeekBar = findViewById(R.id.news_rate_seekbar);
        ImageView newsEditorImageView = findViewById(R.id.news_editor_photo);

        // Get the URI from the intent
        Intent intent = getIntent();
        Uri uri = intent.getData();

        binding.backButton.setOnClickListener(c -> finish());

        // This object supplies the header fields and the id for every later request. It may be
        // null when the extra is absent.
        News news = (News) getIntent().getSerializableExtra("news");
        if (news != null) {
            Glide.with(this).load(news.getImage()).into(binding.titleNewsPage.newsThumbnail);
            binding.titleNewsPage.newsTitle.setText(news.getTitle());
            if (news.getUser() != null) {
                binding.titleNewsPage.newsEditorName.setText(news.getUser().getUsername());
                Glide.with(this).load(news.getUser().getAvatar()).into(binding.titleNewsPage.newsEditorPhoto);
            }
            binding.titleNewsPage.newsDate.setText(news.getTimeAgo());
            // Load news
            NewsUtils.loadNews(this, news.getId(), new IResultData() {
                @Override
                public void notifyResult(JsonElement result) {
                    // The server copy drives the rendered body and the saved check. Click handlers
                    // are still bound to the intent's copy through setupContent(news).
                    News loadedNews = new Gson().fromJson(result, News.class);
                    NewsUtils.setupContent(NewsViewActivity.this, loadedNews, binding, useDarkTheme);
                    isSaved(loadedNews.getId());
                    // The save, comment and share listeners are only attached here. If loadNews
                    // reports an error instead, those buttons keep no click handler.
                    setupContent(news);
                }

                @Override
                public void notifyError(String error) {
                }
            });
        }

        // Reached after the block above, so a missing extra skips all loading and the activity
        // closes before any rating or ad work.
        if (news == null) {
            finish();
            return;
        }

        // The rating request is only sent when a user is logged in. Otherwise the delete icon
        // keeps its layout visibility.
        retrieveUserRating(news.getId());

        // Setup user profile
        newsEditorImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (news.getUser() != null) {
                    DialogUtils.showUserBottomSheet(NewsViewActivity.this, news.getUser().getId());
                }
            }
        });

        final Boolean finalAllowAds = getIntent().getBooleanExtra("allowAds",true);
        final Boolean finalRewardAdEnabled =  getIntent().getBooleanExtra("rewardAdEnabled",true);
        // Example: with allowAds and rewardAdEnabled both defaulting to true and no stored
        // "ad_shown_<id>" entry, this is true, so the interstitial below is loaded. If the entry
        // is stored as false, it is not loaded. If allowAds is false, it is never loaded.
        boolean adShown = getSharedPreferences("AdPrefs", MODE_PRIVATE).getBoolean("ad_shown_" + news.getId(), true);


        // Load an interstitial ad when ads are allowed
        if (finalAllowAds && (!finalRewardAdEnabled || adShown)) {
            NewsUtils.loadInterstitialAd(this, "interstitial", new AdMobUtils.OnInterstitialAdLoadedListener() {
                @Override
                public void onInterstitialAdLoaded(InterstitialAd ad) {
                    // The load is asynchronous. If the user already left, the ad is dropped rather
                    // than held by a finishing activity.
                    if (!isFinishing) {
                        interstitialAd = ad;
                    }
                }
            });
        }

        binding.titleNewsPage.newsRateSeekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                // Called when the user starts dragging the SeekBar

            }

            @Override
            public void onSeeking(SeekParams seekParams) {
                // Called while the SeekBar value is changing

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Called when the user stops dragging the SeekBar
                UserManager userManager = new UserManager(NewsViewActivity.this);
                // Login is checked on each drag release, not once at startup, so signing in
                // elsewhere takes effect without reopening the screen.
                boolean isLoggedIn = userManager.isLoggedIn();
                if (isLoggedIn) {
                    float seekbarValue = seekBar.getProgressFloat();

                    // Round the progress to the nearest integer for rating
                    int roundedValue = Math.round(seekbarValue);
                    updateRating(roundedValue, news);
                    // The loader is shown after the request is queued. It is hidden in both of
                    // updateRating's callbacks.
                    binding.titleNewsPage.newsRateDeleteLoader.setVisibility(View.VISIBLE);
                } else {
                    // No request is sent for a guest. The seek bar keeps whatever position the
                    // user dragged it to.
                    DialogUtils.showSigninPrompt(NewsViewActivity.this);
                }
            }

        });

        // For a guest the tap does nothing, with no sign-in prompt, unlike the seek bar.
        binding.titleNewsPage.newsRateDeleteIcon.setOnClickListener(v -> {
            UserManager userManager = new UserManager(NewsViewActivity.this);
            boolean isLoggedIn = userManager.isLoggedIn();
            if (isLoggedIn) {
                deleteRating(news);
            }
        });

        binding.titleNewsPage.newRelatedAnimes.setOnClickListener(v -> {
            showRelatedAnimesBottomSheet(news.getId());
        });
    }
    /**
     * An empty list shows a toast instead of opening an empty sheet. A failure shows a toast with
     * the error text appended.
     */
    private void showRelatedAnimesBottomSheet(int newsId) {
        DialogUtils.getRelatedAnimes(newsId, this, new DialogUtils.OnRelatedAnimesLoadedListener() {
            @Override
            public void onSuccess(List<Anime> animes) {
                if (animes.isEmpty()) {
                    Toast.makeText(NewsViewActivity.this,
                        "لا توجد أنميات مرتبطة بهذا الخبر",
                        Toast.LENGTH_SHORT).show();
                } else {
                    // إظهار قائمة الأنميات المرتبطة
                    DialogUtils.showRelatedAnimesBottomSheet(NewsViewActivity.this, animes);
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                Toast.makeText(NewsViewActivity.this,
                    "فشل في جلب الأنميات: " + errorMessage,
                    Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the two native ads, each into its own slot
     */
    private void preloadNativeAds() {
        // Callback for the first native ad
        AdMobUtils.OnNativeAdLoadedListener listener1 = new AdMobUtils.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // A null ad leaves its slot untouched, keeping whatever visibility the layout
                // gives it.
                if (nativeAd != null) {
                    mNativeAd1 = nativeAd;
                    // Update UI on the main thread
                    runOnUiThread(() -> {
                        // binding can still be null if the ad arrives before setContentView in
                        // onCreate. Then the ad is kept for destroy but never displayed.
                        if (binding != null && binding.postNativeAd != null) {
                            // Populate the native ad view with the loaded ad
                            NewsUtils.populateNativeAdView(nativeAd, binding.postNativeAd.adView);
                            // Make sure ad view is visible
                            binding.postNativeAd.adView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        };

        // Callback for the second native ad
        AdMobUtils.OnNativeAdLoadedListener listener2 = new AdMobUtils.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                if (nativeAd != null) {
                    mNativeAd2 = nativeAd;
                    // Update UI on the main thread
                    runOnUiThread(() -> {
                        if (binding != null && binding.postNativeAd2 != null) {
                            // Populate the native ad view with the loaded ad
                            NewsUtils.populateNativeAdView2(nativeAd, binding.postNativeAd2.adView);
                            // Make sure ad view is visible
                            binding.postNativeAd2.adView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        };
        // Two separate loads through the same helper, each with its own listener and slot. The
        // order in which they return does not matter.
        AdMobUtils.loadAppNativeAd(this, listener1);
        AdMobUtils.loadAppNativeAd(this, listener2);
    }

    /**
     * Checks if the news article is saved by the user
     * @param newsId ID of the news article
     */
    private void isSaved(int newsId) {
        // The request uses only the article id. The server decides whether the current user has
        // saved it.
        String endpoint = "saved-news/is-saved/" + newsId;
        NetworkManager.getInstance(this).getRequest(endpoint, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                JsonObject obj = result.getAsJsonObject();
                // A missing "isSaved" key counts as not saved, giving the plain bookmark icon.
                boolean isSaved = obj.has("isSaved") && obj.get("isSaved").getAsBoolean();
                // Update UI based on saved status
                binding.titleNewsPage.saveNews.setImageResource(isSaved ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark);
            }

            @Override
            public void notifyError(String error) {}
        });
    }

    /**
     * Toggles the saved status of a news article
     * @param news News article to toggle
     */
    private void toggleSaveStatus(News news) {
        // The new state is decided by the server, not flipped locally, so a double tap shows
        // whatever the last response says.
        NetworkManager networkManager = NetworkManager.getInstance(this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("newsId", news.getId());

        String endpoint = "saved-news/toggle";
        networkManager.postRequest(endpoint, params, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                JsonObject obj = result.getAsJsonObject();
                // A missing "saved" key gives the unsaved icon. On error the icon is left as it
                // was.
                boolean isSaved = obj.has("saved") ? obj.get("saved").getAsBoolean() : false;
                // Toggle UI based on backend response
                binding.titleNewsPage.saveNews.setImageResource(isSaved ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark);
            }

            @Override
            public void notifyError(String error) {}
        });
    }

    /**
     * Retrieves the user's rating for this news article
     * @param newsId News article ID
     */
    private void retrieveUserRating(int newsId) {
        UserManager userManager = new UserManager(this);
        boolean isLoggedIn = userManager.isLoggedIn();
        if (isLoggedIn) {
            String endpoint = "ratings/news-rate/" + newsId;
            NetworkManager networkManager = NetworkManager.getInstance(this);

            networkManager.getRequest(endpoint, new IResultData() {
                @Override
                public void notifyResult(JsonElement result) {
                    try {
                        JsonObject jsonObject = result.getAsJsonObject();
                        Log.d("API_RATE", jsonObject.toString());
                        // hasRated is false when the key is missing or JSON null, which leads to
                        // the branch that only hides the delete icon.
                        boolean hasRated = jsonObject.has("hasRated") && !jsonObject.get("hasRated").isJsonNull()
                            ? jsonObject.get("hasRated").getAsBoolean()
                            : false;
                        runOnUiThread(() -> {
                            // The average, count and seek bar are only set when the user has
                            // rated. Otherwise those views keep their layout values.
                            if (hasRated) {
                                // The value is read with getAsFloat, widened to double here, then
                                // cast back to float for setProgress.
                                double userRating = jsonObject.has("userRating") && !jsonObject.get("userRating").isJsonNull()
                                    ? jsonObject.get("userRating").getAsFloat()
                                    : 0.0;
                                float averageRating = jsonObject.has("averageRating") && !jsonObject.get("averageRating").isJsonNull()
                                    ? jsonObject.get("averageRating").getAsFloat()
                                    : 0.0f;
                                int totalRaters = jsonObject.has("totalRaters") && !jsonObject.get("totalRaters").isJsonNull()
                                    ? jsonObject.get("totalRaters").getAsInt()
                                    : 0;
                                String formattedRating = AppUtils.formatRating(averageRating);
                                binding.titleNewsPage.newsRating.setText(formattedRating);
                                // Example: a totalRaters of 12 is shown as the number in
                                // parentheses followed by a fixed word.
                                binding.titleNewsPage.animeDetailsMalRatersCount.setText("(" + totalRaters + " شخص)");
                                binding.titleNewsPage.newsRateSeekbar.setProgress((float) userRating);
                                binding.titleNewsPage.newsRateDeleteIcon.setVisibility(View.VISIBLE);
                            } else {
                                binding.titleNewsPage.newsRateDeleteIcon.setVisibility(View.GONE);
                            }
                        });
                    } catch (Exception e) {
                        // Only exceptions thrown while building hasRated are caught here. The UI
                        // then stays as it was.
                        Log.e("hasRated", "Error parsing the response: " + e.getMessage());
                    }
                }

                @Override
                public void notifyError(String error) {
                    Log.i("API_RATE_ERROR", error);
                }
            });
        }
    }
    /**
     * Deletes the user's rating for this news article
     * @param news News article
     */
    private void deleteRating(News news) {
        new UserManager(this);
        NetworkManager networkManager = NetworkManager.getInstance(this);
        // The seek bar is moved to 1 before the request is sent. It stays there whether or not the
        // delete succeeds.
        binding.titleNewsPage.newsRateSeekbar.setProgress(1);
        // Prepare the request parameters
        HashMap<String, Object> params = new HashMap<>();

        // Define the endpoint URL
        String endpoint = "ratings/news-rate/" + news.getId();

        // Make the DELETE request
        networkManager.deleteRequest(endpoint, params, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                // Handle successful response
                Log.d("hasRated", result.toString());
                JsonObject jsonObject = result.getAsJsonObject();
                String message = jsonObject.get("message").getAsString();


                // A missing or null average becomes 0.0 and a missing count becomes 0, so the
                // views show zero instead of keeping stale values.
                double averageRating = jsonObject.has("averageRating") && !jsonObject.get("averageRating").isJsonNull()
                    ? jsonObject.get("averageRating").getAsDouble()
                    : 0.0;
                int totalRaters = jsonObject.has("totalRaters") && !jsonObject.get("totalRaters").isJsonNull()
                    ? jsonObject.get("totalRaters").getAsInt()
                    : 0;

                runOnUiThread(() -> {
                    // Update UI to show rating is deleted
                    binding.titleNewsPage.newsRating.setText(AppUtils.formatRating(averageRating));
                    binding.titleNewsPage.animeDetailsMalRatersCount.setText("(" + totalRaters + " شخص)");
                    // Hidden only after the server confirms, so a failed delete leaves the icon
                    // available to retry.
                    binding.titleNewsPage.newsRateDeleteIcon.setVisibility(View.GONE);
                });
            }

            @Override
            public void notifyError(String error) {
                // Handle error response
                Log.d("error", error);

            }
        });
    }
    /**
     * Updates the user's rating for this news article
     * @param rating Rating value
     * @param news News article to rate
     */
    private void updateRating(float rating, News news) {
        new UserManager(this);
        NetworkManager networkManager = NetworkManager.getInstance(this);

        // Prepare the request parameters
        HashMap<String, Object> params = new HashMap<>();
        // The rounded value arrives here as a float. For example, 4 is sent as 4.0 under "rating".
        params.put("rating", rating);

        // Define the endpoint URL
        String endpoint = "ratings/news-rate/" + news.getId();

        // Make the POST request
        networkManager.postRequest(endpoint, params, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                // Handle successful response
                Log.d("API_RATE", news.getId() + " - " +result.toString());
                JsonObject jsonObject = result.getAsJsonObject();
                String message = jsonObject.get("message").getAsString();

                double averageRating = jsonObject.has("averageRating") && !jsonObject.get("averageRating").isJsonNull()
                    ? jsonObject.get("averageRating").getAsDouble()
                    : 0.0;
                int totalRaters = jsonObject.has("totalRaters") && !jsonObject.get("totalRaters").isJsonNull()
                    ? jsonObject.get("totalRaters").getAsInt()
                    : 0;

                runOnUiThread(() -> {
                    // Update UI to show rating is submitted
                    binding.titleNewsPage.newsRating.setText(AppUtils.formatRating(averageRating));
                    binding.titleNewsPage.animeDetailsMalRatersCount.setText("(" + totalRaters + " شخص)");
                    // A rating now exists, so the delete icon is shown and the loader started by
                    // onStopTrackingTouch is hidden.
                    binding.titleNewsPage.newsRateDeleteIcon.setVisibility(View.VISIBLE);
                    binding.titleNewsPage.newsRateDeleteLoader.setVisibility(View.GONE);
                    binding.titleNewsPage.newsRateDeleteLoader.setVisibility(View.GONE);
                });
            }

            @Override
            public void notifyError(String error) {
                // Handle error response
                Log.e("API_RATE_ERROR", error);
                // Hiding the loader here keeps it from spinning forever. The average text and the
                // seek bar position stay as they were.
                binding.titleNewsPage.newsRateDeleteLoader.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Sets up content and click handlers for news detail view
     * @param news The news article
     */
    private void setupContent(News news) {
        // Setup save button
        binding.titleNewsPage.saveNews.setOnClickListener(v -> {
            // Bound to the News passed in, so the toggle always uses that article's id.
            toggleSaveStatus(news);
        });

        // Setup comments button
        binding.commentButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, CommentsActivity.class);
            // The id is sent as a String extra, not an int.
            intent.putExtra("newsId", String.valueOf(news.getId()));
            startActivity(intent);
        });

        UserManager userManager = new UserManager(this);
        binding.titleNewsPage.animeDetailsId2.setText(String.valueOf(news.getId()));
        // Only a role value of 1 reveals the article-id label. Every other value hides it.
        boolean isAdmin = userManager.getUserRole() == 1;
        binding.titleNewsPage.animeDetailsId2.setVisibility(isAdmin ? View.VISIBLE : View.GONE);

        // Setup share button
        binding.shareButton.setOnClickListener(v -> {
            NewsUtils.shareText(this, news.getId(), news.getTitle());
        });
    }
    /**
     * Detaches any full-screen ad callbacks and calls AdMobUtils.cancelAdLoading before the
     * default back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        isFinishing = true;
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(null);
        }
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
        }
        AdMobUtils.cancelAdLoading();
        super.onBackPressed();
    }

    /**
     * Repeats the flag and callback detaching for exits that skip back press, and destroys both
     * native ads. It does not call cancelAdLoading.
     */
    @Override
    protected void onDestroy() {
        isFinishing = true;
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(null);
        }
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
        }
        if (mNativeAd1 != null) mNativeAd1.destroy();
        if (mNativeAd2 != null) mNativeAd2.destroy();
        super.onDestroy();
    }

}
