/*
 * Shows recommended anime in a three-column grid, loading one page at a time from the
 * recommendations endpoint and appending each page to a shared list that the adapter displays.
 * Scrolling to the end raises currentPage and, after 500 ms on a single-thread scheduler, fetches
 * that page on the main thread. Pull-to-refresh resets the page and the list and raises
 * requestGeneration, so replies and delayed loads started before the refresh are dropped. Only a
 * refresh raises requestGeneration; page fetches read it without changing it.
 */
package com.normevan.app.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.GridRecyclerView;
import com.normevan.app.Models.Anime;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.databinding.FragmentRecommendationsBinding;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RecommendationsFragment extends Fragment {

    private FragmentRecommendationsBinding binding;
    private GridRecyclerView gridAdapter;
    /**
     * Handed to the adapter's constructor and passed back to updateData; pages are appended in
     * order.
     */
    private List<Anime> recommendations = new ArrayList<>();
    private int currentPage = 1;
    private boolean isLoading = false;
    /**
     * Paging waits until the grid holds at least 12 items, which is four full rows of three.
     */
    private int itemsPerPage = 12;

    private ScheduledExecutorService executorService;
    private Handler mainHandler;
    private String lastKey = null;
    /**
     * Raised only by a refresh; each fetch and each delayed load captures it and does nothing if
     * it has changed since.
     */
    private int requestGeneration = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRecommendationsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        setupRecyclerView();
        setupSwipeRefresh();
        setupScrollListener();

        // Initialize executor service and main thread handler
        executorService = Executors.newSingleThreadScheduledExecutor();
        mainHandler = new Handler(Looper.getMainLooper());

        // Initial data fetch
        fetchRecommendationsData();

        // Retry button action for offline state
        binding.off.offlineRetryButton.setOnClickListener(v -> {
            // Example: page 2 failed, so the counter fell to 1; retry raises it to 2 before
            // fetching again.
            if (!isLoading && !recommendations.isEmpty()) currentPage++; // A failed page was given back
            fetchRecommendationsData(); // Retry data fetching
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Shut down executor service
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    // Set up RecyclerView
    private void setupRecyclerView() {
        // Three columns; the scroll check below counts items, not rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.recommendationsRecyclerView.setLayoutManager(gridLayoutManager);
        gridAdapter = new GridRecyclerView(getContext(), recommendations, true, false);
        binding.recommendationsRecyclerView.setAdapter(gridAdapter);
        binding.recommendationsRecyclerView.setItemViewCacheSize(20); // Increase RecyclerView cache size
        binding.recommendationsRecyclerView.setHasFixedSize(true);
    }

    // Set up SwipeRefreshLayout for pull-to-refresh
    private void setupSwipeRefresh() {
        binding.recommendationsSwipeRefresh.setOnRefreshListener(() -> {
            isLoading = false;
            // Any reply in flight and any load still waiting out its 500 ms delay compare against
            // the old value and so are skipped.
            requestGeneration++;
            currentPage = 1;
            lastKey = null;  // Reset last_key
            recommendations.clear(); // Clear previous data
            gridAdapter.clearData(); // Clear adapter data
            fetchRecommendationsData(); // Fetch new data
        });
    }

    // Set up scroll listener for pagination
    private void setupScrollListener() {
        binding.recommendationsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because setupRecyclerView installs a GridLayoutManager.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                // Example: 24 items with 9 visible starting at position 15 gives 15 + 9 >= 24, so
                // page 3 is requested after pages 1 and 2.
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // When near the bottom of the list, load more items
                if (!isLoading && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0 && totalItemCount >= itemsPerPage) {
                    loadMoreItems();
                }
            }
        });
    }

    /**
     * Raises the page and fetches it on the main thread after a 500 ms delay on the executor. The isLoading check
     * drops repeat scroll events.
     */
    private void loadMoreItems() {
        if (!isLoading) {
            isLoading = true;
            currentPage++; // Increase page count
            binding.newMoreLoader.setVisibility(View.VISIBLE); // Show loading progress

            final int generation = requestGeneration;
            executorService.schedule(() -> mainHandler.post(() -> {
                if (generation == requestGeneration) {
                    fetchRecommendationsData(); // Load the next page
                }
            }), 500, TimeUnit.MILLISECONDS); // Short delay before loading
        }
    }

    // Fetch recommendations data from the server for the current page
    private void fetchRecommendationsData() {
        String query = "?page=" + currentPage;
        // Captured, not raised: a reply is dropped only if a refresh happened while it was in
        // flight.
        final int generation = requestGeneration;

        Log.d("API_URL", query); // Log the page query

        // Check if there's no internet and show offline page
        if (!AppUtils.isInternetAvailable(getContext())) {
            // Only the page loader, the offline view and the refresh spinner change here;
            // currentPage, isLoading and newMoreLoader keep their current state.
            binding.incl.pageLoader.setVisibility(View.GONE);
            binding.off.offlineView.setVisibility(View.VISIBLE);
            binding.recommendationsSwipeRefresh.setRefreshing(false);
            return;
        } else {
            binding.off.offlineView.setVisibility(View.GONE); // Hide offline view if internet is available
        }

        // Example: page 3 requests anime/recommendations?page=3.
        NetworkManager.getInstance(getContext()).getRequest("anime/recommendations" + query, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                if (generation != requestGeneration) return;
                if (result != null && result.isJsonObject()) {
                    JsonObject jsonResponse = result.getAsJsonObject();
                    if (jsonResponse.has("data") && jsonResponse.get("data").isJsonArray()) {
                        JsonArray animeArray = jsonResponse.getAsJsonArray("data");
                        List<Anime> animeList = new ArrayList<>();
                        Gson gson = new Gson();

                        for (JsonElement element : animeArray) {
                            // Gson maps each element onto Anime by matching JSON keys to fields.
                            Anime anime = gson.fromJson(element, Anime.class);
                            animeList.add(anime);
                        }

                        Log.d("API_RESPONSE", "Anime List Size: " + animeList.size());
                        updateUIAfterFetch(animeList);
                        return;
                    }
                }
                // A reply that is not an object holding a data array is treated as an empty page.
                updateUIAfterFetch(new ArrayList<>());
            }

            @Override
            public void notifyError(String error) {
                if (generation != requestGeneration) return;
                // Gives the page back, never below 1, and clears the flag so a later scroll or the
                // retry button asks for it again.
                if (currentPage > 1) currentPage--;
                isLoading = false;
                mainHandler.post(() -> {
                    binding.newMoreLoader.setVisibility(View.GONE);
                    binding.incl.pageLoader.setVisibility(View.GONE);
                    binding.recommendationsSwipeRefresh.setRefreshing(false);
                    binding.off.offlineView.setVisibility(View.VISIBLE);
                });
            }
        });
    }

    // Update UI after fetching data
    private void updateUIAfterFetch(List<Anime> animeList) {
        // Runs on the main thread: it stops every loader, then either shows the empty message when
        // nothing has loaded yet, or appends the page and gives the adapter the shared list.
        mainHandler.post(() -> {
            isLoading = false;
            binding.newMoreLoader.setVisibility(View.GONE);
            binding.recommendationsSwipeRefresh.setRefreshing(false);
            binding.incl.pageLoader.setVisibility(View.GONE);

            if (animeList.isEmpty()) {
                if (recommendations.isEmpty()) {
                    binding.noContentText.setVisibility(View.VISIBLE);
                }
                return;
            }

            binding.noContentText.setVisibility(View.GONE);
            recommendations.addAll(animeList);
            gridAdapter.updateData(recommendations);
        });
    }
}
