/*
 * Shows one anime passed as a parcelable extra: its titles, thumbnail, popularity figures, a
 * horizontal list of genres and a cued YouTube trailer, plus a native ad in the post slot. The
 * theme is chosen before super.onCreate from the same themePrefs flag the settings screen writes.
 * The ad request is started first, and when it returns a non-null ad, populateNativeAdView fills
 * the bound ad view and makes it visible. Long-pressing the title copies it, tapping the thumbnail
 * opens the season view with the same anime, and See All opens the trailer list.
 */
package com.normevan.app.Activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevan.app.Adapters.CategoryAdapter;
import com.normevan.app.Models.Anime;
import com.normevan.app.R;
import com.normevan.app.Utils.AdMobUtils;
import com.normevan.app.databinding.ActivityTrailerBinding;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public class TrailerActivity extends AppCompatActivity {
    private CategoryAdapter categoryAdapter;
    private ActivityTrailerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(isDarkTheme() ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);
        AdMobUtils.loadAppNativeAd(this, new AdMobUtils.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                if (nativeAd != null) {
                    populateNativeAdView(nativeAd, binding.postNativeAd.adView);
                    binding.postNativeAd.adView.setVisibility(View.VISIBLE);
                }
            }
        });
        super.onCreate(savedInstanceState);
        binding = ActivityTrailerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarBackButton.setOnClickListener(v -> finish());
        binding.animeDetailsSeeAll.setOnClickListener(v -> {
            startActivity(new Intent(this, AllTrailersActivity.class));
        });

        // Without an anime extra the method returns here, leaving only the back and See All
        // buttons wired and no trailer or details shown.
        Anime anime = getIntent().getParcelableExtra("anime");
        if (anime == null) return;

        String trailer = anime.getTrailer();
        binding.animeDetailsTitle.setText(anime.getTitle());
        binding.animeDetailsTitleEnglish.setText(anime.getTitle_english());
        // The trailer string is passed straight through as a YouTube video ID.
        getTrailer(trailer);
        // The placeholder image is shown both while loading and when loading fails.
        Glide.with(this)
                .load(anime.getImageUrl())
                .placeholder(R.drawable.ic_thumbnails_placeholder)
                .error(R.drawable.ic_thumbnails_placeholder)
                .into(binding.animeDetailsThumbnail);
        binding.animeDetailsMalPopularity.setText(anime.getPopularity());
        binding.animeDetailsMalScore.setText(anime.getScore());
        binding.animeDetailsMalRanked.setText(anime.getRank());
        binding.animeDetailsMalMembers.setText(anime.getMembers());
        binding.categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Genres and routes come from the same anime, and the "genre" argument and false flag are
        // passed as given to the adapter.
        categoryAdapter = new CategoryAdapter(this, anime.getGenres(), "genre",
                anime.getRoutes(), false);
        binding.categoriesRecyclerView.setAdapter(categoryAdapter);
        binding.animeDetailsTitle.setOnLongClickListener(v -> {
            copyToClipboard(anime.getTitle());
            // Returning true consumes the long press so no click is delivered after it.
            return true;
        });
        binding.animeDetailsThumbnail.setOnClickListener(v -> {
            Intent intent = new Intent(this, SeasonViewActivity.class);
            intent.putExtra("anime", anime);
            startActivity(intent);
        });
    }

    private void getTrailer(String trailer) {
        // With no trailer the player view is never set up, so its listeners and lifecycle observer
        // are skipped.
        if (trailer == null) return;
        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtube_player_view);
        // Observing the activity lifecycle lets the player view follow pause and destroy with this
        // activity.
        getLifecycle().addObserver(youTubePlayerView);
        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                String videoId = trailer;
                // cueVideo loads the video at 0 seconds without starting playback; playback starts
                // from the click handler below.
                youTubePlayer.cueVideo(videoId, 0);
            }
        });
        // getYouTubePlayerWhenReady runs play once the player exists, so a tap before the player
        // is ready is not lost.
        youTubePlayerView.setOnClickListener(v -> youTubePlayerView.getYouTubePlayerWhenReady(YouTubePlayer::play));
    }

    private boolean isDarkTheme() {
        SharedPreferences sharedPreferences = getSharedPreferences("themePrefs", MODE_PRIVATE);
        // A missing key means dark, which matches the default used on the settings screen.
        return sharedPreferences.getBoolean("darkTheme", true);
    }

    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The toast confirms the copy once the clip is set as the primary clip.
        ClipData clip = ClipData.newPlainText("نسخ", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "تم نسخ النص!", Toast.LENGTH_SHORT).show();
    }

    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView textView = adView.findViewById(R.id.textView);
        LinearLayout linearAd = adView.findViewById(R.id.linear_ad);

        // The view starts in the fallback state, with the text shown and the ad layout hidden, and
        // switches to the ad layout only at the end once everything is bound.
        textView.setVisibility(View.VISIBLE);
        linearAd.setVisibility(View.GONE);

        if (nativeAd == null) {
            adView.setVisibility(View.GONE);
            return;
        }

        ImageView adChoicesImageView = adView.findViewById(R.id.ic_ad);
        adChoicesImageView.setImageResource(R.drawable.ic_ad);
        adChoicesImageView.setVisibility(View.VISIBLE);

        // Asset views are registered on the NativeAdView before setNativeAd so the ad SDK can link
        // each asset to its view.
        adView.setHeadlineView(adView.findViewById(R.id.title));
        adView.setMediaView(adView.findViewById(R.id.media));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setIconView(adView.findViewById(R.id.appIcon));
        adView.setCallToActionView(adView.findViewById(R.id.callToAction));
        adView.setStarRatingView(adView.findViewById(R.id.stars));

        TextView attributionView = adView.findViewById(R.id.attribution);

        // The call-to-action view is hidden up front and shown again below only if the ad has
        // call-to-action text.
        adView.getCallToActionView().setVisibility(View.GONE);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Each optional asset is filled and shown when the ad provides it; otherwise its view is
        // hidden. For example, an ad without a star rating hides the rating bar.
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        } else {
            adView.getMediaView().setVisibility(View.GONE);
        }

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

        // setNativeAd is called after every asset is set so the bound ad matches what is
        // displayed.
        adView.setNativeAd(nativeAd);

        attributionView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
        linearAd.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);
    }
}
