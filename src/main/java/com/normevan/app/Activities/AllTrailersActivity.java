/*
 * Shows a vertically scrolling, endlessly paged list of anime seasons. fetchTrailersData requests
 * one page from "anime/seasons", parses its "data" array into Anime objects and hands them to
 * updateUIAfterFetch. That method appends them to allTrailers on the main thread and gives the
 * adapter the whole accumulated list. isLoading prevents overlapping requests, and currentPage
 * advances only after a page with a "data" key arrives. A scroll listener schedules the next fetch
 * 800 ms after the end of the list is reached, using a single-thread scheduler that onDestroy
 * shuts down.
 */
package com.normevan.app.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.TrailerAdapter;
import com.normevan.app.Models.Anime;
import com.normevan.app.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AllTrailersActivity extends AppCompatActivity {
    private RecyclerView dataList;

    private ProgressBar progressBar;

    private TrailerAdapter trailerAdapter;

    /**
     * Single-thread scheduler used only to delay paging requests; its delayed tasks just post back
     * to mainHandler.
     */
    private ScheduledExecutorService executorService;

    /**
     * Bound to the main looper; list and view updates from network callbacks and delayed tasks are
     * routed through it.
     */
    private Handler mainHandler;

    /**
     * Holds every page loaded so far, in order; the adapter is always given this full list, not
     * just the newest page.
     */
    private List<Anime> allTrailers = new ArrayList<>();
    /**
     * True from the moment a request is sent until its result has been applied or an error
     * arrives; it blocks new fetches and new scroll triggers.
     */
    private boolean isLoading = false;
    /**
     * 1-based number of the next page to request.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate so the window and every view inflated afterwards use the
        // chosen theme.
        setTheme(isDarkTheme() ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_trailers);

        mainHandler = new Handler(Looper.getMainLooper());
        executorService = Executors.newSingleThreadScheduledExecutor();

        dataList = findViewById(R.id.data_list);
        progressBar = findViewById(R.id.progressBar);

        ImageView backButton = findViewById(R.id.toolbar_back_button);
        backButton.setOnClickListener(view -> finish());

        // إعداد RecyclerView و Adapter
        trailerAdapter = new TrailerAdapter(this, TrailerAdapter.TYPE_ANOTHER, new ArrayList<>());
        dataList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dataList.setAdapter(trailerAdapter);
        dataList.setHasFixedSize(true);
        dataList.setItemViewCacheSize(6);
        dataList.setDrawingCacheEnabled(true);
        dataList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // جلب البيانات الأولية
        fetchTrailersData();

        dataList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (layoutManager != null && !isLoading) {
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                    // Fires once the last adapter item is on screen: for example, 5 visible
                    // children starting at position 15 of 20 items gives 20 >= 20.
                    // findFirstVisibleItemPosition returns -1 when nothing is laid out, and the
                    // second check skips that case. Several scroll events inside the 800 ms window
                    // can each schedule a call, but any that run while a request is in flight
                    // return at the isLoading check.
                    if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                        // views may only be touched on the main thread
                        executorService.schedule(() -> mainHandler.post(() -> fetchTrailersData()), 800, TimeUnit.MILLISECONDS);
                    }
                }
            }
        });

    }


    /**
     * Sets isLoading and shows the progress bar before sending the request; a second call made
     * before the response arrives does nothing.
     */
    private void fetchTrailersData() {
        if (isLoading) return;
        progressBar.setVisibility(View.VISIBLE);
        isLoading = true;

        // With currentPage 3, this requests "anime/seasons?page=3".
        NetworkManager.getInstance(this).getRequest("anime/seasons?page=" + currentPage, new IResultData() {
            @Override
            public void notifyResult(JsonElement jsonElement) {
                if (jsonElement != null && jsonElement.isJsonObject()) {
                    JsonObject jsonObject = jsonElement.getAsJsonObject();
                    if (jsonObject.has("data")) {
                        JsonArray jsonArray = jsonObject.getAsJsonArray("data");
                        List<Anime> animeList = new ArrayList<>();
                        Gson gson = new Gson();

                        for (JsonElement element : jsonArray) {
                            animeList.add(gson.fromJson(element, Anime.class));
                        }

                        // The page counter moves only when "data" is present, so a non-object
                        // response or a response without that key leaves the same page to be
                        // requested again on the next scroll.
                        currentPage++;
                        updateUIAfterFetch(animeList);
                        return;
                    }
                }
                // Other responses still go through updateUIAfterFetch with an empty list, so the
                // progress bar is hidden and isLoading is cleared.
                updateUIAfterFetch(new ArrayList<>());
            }

            @Override
            public void notifyError(String error) {
                // currentPage was not advanced, so clearing isLoading lets the next scroll request
                // the same page again.
                isLoading = false;
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Posts to the main handler so list and view changes run on the main thread whichever thread
     * delivers the callback. isLoading is reset only inside the posted task, so no new fetch
     * starts until this page has been applied.
     */
    private void updateUIAfterFetch(List<Anime> newAnimeList) {
        mainHandler.post(() -> {
            progressBar.setVisibility(View.GONE);
            if (newAnimeList.isEmpty()) {
                if (allTrailers.isEmpty()) {

                }
            } else {
                allTrailers.addAll(newAnimeList);
                // The full accumulated list is passed each time, not only the new page.
                trailerAdapter.updateData(allTrailers);
            }
            isLoading = false;
        });
    }

    @Override
    protected void onDestroy() {
        // shutdownNow drops delayed fetch tasks that have not started yet.
        executorService.shutdownNow();
        super.onDestroy();
    }

    /**
     * Reads the same "themePrefs" flag as the other screens; it is true when unset.
     */
    private boolean isDarkTheme() {
        SharedPreferences preferences = getSharedPreferences("themePrefs", MODE_PRIVATE);
        return preferences.getBoolean("darkTheme", true);
    }
}
