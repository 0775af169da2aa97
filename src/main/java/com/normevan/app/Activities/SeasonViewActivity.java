/*
 * Shows the detail screen for one Anime taken from the launching intent. It fills titles, images,
 * genre chips and a tab pager, then wires buttons for sharing, comments, favourites and a
 * watch-status library sheet. Server calls go through the NetworkManager singleton and answer
 * later through IResultData callbacks. Status fetches and saves end in two small callback
 * interfaces that write the shared currentStatus field, and the header icon and sheet ticks are
 * then repainted from that field. An interstitial ad is loaded at creation and kept only while the
 * isFinishing flag is false; back navigation and destruction set that flag and detach the ad
 * callback.
 */
package com.normevan.app.Activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.CategoryAdapter;
import com.normevan.app.Adapters.TabPagerAdapter;
import com.normevan.app.Models.Anime;
import com.normevan.app.R;
import com.normevan.app.Utils.AdManager;
import com.normevan.app.Utils.AdMobUtils;
import com.normevan.app.Utils.DialogUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.ActivitySeasonViewBinding;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

/**
 * Screen for a single Anime; each view is bound once in updateUI, and later network answers only
 * change icons.
 */
public class SeasonViewActivity extends AppCompatActivity {

    /**
     * View binding inflated in onCreate; all view access goes through it except the header save
     * icon, which updateBottomSheetIcon looks up by id.
     */
    private ActivitySeasonViewBinding binding;
    /**
     * Null when the intent has no "anime" extra; updateUI then returns at once, so no data is
     * shown and no listeners are set.
     */
    private Anime anime;

    private CategoryAdapter categoryAdapter;

    /**
     * Set by the load callback only while the screen is not finishing, and cleared to null once a
     * shown ad is dismissed or fails to show.
     */
    private InterstitialAd interstitialAd;
     
    /**
     * The "id" query parameter of an incoming deep link; stays null when the activity is opened
     * without data.
     */
    private String shareId;

    /**
     * Null means the server reported no status or the fetch failed; any other value is matched
     * against the three status strings when icons are drawn.
     */
    private String currentStatus = null; // Cached status (e.g., "watching", "watched", "later")

    /**
     * A plain field, separate from the framework's isFinishing() method; it is set true in
     * onBackPressed and onDestroy.
     */
    private boolean isFinishing = false; // Track activity state

    // Callback interfaces
    interface OnStatusFetchCallback {
        /**
         * Receives the status string, or null when the server has none or the request failed.
         */
        void onUpdate(String status);
    }

    interface OnStatusUpdateCallback {
        /**
         * True when the request returned any result, false on a network error; the response body
         * is never inspected.
         */
        void onUpdate(boolean success);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate and before inflation, so the views pick up
        // its attributes; the dark theme is used when the preference is absent.
        boolean isDarkTheme = getSharedPreferences("themePrefs", MODE_PRIVATE)
                .getBoolean("darkTheme", true);

        setTheme(isDarkTheme ? R.style.AppThemeDarkDarkGray: R.style.AppThemeBlue);
        super.onCreate(savedInstanceState);


        binding = ActivitySeasonViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // getParcelableExtra returns null when the extra is missing; updateUI handles that case.
        anime = getIntent().getParcelableExtra("anime");
        updateUI(anime);

        // Loading finishes asynchronously, so the callback may arrive after the user has left; the
        // flag check stops the screen from keeping an ad once it is closing.
        AdMobUtils.loadInterstitialAd(this,"interstitial" ,
                new AdMobUtils.OnInterstitialAdLoadedListener() {
            @Override
            public void onInterstitialAdLoaded(InterstitialAd ad) {
                // Store the interstitial ad reference
                if (!isFinishing) {
                    interstitialAd = ad;
                }
            }
        });

        binding.backButton.setOnClickListener(v -> finish());

        // Handle incoming intent
        Intent intent = getIntent();
        String action = intent.getAction();
        // Null on a normal launch, so shareId is only set when the screen is opened from a link.
        Uri data = intent.getData(); // Get deep link data
        if (data != null) {
            // Extract parameters from the deep link
            shareId = data.getQueryParameter("id"); // Retrieve "id" from query

        }

    }

    /**
     * Called once from onCreate; each listener set here captures this anime and the local
     * userManager below.
     */
    private void updateUI(Anime anime){
        if (anime == null)return;

        String path = "https://shows.example/anime?id=" + anime.getId();
        // Posts a view count every time updateUI runs, which includes each re-creation of the
        // activity.
        recordView(anime.getRoutes(), anime.getId());

        binding.animeDetailsTitle.setText(anime.getTitle());
        binding.animeDetailsTitleEnglish.setText(anime.getTitle_english());

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, anime);
        binding.viewPager.setAdapter(tabPagerAdapter);

        // Every position uses the same movie-or-series test: the movie type string or an episode
        // count of zero or less gives three labels, a series gets four, and any later position
        // gets no text.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            if ("فلم".equals(anime.getType()) || anime.getEpisodes() <= 0) {
                // Movie tabs: Details, Cast, Statistics
                if (position == 0) {
                    tab.setText("تفاصيل");
                } else if (position == 1) {
                    tab.setText("الطاقم");
                } else if (position == 2) {
                    tab.setText("الإحصائيات");
                }
            } else {
                // Series tabs: Details, Episodes, Cast, Statistics
                if (position == 0) {
                    tab.setText("تفاصيل");
                } else if (position == 1) {
                    tab.setText("الحلقات");
                } else if (position == 2) {
                    tab.setText("الطاقم");
                } else if (position == 3) {
                    tab.setText("الإحصائيات");
                }
            }
        }).attach();

        // Swiping is off and the page transformer is removed, so pages change only through the tab
        // listener below.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setPageTransformer(null);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Passing false jumps straight to the page with no scroll animation.
                binding.viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Returning true consumes the long press, so no ordinary click follows the copy.
        binding.animeDetailsTitle.setOnLongClickListener(v -> {
            copyToClipboard(anime.getTitle());
            return true;
        });

        // For example, id 12 and mal id 345 give "12 - mal : 345"; the role check below decides
        // whether the line is shown.
        String text = anime.getId() + " - mal : " + anime.getMal_id();
        binding.animeDetailsId.setText(text);

        // The same image URL feeds both the thumbnail and the cover.
        Glide.with(this)
                .load(anime.getImageUrl())
                .into(binding.animeDetailsThumbnail);

        Glide.with(this)
                .load(anime.getImageUrl())
                .into(binding.animeDetailsCover);


        binding.categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Genres are shown as horizontal chips; the category type and routes are passed on to the
        // adapter.
        categoryAdapter = new CategoryAdapter(this, anime.getGenres(), "genre", anime.getRoutes()
                , false);


        binding.categoriesRecyclerView.setAdapter(categoryAdapter);

        UserManager userManager = new UserManager(SeasonViewActivity.this);

        // The favourite state is only fetched for logged-in users; otherwise the heart keeps its
        // layout default.
        if (userManager.isLoggedIn()) {
            isFavorite(anime);
        }

        // Check if "معرف الأنمي" should be shown
        boolean shouldShowAnimeId = userManager.getUserRole() == 1;
        // Only role value 1 sees the id line; any other role uses GONE, so the line takes no
        // space.
        binding.animeDetailsId.setVisibility(shouldShowAnimeId ? View.VISIBLE : View.GONE);

        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is shared when the title is null or empty; otherwise the message is the
                // title, an app line and a store link built from the package name.
                if (!TextUtils.isEmpty(anime.getTitle())) {
                    String packageName = getPackageName();
                    String deepLink = "https://play.google.com/store/apps/details?id=" + packageName;
                    String message = anime.getTitle() + "\nتطبيقنا: Show Beam" + "\n" + deepLink;
                    shareText(message); // Function to share the message
                }
            }
        });

        // Comment Button Click Listener
        binding.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SeasonViewActivity.this, CommentsActivity.class);
                // The id goes out as a string under the key "newsId".
                intent.putExtra("newsId", String.valueOf(anime.getId())); // Pass the anime's ID
                startActivity(intent);
            }
        });


        // This runs whether or not the user is logged in; a failed request gives null, and the
        // header then shows the plus icon.
        fetchAnimeStatus(anime.getId(), status -> {
            currentStatus = status; // Cache the fetched status
             updateBottomSheetIcon();
        });

        binding.animeSaveIcon.setOnClickListener(view -> {
            // Login is checked at click time, so signing in after the screen opened is honoured.
            if (userManager.isLoggedIn()) {
                showAddToLibraryBottomSheet(anime.getId());
            } else {
                DialogUtils.showSigninPrompt(SeasonViewActivity.this);
            }
        });

        binding.animeFavoriteIcon.setOnClickListener(view -> {
            if (userManager.isLoggedIn()){
                // Sends a toggle; the heart is redrawn from the server's answer, not flipped
                // locally.
                addToFavorite(anime);
            }else {
                DialogUtils.showSigninPrompt(SeasonViewActivity.this);
            }
        });
    }


    /**
     * Builds a new sheet on each call; the ticks keep their layout defaults until the status fetch
     * below returns.
     */
    public void showAddToLibraryBottomSheet(int animeId) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheetView = getLayoutInflater().inflate(R.layout.sheet_library_sheet, null);

        RelativeLayout watchCurrently = bottomSheetView.findViewById(R.id.watch_currently);
        RelativeLayout watchDone = bottomSheetView.findViewById(R.id.watch_done);
        RelativeLayout watchLater = bottomSheetView.findViewById(R.id.watch_later);

        ImageView tickWatchCurrently = bottomSheetView.findViewById(R.id.watch_currently_tick);
        ImageView tickWatchDone = bottomSheetView.findViewById(R.id.watch_done_tick);
        ImageView tickWatchLater = bottomSheetView.findViewById(R.id.watch_later_tick);

        ProgressBar loaderWatchCurrently = bottomSheetView.findViewById(R.id.watch_currently_loader);
        ProgressBar loaderWatchDone = bottomSheetView.findViewById(R.id.watch_done_loader);
        ProgressBar loaderWatchLater = bottomSheetView.findViewById(R.id.watch_later_loader);

        bottomSheetDialog.setContentView(bottomSheetView);
        // The sheet is shown before the fetch, so it opens at once and the ticks update when the
        // answer comes.
        bottomSheetDialog.show();

        // FETCH STATUS
        fetchAnimeStatus(animeId, status -> {
            // The status is fetched again each time the sheet opens, rather than trusting the
            // value cached at screen start.
            currentStatus = status;
            updateTicksBasedOnStatus(tickWatchCurrently, tickWatchDone, tickWatchLater);
             updateBottomSheetIcon();
        });

        // Each row passes its own loader and tick together with all three ticks, so a successful
        // save can redraw the whole set.
        watchCurrently.setOnClickListener(view ->
                showLoaderAndUpdateStatus(loaderWatchCurrently, tickWatchCurrently, animeId, "watching", tickWatchCurrently, tickWatchDone, tickWatchLater)
        );

        watchDone.setOnClickListener(view ->
                showLoaderAndUpdateStatus(loaderWatchDone, tickWatchDone, animeId, "watched", tickWatchCurrently, tickWatchDone, tickWatchLater)
        );

        watchLater.setOnClickListener(view ->
                showLoaderAndUpdateStatus(loaderWatchLater, tickWatchLater, animeId, "later", tickWatchCurrently, tickWatchDone, tickWatchLater)
        );

    }

    /**
     * GET of the saved status. A missing or JSON-null "status" key becomes null, e.g.
     * {"status":"later"} gives "later" and {"status":null} gives null.
     */
    private void fetchAnimeStatus(int animeId, OnStatusFetchCallback callback) {
        NetworkManager networkManager = NetworkManager.getInstance(this);
        networkManager.getRequest("saved-anime/status/" + animeId, new IResultData() {
            @Override
            public void notifyResult(JsonElement jsonObject) {
                JsonObject response = jsonObject.getAsJsonObject();
                String status = response.has("status") && !response.get("status").isJsonNull() ? response.get("status").getAsString() : null;
                callback.onUpdate(status);
            }

            @Override
            public void notifyError(String error) {
                // Errors collapse to null, which looks the same as having no saved status.
                callback.onUpdate(null); // Fallback to null status
            }
        });
    }

    /**
     * Hides the clicked row's tick while its spinner runs. On success every tick is redrawn and
     * made visible, so the hidden one returns showing the check mark.
     */
    private void showLoaderAndUpdateStatus(ProgressBar loader, ImageView tickToHide, int animeId, String newStatus,
                                               ImageView tickWatchCurrently, ImageView tickWatchDone, ImageView tickWatchLater) {
        // SHOW LOADER AND HIDE TICK
        loader.setVisibility(View.VISIBLE);
        tickToHide.setVisibility(View.GONE);

        // UPDATE STATUS
        updateAnimeStatus(animeId, newStatus, success -> {
            // HIDE LOADER REGARDLESS OF SUCCESS
            loader.setVisibility(View.GONE);

            // IF SUCCESSFUL, UPDATE UI
            if (success) {
                currentStatus = newStatus;
                updateTicksBasedOnStatus(tickWatchCurrently, tickWatchDone, tickWatchLater);
                updateBottomSheetIcon();
            }
        });
    }

    /**
     * Posts the anime id and the new status string; the callback only reports whether the request
     * produced a result.
     */
    private void updateAnimeStatus(int animeId, String newStatus, OnStatusUpdateCallback callback) {
        NetworkManager networkManager = NetworkManager.getInstance(this);
        HashMap<String, Object> data = new HashMap<>();
        data.put("animeId", animeId);
        data.put("status", newStatus);

        networkManager.postRequest("saved-anime/save", data, new IResultData() {
            @Override
            public void notifyResult(JsonElement jsonObject) {
                callback.onUpdate(true); // Success
            }

            @Override
            public void notifyError(String error) {
                callback.onUpdate(false); // Failure
            }
        });
    }

    /**
     * Each row shows the check only when currentStatus equals its string, e.g. "watched" puts the
     * check on the done row and plus icons on the other two, while null gives three plus icons.
     */
    private void updateTicksBasedOnStatus(ImageView tickWatchCurrently, ImageView tickWatchDone, ImageView tickWatchLater) {
        // DEFAULT TO PLUS ICON
        tickWatchCurrently.setImageResource(currentStatus != null && currentStatus.equals("watching") ? R.drawable.ic_check : R.drawable.ic_plus_primary);
        tickWatchDone.setImageResource(currentStatus != null && currentStatus.equals("watched") ? R.drawable.ic_check : R.drawable.ic_plus_primary);
        tickWatchLater.setImageResource(currentStatus != null && currentStatus.equals("later") ? R.drawable.ic_check : R.drawable.ic_plus_primary);

        // SHOW ALL ICONS
        tickWatchCurrently.setVisibility(View.VISIBLE);
        tickWatchDone.setVisibility(View.VISIBLE);
        tickWatchLater.setVisibility(View.VISIBLE);
    }

    /**
     * A non-null status that matches none of the three cases leaves the icon as it was.
     */
    private void updateBottomSheetIcon() {
        ImageView saveIcon = findViewById(R.id.anime_save_icon);
        if (currentStatus != null) {
            switch (currentStatus) {
                case "watching":
                    saveIcon.setImageResource(R.drawable.ic_current);
                    break;
                case "watched":
                    saveIcon.setImageResource(R.drawable.ic_double_tick);
                    break;
                case "later":
                    saveIcon.setImageResource(R.drawable.ic_bookmark);
                    break;
            }
        } else {
            saveIcon.setImageResource(R.drawable.ic_plus_primary); // Default to plus
        }
    }

    private void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Plain-text clip with a fixed label; the toast confirms the copy.
        ClipData clip = ClipData.newPlainText("نسخ", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "تم نسخ النص!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the ad only when one is loaded and the screen is not closing. The callback clears the
     * field so the same ad is not reused, and a dismissal also resets AdManager's display count.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null && !isFinishing) {


            // Set FullScreenContentCallback
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Ad dismissed
                    interstitialAd = null;
                    AdManager.resetAdDisplayCount(SeasonViewActivity.this);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Ad failed to show
                    interstitialAd = null;
                }
            });

                interstitialAd.show(SeasonViewActivity.this);

        }
    }

    /**
     * Sends an empty body to routes + "/add-view/" + id, e.g. routes "anime" and id 7 post to
     * "anime/add-view/7"; the result and any error are ignored.
     */
    private void recordView(String routes, int id) {
        NetworkManager networkManager = NetworkManager.getInstance(this);
        HashMap<String, Object> data = new HashMap<>();

        networkManager.postRequest(routes + "/add-view/" + id, data, new IResultData() {
            @Override
            public void notifyResult(JsonElement jsonObject) {
            }

            @Override
            public void notifyError(String error) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }



    @Override
    public void onBackPressed() {
        // Mark as finishing and detach the ad callback
        isFinishing = true;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);

        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Mark as finishing and detach the ad callback
        isFinishing = true;
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);

        }
        super.onDestroy();
    }

    private void shareText(String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        // Wraps the send intent in a chooser, so the user picks the target app each time.
        startActivity(Intent.createChooser(shareIntent, "مشاركة عبر"));
    }

    /**
     * GET of the favourite flag; a missing "isFavorite" key shows the off heart, and an error
     * leaves the icon unchanged.
     */
    private void isFavorite(Anime anime){
        UserManager userManager = new UserManager(SeasonViewActivity.this);
        NetworkManager networkManager = NetworkManager.getInstance(SeasonViewActivity.this);


        networkManager.getRequest("saved-anime/favorite/is-favorite/" + anime.getId(), new IResultData() {
            @Override
            public void notifyResult(JsonElement jsonObject) {

                JsonObject response = jsonObject.getAsJsonObject();
                boolean status = response.has("isFavorite") && response.get("isFavorite").getAsBoolean();
                binding.animeFavoriteIcon.setImageResource(status ? R.drawable.ic_heart_on : R.drawable.ic_heart_off);

            }

            @Override
            public void notifyError(String error) {

            }
        });
    }

    /**
     * Toggles on the server and paints the heart from the returned "favorite" flag; a missing key
     * shows off, and an error leaves the icon unchanged.
     */
    private void addToFavorite(Anime anime){
        NetworkManager networkManager = NetworkManager.getInstance(this);
        UserManager userManager = new UserManager(this);

        HashMap<String,Object> data = new HashMap<>();
        data.put("animeId",  anime.getId());

        networkManager.postRequest("saved-anime/favorite/toggle", data, new IResultData() {
            @Override
            public void notifyResult(JsonElement jsonObject) {


                JsonObject response = jsonObject.getAsJsonObject();
                boolean status = response.has("favorite") && response.get("favorite").getAsBoolean();
                binding.animeFavoriteIcon.setImageResource(status ? R.drawable.ic_heart_on : R.drawable.ic_heart_off);
            }

            @Override
            public void notifyError(String error) {

            }
        });
    }

}
