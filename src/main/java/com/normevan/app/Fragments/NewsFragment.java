/*
 * Shows a paged news feed that grows as the user scrolls. When the last row becomes visible, the
 * scroll listener advances currentPage, waits half a second on a background scheduler, and then
 * posts fetchPostsData back to the main thread. Each reply is parsed into News objects and
 * appended to posts, and the whole list is handed to the adapter. isLoading blocks a second page
 * while one is pending, and pull-to-refresh resets the page counter and the accumulated list
 * before loading page 1 again.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.NewsAdapter;
import com.normevan.app.Models.News;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.databinding.FragmentNewsBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NewsFragment extends Fragment {
    private FragmentNewsBinding binding;
    /**
     * Every page fetched since the last refresh, in arrival order. The adapter always receives
     * this full list, not just the newest page.
     */
    private List<News> posts = new ArrayList<>();
    private NewsAdapter newsAdapter;
    /**
     * Created in onCreateView and shut down in onDestroyView, so each view lifetime gets its own
     * scheduler.
     */
    private ScheduledExecutorService executorService;
    private Handler mainHandler;
    /**
     * Set when a page request starts and cleared on both the result and error paths. While it is
     * true, reaching the end of the list asks for no further page.
     */
    private boolean isLoading = false;
    private int itemsPerPage = 6;
    private String lastKey = null;
    /**
     * Page number sent to the server, starting at 1. It is incremented before each
     * scroll-triggered load and reset to 1 on refresh.
     */
    private int currentPage = 1;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentNewsBinding.inflate(inflater, container, false);


        binding.noNewsView.setVisibility(View.GONE);

        executorService = Executors.newSingleThreadScheduledExecutor();
        // Main-looper handler that brings scheduled work and error handling back to the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());


        binding.postsList.setLayoutManager(new LinearLayoutManager(getContext()));
        newsAdapter = new NewsAdapter(getContext(), new ArrayList<>());
        binding.postsList.setAdapter(newsAdapter);

        binding.postsList.setItemViewCacheSize(20);


        binding.postsList.setHasFixedSize(true);



        fetchPostsData();


        binding.off.offlineRetryButton.setOnClickListener(v -> {
            fetchPostsData();

        });
        // Refresh drops all rows and restarts at page 1. With currentPage just reset, the
        // more-loader is hidden.
        binding.postsSwiper.setOnRefreshListener(() -> {
            newsAdapter.clearData();
            lastKey = null;
            currentPage = 1;
            posts.clear();
            binding.newMoreLoader.setVisibility(currentPage > 1 ? View.VISIBLE : View.GONE);
            fetchPostsData();
        });
        binding.off.offlineRetryButton.setOnClickListener(v -> fetchPostsData());

        binding.postsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Fires once the last adapter position is on screen; for example, with 12 rows
                // loaded, when position 11 becomes visible. isLoading is set immediately so that
                // scroll events during the 500 ms delay do not queue more pages.
                if (!isLoading && lastVisibleItem == totalItemCount - 1) {
                    isLoading = true;
                    binding.newMoreLoader.setVisibility(View.VISIBLE);
                   currentPage++;

                    Log.d("API_URL", com.normevan.app.Utils.ApiUtils.BASE_URL + "news/list?page=" + currentPage  );

                    // Views may only be touched on the main thread
                    executorService.schedule(() -> mainHandler.post(() -> fetchPostsData()), 500, TimeUnit.MILLISECONDS);
                }
            }
        });




        return binding.getRoot();


    }



    /**
     * When offline, all spinners stop, the offline view is shown and no request is made.
     * currentPage keeps its value, so a retry asks for the same page.
     */
    private void fetchPostsData() {
        if (!AppUtils.isInternetAvailable(getContext())) {
            binding.incl.pageLoader.setVisibility(View.GONE);
            binding.off.offlineView.setVisibility(View.VISIBLE);
            binding.postsSwiper.setRefreshing(false);
            binding.newMoreLoader.setVisibility(View.GONE);
            return;
        }
        isLoading = true;
        // The path is "news" plus this suffix; for example, page 3 requests news/list?page=3.
        String url = "/list?page=" + currentPage;

        Log.i("API_URL",  com.normevan.app.Utils.ApiUtils.BASE_URL + "news/list?page=" + currentPage);
        binding.off.offlineView.setVisibility(View.GONE);

        NetworkManager.getInstance(getContext()).getRequest("news" + url, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                // A reply that is not an object, or that has no data key, counts as an empty page,
                // so the loaders still stop.
                if (result != null && result.isJsonObject()) {
                    JsonObject jsonObject = result.getAsJsonObject();
                    if (jsonObject.has("data")) {
                        com.google.gson.JsonArray newsArray = jsonObject.getAsJsonArray("data");
                        Log.d("API_DATA", newsArray.toString());
                        java.util.List<com.normevan.app.Models.News> newsList = new java.util.ArrayList<>();
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        for (JsonElement element : newsArray) {
                            com.normevan.app.Models.News news = gson.fromJson(element, com.normevan.app.Models.News.class);
                            newsList.add(news);
                        }
                        updateUIAfterFetch(newsList);
                        return;
                    }
                }
                updateUIAfterFetch(new ArrayList<>());
            }

            @Override
            public void notifyError(String error) {
                // The flag is cleared at once, while the view changes are posted to the main
                // thread.
                isLoading = false;
                mainHandler.post(() -> {
                    binding.newMoreLoader.setVisibility(View.GONE);
                    binding.off.offlineView.setVisibility(View.VISIBLE);
                    binding.incl.pageLoader.setVisibility(View.GONE);
                    binding.postsSwiper.setRefreshing(false);
                });
            }
        });
    }

    /**
     * Stops every loading indicator, then shows the empty-state view only when nothing has been
     * loaded at all. An empty later page leaves the existing rows in place and hides that view.
     */
    private void updateUIAfterFetch(List<News> newPosts) {
        isLoading = false;
        binding.newMoreLoader.setVisibility(View.GONE);
        binding.postsSwiper.setRefreshing(false);
        binding.incl.pageLoader.setVisibility(View.GONE);

        if (posts.isEmpty() && newPosts.isEmpty()) {
            binding.noNewsView.setVisibility(View.VISIBLE);
        } else {
            binding.noNewsView.setVisibility(View.GONE);
            if (!newPosts.isEmpty()) {
                posts.addAll(newPosts);
                newsAdapter.updateNews(posts);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drains the scheduler's queue, so a delayed page load still waiting there does not run
        // after the view is gone.
        executorService.shutdownNow();
    }



}
