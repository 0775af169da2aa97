package com.normevan.app.Activities;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

import androidx.appcompat.app.AppCompatActivity;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Models.Quote;
import com.normevan.app.R;
import com.normevan.app.Utils.AdMobUtils;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.databinding.ActivityQuotesDetailsBinding;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one quote passed in by intent, with copy, share, comments, character and anime links, and
 * a like toggle posted to the server.
 */
public class QuotesDetails extends AppCompatActivity {
    // native ads
    private NativeAd mNativeAd1;
    private Quote quote ;

    private ActivityQuotesDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before setTheme and super.onCreate, so it must not touch any view or the
        // binding, which is still null here.
        preloadNativeAds();
        SharedPreferences sharedPrefs = getSharedPreferences("themePrefs", MODE_PRIVATE);
        boolean isDarkTheme = sharedPrefs.getBoolean("darkTheme", true);
        // The theme has to be set before super.onCreate and before the layout is inflated, or the
        // views are not styled with it. When the preference is missing, the dark theme is used.
        setTheme(isDarkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);
        super.onCreate(savedInstanceState);
        binding = ActivityQuotesDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarBackButton.setOnClickListener(v -> finish());
        // The caller must pass the quote under "quote". There is no null check, so a missing extra
        // fails at the first getAnime() call below.
        quote = getIntent().getParcelableExtra("quote");

        binding.characterName.setOnLongClickListener(v -> {
            AppUtils.copyToClipboard(this, binding.characterName.getText().toString());
            return true;
        });
        binding.textView4.setText(quote.getAnime().getTitle());
        binding.textView4.setOnClickListener(v -> {
          Intent intent = new Intent(this , SeasonViewActivity.class);
          intent.putExtra("anime" , quote.getAnime());
          startActivity(intent);
        });
        if (quote.isLiked()){
            binding.likeIcon.setImageResource(R.drawable.ic_heart_on);
        }else {
            binding.likeIcon.setImageResource(R.drawable.ic_heart_off);
        }

        binding.copy.setOnClickListener(v -> {
            // get an instance of the ClipboardManager
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // create a new clip with the text to copy
            ClipData clip = ClipData.newPlainText("Quote", quote.getQuote());
            // set the clip to the clipboard
            clipboard.setPrimaryClip(clip);

            // show a toast notification to the user
            Toast.makeText(this, "تم نسخ المقولة", Toast.LENGTH_SHORT).show();
        });
        binding.share.setOnClickListener(v -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT ,   quote.getCharacter().getName()  + " : \n" + quote.getQuote());
            startActivity(Intent.createChooser(sendIntent, "مشاركة عبر"));
        });
        binding.comments.setOnClickListener(v -> {
            // The id, anime id and character mal_id are joined with no separator. For example, 12,
            // 3 and 45 give "12345". Any change to this format yields a different newsId for the
            // same quote.
            String newsId = quote.getId() + ""+ quote.getAnime().getId()+ "" +quote.getCharacter().getMal_id();
            Intent intent = new Intent(this , CommentsActivity.class);
            intent.putExtra("newsId" , newsId);
            startActivity(intent);
        });
        binding.characterName.setOnClickListener(v -> {
          Intent intent = new Intent(this , CharacterDetailsActivity.class);
          intent.putExtra("character_data" , quote.getCharacter());
          startActivity(intent);
        });


        // Like count
        binding.animeDetailsFavuritesCount.setText(String.valueOf(quote.getLikes()));


        // The like is optimistic: the state, count and icon change at once, before the server
        // answers. notifyError only shows a toast and leaves the toggled state in place.
        binding.like.setOnClickListener(v -> {
            // Toggle the liked state
            quote.setLiked(!quote.isLiked());

            // Update the like count
            quote.setLikes(quote.isLiked() ? quote.getLikes() + 1 : quote.getLikes() - 1);

            // Update the like icon and count
            binding.likeIcon.setImageResource(quote.isLiked() ? R.drawable.ic_heart_on : R.drawable.ic_heart_off);

            // Example: 10 likes and not liked; one tap gives liked and 11, and a second tap gives
            // not liked and 10.
            binding.animeDetailsFavuritesCount.setText(String.valueOf(quote.getLikes()));

            // Construct the endpoint URL for A- like icon onClick event
            String endPoint = "anime/quotes/" + quote.getId() + "/like";

            // Create an empty map to send with the request
            Map<String, Object> map = new HashMap<>();

            // We will send a POST request using the constructed endpoint to the server
            NetworkManager.getInstance(this).postRequest(endPoint, map, new IResultData() {
                // The result is applied only when it is a JSON object with success true. Any other
                // reply keeps the local toggle.
                @Override
                public void notifyResult(JsonElement result) {
                    // Check if result is not null and is a valid JSON object
                    if (result != null && result.isJsonObject()) {
                        // Parse the result as a JSON object
                        JsonObject jsonObject = result.getAsJsonObject();

                        // Check if the JSON object contains a "success" key and its value is true
                        if (jsonObject.has("success") && jsonObject.get("success").getAsBoolean()) {
                            // Get the like counter value from the JSON object
                            int likeCount1 = jsonObject.get("likes").getAsInt();
                            // The server's count and liked flag replace the optimistic values set
                            // on tap.
                            quote.setLikes(likeCount1);
                            binding.animeDetailsFavuritesCount.setText(String.valueOf(quote.getLikes()));

                            // Get the liked state from the JSON object
                            boolean isLiked = jsonObject.get("liked").getAsBoolean();
                            quote.setLiked(isLiked);
                            binding.likeIcon.setImageResource(quote.isLiked() ? R.drawable.ic_heart_on : R.drawable.ic_heart_off);
                        }
                    }
                }

                @Override
                public void notifyError(String requestType) {
                    // Show a toast message to inform the user that the like request failed
                    Toast.makeText(QuotesDetails.this, "فشل الإعجاب", Toast.LENGTH_SHORT).show();
                }
            });
        });




        binding.quoteText.setText(quote.getQuote());
        binding.characterName.setText(quote.getCharacter().getName());
        Glide.with(this)
                .load(quote.getCharacter().getImage())
                .into(binding.characterImage);
        Glide.with(this)
                .load(quote.getAnime().getImageUrl())
                .into(binding.cover);



        // fin loading
        binding.quoteContent.setVisibility(View.VISIBLE);
        // Everything shown comes from the intent extra, so the loader can be hidden as soon as the
        // views are filled, with no network wait.
        binding.loader.pageLoader.setVisibility(View.GONE);



    }

    /**
     * Loads a native ad and fills binding.postNativeAd once it arrives. The UI work
     * is posted with runOnUiThread so views are touched only on the main thread.
     */
    private void preloadNativeAds() {
        AdMobUtils.loadAppNativeAd(this, new AdMobUtils.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                if (nativeAd != null) {
                    mNativeAd1 = nativeAd;
                    runOnUiThread(() -> {
                        // If this callback ran before onCreate inflated the layout, binding would
                        // still be null. The check skips the ad instead of crashing.
                        if (binding == null || binding.postNativeAd  == null) {
                            return;
                        }
                        populateNativeAdView(nativeAd, binding.postNativeAd.adView);
                        binding.postNativeAd.adView.setVisibility(View.VISIBLE);
                    });
                }
            }
        });
    }

    @SuppressLint("CutPasteId")
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView1) {
        // The badge is shown and the ad body hidden first, so a null ad never exposes an empty ad
        // layout.
        TextView bage = adView1.findViewById(R.id.textView);
        LinearLayout linearAd = adView1.findViewById(R.id.linear_ad);
        bage.setVisibility(View.VISIBLE);
        linearAd.setVisibility(View.GONE);
        // If no ad is available, hide the AdView and return
        if (nativeAd == null) {
            adView1.setVisibility(View.GONE);
            return;
        }
        ImageView adic = adView1.findViewById(R.id.ic_ad);
        adic.setImageResource(R.drawable.ic_ad);
        adic.setVisibility(View.VISIBLE);
        // The asset views are registered with the NativeAdView before they are filled, so the
        // getters below return these same views.
        adView1.setHeadlineView(adView1.findViewById(R.id.title));
        adView1.setMediaView(adView1.findViewById(R.id.media));
        adView1.setBodyView(adView1.findViewById(R.id.body));
        adView1.setIconView(adView1.findViewById(R.id.appIcon));
        adView1.setCallToActionView(adView1.findViewById(R.id.callToAction));
        adView1.setStarRatingView(adView1.findViewById(R.id.stars));

        TextView adIndicator = adView1.findViewById(R.id.attribution);
        // Hide the call to action until its text is set
        adView1.getCallToActionView().setVisibility(View.GONE);

        ((TextView) adView1.getHeadlineView()).setText(nativeAd.getHeadline());
        MediaContent mediaContent = nativeAd.getMediaContent();
        // Check if the mediaContent object is not null
        if (mediaContent != null) {
            // Set the media content to the view
            adView1.getMediaView().setMediaContent(mediaContent);
        } else {
            // If the media content is null, hide the media view
            adView1.getMediaView().setVisibility(View.GONE);
        }
        // Each optional asset is hidden when the ad has none, so stale text or images from the
        // layout are never shown.
        if (nativeAd.getBody() != null) {
            ((TextView) adView1.getBodyView()).setText(nativeAd.getBody());
            adView1.getBodyView().setVisibility(View.VISIBLE);

        } else {
            adView1.getBodyView().setVisibility(View.GONE);
        }

        if (nativeAd.getIcon() != null) {
            ((ImageView) adView1.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView1.getIconView().setVisibility(View.VISIBLE);
        } else {
            adView1.getIconView().setVisibility(View.GONE);
        }

        if (nativeAd.getCallToAction() != null) {
            ((Button) adView1.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView1.getCallToActionView().setVisibility(View.VISIBLE);
        } else {
            adView1.getCallToActionView().setVisibility(View.GONE);
        }

        // Check if the star rating is available, if not, hide the StarRatingBar
        if (nativeAd.getStarRating() != null) {
            ((RatingBar) adView1.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView1.getStarRatingView().setVisibility(View.VISIBLE);
        } else {
            adView1.getStarRatingView().setVisibility(View.GONE);
        }

        adIndicator.setVisibility(View.VISIBLE);

        // The placeholder badge is swapped for the ad content only after every asset is set.
        bage.setVisibility(View.GONE);
        linearAd.setVisibility(View.VISIBLE);

        adView1.setNativeAd(nativeAd);

        adView1.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onDestroy() {
        if (mNativeAd1 != null) {
            mNativeAd1.destroy();
            mNativeAd1 = null;
        }
        super.onDestroy();
    }

}
