/*
 * Shows a paged three-column grid of anime for one season, fetched from the anime/seasons endpoint
 * and narrowed by genre chips and by a year-and-season bottom sheet. A tab switch to the previous,
 * current or next season, a genre toggle, a sheet choice or a swipe refresh each reset currentPage
 * to 1, empty allSeasons and the adapter, then call fetchSeasonsData. That method builds the query
 * from selectedSeason or currentFilterSeason, the selected genres and studios, and the page.
 * Scrolling to the bottom raises the page after a half-second delay on the single-thread executor.
 * Successful replies reach updateUIAfterFetch through mainHandler, and fetchGeneration discards
 * any that belong to an older fetch.
 */
package com.normevan.app.Fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Activities.StudioWorksActivity;
import com.normevan.app.Adapters.GridRecyclerView;
import com.normevan.app.Adapters.StudioAdapter;
import com.normevan.app.Models.Anime;
import com.normevan.app.R;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.Utils.SeasonDeterminer;
import com.normevan.app.databinding.FragmentSeasonsBinding;
import com.normevan.app.view.GenreItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Keeps the filter and paging state across fetches, while the binding, handler and executor are
 * created anew in each onCreateView.
 */
public class SeasonsFragment extends Fragment {

    private FragmentSeasonsBinding binding;

    /**
     * Created in setupRecyclerView over allSeasons, and refreshed with the whole accumulated list
     * after each page arrives.
     */
    private GridRecyclerView seasonAdapter;
    /**
     * Bound to the main looper so network callbacks can touch views; its queue is emptied in
     * onDestroyView.
     */
    private Handler mainHandler;
    /**
     * Used only to delay page loads; it is shut down in onDestroyView.
     */
    private ScheduledExecutorService executorService;
    /**
     * One-based page number sent as page=; filter changes set it back to 1 and loadMoreItems
     * raises it.
     */
    private int currentPage = 1;
    /**
     * Not sent to the server; it sets the minimum list size before scroll paging starts and the
     * view cache size.
     */
    private static final int itemsPerPage = 20;
    /**
     * Every page fetched since the last reset, in arrival order.
     */
    private List<Anime> allSeasons = new ArrayList<>();
    /**
     * Set while a fetch or a delayed page load is pending, so the scroll listener cannot start a
     * second one.
     */
    private boolean isLoading = false;
    private String lastKey = null;
    /**
     * Display labels from SeasonDeterminer, shown on the selected tab; the query never uses them.
     */
    private String currentSeason, previousSeason, nextSeason;
    /**
     * Genre keys after normalization (spaces turned into hyphens), joined with commas into genre=.
     */
    private List<String> selectedGenres = new ArrayList<>();
    /**
     * Joined with commas into studio= and percent-encoded.
     */
    private List<String> selectedStudios = new ArrayList<>();
    /**
     * Either a keyword (previous, current, next) or a normalized sheet choice; it reaches the
     * query only while selectedSeason is null.
     */
    private String currentFilterSeason;
    /**
     * Non-null only after a season is picked in the bottom sheet; a tab switch or the clear button
     * sets it back to null.
     */
    private String selectedSeason = null;
    /**
     * Counts fetches issued on the main thread; only the latest one may update the list.
     */
    private int fetchGeneration = 0;
    /**
     * setupRecyclerView must run before the listeners, which use seasonAdapter, and
     * setupTabListeners must run before the tab is checked below.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSeasonsBinding.inflate(inflater, container, false);
        mainHandler = new Handler(Looper.getMainLooper());
        executorService = Executors.newSingleThreadScheduledExecutor();
        initializeSeasons();
        setupRecyclerView();
        setupTabListeners();
        setupScrollListener();
        setupSwipeRefresh();
        // Each title is both the chip label and, once normalized, the value sent in genre=.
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
                new GenreItem("ساموراي", R.drawable.ic_genre_samurai),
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
        binding.genreListView.setGenres(genres);
        // Updates the filter and refetches first, then toggles the chip highlight under the same
        // title.
        binding.genreListView.getAdapter().setOnGenreClickListener(genre -> {
            toggleGenreFilter(genre.getTitle());
            binding.genreListView.getAdapter().toggleSelection(genre.getTitle());
        });
        // Retries with the page and filters unchanged.
        binding.off.offlineRetryButton.setOnClickListener(view -> fetchSeasonsData());
        // Checking the current-season tab after its listener exists lets the listener issue the
        // first fetch and set the tab labels; nothing else in onCreateView calls fetchSeasonsData.
        binding.mainToggleSeasons.check(binding.mainCurrentSeason.getId());
        // The filter-list button opens the year and season sheet instead of fetching.
        binding.mainSeasonFilterList.setOnClickListener(view -> showSeasonFilterBottomSheet());
        return binding.getRoot();
    }
    /**
     * Normalizes the title, e.g. "خيال علمي" becomes "خيال-علمي" (lowercasing leaves Arabic as it
     * is), and adds it if absent or removes it if present. It then restarts from page 1 with the
     * season filter kept.
     */
    private void toggleGenreFilter(String genreTitle) {
        String normalizedTitle = genreTitle.toLowerCase().replace(" ", "-");

        if (selectedGenres.contains(normalizedTitle)) {
            selectedGenres.remove(normalizedTitle);
        } else {
            selectedGenres.add(normalizedTitle);
        }

        currentPage = 1;
        allSeasons.clear();
        seasonAdapter.clearData();
        fetchSeasonsData();
        updateDisplayText();
    }

    /**
     * The season arrives as name, hyphen, year with no spaces, so normalization leaves it
     * unchanged. The query uses the raw selectedSeason because it takes precedence over
     * currentFilterSeason.
     */
    private void applySeasonFilter(String season) {
        // Apply the season filter
        currentFilterSeason = season.toLowerCase().replace(" ", "-"); // Update the current filter season
        selectedSeason = season; // Set the selected season
        currentPage = 1; // Reset to the first page
        allSeasons.clear(); // Clear existing anime data
        seasonAdapter.clearData(); // Clear adapter data
        fetchSeasonsData(); // Fetch new data based on the selected season

        // Update display text
        updateDisplayText();
    }


    /**
     * Clears both the genre keys and the chip highlights, then refetches with the season filter
     * kept.
     */
    private void resetGenreFilter() {
        selectedGenres.clear();
        if (binding.genreListView != null && binding.genreListView.getAdapter() != null) {
            binding.genreListView.getAdapter().clearAllSelections();
        }
        applyCurrentFilter();
    }

    /**
     * Restarts from page 1 with whatever season and genre filters are set now.
     */
    private void applyCurrentFilter() {
        currentPage = 1;
        allSeasons.clear();
        seasonAdapter.clearData();
        fetchSeasonsData();
        updateDisplayText();
    }

    /**
     * Builds the banner from the genre filters alone; the season choice is shown on the tabs
     * instead.
     */
    private void updateDisplayText() {
        StringBuilder displayText = new StringBuilder();

        // Add genre filters if any
        if (!selectedGenres.isEmpty()) {
            if (displayText.length() > 0) {
                displayText.append(" - ");
            }
            displayText.append("التصنيفات: ");
            List<String> genreDisplayNames = new ArrayList<>();
            for (String genre : selectedGenres) {
                genreDisplayNames.add(getGenreDisplayName(genre));
            }
            // Up to three genres are listed in full; with more, only the first two are named and
            // the rest are counted. Five genres give "A، B و 3 آخرين".
            if (genreDisplayNames.size() <= 3) {
                displayText.append(String.join("، ", genreDisplayNames));
            } else {
                displayText.append(String.join("، ", genreDisplayNames.subList(0, 2)))
                        .append(" و ").append(genreDisplayNames.size() - 2).append(" آخرين");
            }

            // Only show text view if there are active filters
            binding.textViewSeason.setVisibility(View.VISIBLE);
        }

        // With no genre selected the banner is hidden instead of showing blank text.
        if (displayText.length() == 0) {
            displayText.append("");
            binding.textViewSeason.setVisibility(View.GONE);
        }
        binding.textViewSeason.setText(displayText.toString());
    }

    /**
     * Reverses the hyphen normalization for the banner, e.g. "فنون-قتالية" gives "فنون قتالية".
     * Keys without a hyphen map to themselves, and unknown keys come back unchanged. The map is
     * rebuilt on each call.
     */
    private String getGenreDisplayName(String genreId) {
        // Map of genre IDs to Arabic display names
        Map<String, String> genreMap = new HashMap<>();
        genreMap.put("أكشن", "أكشن");
        genreMap.put("مغامرات", "مغامرات");
        genreMap.put("سيارات", "سيارات");
        genreMap.put("كوميديا", "كوميديا");
        genreMap.put("شياطين", "شياطين");
        genreMap.put("دراما", "دراما");
        genreMap.put("إيتشي", "إيتشي");
        genreMap.put("فانتازيا", "فانتازيا");
        genreMap.put("ألعاب", "ألعاب");
        genreMap.put("حريم", "حريم");
        genreMap.put("تاريخي", "تاريخي");
        genreMap.put("رعب", "رعب");
        genreMap.put("سحر", "سحر");
        genreMap.put("فنون-قتالية", "فنون قتالية");
        genreMap.put("ميكا", "ميكا");
        genreMap.put("عسكري", "عسكري");
        genreMap.put("موسيقى", "موسيقى");
        genreMap.put("غموض", "غموض");
        genreMap.put("شرطة", "شرطة");
        genreMap.put("نفسي", "نفسي");
        genreMap.put("رومانسية", "رومانسية");
        genreMap.put("ساموراي", "ساموراي");
        genreMap.put("مدرسة", "مدرسة");
        genreMap.put("خيال-علمي", "خيال علمي");
        genreMap.put("سينين", "سينين");
        genreMap.put("شونين", "شونين");
        genreMap.put("شوجو", "شوجو");
        genreMap.put("يوميات-الحياة", "يوميات الحياة");
        genreMap.put("فضاء", "فضاء");
        genreMap.put("رياضة", "رياضة");
        genreMap.put("خارق-للطبيعة", "خارق للطبيعة");
        genreMap.put("قوى-خارقة", "قوى خارقة");
        genreMap.put("إثارة", "إثارة");
        genreMap.put("مصاصي-دماء", "مصاصي دماء");

        // Return the Arabic name if found, otherwise return the original ID
        return genreMap.getOrDefault(genreId, genreId);
    }

    /**
     * The executor and handler belong to this view, so both are stopped here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (executorService != null) {
            // Cancels a pending delayed page load, so it cannot fetch after the view is gone.
            executorService.shutdownNow();
        }
        if (mainHandler != null) {
            // Drops queued UI updates that would otherwise write to the destroyed view's binding.
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Reads the three season labels once per view creation; SeasonDeterminer returns a map keyed
     * "current", "previous" and "next", each holding a "season" entry.
     */
    private void initializeSeasons() {
        SeasonDeterminer seasonDeterminer = new SeasonDeterminer();
        Map<String, Map<String, String>> seasons = seasonDeterminer.determineSeasons();

        Map<String, String> currentSeasonData = seasons.get("current");
        Map<String, String> previousSeasonData = seasons.get("previous");
        Map<String, String> nextSeasonData = seasons.get("next");

        // A missing entry leaves an empty label instead of null.
        currentSeason = currentSeasonData != null ? currentSeasonData.get("season") : "";
        previousSeason = previousSeasonData != null ? previousSeasonData.get("season") : "";
        nextSeason = nextSeasonData != null ? nextSeasonData.get("season") : "";

        // The server receives the keyword, not the label.
        currentFilterSeason = "current"; // Initialize with current season
    }

    /**
     * Three columns; the adapter is built over allSeasons.
     */
    private void setupRecyclerView() {
        int numColumns = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), numColumns);
        binding.seasonsGridView.setLayoutManager(layoutManager);

        seasonAdapter = new GridRecyclerView(getActivity(), allSeasons, true, false);
        binding.seasonsGridView.setAdapter(seasonAdapter);

        // Keeps one page's worth of item views cached off screen.
        binding.seasonsGridView.setItemViewCacheSize(itemsPerPage);
    }

    /**
     * Switching season tabs keeps the genre filters but drops any season chosen in the sheet.
     */
    private void setupTabListeners() {
        binding.mainToggleSeasons.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // The toggle group also reports the button being unchecked; only the newly checked one
            // acts.
            if (isChecked) {
                // Reset selectedSeason whenever the tab is checked, indicating the user has switched tabs
                selectedSeason = null;

                // -1 covers any unknown button id, and 3 marks the filter-list button.
                int tabPosition = -1;
                if (checkedId == R.id.main_previous_season) {
                    currentFilterSeason = "previous";
                    tabPosition = 0;
                } else if (checkedId == R.id.main_current_season) {
                    currentFilterSeason = "current";
                    tabPosition = 1;
                } else if (checkedId == R.id.main_next_season) {
                    currentFilterSeason = "next";
                    tabPosition = 2;
                } else if (checkedId == R.id.main_season_filter_list) {
                    tabPosition = 3;
                }

                // The filter-list button neither fetches nor relabels here, because its click
                // opens the sheet, which does both.
                if (tabPosition != -1 && tabPosition != 3) {
                    currentPage = 1;
                    seasonAdapter.clearData();
                    allSeasons.clear();
                    binding.loader.pageLoader.setVisibility(View.VISIBLE);
                    binding.off.offlineView.setVisibility(View.GONE);
                    fetchSeasonsData();
                    updateTabButtonText(tabPosition);
                    updateDisplayText();
                }
            }
        });
    }

    /**
     * Requests the next page once the last item comes into view.
     */
    private void setupScrollListener() {
        binding.seasonsGridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Example: with 20 items, first visible position 14 and 6 visible, 14 + 6 >= 20
                // triggers a load. A list shorter than itemsPerPage never pages, and -1 (an empty
                // list) is excluded.
                if (!isLoading && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0 && totalItemCount >= itemsPerPage) {
                    loadMoreItems();
                }
            }
        });
    }

    /**
     * isLoading is set at once, so scroll events during the 500 ms delay cannot raise the page
     * twice.
     */
    private void loadMoreItems() {
        if (!isLoading) {
            isLoading = true;
            binding.newMoreLoader.setVisibility(View.VISIBLE);
            // Raised before the fetch, so fetchSeasonsData sends the next page.
            currentPage++;
            // The executor only provides the delay; the fetch itself is posted to the main
            // thread. Results reach the views through mainHandler.
            executorService.schedule(() -> mainHandler.post(this::fetchSeasonsData), 500, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Shared by every reset and page load; it reads only the current fields, so callers set page
     * and filters first.
     */
    private void fetchSeasonsData() {
        // Offline, no request is made and the offline view with its retry button is shown.
        if (!AppUtils.isInternetAvailable(getContext())) {
            binding.newMoreLoader.setVisibility(View.GONE);
            binding.loader.pageLoader.setVisibility(View.GONE);
            binding.off.offlineView.setVisibility(View.VISIBLE);
            binding.seasonsSwiper.setRefreshing(false);
            return;
        }

        isLoading = true;
        // Each call takes a new number; a reply is applied only if no later call has started. A
        // page load (say 3) overtaken by a tab switch (4) is discarded.
        final int generation = ++fetchGeneration;
        StringBuilder urlBuilder = new StringBuilder("?");
        // A sheet choice outranks the tab keyword.
        if (selectedSeason != null) {
            urlBuilder.append("season=").append(selectedSeason);
        } else if (currentFilterSeason != null) {
            urlBuilder.append("season=").append(currentFilterSeason);
        }

        // Example: two genres give "genre=أكشن,رعب", with "&" added only when something precedes
        // it.
        if (!selectedGenres.isEmpty()) {
            if (urlBuilder.length() > 1) {
                urlBuilder.append("&");
            }
            urlBuilder.append("genre=").append(String.join(",", selectedGenres));
        }

        if (!selectedStudios.isEmpty()) {
            if (urlBuilder.length() > 1) {
                urlBuilder.append("&");
            }
            // Studio names are percent-encoded, keeping the commas between them. Season and genre
            // values go into the query as they are.
            urlBuilder.append("studio=").append(Uri.encode(String.join(",", selectedStudios), ","));
        }

        // The page is always the last parameter, e.g. "?season=current&genre=رعب&page=2".
        if (urlBuilder.length() > 1) {
            urlBuilder.append("&");
        }
        urlBuilder.append("page=").append(currentPage);

        String url = urlBuilder.toString();
        Log.e("url", url);

        // The query string is appended directly to the endpoint path.
        NetworkManager.getInstance(getContext()).getRequest("anime/seasons" + url, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                Log.e("result", result.toString());
                // Only a JSON object with a "data" array adds to the list; any other reply ends the
                // load. Each element is deserialized into Anime with Gson.
                if (result != null && result.isJsonObject()) {
                    JsonObject jsonObject = result.getAsJsonObject();
                    if (jsonObject.has("data") && jsonObject.get("data").isJsonArray()) {
                        JsonArray animesArray = jsonObject.getAsJsonArray("data");
                        List<Anime> newAnimes = new ArrayList<>();
                        Gson gson = new Gson();

                        for (JsonElement animeElement : animesArray) {
                            Anime anime = gson.fromJson(animeElement, Anime.class);
                            newAnimes.add(anime);
                        }

                        mainHandler.post(() -> {
                            if (generation == fetchGeneration) {
                                updateUIAfterFetch(newAnimes);
                            }
                        });
                        return;
                    }
                }
                mainHandler.post(() -> {
                    if (generation == fetchGeneration) {
                        updateUIAfterFetch(new ArrayList<>());
                    }
                });
            }

            @Override
            public void notifyError(String error) {
                Log.e("error", error);
                isLoading = false;
                mainHandler.post(() -> {
                    binding.newMoreLoader.setVisibility(View.GONE);
                    binding.loader.pageLoader.setVisibility(View.GONE);
                    binding.off.offlineView.setVisibility(View.VISIBLE);
                    binding.seasonsSwiper.setRefreshing(false);
                });
            }
        });
    }

    /**
     * Posts its own work to the main thread, so the views change on a later pass of the main loop
     * even when called from there.
     */
    private void updateUIAfterFetch(List<Anime> newAnimes) {
        mainHandler.post(() -> {
            binding.seasonsGridView.setVisibility(View.VISIBLE);
            binding.seasonsSwiper.setRefreshing(false);
            binding.loader.pageLoader.setVisibility(View.GONE);
            binding.newMoreLoader.setVisibility(View.GONE);
            binding.off.offlineView.setVisibility(View.GONE);

            // "No content" appears only when the first page is empty; an empty later page leaves
            // the grid as it is and ends paging for now.
            if (newAnimes.isEmpty()) {
                // If new data is empty and no previous seasons, show "No Content" text
                if (allSeasons.isEmpty()) {
                    binding.noContentText.setVisibility(View.VISIBLE);
                }
                isLoading = false;
            } else {
                binding.noContentText.setVisibility(View.GONE);
                // New items go after the earlier pages, and the adapter gets the whole list.
                allSeasons.addAll(newAnimes);
                seasonAdapter.updateData(allSeasons);
                isLoading = false;
            }
        });
    }

    /**
     * Bases emptiness on the adapter count, hiding the grid and showing the "no content" text when
     * it is zero.
     */
    private void checkForEmptyResults() {
        boolean isEmpty = seasonAdapter.getItemCount() == 0;
        binding.noContentText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.seasonsGridView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * The chosen tab shows its concrete label and the others show generic Arabic labels; positions
     * 0–2 also set the keyword again.
     */
    private void updateTabButtonText(int selectedPosition) {
        switch (selectedPosition) {
            case 0: // Previous season
                currentFilterSeason = "previous";
                binding.mainPreviousSeason.setText(previousSeason);
                binding.mainCurrentSeason.setText("الموسم الحالي");
                binding.mainNextSeason.setText("الموسم التالي");
                break;
            case 1: // Current season
                currentFilterSeason = "current";
                binding.mainCurrentSeason.setText(currentSeason);
                binding.mainPreviousSeason.setText("الموسم السابق");
                binding.mainNextSeason.setText("الموسم التالي");
                break;
            case 2: // Next season
                currentFilterSeason = "next";
                binding.mainNextSeason.setText(nextSeason);
                binding.mainPreviousSeason.setText("الموسم السابق");
                binding.mainCurrentSeason.setText("الموسم الحالي");
                break;
            // Leaves currentFilterSeason as it is.
            case 3: // Filter selected
                // No data fetching, just updating UI if necessary
                binding.mainPreviousSeason.setText("الموسم السابق");
                binding.mainCurrentSeason.setText("الموسم الحالي");
                binding.mainNextSeason.setText("الموسم التالي");
                break;
        }
    }

    /**
     * Maps a tab position to its query keyword; any position other than 0 or 2 gives "current".
     */
    private String getSeasonForTab(int position) {
        switch (position) {
            case 0:
                return "previous";
            case 2:
                return "next";
            case 1:
            default:
                return "current";
        }
    }

    /**
     * Fixed-size list of studio names for the sheet's horizontal row.
     */
    private List<String> getStudiosList() {
        return Arrays.asList(
                "3Hz", "8bit", "A-1 Pictures", "AIC", "Artland", "Bandai Namco Pictures",
                "Bee Train", "Bones", "Bridge", "CloverWorks", "David Production",
                "Diomedéa", "Doga Kobo", "feel.", "Gainax", "Gallop", "GoHands", "Shin-Ei Animation",
                "Showgate", "Seven", "Studio Mausu", "Sammy", "Studio Comet", "Gonzo",
                "Group TAC", "J.C.Staff", "Kinema Citrus", "Kyoto Animation", "Lerche",
                "Liden Films", "Madhouse", "Manglobe", "MAPPA", "Nippon Animation", "Nomad",
                "OLM", "Orange", "P.A.Works", "Passione", "Polygon Pictures", "Production I.G",
                "Project No.9", "Studio Ghibli", "SANZIGEN", "Studio 4°C", "Silver Link",
                "Signal.MD", "Studio A-Cat", "Studio Bind", "Studio Chizu", "Studio Colorido",
                "Studio Deen", "Studio Gokumi", "Studio Hibari", "Studio Puyukai", "Studio VOLN",
                "Studio Pierrot", "Sunrise", "SynergySP", "Tatsunoko Production", "Tear Studio",
                "Tezuka Productions", "TMS Entertainment", "Telecom Animation Film", "TNK",
                "Toei Animation", "Triangle Staff", "Troyca", "Trigger", "Ufotable",
                "Visual Works", "White Fox", "Wit Studio", "Xebec", "Yokohama Animation Laboratory",
                "Zexcs", "Zero-G","SILVER LINK."
        );
    }


    /**
     * Builds a new sheet on each open with studios, year buttons and season buttons.
     */
    private void showSeasonFilterBottomSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_filter, null);
        bottomSheetDialog.setContentView(sheetView);

        // Transparent sheet background
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }

        MaterialButtonToggleGroup yearToggleGroup = sheetView.findViewById(R.id.year_toggle_group);
        MaterialButtonToggleGroup seasonButtons = sheetView.findViewById(R.id.season_buttons);
        RecyclerView studiosRecycler = sheetView.findViewById(R.id.studios_recycler);

        // A studio tap opens StudioWorksActivity for that studio instead of filtering this list.
        StudioAdapter studioAdapter = new StudioAdapter(getStudiosList(), studioName -> {
            Intent intent = new Intent(getContext(), StudioWorksActivity.class);
            intent.putExtra("param", "studio");
            intent.putExtra("tag", studioName);
            intent.putExtra("isStudio", true);
            // Brings an existing instance of the activity forward instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        });
        studiosRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        studiosRecycler.setAdapter(studioAdapter);

        // Clear Filters button
        MaterialButton clearButton = new MaterialButton(requireContext());
        clearButton.setText("مسح الفلاتر");
        clearButton.setOnClickListener(v -> {
            selectedSeason = null;
            selectedGenres.clear();
            currentFilterSeason = "current";
            // Checking the tab may fire the tab listener's fetch, and resetGenreFilter fetches
            // again; fetchGeneration keeps only the later result.
            binding.mainToggleSeasons.check(binding.mainCurrentSeason.getId());

            // Reset all UI components
            resetGenreFilter();
            bottomSheetDialog.dismiss();
        });

        // The year buttons are built from the device clock.
        Calendar year = Calendar.getInstance();
        int currentYear = year.get(Calendar.YEAR);
        // 27 buttons, from the current year down to currentYear - 26.
        int years = 27;
        for (int i = 0; i < years; i++) {
            String yearText = String.valueOf(currentYear - i);
            MaterialButton yearButton = new MaterialButton(requireContext(), null, com.google.android.material.R.attr.materialButtonOutlinedStyle);
            yearButton.setText(yearText);
            // Zero width with weight 1 shares the row equally among the buttons.
            yearButton.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            yearButton.setTextSize(12);
            // The toggle group reports checks by id, so each generated button needs a unique one.
            yearButton.setId(View.generateViewId());
            yearToggleGroup.addView(yearButton);
        }

        // Picking a year reveals the season buttons; the season pick does the filtering.
        yearToggleGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (isChecked) {
                MaterialButton checkedButton = group.findViewById(checkedId);
                // Holds the chosen year's text, which becomes the suffix of the season filter.
                String season = checkedButton.getText().toString();

                seasonButtons.setVisibility(View.VISIBLE);
                // Only the listener for the latest chosen year stays active
                seasonButtons.clearOnButtonCheckedListeners();
                seasonButtons.addOnButtonCheckedListener((group1, checkedId1, isChecked1) -> {
                    if (isChecked1) {
                        // Shadows the field; an unmatched button id leaves it empty, giving "-"
                        // followed by the year.
                        String selectedSeason = "";
                        if (checkedId1 == R.id.button_winter) selectedSeason = "شتاء";
                        else if (checkedId1 == R.id.button_spring) selectedSeason = "ربيع";
                        else if (checkedId1 == R.id.button_summer) selectedSeason = "صيف";
                        else if (checkedId1 == R.id.button_fall) selectedSeason = "خريف";

                        // Example: winter gives "شتاء-" followed by the year text, the value sent
                        // as season=.
                        String season1 = selectedSeason + "-" + season;

                        // Generic tab labels, the filter button staying checked: checking the
                        // current tab here would also fetch the current season into the list.
                        updateTabButtonText(3);

                        // Update the text for the current season tab
                        binding.mainCurrentSeason.setText(selectedSeason + " " + season);

                        // Reset the list and fetch data for the selected season
                        applySeasonFilter(season1);

                        // Closes the sheet once a season is applied.
                        bottomSheetDialog.dismiss();
                    }
                });
            }
        });

        // Built fresh each time, so earlier selections inside the sheet are not restored.
        bottomSheetDialog.show();
    }

    /**
     * Reloads page 1 with the current season and genre filters kept; the spinner stops in
     * updateUIAfterFetch or on the error or offline paths.
     */
    private void setupSwipeRefresh() {
        binding.seasonsSwiper.setOnRefreshListener(() -> {
            binding.loader.pageLoader.setVisibility(View.VISIBLE);
            binding.off.offlineView.setVisibility(View.GONE);

            // Reset any data and fetch fresh data
            currentPage = 1;
            allSeasons.clear();
            seasonAdapter.clearData();
            binding.loader.pageLoader.setVisibility(View.VISIBLE);
            fetchSeasonsData();
        });
    }

}
