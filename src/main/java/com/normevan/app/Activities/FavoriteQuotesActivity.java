/*
 * Loads the user's favorite quotes page by page, 20 per page, into a scrolling list. onCreate
 * builds the list and a scroll listener, then loads page 1. Reaching the end of the list calls
 * loadMoreItems, which sets isLoading, advances currentPage, shows the bottom loader and schedules
 * loadFavoriteQuotes after 500 ms. The scheduled task runs on a single-thread executor and then
 * hops to the main thread. updateUI appends a page; showError rolls the page back. Both clear
 * isLoading, so the next scroll can fetch again.
 */
package com.normevan.app.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.QuotesAdapter;
import com.normevan.app.Models.Quote;
import com.normevan.app.R;
import com.normevan.app.databinding.ActivityFavoriteQuotesBinding;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FavoriteQuotesActivity extends AppCompatActivity {

    private List<Quote> favoriteQuotes = new ArrayList<>();
    /**
     * Page numbers start at 1; page 1 is the only one that shows the full-page loader.
     */
    private int currentPage = 1;
    /**
     * Used both as the query's limit and as the minimum list size before more pages are requested.
     */
    private final int itemsPerPage = 20;
    /**
     * Set by loadMoreItems and cleared by updateUI or showError; the first load in onCreate does
     * not set it.
     */
    private boolean isLoading = false;
    private QuotesAdapter quotesAdapter;

    private ActivityFavoriteQuotesBinding binding;

    private ScheduledExecutorService executorService;
    /**
     * Bound to the main looper so results and errors reach the views on the UI thread.
     */
    private Handler mainHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("themePrefs", Context.MODE_PRIVATE);
        boolean isDarkTheme = prefs.getBoolean("darkTheme", true);
        setTheme(isDarkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue); // Set theme before super.onCreate()
        super.onCreate(savedInstanceState);

        binding = ActivityFavoriteQuotesBinding.inflate(getLayoutInflater()); // استخدام ViewBinding
        setContentView(binding.getRoot()); // تعيين الواجهة

        // إعداد ExecutorService
        executorService = Executors.newSingleThreadScheduledExecutor();
        mainHandler = new Handler(Looper.getMainLooper());

        binding.toolbarBackButton.setOnClickListener(v -> finish());

        // إعداد RecyclerView
        setupRecyclerView();
        // Added after setupRecyclerView, since the listener casts the layout manager set there.
        setupScrollListener();
        setupSwipeRefresh();

        // تحميل الاقتباسات
        loadFavoriteQuotes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (executorService != null) {
            // Stops the executor from accepting new scheduled loads once the screen is gone.
            executorService.shutdown();
        }
    }

    private void setupRecyclerView() {
        binding.recyclerFavoriteQuotes.setLayoutManager(new LinearLayoutManager(this));
        quotesAdapter = new QuotesAdapter(this, true, favoriteQuotes);
        binding.recyclerFavoriteQuotes.setAdapter(quotesAdapter);

        // تحسين الأداء عند قياس العناصر
        binding.recyclerFavoriteQuotes.setHasFixedSize(true);
    }

    private void setupScrollListener() {
        binding.recyclerFavoriteQuotes.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast holds because setupRecyclerView installs a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                // RecyclerView reports -1 here when no item is visible, which the check below
                // excludes.
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                // التحقق من وصول المستخدم لنهاية القائمة
                if (!isLoading && (visibleItemCount + pastVisibleItems) >= totalItemCount) {
                    // التحقق من وجود المزيد من العناصر (إذا كان totalItemCount يساوي الحد المحدد أو يزيد عنه)
                    if (pastVisibleItems >= 0 && totalItemCount >= itemsPerPage) {
                        // With 20 items loaded, the first visible item at position 14 and 6 items
                        // on screen, 14 + 6 >= 20, so the next page is requested. If the first
                        // page returned only 12 quotes, 12 < 20 and no further page is requested.
                        loadMoreItems();
                    }
                }
            }
        });
    }

    private void loadMoreItems() {
        if (!isLoading) {
            // Set before the delay, so scroll events during the 500 ms wait cannot queue a second
            // request.
            isLoading = true;
            // Advanced before the request, since loadFavoriteQuotes reads currentPage to build its
            // URL.
            currentPage++;

            // إظهار مؤشر التحميل في أسفل القائمة
            binding.newMoreLoader.setVisibility(View.VISIBLE);

            // جلب البيانات الجديدة بعد تأخير
            executorService.schedule(() -> mainHandler.post(this::loadFavoriteQuotes), 500, TimeUnit.MILLISECONDS);
        }
    }

    private void loadFavoriteQuotes() {
        String url = "anime/quotes/favorites?page=" + currentPage + "&limit=" + itemsPerPage;
        Log.d("API_URL", url);
        // Pages after the first rely on the bottom loader instead of the full-page one.
        binding.loader.pageLoader.setVisibility(currentPage == 1 ? View.VISIBLE : View.GONE);
        binding.noFavoritesView.setVisibility(View.GONE);

        NetworkManager.getInstance(this).getRequest(url, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                if (result != null && result.isJsonObject()) {
                    JsonObject responseObj = result.getAsJsonObject();

                    // A missing "success" key counts as failure, the same as false.
                    if (responseObj.has("success") && responseObj.get("success").getAsBoolean()) {
                        JsonArray dataArray = responseObj.getAsJsonArray("data");
                        List<Quote> newQuotes = new ArrayList<>();
                        Gson gson = new Gson();

                        for (JsonElement element : dataArray) {
                            Quote quote = gson.fromJson(element, Quote.class);
                            newQuotes.add(quote);
                        }
                        // Called from the network callback; updateUI itself moves the work onto
                        // the main thread.
                        updateUI(newQuotes);

                    } else {
                        showError("فشل جلب المفضلة");
                    }
                } else {
                    showError("فشل جلب المفضلة");
                }
            }

            @Override
            public void notifyError(String requestType) {
                showError("خطأ أثناء جلب المفضلة");
            }
        });
    }

    private void updateUI(List<Quote> newQuotes) {
        mainHandler.post(() -> {
            isLoading = false;
            binding.newMoreLoader.setVisibility(View.GONE);
            binding.loader.pageLoader.setVisibility(View.GONE);

            // التحقق مما إذا كانت القائمة فارغة
            if (newQuotes.isEmpty() && favoriteQuotes.isEmpty()) {
                // The empty view appears only when this page and everything loaded before it are
                // both empty.
                binding.noFavoritesView.setVisibility(View.VISIBLE);
            } else {
                // A later empty page still takes this branch; it appends nothing and refreshes the
                // adapter with the current list.
                binding.noFavoritesView.setVisibility(View.GONE);

                // إضافة البيانات الجديدة
                favoriteQuotes.addAll(newQuotes);
                // تحديث القائمة بالكامل
                quotesAdapter.updateData(favoriteQuotes);
            }
        });
    }

    private void showError(String message) {
        mainHandler.post(() -> {
            // Clearing isLoading and rolling back currentPage lets the next scroll to the end try
            // the same page again.
            isLoading = false;
            // Kept at 1 or above, so a failed first page retries page 1. A failed page 3 drops
            // back to 2, and the next scroll raises it to 3 again.
            if (currentPage > 1) {
                currentPage--;
            }
            binding.newMoreLoader.setVisibility(View.GONE);
            binding.loader.pageLoader.setVisibility(View.GONE);

            // اعرض رسالة واضحة للمستخدم
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });
    }



    private void setupSwipeRefresh() {
    }

}
