/*
 * Lists banned users page by page from "users/banned-users", 10 per request, and lets each one be
 * unbanned. loadBannedUsers tags every request with a generation number, and only the response to
 * the newest request changes the screen, so answers from superseded loads are dropped. The scroll
 * listener calls loadMore near the end of the list while more pages remain. A successful unban
 * clears the list and reloads from page 1. Every network callback switches to the UI thread before
 * touching views or shared fields.
 */
package com.normevan.app.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.BannedUsersAdapter;
import com.normevan.app.Models.UserBan;
import com.normevan.app.databinding.ActivityBlockedUsersBinding;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BlockedUsersActivity extends AppCompatActivity {

    private ActivityBlockedUsersBinding binding;
    private BannedUsersAdapter adapter;
    private final List<UserBan> bannedUsers = new ArrayList<>();
    /**
     * The page most recently requested; loadMore raises it before the request, and notifyError
     * rolls it back.
     */
    private int currentPage = 1;
    /**
     * Page count reported by the server. It starts at 1, so scrolling loads nothing more until a
     * response says otherwise.
     */
    private int totalPages = 1;
    private boolean isLoading = false;
    /** Incremented on every load so responses from superseded loads can be ignored. */
    private int loadGeneration = 0;
    /**
     * Page size sent as the "limit" query parameter.
     */
    private final int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBlockedUsersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarBackButton.setOnClickListener(v -> finish());

        setupRecyclerView();
        loadBannedUsers(currentPage);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerBannedUsers.setLayoutManager(layoutManager);

        // The click callback passes the item's getId() value to unbanUser.
        adapter = new BannedUsersAdapter(this, bannedUsers, bannedItem -> {
            unbanUser(String.valueOf(bannedItem.getId()));
        });
        binding.recyclerBannedUsers.setAdapter(adapter);

        binding.recyclerBannedUsers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Paging needs both no load in flight and pages left to fetch.
                if (!isLoading && currentPage < totalPages) {
                    // Triggers two items before the end: 10 items with 4 visible children starting
                    // at position 4 gives 8 >= 8, so the next page loads.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount - 2
                            && firstVisibleItemPosition >= 0) {
                        loadMore();
                    }
                }
            }
        });
    }

    /**
     * The page is raised before the request so that currentPage names the page being fetched.
     */
    private void loadMore() {
        currentPage++;
        loadBannedUsers(currentPage);
    }


    private void loadBannedUsers(int page) {
        isLoading = true;
        // Each call takes a new generation. The callbacks compare it with loadGeneration on the UI
        // thread, so once a newer load has started, for example the page-1 reload after an unban,
        // an older in-flight page cannot add stale rows.
        final int generation = ++loadGeneration;
        // The first page shows the full-page loader; later pages show the smaller loader below the
        // list.
        if (currentPage == 1) {
            binding.loader.pageLoader.setVisibility(View.VISIBLE);
        } else {
            binding.newMoreLoader.setVisibility(View.VISIBLE);
        }

        // For page 2, this builds "users/banned-users?page=2&limit=10".
        String endpoint = "users/banned-users?page=" + page + "&limit=" + limit;

        NetworkManager.getInstance(this).getRequest(endpoint, new IResultData() {
            @Override
            public void notifyResult(JsonElement jsonElement) {
                runOnUiThread(() -> {
                    if (generation != loadGeneration) return;
                    binding.loader.pageLoader.setVisibility(View.GONE);
                    binding.newMoreLoader.setVisibility(View.GONE);
                    // isLoading is cleared before the body is examined, so a response with
                    // "success" false still ends the load and leaves the list and totalPages
                    // unchanged.
                    isLoading = false;

                    JsonObject json = jsonElement.getAsJsonObject();
                    if (!json.get("success").getAsBoolean()) return;

                    // Refreshed from every successful page; this decides whether further scrolling
                    // loads more.
                    totalPages = json.get("totalPages").getAsInt();

                    JsonArray usersArray = json.getAsJsonArray("users");

                    Gson gson = new Gson();
                    for (JsonElement element : usersArray) {
                        UserBan user = gson.fromJson(element, UserBan.class);
                        bannedUsers.add(user);
                    }

                    adapter.notifyDataSetChanged();
                    binding.recyclerBannedUsers.setVisibility(View.VISIBLE);

                    // The empty-state view reflects the accumulated list, not only the page just
                    // received.
                    if (bannedUsers.isEmpty()) {
                        binding.noFavoritesView.setVisibility(View.VISIBLE);
                    } else {
                        binding.noFavoritesView.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void notifyError(String error) {
                runOnUiThread(() -> {
                    if (generation != loadGeneration) return;
                    isLoading = false;
                    // Rolls currentPage back to the last page that loaded, so the next scroll
                    // retries the failed page; a failure on page 1 leaves it at 1.
                    if (page > 1) currentPage = page - 1;
                    binding.loader.pageLoader.setVisibility(View.GONE);
                    binding.newMoreLoader.setVisibility(View.GONE);
                    Toast.makeText(BlockedUsersActivity.this, "خطأ في جلب المستخدمين", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * Sends a PATCH to "users/unban/" plus the id, with an empty body map.
     */
    private void unbanUser(String userId) {
        String endpoint = "users/unban/" + userId;

        NetworkManager.getInstance(this).patchRequest(endpoint, new HashMap<>(), new IResultData() {
            @Override
            public void notifyResult(JsonElement jsonElement) {
                runOnUiThread(() -> {
                    Toast.makeText(BlockedUsersActivity.this, "تم إلغاء الحظر", Toast.LENGTH_SHORT).show();
                    
                    // Instead of removing one row, the whole list is discarded and reloaded from
                    // page 1; the reload takes a new generation, so any page response still in
                    // flight is ignored.
                    bannedUsers.clear();
                    adapter.notifyDataSetChanged();
                    currentPage = 1;
                    loadBannedUsers(currentPage);
                });
            }

            @Override
            public void notifyError(String error) {
                runOnUiThread(() -> {
                    // On failure only a toast appears, and the list stays as it was.
                    Toast.makeText(BlockedUsersActivity.this, "خطأ أثناء إلغاء الحظر", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

}
