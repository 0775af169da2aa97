/*
 * One screen serves two lists. When the launching intent carries a "routes" extra, it shows
 * featured news for that route; otherwise it shows the user's saved items. Both loaders read a
 * JSON array and split its entries by their "routes" field into News objects (value "news") or
 * Anime objects. These are collected in one mixed newsList that ItemsAdapter renders. The
 * connection is checked once at start-up, and the offline view's retry button reruns the loader
 * for the same mode.
 */
package com.normevan.app.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.ItemsAdapter;
import com.normevan.app.Models.Anime;
import com.normevan.app.Models.News;
import com.normevan.app.R;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.ActivityBestNewsBinding;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** @noinspection ALL*/
public class BestNewsActivity extends AppCompatActivity {
    private ActivityBestNewsBinding binding;
    private ItemsAdapter newsAdapter;
    private List<Object> newsList;
    private String routes;
    /**
     * Mode switch derived from the presence of the "routes" extra; it drives the title, the
     * adapter flag and fetchAllData.
     */
    private boolean isRoutes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences preferences = getSharedPreferences("themePrefs", MODE_PRIVATE);
        boolean isDarkTheme = preferences.getBoolean("darkTheme", true);
        setTheme(isDarkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);

        super.onCreate(savedInstanceState);
        binding = ActivityBestNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        routes = getIntent().getStringExtra("routes");
        isRoutes= (routes != null);

        // A route of "latest" gets one heading, any other route gets a second heading, and a
        // missing extra gets the saved-items heading.
        String title = isRoutes ? (routes.equals("latest") ? "آخر الأخبار" : "أفضل  الأخبار") : "العناصر المحفوظة";
        binding.toolbarTitle.setText(title);
        binding.toolbarBackButton.setOnClickListener(v -> finish());

        binding.recyclerViewBestNews.setLayoutManager(new LinearLayoutManager(this));
        newsList = new ArrayList<>();
        // The adapter is built on the same newsList instance the loaders fill; the third argument
        // is true only in saved-items mode.
        newsAdapter = new ItemsAdapter(this, newsList,!isRoutes);
        binding.recyclerViewBestNews.setAdapter(newsAdapter);

        binding.off.offlineRetryButton.setOnClickListener(v -> fetchAllData());

        // With no connection the loader is hidden, the offline view is shown, and nothing is
        // requested until retry is pressed.
        if(!AppUtils.isInternetAvailable(this)) {
            binding.loader.pageLoader.setVisibility(View.GONE);
            binding.off.offlineView.setVisibility(View.VISIBLE);
            return;
        }
        fetchAllData();
    }

    /**
     * Retry and the initial load both pass through here, so each stays in the mode chosen in
     * onCreate.
     */
    private void fetchAllData() {
        if (isRoutes) {
            fetchNews(routes);
        } else {
            fetchFavorites();
        }
    }

    /**
     * Requests "featured-news/" plus the route; for example, "latest" gives
     * "featured-news/latest". The loader is shown and the offline view hidden before the call, and
     * items are read from the response's "results" array.
     */
    private void fetchNews(String route) {
        binding.loader.pageLoader.setVisibility(View.VISIBLE);
        binding.off.offlineView.setVisibility(View.GONE);
        NetworkManager.getInstance(this).getRequest("featured-news/"+route, new IResultData() {
            @Override
            public void notifyResult(JsonElement jsonElement) {
                if (jsonElement != null && jsonElement.isJsonObject()) {
                    JsonObject jsonResponse = jsonElement.getAsJsonObject();
                    binding.loader.pageLoader.setVisibility(View.GONE);
                    if (jsonResponse.has("results") && jsonResponse.get("results").isJsonArray()) {
                        JsonArray resultsArray = jsonResponse.getAsJsonArray("results");
                        Gson gson = new Gson();

                        for (JsonElement element : resultsArray) {
                            JsonObject jsonObject = element.getAsJsonObject();

                            // Entries whose "routes" equals "news" become News. Every other entry,
                            // including one with no "routes" key, is parsed as Anime.
                            if (jsonObject.has("routes") && "news".equals(jsonObject.getAsJsonPrimitive("routes").getAsString())) {
                                News news = gson.fromJson(element, News.class);
                                newsList.add(news);

                                news.getUser();
                            } else {
                                Anime anime = gson.fromJson(element, Anime.class);
                                newsList.add(anime);
                            }
                        }

                        // When the response yields no items, the empty-state view is shown with a
                        // fixed no-data message.
                        if (newsList.isEmpty()) {
                            binding.noFavoritesView.setVisibility(View.VISIBLE);
                            binding.noFavoritesView.setText("لا يوجد بيانات");
                        } else {
                            binding.noFavoritesView.setVisibility(View.GONE);
                        }

                        // The adapter receives the same list object it already holds.
                        newsAdapter.updateList(newsList);
                    }
                }
            }
            // Errors only hide the loader and log the message under the "API_ERROR" tag.
            @Override
            public void notifyError(String error) {
                binding.loader.pageLoader.setVisibility(View.GONE);
                Log.e("API_ERROR", error);
            }
        });
    }



    /**
     * Loads the user's saved items from "saved-news" and reads them from the response's "data"
     * array. Any outcome other than a usable array, including a network error, ends with the
     * offline view shown so the user can retry.
     */
    private void fetchFavorites() {
        binding.loader.pageLoader.setVisibility(View.VISIBLE);
        binding.off.offlineView.setVisibility(View.GONE);

        new UserManager(this);

        NetworkManager.getInstance(this).getRequest("saved-news", new IResultData() {
            @Override
            public void notifyResult(JsonElement jsonElement) {
                binding.loader.pageLoader.setVisibility(View.GONE);
                if (jsonElement != null) {
                    try {
                        JsonObject jsonObject = jsonElement.getAsJsonObject();
                        if (jsonObject.has("data") && jsonObject.get("data").isJsonArray()) {
                            JsonArray dataArray = jsonObject.getAsJsonArray("data");
                            Gson gson = new Gson();
                            // The list is cleared only after a valid "data" array has arrived, so
                            // a retry replaces the items instead of appending to them.
                            newsList.clear();

                            for (JsonElement element : dataArray) {
                                JsonObject itemObject = element.getAsJsonObject();
                                // Uses the same rule as fetchNews: "news" becomes News, and
                                // anything else becomes Anime.
                                if (itemObject.has("routes") && "news".equals(itemObject.getAsJsonPrimitive("routes").getAsString())) {
                                    News newsItem = gson.fromJson(element, News.class);
                                    newsList.add(newsItem);

                                    newsItem.getUser();
                                } else {
                                    Anime animeItem = gson.fromJson(element, Anime.class);
                                    newsList.add(animeItem);
                                }
                            }

                            if (newsList.isEmpty()) {
                                binding.noFavoritesView.setVisibility(View.VISIBLE);
                            } else {
                                binding.noFavoritesView.setVisibility(View.GONE);
                            }

                            newsAdapter.updateList(newsList);

                        } else {
                            binding.off.offlineView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        binding.off.offlineView.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.off.offlineView.setVisibility(View.VISIBLE);
                }
            }

            // Hides the loader and shows the offline view, whose button calls fetchAllData again.
            @Override
            public void notifyError(String error) {
                binding.loader.pageLoader.setVisibility(View.GONE);
                binding.off.offlineView.setVisibility(View.VISIBLE);
            }
        });
    }
}
