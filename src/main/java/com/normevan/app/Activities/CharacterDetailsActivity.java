/*
 * Shows one character passed in through the intent: name, role label, image, favorites count,
 * voice actors, the anime the character appears in, and a native ad. onCreate applies the saved
 * theme before super.onCreate, reads the parcelable, fills the static views through setupUI, then
 * starts two GET requests (favorite status and anime list) whose callbacks move view work onto the
 * UI thread. The favorite button posts a toggle request, and both favorite callbacks end in
 * updateFavoriteUI, which writes the new count into the shared character object and the view. The
 * ad is requested first and kept in a field so onDestroy can release it.
 */
package com.normevan.app.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.GridRecyclerView;
import com.normevan.app.Adapters.VoiceActorAdapter;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.VoiceActor;
import com.normevan.app.R;
import com.normevan.app.Utils.AdMobUtils;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.databinding.ActivityCharacterDetailsBinding;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CharacterDetailsActivity extends AppCompatActivity {

    /**
     * Set once in onCreate from the intent extra, and every request builds its endpoint from its
     * id; updateFavoriteUI writes the latest favorites count back into it, so toggleFavorite
     * always adds to or subtracts from the most recent number.
     */
    private com.normevan.app.Models.Character character;
    /**
     * Kept only so onDestroy can destroy the loaded ad.
     */
    private NativeAd mNativeAd1;
    private static final String TAG = "DetailsCharacter";
    /**
     * Holds the server's favorite flag, overwritten by each favorite-status or toggle response.
     */
    private boolean isFavorite = false;

    private ActivityCharacterDetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ad request starts before the content view is inflated, which is why its callback
        // checks binding for null before touching any view.
        preloadNativeAds();
        // تحميل الثيم قبل إنشاء الواجهة
        SharedPreferences prefs = getSharedPreferences("themePrefs", MODE_PRIVATE);
        boolean isDarkTheme = prefs.getBoolean("darkTheme", true);
        // setTheme has to run before super.onCreate and inflation so the inflated views use the
        // chosen style; a missing preference defaults to the dark theme.
        setTheme(isDarkTheme
                ? R.style.AppThemeDarkDarkGray
                : R.style.AppThemeBlue);

        super.onCreate(savedInstanceState);
        binding = ActivityCharacterDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        character = getIntent().getParcelableExtra("character_data");
        // Without a character there is nothing to show and no id to request with, so the screen
        // closes before any listener or network call is set up.
        if (character == null) {
            finish();
            return;
        }

        setupUI();
        loadFavoriteStatus();
        loadCharacterAnimes();
        // A long press on the name copies the shown title text to the clipboard.
        binding.animeDetailsTitle.setOnLongClickListener(v -> {
            AppUtils.copyToClipboard(this, binding.animeDetailsTitle.getText().toString());
            return true;
        });
        binding.btnFavorite.setOnClickListener(v -> toggleFavorite());
        binding.toolbarCustomButton.setOnClickListener(v -> {
            // The character id is multiplied by two million and passed as text under "newsId", so
            // the comments screen receives a key derived from this character's id.
            String idString = String.valueOf(character.getMal_id() * 2_000_000L);
            Intent intent = new Intent(this, CommentsActivity.class);
            intent.putExtra("newsId", idString);
            startActivity(intent);

        });
    }

    private void loadCharacterAnimes() {
        // Relative endpoint; NetworkManager resolves it and calls back with the parsed JSON.
        String url = "anime/characters/" + character.getMal_id() + "/anime";
        NetworkManager.getInstance(this).getRequest(url, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                JsonObject response = result.getAsJsonObject();
                // ✅ التحقق من النجاح
                boolean success = response.get("success").getAsBoolean();
                // A false success flag leaves the anime row empty and shows no message.
                if (!success) {
                    return; // ❌ لا تعرض شيئًا
                }

                JsonArray dataArray = response.getAsJsonArray("data");
                List<Anime> animeList = new ArrayList<>();

                // ✅ استخدم Gson واحد فقط
                Gson gson = new Gson();

                // Each entry in data wraps the anime under an "anime" key; only that inner object
                // is mapped to Anime, one shared Gson instance serving the whole loop.
                for (JsonElement element : dataArray) {
                    JsonObject wrapper = element.getAsJsonObject();
                    JsonObject animeJson = wrapper.getAsJsonObject("anime");

                    Anime anime = gson.fromJson(animeJson, Anime.class);
                    animeList.add(anime);
                }

                // ✅ التحديث على الخيط الرئيسي
                runOnUiThread(() -> {
                    // إعداد RecyclerView
                    binding.recyclerAnimesForCharacter.setLayoutManager(
                            new LinearLayoutManager(CharacterDetailsActivity.this, RecyclerView.HORIZONTAL, false));

                    // إضافة مسافة بين العناصر
                    int spacing = (int) getResources().getDimension(R.dimen.recycler_item_spacing);
                    // Every item gets a right offset equal to recycler_item_spacing, which spaces
                    // the horizontally scrolling cards apart.
                    binding.recyclerAnimesForCharacter.addItemDecoration(
                            new RecyclerView.ItemDecoration() {
                                @Override
                                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                    outRect.right = spacing;
                                }
                            });

                    // ربط البيانات
                    binding.recyclerAnimesForCharacter.setAdapter(
                            new GridRecyclerView(CharacterDetailsActivity.this, animeList, false, false)
                    );
                });
            }

            // Errors are dropped, so a failed request simply leaves the anime row empty.
            @Override
            public void notifyError(String error) {
                // ❌ فارغ: لا تعرض أي مهمة مخصصة للأخطاء
            }
        });
    }

    private void setupUI() {
        binding.animeDetailsTitle.setText(character.getName());
        // Any role other than "Main" (case ignored), including a null role, gets the
        // supporting-character label.
        binding.animeDetailsTitleEnglish.setText("Main".equalsIgnoreCase(character.getRole())
                ? "شخصية رئيسية" : "شخصية مساعدة");

        Glide.with(this).load(character.getImage()).into(binding.animeDetailsThumbnail);
        // Shows the count carried in the intent until loadFavoriteStatus replaces it with the
        // server's number.
        binding.animeDetailsMalMembers.setText(String.valueOf(character.getFavorites()));

        // تعيين حالة الأيقونة الابتدائية حتى يتم تحميل البيانات من الخادم
        binding.btnFavorite.setImageResource(R.drawable.ic_heart_off);

        binding.toolbarBackButton.setOnClickListener(v -> finish());

        // تحميل قائمة الممثلين الصوتيين
        List<VoiceActor> voiceActors = character.getVoiceActors();
        // A null or empty list hides the voice actors heading; otherwise each tap opens
        // VoiceActorDetailsActivity carrying both the chosen actor and this character.
        if (voiceActors != null && !voiceActors.isEmpty()) {
            binding.recyclerVoiceActors.setLayoutManager(new LinearLayoutManager(this));
            VoiceActorAdapter adapter = new VoiceActorAdapter(this, voiceActors, va -> {
                Intent intent = new Intent(this, VoiceActorDetailsActivity.class);
                intent.putExtra("voice_actor", va);
                intent.putExtra("character", character);
                startActivity(intent);
            });
            binding.recyclerVoiceActors.setAdapter(adapter);
        } else {
            // إذا لم تكن هناك بيانات، قم بإخفاء العنوان الفرعي لـ Voice Actors لتجنب المساحة الفارغة
            binding.titleVoiceActors.setVisibility(View.GONE);
        }
    }

    private void preloadNativeAds() {
        AdMobUtils.loadAppNativeAd(
                this,
                new AdMobUtils.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Only a non-null ad is stored and displayed; the ad container is made
                        // visible only after it has been filled.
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
     * Shows the placeholder text and hides the ad layout first, binds each asset to its view while
     * hiding views whose asset is null, and only at the end swaps the placeholder for the filled
     * layout.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView textView = adView.findViewById(R.id.textView);
        LinearLayout linearLayout = adView.findViewById(R.id.linear_ad);
        textView.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.GONE);
        // A null ad hides the whole ad view instead of showing the placeholder.
        if (nativeAd == null) {
            adView.setVisibility(View.GONE);
            return;
        }
        // أيقونة الإعلان
        ImageView tag = adView.findViewById(R.id.ic_ad);
        tag.setImageResource(R.drawable.ic_ad);
        tag.setVisibility(View.VISIBLE);


        // اربط العناصر
        adView.setHeadlineView(adView.findViewById(R.id.title));
        adView.setMediaView(adView.findViewById(R.id.media));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setIconView(adView.findViewById(R.id.appIcon));
        adView.setCallToActionView(adView.findViewById(R.id.callToAction));
        adView.setStarRatingView(adView.findViewById(R.id.stars));
        TextView attribution = adView.findViewById(R.id.attribution);

        // The call-to-action view is hidden up front and shown again below only when the ad
        // supplies call-to-action text.
        if (adView.getCallToActionView() != null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        }
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        // Media Content (handled by MediaView)
        if (nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        } else {
            adView.getMediaView().setVisibility(View.GONE);
        }

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            adView.getCallToActionView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        attribution.setVisibility(View.VISIBLE);
        // The ad is attached after all asset views are registered so the SDK can track the
        // registered views for clicks and impressions.
        adView.setNativeAd(nativeAd);

        // Swaps the placeholder text for the filled ad layout now that every asset is bound.
        textView.setVisibility(View.GONE);
        linearLayout.setVisibility(View.VISIBLE);
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * The response carries both the total favorites and this user's flag, and both replace what
     * setupUI showed.
     */
    private void loadFavoriteStatus() {
        String endpoint = "anime/characters/" + character.getMal_id() + "/favorite-status";
        NetworkManager.getInstance(this).getRequest(endpoint, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                JsonObject response = result.getAsJsonObject();
                int favorites = response.get("favorites").getAsInt();
                isFavorite = response.get("isFavorite").getAsBoolean();
                updateFavoriteUI(favorites, isFavorite);
            }

            @Override
            public void notifyError(String error) {
            }
        });
    }

    /**
     * Posts an empty body and lets the server's action field decide the direction: "added" raises
     * the cached count by one and turns the heart on, any other action lowers it by one and turns
     * it off; with 41 favorites, "added" shows 42 and "removed" shows 40.
     */
    private void toggleFavorite() {
        String endpoint = "anime/characters/" + character.getMal_id() + "/toggle-favorite";
        NetworkManager.getInstance(this).postRequest(endpoint, new HashMap<>(), new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                JsonObject jsonResponse = result.getAsJsonObject();
                String action = jsonResponse.get("action").getAsString();
                int newFavoritesCount = character.getFavorites() + ("added".equals(action) ? 1 : -1);
                isFavorite = "added".equals(action);
                updateFavoriteUI(newFavoritesCount, isFavorite);
            }

            @Override
            public void notifyError(String error) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Destroying the ad releases its resources when the screen goes away; the field is cleared
        // so it is not destroyed twice.
        if (mNativeAd1 != null) {
            mNativeAd1.destroy();
            mNativeAd1 = null;
        }
        super.onDestroy();
    }

    /**
     * Called from network callbacks, so all work is posted to the UI thread; storing the count in
     * character lets the next toggle compute from the updated value.
     */
    private void updateFavoriteUI(int favorites, boolean isFavorite) {
        runOnUiThread(() -> {
            character.setFavorites(favorites);
            binding.animeDetailsMalMembers.setText(String.valueOf(favorites));
            // أيقونة المفضلة حسب الحالة
            binding.btnFavorite.setImageResource(isFavorite ? R.drawable.ic_heart_on : R.drawable.ic_heart_off);
        });
    }
}
