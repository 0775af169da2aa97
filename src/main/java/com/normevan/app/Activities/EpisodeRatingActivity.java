/*
 * Shows one episode's rating screen: it reads the anime and episode from the launching intent,
 * fills the header, and asks the server for the episode's current ratings through getRatings.
 * Dragging the seek bar posts a new rating via updateRating when the user is logged in, and the
 * delete button calls deleteRequest on the same rate endpoint. Each server reply is parsed the
 * same way, with missing fields defaulting to zero or false, and its values are pushed to the
 * views on the main thread. A native ad is loaded in parallel, kept in mNativeAd1, drawn by
 * populateNativeAdView and released in onDestroy.
 */
package com.normevan.app.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.Episode;
import com.normevan.app.R;
import com.normevan.app.Utils.AdMobUtils;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.Utils.DialogUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.ActivityEpisodeRatingBinding;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.HashMap;

public class EpisodeRatingActivity extends AppCompatActivity {
    private ActivityEpisodeRatingBinding binding;
    /**
     * Both anime and episode come from parcelable intent extras and are dereferenced right away in
     * onCreate, so the caller must supply them under the keys "anime" and "episode".
     */
    private Anime anime;
    private Episode episode;
    private int episodeNumber;
    /**
     * Kept only so onDestroy can call destroy on the loaded ad; it stays null until the ad
     * callback delivers a non-null ad.
     */
    private NativeAd mNativeAd1;
    private static final String TAG = "EpisodeRatingActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved theme flag defaults to dark when the preference was never written, and the
        // theme is applied before super.onCreate and inflation so the layout is built with it.
        boolean isDarkTheme = getSharedPreferences("themePrefs", MODE_PRIVATE)
                .getBoolean("darkTheme", true);

        int themeResId = isDarkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue;
        setTheme(themeResId);

        super.onCreate(savedInstanceState);
        binding = ActivityEpisodeRatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Started right after setContentView, so binding is already set when the ad callback tries
        // to fill binding.postNativeAd.
        preloadNativeAds();

        // episodeNumber falls back to 0 when the extra is absent; the toolbar title uses the
        // episode object's own number instead.
        anime = getIntent().getParcelableExtra("anime");
        episode = getIntent().getParcelableExtra("episode");
        episodeNumber = getIntent().getIntExtra("episodeNumber", 0);

        // Set episode info in toolbar
        binding.toolbarTitle.setText("الحلقة " + episode.getEpisodeNumber());

        // Set anime info
        binding.animeListitemTitle2.setText(episode.getTitle());
        binding.toolbarBackButton.setOnClickListener(v -> finish());
        binding.animeListitemTitle.setText(anime.getTitle());
        Glide.with(this)
                .load(anime.getImageUrl())
                .into(binding.animeListitemThumbnail2);

        // Hide loader
        binding.loader.getRoot().setVisibility(View.GONE);

        // Set up rating
        binding.animeDetailsRateSeekbar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                // Only a logged-in user's drag is sent to the server; anyone else gets the sign-in
                // prompt and the seek bar is left at the dropped position.
                if (new UserManager(EpisodeRatingActivity.this).isLoggedIn()){
                    // The float progress becomes the rating value, so dropping the bar at 3.5
                    // posts a rating parameter of 3.5.
                    float progress = indicatorSeekBar.getProgressFloat();
                    updateRating(progress);
                    // updateRating has already shown this loader before posting, so this call
                    // changes nothing visible.
                    binding.animeDetailsRateDeleteLoader.setVisibility(View.VISIBLE);
                }else {
                    DialogUtils.showSigninPrompt(EpisodeRatingActivity.this);
                }
            }
        });

        // Removing the user's rating uses the same "anime/episodes/{id}/rate" endpoint as
        // updateRating, but through deleteRequest with an empty parameter map.
        binding.animeDetailsRateDelete.setOnClickListener(v -> {
            NetworkManager manager = NetworkManager.getInstance(this);
            int episodeId = episode.getId();

            binding.animeDetailsRateDeleteLoader.setVisibility(View.VISIBLE);

            HashMap<String, Object> params = new HashMap<>();
            String endpoint = "anime/episodes/" + episodeId + "/rate";

            manager.deleteRequest(endpoint, params, new IResultData() {
                @Override
                public void notifyResult(JsonElement result) {
                    // Expects the reply to be an object holding a "data" object; each numeric
                    // field falls back to 0 when missing or JSON null, so an empty data object
                    // shows an average of 0 and 0 raters.
                    JsonObject jsonResponse = result.getAsJsonObject();
                    JsonObject data = jsonResponse.getAsJsonObject("data");

                    // Extract and validate average rating
                    double averageRating = 0.0;
                    if (data.has("averageRating") && !data.get("averageRating").isJsonNull()) {
                        averageRating = data.get("averageRating").getAsDouble();
                    }

                    // Extract and validate total raters
                    int totalRaters = 0;
                    if (data.has("totalRaters") && !data.get("totalRaters").isJsonNull()) {
                        totalRaters = data.get("totalRaters").getAsInt();
                    }

                    // Make final copies for lambda
                    double finalAverageRating = averageRating;
                    int finalTotalRaters = totalRaters;

                    // All view changes from the network callbacks are posted through
                    // runOnUiThread, so they run on the main thread whichever thread delivers the
                    // reply.
                    runOnUiThread(() -> {
                        // Reset to neutral value (0)
                        binding.animeDetailsRateSeekbar.setProgress(0f);

                        // Update UI
                        binding.animeListitemRating.setText(AppUtils.formatRating(finalAverageRating));
                        binding.animeDetailsRatersCount.setText("(" + finalTotalRaters + " شخص)");
                        binding.animeDetailsRateDeleteIcon.setVisibility(View.GONE);
                        binding.animeDetailsRateDeleteLoader.setVisibility(View.GONE);
                    });
                }

                @Override
                public void notifyError(String error) {
                    // On failure only the loader is hidden; the rating text, bar and delete icon
                    // keep their previous values.
                    runOnUiThread(() -> {
                        binding.animeDetailsRateDeleteLoader.setVisibility(View.GONE);
                    });
                }
            });
        });
        binding.toolbarCustomButton.setOnClickListener(v -> {
            // The cast to long before multiplying keeps large anime ids from overflowing int; for
            // anime id 42 and episode 7 the id is 42 * 1000000 + 7 = 42000007, which stays unique
            // per anime only while episode numbers are below 1000000.
            String newsId = String.valueOf((long)episode.getAnimeId() * 1000000 + episode.getEpisodeNumber());
            Intent intent = new Intent(this, CommentsActivity.class);
            intent.putExtra("newsId", newsId);
            startActivity(intent);
        });
        // Initial load of the average, the raters count and this user's own rating for the
        // episode.
        getRatings(episode.getId());
    }
    /**
     * Requests one app native ad through AdMobUtils; a null delivery is ignored, leaving the ad
     * container as the layout defined it.
     */
    private void preloadNativeAds() {
        AdMobUtils.loadAppNativeAd(this, new AdMobUtils.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                if (nativeAd != null) {
                    mNativeAd1 = nativeAd;
                    runOnUiThread(() -> {
                        // Skips drawing if binding or the included ad layout is missing; the
                        // container is also made visible again here after populateNativeAdView
                        // returns.
                        if (binding != null && binding.postNativeAd != null) {
                            populateNativeAdView(nativeAd, binding.postNativeAd.adView);
                            binding.postNativeAd.adView.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    /**
     * Binds each asset of the ad to its view in the included layout. The placeholder text is shown
     * and the ad content hidden first, each optional asset is shown only when the ad has it, and
     * at the end the placeholder is swapped for the content. Passing null hides the whole ad view
     * and returns.
     */
    private void populateNativeAdView(NativeAd nativeAd,
                                      NativeAdView adView) {
        TextView ads = adView.findViewById(R.id.textView);
        LinearLayout linearAd = adView.findViewById(R.id.linear_ad);

        // Show the placeholder text and hide the ad content until populated
        ads.setVisibility(View.VISIBLE);
        linearAd.setVisibility(View.GONE);

        if (nativeAd == null) {
            adView.setVisibility(View.GONE);
            return;
        }

        // Set the ad icon
        ImageView adIcon = adView.findViewById(R.id.ic_ad);
        adIcon.setImageResource(R.drawable.ic_ad);
        adIcon.setVisibility(View.VISIBLE);

        // Set up the view references
        adView.setHeadlineView(adView.findViewById(R.id.title));
        adView.setMediaView(adView.findViewById(R.id.media));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setIconView(adView.findViewById(R.id.appIcon));
        adView.setCallToActionView(adView.findViewById(R.id.callToAction));
        adView.setStarRatingView(adView.findViewById(R.id.stars));
        TextView adAttribution = adView.findViewById(R.id.attribution);
        // The call-to-action is hidden up front and made visible again below only when the ad
        // supplies call-to-action text.
        if (adView.getCallToActionView() != null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        }
        // Populate the ad view
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Set the media view
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        } else {
            adView.getMediaView().setVisibility(View.GONE);
        }

        // Set other ad assets
        if (nativeAd.getBody() != null) {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.GONE);
        }

        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        } else {
            adView.getIconView().setVisibility(View.GONE);
        }

        if (nativeAd.getCallToAction() != null) {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.GONE);
        }

        if (nativeAd.getStarRating() != null) {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        } else {
            adView.getStarRatingView().setVisibility(View.GONE);
        }
        adAttribution.setVisibility(View.VISIBLE);
        // Only show the ad content when everything is loaded
        ads.setVisibility(View.GONE);
        linearAd.setVisibility(View.VISIBLE);
        // Make the ad view visible
        adView.setVisibility(View.VISIBLE);
        // The ad is registered with the view last, after every asset view has been assigned,
        // filled and made visible.
        adView.setNativeAd(nativeAd);
    }
    /**
     * Posts the rating for the current episode and, on success, redraws the same fields as
     * getRatings from the reply and hides the loader. Its parsing and UI code mirror getRatings,
     * so a change to the reply format must be made in both.
     */
    private void updateRating(float rating) {
        NetworkManager manager = NetworkManager.getInstance(this);
        UserManager userManager = new UserManager(this);

        HashMap<String, Object> params = new HashMap<>();
        params.put("rating", rating);

        int episodeId = episode.getId();
        String endpoint = "anime/episodes/" + episodeId + "/rate";

        binding.animeDetailsRateDeleteLoader.setVisibility(View.VISIBLE);
        manager.postRequest(endpoint, params, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                JsonObject jsonResponse = result.getAsJsonObject();
                JsonObject data = jsonResponse.getAsJsonObject("data");

                // Extract and validate average rating
                double averageRating = 0.0;
                // Same defaults as the other handlers: missing or null numbers become 0, and
                // userRated stays false when its key is absent.
                if (data.has("averageRating") && !data.get("averageRating").isJsonNull()) {
                    averageRating = data.get("averageRating").getAsDouble();
                }

                // Extract and validate user rating
                double userRating = 0.0;
                if (data.has("userRating") && !data.get("userRating").isJsonNull()) {
                    userRating = data.get("userRating").getAsDouble();
                }

                // Extract userRated status
                boolean userRated = false;
                if (data.has("userRated")) {
                    userRated = data.get("userRated").getAsBoolean();
                }

                // Extract and validate total raters
                int totalRaters = 0;
                if (data.has("totalRaters") && !data.get("totalRaters").isJsonNull()) {
                    totalRaters = data.get("totalRaters").getAsInt();
                }

                // Make final copies for lambda
                double finalAverageRating = averageRating;
                double finalUserRating = userRating;
                boolean finalUserRated = userRated;
                int finalTotalRaters = totalRaters;

                runOnUiThread(() -> {
                    // Update UI
                    binding.animeListitemRating.setText(AppUtils.formatRating(finalAverageRating));
                    binding.animeDetailsRatersCount.setText("(" + finalTotalRaters + " شخص)");
                    // The delete icon is shown only while the server reports that this user has a
                    // rating, and the bar moves to the user's stored rating rather than staying
                    // where it was dropped.
                    binding.animeDetailsRateDeleteIcon.setVisibility(finalUserRated ? View.VISIBLE : View.GONE);
                    binding.animeDetailsRateSeekbar.setProgress((float) finalUserRating);
                    binding.animeDetailsRatersCount.setVisibility(View.VISIBLE);
                    binding.animeDetailsRateDeleteLoader.setVisibility(View.GONE);
                });
            }

            @Override
            public void notifyError(String error) {
                runOnUiThread(() -> {
                    binding.animeDetailsRateDeleteLoader.setVisibility(View.GONE);
                });
            }
        });
    }

    /**
     * Reads from the "ratings" endpoint rather than "rate", with no parameters. Its success path
     * leaves the delete loader untouched, while its error path hides it.
     */
    private void getRatings(int episodeId) {
        NetworkManager manager = NetworkManager.getInstance(this);
        String endpoint = "anime/episodes/" + episodeId + "/ratings";

        manager.getRequest(endpoint, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                JsonObject jsonResponse = result.getAsJsonObject();
                JsonObject data = jsonResponse.getAsJsonObject("data");

                // Extract and validate average rating
                double averageRating = 0.0;
                if (data.has("averageRating") && !data.get("averageRating").isJsonNull()) {
                    averageRating = data.get("averageRating").getAsDouble();
                }

                // Extract and validate user rating
                double userRating = 0.0;
                if (data.has("userRating") && !data.get("userRating").isJsonNull()) {
                    userRating = data.get("userRating").getAsDouble();
                }

                // Extract userRated status
                boolean userRated = false;
                if (data.has("userRated")) {
                    userRated = data.get("userRated").getAsBoolean();
                }

                // Extract and validate total raters
                int totalRaters = 0;
                if (data.has("totalRaters") && !data.get("totalRaters").isJsonNull()) {
                    totalRaters = data.get("totalRaters").getAsInt();
                }

                // Make final copies for lambda
                double finalAverageRating = averageRating;
                double finalUserRating = userRating;
                boolean finalUserRated = userRated;
                int finalTotalRaters = totalRaters;

                runOnUiThread(() -> {
                    // Update UI
                    binding.animeListitemRating.setText(AppUtils.formatRating(finalAverageRating));
                    binding.animeDetailsRatersCount.setText("(" + finalTotalRaters + " شخص)");
                    binding.animeDetailsRateDeleteIcon.setVisibility(finalUserRated ? View.VISIBLE : View.GONE);
                    binding.animeDetailsRateSeekbar.setProgress((float) finalUserRating);
                    binding.animeDetailsRatersCount.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void notifyError(String error) {
                runOnUiThread(() -> {
                    binding.animeDetailsRateDeleteLoader.setVisibility(View.GONE);
                });
            }
        });
    }

    /**
     * Releases the stored ad before the activity is torn down and clears the reference so the ad
     * is not destroyed twice.
     */
    @Override
    protected void onDestroy() {
        if (mNativeAd1 != null) {
            mNativeAd1.destroy();
            mNativeAd1 = null;
        }
        super.onDestroy();
    }
}
