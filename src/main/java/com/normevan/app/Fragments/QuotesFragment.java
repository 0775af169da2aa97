/*
 * Shows a paged, searchable list of quotes fetched as JSON, appending each page to one shared list
 * that the adapter displays, and lets editors post new quotes and any user like one. Every load
 * goes through fetchQuotesData(String), which builds the URL from currentPage and the trimmed
 * search text and raises requestGeneration so that older replies are dropped. It hands the parsed
 * rows to updateUIAfterFetch, which touches views on the main thread. The scroll listener, swipe
 * refresh, search box, retry button and post dialog each reset or advance currentPage and
 * isLoading before calling that fetch, so the page counter and the list contents must change
 * together. Next-page loads wait 500 ms on a single-thread scheduler before running on the main
 * looper.
 */
package com.normevan.app.Fragments;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.QuotesAdapter;
import com.normevan.app.Models.Quote;
import com.normevan.app.Utils.AppUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.DialogQuoteEditorBinding;
import com.normevan.app.databinding.FragmentQuotesBinding;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class QuotesFragment extends Fragment {

    private FragmentQuotesBinding binding;
    private QuotesAdapter quotesAdapter;
    /**
     * Handed to the adapter's constructor and passed back to updateData after each page; rows are
     * only appended, so clearing it and resetting currentPage to 1 go together.
     */
    private List<Quote> quotesList = new ArrayList<>();
    /**
     * One-based page sent in the request; it is raised before a next-page fetch and lowered again
     * when that fetch fails or the device is offline, but never below 1.
     */
    private int currentPage = 1;
    /**
     * Blocks a second next-page request while one is pending. Only loadMoreItems sets it, and a
     * result, an error or being offline clears it.
     */
    private boolean isLoading = false;
    /**
     * Raised by every fetch; a reply to an older fetch (a previous search, page or refresh) is
     * ignored.
     */
    private int requestGeneration = 0;
    /**
     * Scroll paging starts only once the list holds at least this many rows, so a first page
     * shorter than 20 never triggers a next-page load.
     */
    private int itemsPerPage = 20;

    /**
     * Used only for the 500 ms paging delay and shut down in onDestroyView.
     */
    private ScheduledExecutorService executorService;
    private Handler mainHandler;
    /**
     * Set by each saveQuote call so the post callback can dismiss the dialog it opened.
     */
    private DialogQuoteEditorBinding dialogBinding;
    private MaterialDialog dialog;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentQuotesBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        setupRecyclerView();
        setupSwipeRefresh();
        setupScrollListener();

        // Both must exist before the first fetch, because its callbacks post through mainHandler
        // and loadMoreItems schedules on the executor.
        executorService = Executors.newSingleThreadScheduledExecutor();
        mainHandler = new Handler(Looper.getMainLooper());

        fetchQuotesData();

        binding.off.offlineRetryButton.setOnClickListener(v -> {
            // Example: page 3 failed, so the counter fell to 2; retry raises it back to 3. With an
            // empty list or a load still pending, the page is fetched as it stands.
            if (!isLoading && !quotesList.isEmpty()) currentPage++; // A failed page was given back
            fetchQuotesData();
        });

        UserManager userManager = new UserManager(requireContext());

        // Admins and users whose role value equals 2 see the add button; for everyone else it is
        // hidden.
        boolean isEditor = userManager.isAdmin() || userManager.getUserRole() == 2;

        binding.floatingActionButton.setVisibility(isEditor ? View.VISIBLE : View.GONE);

        binding.floatingActionButton.setOnClickListener(v -> {
            // Only opens the editor dialog; nothing is posted until its save button is pressed.
            saveQuote();
        });


        setupSearch();

        return root;
    }

    private void setupSearch() {
        binding.charachersSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only toggles the clear button; fetching is left to afterTextChanged.
                String query = s.toString().trim();
                binding.charachersSearchClear.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including a programmatic setText, restarts from page 1 with an empty
                // list and the new term, so each keystroke issues a fetch; the generation check
                // discards replies to earlier keystrokes.
                String query = s.toString().trim();

                currentPage = 1;
                quotesList.clear();
                quotesAdapter.clearData();
                fetchQuotesData(query);
            }
        });

        binding.charachersSearchClear.setOnClickListener(v -> {
            // setText("") runs afterTextChanged above, which resets paging and fetches the
            // unfiltered first page.
            binding.charachersSearch.setText("");
            currentPage = 1;
            quotesList.clear();
            quotesAdapter.clearData();
        });

    }


    /**
     * Used by the initial load, the next page, retry, refresh and after posting; it requests with
     * the term in the search box, so every page keeps the same filter.
     */
    private void fetchQuotesData() {
        fetchQuotesData(binding.charachersSearch.getText().toString().trim());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    private void setupRecyclerView() {
        binding.quotesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built over quotesList, and updateData later receives that same list.
        quotesAdapter = new QuotesAdapter(getContext(), false, quotesList);
        binding.quotesRecyclerView.setAdapter(quotesAdapter);
        binding.quotesRecyclerView.setHasFixedSize(true);

        // معالجة النقر بزر الإعجاب
        quotesAdapter.setOnLikeClickListener(quote -> {
            // Posts an empty body to the quote's like endpoint. On success, the reply's likes
            // count and liked flag are written onto the same Quote object, and only that row is
            // redrawn at its index in the adapter's list.
            String url = "anime/quotes/" + quote.getId() + "/like";
            NetworkManager.getInstance(getContext()).postRequest(url, new HashMap<String, Object>(), new IResultData() {
                @Override
                public void notifyResult(JsonElement result) {
                    if (result != null && result.isJsonObject()) {
                        JsonObject jsonResponse = result.getAsJsonObject();
                        if (jsonResponse.has("success") && jsonResponse.get("success").getAsBoolean()) {
                            // حدّث بيانات الاقتباس هنا
                            int newLikes = jsonResponse.get("likes").getAsInt();
                            quote.setLikes(newLikes);
                            boolean isLiked = jsonResponse.get("liked").getAsBoolean();
                            quote.setLiked(isLiked);

                            // حدّث العنصر فقط
                            quotesAdapter.notifyItemChanged(quotesAdapter.getQuotes().indexOf(quote));
                        }
                    }
                }

                @Override
                public void notifyError(String error) {
                    // The quote keeps its previous counts; only a short toast is shown.
                    Toast.makeText(getContext(), "فشل الإعجاب", Toast.LENGTH_SHORT).show();
                }
            });
        });
    }


    private void setupSwipeRefresh() {
        binding.quotesSwipeRefresh.setOnRefreshListener(() -> {
            // isLoading is cleared so a next-page load pending from before the refresh cannot
            // block scrolling on the new list; the new fetch raises requestGeneration, so that
            // pending load and any older reply are skipped.
            isLoading = false;
            currentPage = 1;
            quotesList.clear();
            quotesAdapter.clearData();
            fetchQuotesData(); // Fetch data from the first page
        });
    }


    /**
     * Opens a dialog with fields for the quote text and a character id. Its save button posts the
     * text to that character's quotes endpoint; on success it closes the dialog and reloads from
     * page 1 with the current search term.
     */
    private void saveQuote() {
        dialog = new MaterialDialog(requireContext(), MaterialDialog.getDEFAULT_BEHAVIOR());
        dialogBinding = DialogQuoteEditorBinding.inflate(LayoutInflater.from(requireContext()));
        dialog.setContentView(dialogBinding.getRoot());

        dialogBinding.quoteSaveButtonContainer.setOnClickListener(v -> {
            String quote = dialogBinding.quoteTextInput.getText().toString().trim();
            String characterId = dialogBinding.characterIdInput.getText().toString().trim();

            // Both fields are required after trimming; otherwise a toast is shown and the dialog
            // stays open.
            if (quote.isEmpty() || characterId.isEmpty()) {
                AppUtils.showToast(requireContext(), "املأ جميع الحقول");
                return;
            }

            String url = "anime/quotes/" + characterId;

            Map<String, Object> params = new HashMap<>();
            params.put("quote", quote);

            NetworkManager.getInstance(requireContext()).postRequest(url, params, new IResultData() {
                @Override
                public void notifyResult(JsonElement result) {
                    // The reply can arrive after the fragment is detached, when requireContext
                    // would throw.
                    if (!isAdded()) return;
                    if (result != null && result.isJsonObject()) {
                        JsonObject response = result.getAsJsonObject();
                        if (response.has("success") && response.get("success").getAsBoolean()) {
                            AppUtils.showToast(requireContext(), "تم نشر الاقتباس");
                            dialog.dismiss();
                            // The list restarts at page 1 so the reload fills it from the start
                            // rather than appending after earlier rows.
                            quotesList.clear();
                            currentPage = 1;
                            fetchQuotesData();
                        }
                    }
                }

                @Override
                public void notifyError(String error) {
                    if (!isAdded()) return;
                    // The dialog stays open, so the same text can be sent again.
                    AppUtils.showToast(requireContext(), "فشل النشر: " + error);
                }
            });
        });

        dialog.show();
    }

    private void setupScrollListener() {
        binding.quotesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because setupRecyclerView installs a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Example: with 20 rows, 6 visible starting at position 14, 14 + 6 >= 20 loads the
                // next page. Position -1 means nothing is laid out, which the >= 0 check excludes.
                if (!isLoading && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0 && totalItemCount >= itemsPerPage) {
                    loadMoreItems();
                }
            }
        });
    }

    /**
     * The page counter rises before the delayed fetch, which runs on the main thread. The search
     * text is read again so the next page uses the same filter.
     */
    private void loadMoreItems() {
        if (!isLoading) {
            isLoading = true;
            currentPage++;
            binding.newMoreLoader.setVisibility(View.VISIBLE);

            // Captured so that a refresh, search or other fetch during the 500 ms delay cancels
            // this load; isAdded stops it once the fragment is detached.
            final int generation = requestGeneration;
            executorService.schedule(() -> mainHandler.post(() -> {
                if (generation == requestGeneration && isAdded()) {
                    fetchQuotesData();
                }
            }), 500, TimeUnit.MILLISECONDS);
        }
    }

    private void fetchQuotesData(String search) {
        // Example: page 2 with the term "a b" gives anime/quotes?page=2&search=a%20b, since
        // Uri.encode escapes the space.
        String url = "anime/quotes?page=" + currentPage;
        // Pre-increment makes this fetch the newest. Example: two quick keystrokes issue
        // generations 5 and 6; if 5 replies last, it is dropped.
        final int generation = ++requestGeneration;

        if (!search.isEmpty()) {
            url += "&search=" + Uri.encode(search);
        }

        Log.d("API_URL", url);

        // When offline no request is made; the page is given back as on an error, the loaders and
        // refresh spinner stop and the offline view shows.
        if (!AppUtils.isInternetAvailable(getContext())) {
            if (currentPage > 1) currentPage--;
            isLoading = false;
            binding.newMoreLoader.setVisibility(View.GONE);
            binding.incl.pageLoader.setVisibility(View.GONE);
            binding.off.offlineView.setVisibility(View.VISIBLE);
            binding.quotesSwipeRefresh.setRefreshing(false);
            return;
        } else {
            binding.off.offlineView.setVisibility(View.GONE);
        }

        NetworkManager.getInstance(getContext()).getRequest(url, new IResultData() {
            @Override
            public void notifyResult(JsonElement result) {
                if (generation != requestGeneration) return;
                // Only an object with a data array adds rows; any other reply ends the load.
                if (result != null && result.isJsonObject()) {
                    JsonObject jsonResponse = result.getAsJsonObject();
                    if (jsonResponse.has("data") && jsonResponse.get("data").isJsonArray()) {
                        JsonArray quotesArray = jsonResponse.getAsJsonArray("data");
                        Log.d("API_DATA", "" + quotesArray.size());

                        List<Quote> quotes = new ArrayList<>();
                        Gson gson = new Gson();

                        for (JsonElement element : quotesArray) {
                            // Each array element is mapped onto Quote by Gson, matching JSON keys
                            // to fields.
                            Quote quote = gson.fromJson(element, Quote.class);
                            quotes.add(quote);

                        }

                        updateUIAfterFetch(quotes);
                        return;
                    }
                }
                updateUIAfterFetch(new ArrayList<>());
            }

            @Override
            public void notifyError(String error) {
                // Clearing the flag and giving the page back lets a later scroll try it again.
                if (generation != requestGeneration) return;
                if (currentPage > 1) currentPage--;
                isLoading = false;
                // View changes are posted to the main looper, as in updateUIAfterFetch.
                mainHandler.post(() -> {
                    binding.newMoreLoader.setVisibility(View.GONE);
                    binding.incl.pageLoader.setVisibility(View.GONE);
                    binding.quotesSwipeRefresh.setRefreshing(false);
                    binding.off.offlineView.setVisibility(View.VISIBLE);
                });
            }
        });
    }


    /**
     * Runs on the main thread. It always stops every loader and clears isLoading. An empty page
     * shows the empty message only when nothing has loaded at all; otherwise the rows are appended
     * to the shared list and the adapter is given that list.
     */
    private void updateUIAfterFetch(List<Quote> quotes) {
        mainHandler.post(() -> {
            isLoading = false;
            binding.newMoreLoader.setVisibility(View.GONE);
            binding.quotesSwipeRefresh.setRefreshing(false);
            binding.incl.pageLoader.setVisibility(View.GONE);
            if (quotes.isEmpty()) {
                // Check if the list is still empty after fetching data
                if (quotesList.isEmpty()) { // Ensure the list remains empty
                    binding.noContentText.setVisibility(View.VISIBLE); // Show the "no content" message
                }
                return; // Exit early since there's no data to process
            }
            binding.noContentText.setVisibility(View.GONE); // Hide the "no content" message

            quotesList.addAll(quotes); // Add the new data to the existing list
            quotesAdapter.updateData(quotesList); // Update the adapter
        });
    }


}
