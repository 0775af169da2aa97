/*
 * Shows one voice actor's details: it reads the voice actor and an optional character from the
 * starting intent, fills the header, then pages through that person's voice roles from the network
 * into a list, and shows a native ad once one arrives. Paging is driven by scrolling the screen's
 * NestedScrollView. Near the bottom, currentPage goes up and loadVoiceRoles fetches it, while
 * isLoading and isLastPage block overlapping or extra requests. Each successful page is parsed
 * with Gson, filtered to roles with both a character and an anime, deduplicated by a
 * character/anime key, and appended to allRoles, which the adapter shares. The ad is held in
 * mNativeAd and destroyed in onDestroy.
 */
package com.normevan.app.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.VoiceRoleAdapter;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.Character;
import com.normevan.app.Models.VoiceActor;
import com.normevan.app.Models.VoiceRole;
import com.normevan.app.R;
import com.normevan.app.Utils.AdMobUtils;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.databinding.ActivityVoiceActorDetailsBinding;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class VoiceActorDetailsActivity extends AppCompatActivity {

    // Constants
    private static final int PAGE_SIZE = 20;
    private static final int VISIBLE_THRESHOLD = 5; // Load more when 5 items left

    // Views
    private ActivityVoiceActorDetailsBinding binding;
    /**
     * Built over allRoles itself, so each append to that list must be followed by a matching
     * notify call on this adapter.
     */
    private VoiceRoleAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set only when an ad arrives while the activity is not finishing; destroyed and cleared in
     * onDestroy.
     */
    private NativeAd mNativeAd;

    // Data
    private final List<VoiceRole> allRoles = new ArrayList<>();
    /**
     * Person id taken from the incoming voice actor and placed into every roles endpoint.
     */
    private int personId;
    /**
     * Page last requested; starts at 1, is raised before each scroll-triggered request and lowered
     * again when that request fails.
     */
    private int currentPage = 1;
    /**
     * Starts at 1, so the scroll check cannot request page 2 until the first response replaces it
     * with the server's totalPages.
     */
    private int totalPages = 1;
    /**
     * True from sending a request until its response or error has been handled on the UI thread.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;

    // Keys of roles already added, to skip duplicates
    private final Set<String> loadedRoleIds = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and inflation so the inflated views use its
        // attributes.
        applyTheme();
        super.onCreate(savedInstanceState);
        binding = ActivityVoiceActorDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Views come first because loadInitialData sets the adapter's click listener and starts
        // the first request, both needing the adapter made here.
        initializeViews();
        loadInitialData();
        preloadNativeAds();
    }

    private void applyTheme() {
        SharedPreferences sharedPreferences = getSharedPreferences("themePrefs", MODE_PRIVATE);
        // With no stored preference the dark theme is used.
        boolean isDarkTheme = sharedPreferences.getBoolean("darkTheme", true);
        setTheme(isDarkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);
    }

    private void initializeViews() {
        // Back button
        binding.toolbarBackButton.setOnClickListener(v -> finish());

        // RecyclerView setup
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerRoles.setLayoutManager(layoutManager);

        adapter = new VoiceRoleAdapter(this, allRoles);
        binding.recyclerRoles.setAdapter(adapter);

        // Long click for copy
        binding.txtActorName.setOnLongClickListener(v -> {
            AppUtils.copyToClipboard(this, binding.txtActorName.getText().toString());
            return true;
        });

        // Setup scroll listener for NestedScrollView
        setupScrollListener();
    }

    private void loadInitialData() {
        VoiceActor va = getIntent().getParcelableExtra("voice_actor");
        Character c = getIntent().getParcelableExtra("character");

        // Without a voice actor and its person there is no id to load roles for, so the screen
        // closes at once.
        if (va == null || va.getPerson() == null) {
            finish();
            return;
        }

        personId = va.getPerson().getMal_id();

        // Load images
        Glide.with(this)
                .load(va.getPerson().getImage())
                .placeholder(R.drawable.ic_thumbnails_placeholder)
                .error(R.drawable.ic_thumbnails_placeholder)
                .into(binding.imgActor);

        // The character extra is optional; without it the cover keeps its layout default.
        if (c != null) {
            Glide.with(this)
                    .load(c.getImage())
                    .placeholder(R.drawable.ic_thumbnails_placeholder)
                    .error(R.drawable.ic_thumbnails_placeholder)
                    .into(binding.cover);
        }

        binding.txtActorName.setText(va.getPerson().getName());
        binding.txtActorLang.setText(va.getLanguageTranslated());

        // Set click listeners for adapter
        adapter.setOnClickListener(new VoiceRoleAdapter.onClicklistener() {
            @Override
            public void onCharacterClick(Character character) {
                Intent intent = new Intent(VoiceActorDetailsActivity.this, CharacterDetailsActivity.class);
                intent.putExtra("character_data", character);
                startActivity(intent);
            }

            @Override
            public void onAnimeClick(Anime anime) {
                Intent intent = new Intent(VoiceActorDetailsActivity.this, SeasonViewActivity.class);
                intent.putExtra("anime", anime);
                startActivity(intent);
            }
        });

        // Load first page
        loadVoiceRoles(currentPage);
    }

    /**
     * The listener needs the scroll view, so it is found by walking the inflated tree; if none
     * exists, only the first page is ever loaded.
     */
    private void setupScrollListener() {
        // Find the NestedScrollView in the layout
        NestedScrollView nestedScrollView = findNestedScrollView(binding.getRoot());
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY > oldScrollY) { // Only check when scrolling down
                    View view = v.getChildAt(0);
                    if (view == null) return;
                    // Distance in pixels from the visible bottom to the content bottom, e.g. child
                    // bottom 3000, height 1200, scrollY 1400 gives 400, which is under 500 and
                    // triggers a load.
                    int diff = (view.getBottom() - (v.getHeight() + v.getScrollY()));

                    if (diff < 500 && !isLoading && !isLastPage && currentPage < totalPages) {
                        currentPage++;
                        loadVoiceRoles(currentPage);
                    }
                }
            });
        }
    }

    /**
     * Depth-first search that returns the first NestedScrollView, the given view included, or null
     * when the tree has none.
     */
    private NestedScrollView findNestedScrollView(View view) {
        if (view instanceof NestedScrollView) {
            return (NestedScrollView) view;
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                NestedScrollView result = findNestedScrollView(viewGroup.getChildAt(i));
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * True when no request is running, more pages remain and the last visible row is within
     * VISIBLE_THRESHOLD of the end, e.g. last visible 15 of 20 items gives 15 + 5 >= 20.
     */
    private boolean shouldLoadMore() {
        if (isLoading || isLastPage) return false;

        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        return (lastVisibleItemPosition + VISIBLE_THRESHOLD) >= totalItemCount;
    }

    private void loadVoiceRoles(int page) {
        // Guards against a second request while one is running or after the final page.
        if (isLoading || isLastPage) return;

        isLoading = true;

        // Locale.US keeps the digits ASCII, e.g. person 42, page 2 gives
        // "anime/person/42/voices?page=2&size=20".
        String endpoint = String.format(Locale.US, "anime/person/%d/voices?page=%d&size=%d",
                personId, page, PAGE_SIZE);

        // Both handlers post their work with runOnUiThread, so view and field updates happen on
        // the UI thread whichever thread the callback runs on.
        NetworkManager.getInstance(this).getRequest(endpoint, new IResultData() {
            @Override
            public void notifyResult(JsonElement response) {
                handleSuccessResponse(response);
            }

            @Override
            public void notifyError(String e) {
                handleErrorResponse(e);
            }
        });
    }

    private void handleSuccessResponse(JsonElement response) {
        runOnUiThread(() -> {
            try {
                JsonObject jsonObject = response.getAsJsonObject();
                JsonElement dataElement = jsonObject.get("data");
                int responsePage = jsonObject.get("page").getAsInt();
                totalPages = jsonObject.get("totalPages").getAsInt();

                // Compares the page just requested, e.g. currentPage 3 and totalPages 3 marks the
                // last page and stops further requests.
                isLastPage = currentPage >= totalPages;

                // The TypeToken carries the generic element type so Gson builds VoiceRole objects
                // rather than generic maps.
                Type listType = new TypeToken<List<VoiceRole>>() {}.getType();
                List<VoiceRole> roles = new Gson().fromJson(dataElement, listType);
                addUniqueRoles(roles);

            } catch (Exception e) {

            } finally {
                // Runs whether parsing succeeded or threw, so a malformed response still clears
                // the loading flag and hides the loader.
                isLoading = false;
                showLoader(false);
            }
        });
    }

    private void handleErrorResponse(String error) {
        runOnUiThread(() -> {
            isLoading = false;
            showLoader(false);
            // Rolls back the scroll check's increment so the same page is requested on the next
            // qualifying scroll; a failed first page drops it to 0, and the next scroll raises it
            // back to 1.
            currentPage--;
        });
    }

    /**
     * Appends only valid roles whose character/anime key has not been seen on any earlier page,
     * then notifies the adapter of one inserted range.
     */
    private void addUniqueRoles(List<VoiceRole> roles) {
        if (roles == null || roles.isEmpty()) return;

        List<VoiceRole> uniqueRoles = new ArrayList<>();

        for (VoiceRole role : roles) {
            if (!isValidRole(role)) continue;

            // Key joins the two ids, e.g. character 5 in anime 9 gives "5_9", so the same
            // character in another anime still counts as a new role.
            String roleId = generateRoleId(role);
            if (!loadedRoleIds.contains(roleId)) {
                loadedRoleIds.add(roleId);
                uniqueRoles.add(role);
            }
        }

        if (!uniqueRoles.isEmpty()) {
            // The insert range starts at the old size, e.g. 20 existing rows plus 7 new gives
            // notifyItemRangeInserted(20, 7).
            int startPosition = allRoles.size();
            allRoles.addAll(uniqueRoles);
            adapter.notifyItemRangeInserted(startPosition, uniqueRoles.size());
        }
    }

    /**
     * generateRoleId dereferences both the character and the anime, so roles missing either must
     * be dropped first.
     */
    private boolean isValidRole(VoiceRole role) {
        return role != null &&
                role.getCharacter() != null &&
                role.getAnime() != null;
    }

    private String generateRoleId(VoiceRole role) {
        return role.getCharacter().getMal_id() + "_" + role.getAnime().getMal_id();
    }

    /**
     * When hiding the page loader it also reveals userProfileSwiper, so the content appears after
     * the first response, success or error.
     */
    private void showLoader(boolean show) {
        binding.loader.pageLoader.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show && binding.userProfileSwiper.getVisibility() != View.VISIBLE) {
            binding.userProfileSwiper.setVisibility(View.VISIBLE);
        }
    }

    private void preloadNativeAds() {
        AdMobUtils.loadAppNativeAd(this, new AdMobUtils.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                // The isFinishing check keeps an ad that arrives while the screen is closing from
                // being stored or shown.
                if (nativeAd != null && !isFinishing()) {
                    mNativeAd = nativeAd;
                    runOnUiThread(() -> displayNativeAd());
                }
            }
        });
    }

    private void displayNativeAd() {
        // binding is null after onDestroy, so a late call does nothing.
        if (binding != null && binding.postNativeAd != null && mNativeAd != null) {
            populateNativeAdView(mNativeAd, binding.postNativeAd.adView);
            binding.postNativeAd.adView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A missing view or ad hides the ad view; otherwise the asset views are registered and filled
     * before setNativeAd hands the ad to the view.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        if (nativeAd == null || adView == null) {
            if (adView != null) adView.setVisibility(View.GONE);
            return;
        }

        setupAdViews(adView);
        populateAdContent(nativeAd, adView);
        adView.setVisibility(View.VISIBLE);
        adView.setNativeAd(nativeAd);
    }

    /**
     * Looks up each asset view by id inside the ad layout; a registration is null when its id is
     * absent, and populateAdContent skips null views.
     */
    private void setupAdViews(NativeAdView adView) {
        // Hide heading, show ad label row
        TextView heading = adView.findViewById(R.id.textView);
        LinearLayout adsLayout = adView.findViewById(R.id.linear_ad);
        if (heading != null) heading.setVisibility(View.GONE);
        if (adsLayout != null) adsLayout.setVisibility(View.VISIBLE);

        // Set ad icon
        ImageView adIcon = adView.findViewById(R.id.ic_ad);
        if (adIcon != null) {
            adIcon.setImageResource(R.drawable.ic_ad);
            adIcon.setVisibility(View.VISIBLE);
        }

        // Set view references
        adView.setHeadlineView(adView.findViewById(R.id.title));
        // Registered views let the ad view know which child shows each asset.
        adView.setMediaView(adView.findViewById(R.id.media));
        adView.setBodyView(adView.findViewById(R.id.body));
        adView.setIconView(adView.findViewById(R.id.appIcon));
        adView.setCallToActionView(adView.findViewById(R.id.callToAction));
        adView.setStarRatingView(adView.findViewById(R.id.stars));
    }

    /**
     * Shows each asset the ad provides and hides its view otherwise; a missing headline leaves the
     * headline view unchanged.
     */
    private void populateAdContent(NativeAd nativeAd, NativeAdView adView) {
        // Headline
        if (adView.getHeadlineView() != null && nativeAd.getHeadline() != null) {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        // Media content
        if (adView.getMediaView() != null && nativeAd.getMediaContent() != null) {
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        } else if (adView.getMediaView() != null) {
            // Without media content the media view is hidden rather than left empty.
            adView.getMediaView().setVisibility(View.GONE);
        }

        // Body text
        setTextOrHide(adView.getBodyView(), nativeAd.getBody());

        // App icon
        if (adView.getIconView() != null) {
            if (nativeAd.getIcon() != null) {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            } else {
                adView.getIconView().setVisibility(View.GONE);
            }
        }

        // Call to action
        setTextOrHide(adView.getCallToActionView(), nativeAd.getCallToAction());

        // Star rating
        if (adView.getStarRatingView() != null) {
            if (nativeAd.getStarRating() != null) {
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            } else {
                adView.getStarRatingView().setVisibility(View.GONE);
            }
        }

        // Attribution
        TextView attribution = adView.findViewById(R.id.attribution);
        if (attribution != null) {
            attribution.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null view is ignored; null or empty text hides the view, otherwise the text is set and the
     * view shown.
     */
    private void setTextOrHide(View view, String text) {
        if (view != null) {
            if (text != null && !text.isEmpty()) {
                if (view instanceof TextView) {
                    ((TextView) view).setText(text);
                } else if (view instanceof Button) {
                    ((Button) view).setText(text);
                }
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad is destroyed here, and binding is cleared so later ad callbacks find nothing to
        // update.
        if (mNativeAd != null) {
            mNativeAd.destroy();
            mNativeAd = null;
        }
        binding = null;
    }
}
