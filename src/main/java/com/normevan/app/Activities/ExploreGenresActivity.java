/*
 * Shows a three-column grid of fixed anime genres, each with a label and an icon, and opens
 * StudioWorksActivity for the genre that is tapped. A native ad is loaded alongside, kept in
 * mNativeAd1 so onDestroy can destroy it, and drawn into the included ad layout by
 * populateNativeAdView once the callback delivers it.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.normevan.app.Adapters.GenresAdapter;
import com.normevan.app.R;
import com.normevan.app.Utils.AdMobUtils;
import com.normevan.app.databinding.ActivityExploreGenresBinding;
import com.normevan.app.view.GenreItem;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Arrays;
import java.util.List;

public class ExploreGenresActivity extends AppCompatActivity {
    private ActivityExploreGenresBinding binding;
    /**
     * Null until AdMobUtils delivers a non-null ad; read only by onDestroy.
     */
    private NativeAd mNativeAd1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dark theme unless the saved flag is false, applied before super.onCreate and inflation
        // so the inflated views use it.
        boolean isDarkTheme = getSharedPreferences("themePrefs", MODE_PRIVATE)
                .getBoolean("darkTheme", true);

        int themeResId = isDarkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue;
        setTheme(themeResId);

        super.onCreate(savedInstanceState);
        binding = ActivityExploreGenresBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Called after setContentView, so the ad callback finds binding already set.
        preloadNativeAds();

        binding.toolbarBackButton.setOnClickListener(v -> finish());

        // With 35 entries and 3 columns, the grid has 12 rows, the last holding two items.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The item set never changes after this point, so the RecyclerView can skip re-measuring
        // itself when the adapter's contents change.
        binding.recyclerView.setHasFixedSize(true);

        // The order here is the grid order; Arrays.asList gives a fixed-size list, so genres can't
        // be added to or removed from it later.
        List<GenreItem> genres = Arrays.asList(
                new GenreItem("أكشن", R.drawable.ic_genre_action),
                new GenreItem("مغامرات", R.drawable.ic_genre_adventure),
                new GenreItem("سيارات", R.drawable.ic_genre_cars),
                new GenreItem("كوميديا", R.drawable.ic_genre_comedy),
                new GenreItem("شياطين", R.drawable.ic_genre_demons),
                new GenreItem("دراما", R.drawable.ic_genre_drama),
                new GenreItem("إيتشي", R.drawable.ic_genre_ecchi),
                new GenreItem("فانتازيا", R.drawable.ic_genre_fantasy),
                new GenreItem("ألعاب", R.drawable.ic_genre_game),
                new GenreItem("حريم", R.drawable.ic_genre_harem),
                new GenreItem("تاريخي", R.drawable.ic_genre_historical),
                new GenreItem("رعب", R.drawable.ic_genre_horror),
                new GenreItem("سحر", R.drawable.ic_genre_magic),
                new GenreItem("فنون قتالية", R.drawable.ic_genre_martial_arts),
                new GenreItem("ميكا", R.drawable.ic_genre_mecha),
                new GenreItem("عسكري", R.drawable.ic_genre_military),
                new GenreItem("موسيقى", R.drawable.ic_genre_music),
                new GenreItem("غموض", R.drawable.ic_genre_mystery),
                new GenreItem("شرطة", R.drawable.ic_genre_police),
                new GenreItem("نفسي", R.drawable.ic_genre_psychological),
                new GenreItem("رومانسية", R.drawable.ic_genre_romance),
                new GenreItem("سامورائي", R.drawable.ic_genre_samurai),
                new GenreItem("مدرسة", R.drawable.ic_genre_school),
                new GenreItem("خيال علمي", R.drawable.ic_genre_sci_fi),
                new GenreItem("سينين", R.drawable.ic_genre_seinen),
                new GenreItem("شونين", R.drawable.ic_genre_shonen),
                new GenreItem("شوجو", R.drawable.ic_genre_shoujo),
                new GenreItem("شونين", R.drawable.ic_genre_shounen),
                new GenreItem("يوميات الحياة", R.drawable.ic_genre_slice_of_life),
                new GenreItem("فضاء", R.drawable.ic_genre_space),
                new GenreItem("رياضة", R.drawable.ic_genre_sports),
                new GenreItem("خارق للطبيعة", R.drawable.ic_genre_supernatural),
                new GenreItem("قوى خارقة", R.drawable.ic_genre_super_power),
                new GenreItem("إثارة", R.drawable.ic_genre_thriller),
                new GenreItem("مصاصي دماء", R.drawable.ic_genre_vampire)
        );

        GenresAdapter adapter = new GenresAdapter(genres);
        binding.recyclerView.setAdapter(adapter);

        // Open the works of the selected genre
        adapter.setOnGenreClickListener(genre -> {
            Intent intent = new Intent(this, StudioWorksActivity.class);
            intent.putExtra("param", "genre");
            intent.putExtra("tag", genre.getTitle());
            intent.putExtra("isStudio", false);

            startActivity(intent);
        });
    }

    /**
     * Destroys the ad loaded by preloadNativeAds, if any, and nulls the reference before the
     * activity goes away.
     */
    @Override
    protected void onDestroy() {
        if (mNativeAd1 != null) {
            mNativeAd1.destroy();
            mNativeAd1 = null;
        }
        super.onDestroy();
    }

    /**
     * A null ad is ignored; a non-null one is stored and then drawn on the UI thread, skipped if
     * binding or the ad layout is missing.
     */
    private void preloadNativeAds() {
        AdMobUtils.loadAppNativeAd(this, new AdMobUtils.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                if (nativeAd != null) {
                    mNativeAd1 = nativeAd;
                    runOnUiThread(() -> {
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
     * Fills the ad layout asset by asset. The placeholder text is turned on and the content off
     * first, and each optional asset is shown only when present. Then the placeholder is swapped
     * for the content. A null ad hides the whole view instead.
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
        // Hidden here and shown again below only when the ad carries call-to-action text.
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
        // The ad is registered with the view after every asset view has been assigned and filled,
        // and before the placeholder is swapped for the content.
        adView.setNativeAd(nativeAd);
        // Only show the ad content when everything is loaded
        ads.setVisibility(View.GONE);
        linearAd.setVisibility(View.VISIBLE);
        // Make the ad view visible
        adView.setVisibility(View.VISIBLE);
    }
}
