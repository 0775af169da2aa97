/*
 * Shows a three-column grid of anime filtered by one query parameter and value passed in the
 * intent, and loads further pages as the user scrolls. onCreate fetches page 1, and a scroll
 * listener requests currentPage + 1 when the end is near. fetchAnimeData and its callback share
 * isLoading, isLastPage, currentPage and animeList. isLoading blocks overlapping requests, an
 * empty data array sets isLastPage to stop paging, and each successful page is appended to
 * animeList and pushed to the adapter.
 */
package com.normevan.app.Activities;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.GridRecyclerView;
import com.normevan.app.Models.Anime;
import com.normevan.app.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class StudioWorksActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private GridRecyclerView animeAdapter;
    /**
     * The same list instance is handed to the adapter and grown in place by each fetched page.
     */
    private List<Anime> animeList = new ArrayList<>();
    /**
     * This is the last page that loaded successfully. It advances only when a response with a
     * non-empty data array arrives.
     */
    private int currentPage = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences("themePrefs", MODE_PRIVATE);
        boolean darkTheme = sharedPreferences.getBoolean("darkTheme", true);
        setTheme(darkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio_works);

        recyclerView = findViewById(R.id.gridView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        animeAdapter = new GridRecyclerView(this, animeList, true, false);
        recyclerView.setAdapter(animeAdapter);

        recyclerView.setItemViewCacheSize(20);
        recyclerView.setHasFixedSize(true);

        ImageView backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish(); // إغلاق النشاط الحالي والعودة للنشاط السابق
            }
        });

        // param names the query key and tag holds its value. The tag also fills the title, which
        // is worded slightly differently when isStudio is true.
        String param = getIntent().getStringExtra("param");
        String tag = getIntent().getStringExtra("tag");
        boolean isStudio = getIntent().getBooleanExtra("isStudio", false);

        TextView mThemeTitle = findViewById(R.id.textView9);

        if (isStudio) {
            mThemeTitle.setText("تصفح المزيد عن  " + tag);
        } else {
            mThemeTitle.setText("تصفح المزيد من  " + tag);
        }

        fetchAnimeData(param, tag, currentPage);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // A load starts when the last visible position is within five of the end. With
                    // 9 items visible starting at position 12 and 25 loaded, 9 + 12 = 21 >= 20, so
                    // the next page is requested.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount - 5) {
                        fetchAnimeData(param, tag, currentPage + 1);
                    }
                }
            }
        });
    }

    /**
     * Builds e.g. "anime?studio=X&page=2" from param "studio", tag "X" and page 2. The tag is
     * URL-encoded before it is joined into the URL.
     */
    private void fetchAnimeData(String studio, String studioName, int page) {
        // The flag is set before the request so scroll events arriving while it is in flight do
        // not start a second fetch for the same page.
        isLoading = true;

        String url;
        url = "anime?" + studio + "=" + Uri.encode(studioName) + "&page=" + page;

        NetworkManager networkManager = NetworkManager.getInstance(this);
        networkManager.getRequest(url, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                // The flag is cleared on every response, including ones without usable data, so
                // later scrolls can try again.
                isLoading = false;
                if (result != null && result.isJsonObject()) {
                    JsonObject jsonObject = result.getAsJsonObject();
                    if (jsonObject.has("data")) {
                        JsonArray data = jsonObject.getAsJsonArray("data");
                        // An empty page marks the end: currentPage is left unchanged and no
                        // further requests are made.
                        if (data.size() == 0) {
                            isLastPage = true;
                            return;
                        }
                        List<Anime> newAnimeList = new ArrayList<>();
                        Gson gson = new Gson();
                        for (JsonElement element : data) {
                            Anime anime = gson.fromJson(element, Anime.class);
                            newAnimeList.add(anime);
                        }
                        animeList.addAll(newAnimeList);
                        // currentPage moves to the requested page only here, so a failed request
                        // leaves it in place and the next scroll retries the same page number.
                        currentPage = page;
                        animeAdapter.updateData(animeList);
                    }
                }
            }

            @Override
            public void notifyError(String message) {
                // The error message is dropped. With isLoading cleared and currentPage unchanged,
                // the next qualifying scroll retries that page.
                isLoading = false;
            }
        });
    }
}
