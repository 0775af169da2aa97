/*
 * Lists characters in a three-column grid, paged from the all-characters endpoint with sort and
 * search query parameters. Scrolling to the end calls loadCharacters for the next page, while sort
 * changes, pull-to-refresh and clearing the search go through resetAndLoad, which empties the list
 * and starts over at page 1. Typing is debounced for 400 ms and then sends one page-1 search
 * request. The requestGeneration counter lets callbacks tell whether they are still current, and
 * isLoading and isLastPage gate new page requests.
 */
package com.normevan.app.Activities;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.CharacterAdapter;
import com.normevan.app.Models.CharacterWrapper;
import com.normevan.app.R;
import com.normevan.app.databinding.ActivityCharactersBinding;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CharactersActivity extends AppCompatActivity {

    private ActivityCharactersBinding binding;
    private CharacterAdapter adapter;
    /**
     * Next page to request; handleCharactersResponse increments it after each browsing page, and
     * search and reset set it back to 1.
     */
    private int currentPage = 1;
    /**
     * Sent as the page size and also used by the scroll listener as the minimum item count before
     * paging is allowed.
     */
    private final int perPage = 20; // عدد العناصر في الصفحة
    /**
     * True while a page or search request is in flight; loadCharacters returns early while it is
     * set.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    // Bumped by each reset or search; responses to requests from an older generation are ignored.
    private int requestGeneration = 0;

    /**
     * Sent as the sort parameter; setupSortButtons sets it to "mostloved" before the first load.
     */
    private String currentSort = ""; // "mostloved", "lessloved", أو ""
    private String currentSearch = "";


    /**
     * While set, the scroll listener never requests further pages, so search shows only its first
     * page.
     */
    private boolean isSearchMode = false;

    /**
     * The pending debounced search, removed and replaced on every text change so only the last
     * edit runs.
     */
    private Runnable searchRunnable;
    private final Handler searchHandler = new Handler(Looper.getMainLooper());


    /**
     * Handed to the adapter at setup and only cleared or appended afterwards, never reassigned;
     * each change is followed by the matching adapter notify call.
     */
    private List<com.normevan.app.Models.Character> allCharacters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // تحميل الثيم
        SharedPreferences prefs = getSharedPreferences("themePrefs", MODE_PRIVATE);
        boolean isDarkTheme = prefs.getBoolean("darkTheme", true);
        // The theme is applied before super.onCreate and inflation so views use it; a missing
        // preference defaults to dark.
        setTheme(isDarkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);

        super.onCreate(savedInstanceState);
        binding = ActivityCharactersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();
        setupSortButtons();
        setupRecyclerView();
        setupSearch();
        setupRefresh();
        loadCharacters();
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        ImageView backButton = findViewById(R.id.backButton);
        ImageView sortButton = findViewById(R.id.sortButton);

        // The toolbar back arrow behaves like the system back action.
        backButton.setOnClickListener(v -> onBackPressed());
    }

    private void setupSortButtons() {


        // تحديد الترتيب الافتراضي
        binding.charsList.mainToggleCharacters.check(R.id.btn_most_loved);
        // Set directly because the listener is added after check(), so the initial selection
        // triggers no load; onCreate's loadCharacters does the first fetch.
        currentSort = "mostloved";
        binding.charsList.mainToggleCharacters.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // Only the newly checked button reacts, and the unchecked event of the previous one is
            // ignored, so each switch causes one reload.
            if (isChecked) {
                if (checkedId == R.id.btn_most_loved) {
                    currentSort = "mostloved";
                } else if (checkedId == R.id.btn_least_loved) {
                    currentSort = "lessloved";
                }
                resetAndLoad();
            }
        });
    }

    private void setupRecyclerView() {
        // Three columns per row.
        binding.charsList.characrersList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new CharacterAdapter(this, true, allCharacters);
        binding.charsList.characrersList.setAdapter(adapter);

        // إضافة Scroll Listener للتحميل التدريجي
        binding.charsList.characrersList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) return;

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Requests the next page once the last item is on screen: with 40 items, first
                // visible 31 and 9 visible, 31 + 9 >= 40 triggers it. The perPage check keeps a
                // list shorter than one full page from paging, and a negative first position (no
                // laid-out items) is rejected.
                if (!isLoading && !isLastPage && !isSearchMode &&
                        (visibleItemCount + firstVisibleItemPosition >= totalItemCount) &&
                        (firstVisibleItemPosition >= 0) && (totalItemCount >= perPage)) {
                    loadCharacters();
                }
            }
        });
    }

    private void setupSearch() {
        binding.charsList.charachersSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.charsList.charachersSearchClear.setVisibility(
                        TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancels the previously scheduled search so rapid typing produces a single
                // request.
                if (searchRunnable != null) {
                    searchHandler.removeCallbacks(searchRunnable);
                }

                searchRunnable = () -> {
                    if (TextUtils.isEmpty(s)) {
                        isSearchMode = false;
                        currentSearch = "";
                        resetAndLoad();
                    } else {
                        isSearchMode = true;
                        currentSearch = s.toString();
                        // إرسال طلب بحث جديد إلى الخادم
                        searchCharacters();
                    }
                };

                // The search runs 400 ms after the last edit; an empty field instead leaves search
                // mode and reloads the full list.
                searchHandler.postDelayed(searchRunnable, 400);
            }
        });

        // setText("") also fires the text watcher, which schedules its own reset 400 ms later in
        // addition to the immediate one here.
        binding.charsList.charachersSearchClear.setOnClickListener(v -> {
            binding.charsList.charachersSearch.setText("");
            binding.charsList.charachersSearchClear.setVisibility(View.GONE);
            isSearchMode = false;
            currentSearch = "";
            resetAndLoad();
        });
    }


    private void setupRefresh() {
        binding.charsList.charsSwiper.setOnRefreshListener(() -> {
            resetAndLoad();
        });
    }

    /**
     * isLoading is cleared before loadCharacters, which otherwise would return early while an
     * older request is marked in flight; bumping the generation makes that older callback return
     * without touching the list.
     */
    private void resetAndLoad() {
        currentPage = 1;
        isLastPage = false;
        requestGeneration++;
        isLoading = false;
        // Halts any ongoing scroll before the list is emptied.
        binding.charsList.characrersList.stopScroll();
        allCharacters.clear();
        adapter.notifyDataSetChanged();
        loadCharacters();
    }

    private void searchCharacters() {
        // A search issued while another request is in flight supersedes it.
        requestGeneration++;
        final int generation = requestGeneration;
        // Search hides the full-page loader rather than showing it.
        binding.charsList.loader.pageLoader.setVisibility(View.GONE);
        isLoading = true;

        // نتائج البحث تبدأ دائمًا من الصفحة الأولى
        currentPage = 1;
        String url = buildUrl();

        NetworkManager.getInstance(this).getRequest(url, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                if (generation != requestGeneration) return;
                handleCharactersResponse(result, true); // true => searchMode
            }

            @Override
            public void notifyError(String error) {
                if (generation != requestGeneration) return;
                handleError(error);
            }
        });
    }


    private void loadCharacters() {
        // Skips when a request is already running or the server reported no more pages.
        if (isLoading || isLastPage) return;

        // The full-page loader is shown only for the first page; later pages load silently.
        if (currentPage == 1) {
            binding.charsList.loader.pageLoader.setVisibility(View.VISIBLE);

        }

        isLoading = true;
        // Captured so the callback can drop its result if a reset or search has happened since.
        final int generation = requestGeneration;
        String url = buildUrl();

        NetworkManager.getInstance(this).getRequest(url, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                if (generation != requestGeneration) return;
                binding.charsList.loader.pageLoader.setVisibility(View.GONE);

                handleCharactersResponse(result, false);
            }

            @Override
            public void notifyError(String error) {
                if (generation != requestGeneration) return;
                binding.charsList.loader.pageLoader.setVisibility(View.GONE);

                handleError(error);
            }
        });
    }

    /**
     * Empty search and sort are left out. Example: search "naruto uzumaki", sort "mostloved", page
     * 2 gives
     * "anime/list/all-characters?search=naruto%20uzumaki&sort=mostloved&page=2&perPage=20".
     */
    private String buildUrl() {
        StringBuilder sb = new StringBuilder();
        sb.append("anime/list/all-characters?");

        if (!TextUtils.isEmpty(currentSearch)) {
            sb.append("search=").append(Uri.encode(currentSearch)).append("&");
        }

        if (!TextUtils.isEmpty(currentSort)) {
            sb.append("sort=").append(currentSort).append("&");
        }

        sb.append("page=").append(currentPage).append("&perPage=").append(perPage);

        return sb.toString();
    }

    /**
     * Parses data into wrappers on the calling thread, then changes the list on the UI thread; the
     * parameter shadows the field and decides whether this is a search result.
     */
    private void handleCharactersResponse(JsonElement result, boolean isSearchMode) {
        try {
            JsonObject response = result.getAsJsonObject();
            Type wrapperListType = new TypeToken<List<CharacterWrapper>>() {}.getType();
            List<CharacterWrapper> wrapperList = new Gson().fromJson(response.get("data"), wrapperListType);

            runOnUiThread(() -> {
                // A search result or the first page replaces the list; later pages are appended
                // after the current items.
                if (isSearchMode || currentPage == 1) {
                    allCharacters.clear();
                    adapter.notifyDataSetChanged();
                }

                // حفظ عدد العناصر قبل الإضافة
                int previousItemCount = allCharacters.size();

                // إضافة الشخصيات الجديدة
                for (CharacterWrapper wrapper : wrapperList) {
                    allCharacters.add(wrapper.getCharacter());
                }

                // إخبار الـ Adapter بإضافة العناصر
                if (wrapperList.size() > 0) {
                    // Notifies only the appended range so existing cells are kept.
                    adapter.notifyItemRangeInserted(previousItemCount, wrapperList.size());
                } else if (isSearchMode) {
                    // إذا كان البحث ولم يتم العثور على نتائج
                    adapter.notifyDataSetChanged();
                }

                // التحقق من وجود صفحات إضافية
                if (!isSearchMode) {
                    // totalPages is read only when browsing: after loading page 3 of 3, isLastPage
                    // becomes true and currentPage moves to 4.
                    int totalPages = response.get("totalPages").getAsInt();
                    isLastPage = currentPage >= totalPages;
                    currentPage++;
                }

                // Ends the pull-to-refresh spinner once the list is updated.
                binding.charsList.charsSwiper.setRefreshing(false);
            });

        } catch (Exception e) {
            // تجاهل الاستجابة غير الصالحة
        } finally {
            // Runs even when parsing throws, so a malformed response does not block later page
            // loads.
            isLoading = false;
        }
    }

    /**
     * Clears the loading flag so the next scroll or reset can request again, then stops the
     * refresh spinner and shows a short error toast.
     */
    private void handleError(String error) {
        isLoading = false;
        runOnUiThread(() -> {
            binding.charsList.charsSwiper.setRefreshing(false);
            Toast.makeText(this, "حدث خطأ في تحميل البيانات", Toast.LENGTH_SHORT).show();
        });
    }
}
