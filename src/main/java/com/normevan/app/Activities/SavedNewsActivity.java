/*
 * Shows the user's saved news items in a vertical list loaded from the "saved-news" endpoint.
 * onCreate applies the saved theme, wires the back button and the adapter, then starts the fetch.
 * Each element of the response's "data" array is unwrapped into a News item and added to newsList,
 * which is then handed to the adapter. A null response, a network error, a missing "data" array or
 * any parsing exception shows the offline view, while an empty result shows the no-favorites view.
 */
package com.normevan.app.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.SavedNewsAdapter;
import com.normevan.app.Models.News;
import com.normevan.app.Models.SavedNewsResponse;
import com.normevan.app.R;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.ActivitySavedNewsBinding;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SavedNewsActivity extends AppCompatActivity {

    private ActivitySavedNewsBinding binding;
    private SavedNewsAdapter newsAdapter;
    /**
     * The same list object is given to the adapter at construction and is cleared and refilled on
     * every fetch.
     */
    private List<News> newsList = new ArrayList<>();
    /**
     * Set from the adapter's callback; this class only stores it.
     */
    private boolean deleteMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences("themePrefs", MODE_PRIVATE);
        boolean isDarkTheme = sharedPreferences.getBoolean("darkTheme", true);
        // The theme has to be applied before super.onCreate so the inflated layout uses it; with
        // no stored preference the dark theme is used.
        setTheme(isDarkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);
        super.onCreate(savedInstanceState);
        binding = ActivitySavedNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarBackButton.setOnClickListener((v) -> {
            finish();
        });

        newsAdapter = new SavedNewsAdapter(this, newsList, (deleteMode) -> {
            this.deleteMode = deleteMode;
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(newsAdapter);

        fetchSavedNews();
    }

    private void fetchSavedNews() {

        // The loader is shown and the offline view hidden before the request, so a repeated fetch
        // starts from a clean state.
        binding.loader.pageLoader.setVisibility(View.VISIBLE);
        binding.off.offlineView.setVisibility(View.GONE);


        new UserManager(this);
        NetworkManager networkManager = NetworkManager.getInstance(this);
        networkManager.getRequest("saved-news", new IResultData() {
            @Override
            public void notifyResult(JsonElement jsonElement) {

                binding.loader.pageLoader.setVisibility(View.GONE);

                // A null response is treated the same way as a failed connection.
                if(jsonElement == null) {

                    binding.off.offlineView.setVisibility(View.VISIBLE);

                    return;

                }

                try {

                    JsonObject jsonObject = jsonElement.getAsJsonObject();

                    // التحقق من وجود "data" في الاستجابة
                    if (jsonObject.has("data") && jsonObject.get("data").isJsonArray()) {
                        JsonArray dataArray = jsonObject.getAsJsonArray("data");
                        Gson gson = new Gson();
                        // Clearing before refilling keeps a repeated fetch from adding duplicate
                        // items.
                        newsList.clear();

                        for (JsonElement element : dataArray) {

                            // Each array element is a wrapper object, and its inner News item is
                            // what the list shows.
                            SavedNewsResponse savedNewsResponse = gson.fromJson(element, SavedNewsResponse.class);
                            News news = savedNewsResponse.getNews();
                            newsList.add(news);

                        }


                        if (newsList.isEmpty()) {
                            binding.noFavoritesView.setVisibility(View.VISIBLE);
                        } else {
                            binding.noFavoritesView.setVisibility(View.GONE);
                        }
                        // تحديث الأدابتر
                        newsAdapter.updateList(newsList);
                    } else {

                        binding.off.offlineView.setVisibility(View.VISIBLE);


                    }
                } catch (Exception e) {

                    // Any exception while parsing shows the offline view instead of crashing.
                    binding.off.offlineView.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void notifyError(String message) {
                // On a request error the loader is hidden and the offline view is shown.
                binding.loader.pageLoader.setVisibility(View.GONE);
                binding.off.offlineView.setVisibility(View.VISIBLE);
            }
        });

    }

}
