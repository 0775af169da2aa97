/*
 * Shows one comment with its paged replies, and lets a signed-in user like or dislike that
 * comment, post a reply, or edit a reply. onCreate reads the Serializable "comment" extra, fills
 * the header views from it and starts the first replies fetch. Scrolling to the end of the list,
 * or tapping reload, requests further pages of PAGE_SIZE replies. Gson turns each reply into a
 * Comment, which is appended to repliesList, the list the RepliesAdapter was built with. The
 * scroll listener, the reload button and fetchReplies share currentPage, isLoading and isLastPage,
 * so a new page request waits until the current one finishes. Sending calls updateReply when
 * onEditComment has stored a reply id, and addReply otherwise.
 */
package com.normevan.app.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.RepliesAdapter;
import com.normevan.app.Models.Comment;
import com.normevan.app.OnCommentClickListener;
import com.normevan.app.R;
import com.normevan.app.Utils.DialogUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.AcCommentRepliesViewBinding;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity passes itself to the adapter as the first constructor argument, along with the
 * parent comment id and the text field that sendOrEditComment reads.
 */
public class RepliesActivity extends AppCompatActivity implements OnCommentClickListener{


    /**
     * The parent comment taken from the intent. Every request path here is built from its id, and
     * the like and dislike callbacks overwrite its counts and like type in place.
     */
    private Comment comment;

    private List<Comment> repliesList = new ArrayList<>();
    private RepliesAdapter adapter;
    private AcCommentRepliesViewBinding binding;

    /**
     * Paging state. isLoading is true from the start of fetchReplies until a callback returns, and
     * isLastPage comes from the server's pagination block. currentPage starts at 1, and 1 is the
     * page that shows the full-screen loader.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int currentPage = 1;
    private static final int PAGE_SIZE = 10;
    private String parent;
    private String commentIdToEdit;
    /**
     * Records which reply the next send should edit. While commentIdToEdit is non-null,
     * sendOrEditComment routes to updateReply, and updateReply clears the id after a successful
     * update.
     */
    @Override
    public void onEditComment(String commentId, boolean isSpoiler, String parentId) {
        this.parent = parentId;
        this.commentIdToEdit = commentId;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Load saved theme preference
        SharedPreferences sharedPreferences = getSharedPreferences("themePrefs", MODE_PRIVATE);
        // With no saved preference, the dark theme is used.
        boolean isDarkTheme = sharedPreferences.getBoolean("darkTheme", true); // Default is dark theme
        // setTheme runs before super.onCreate and before the layout is inflated, so the views
        // built below take the chosen theme.
        setTheme(isDarkTheme ?  R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);
        super.onCreate(savedInstanceState);
        binding = AcCommentRepliesViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read the parent comment passed under the "comment" key; showParentComment runs only when
        // it is present.
        comment = (Comment) getIntent().getSerializableExtra("comment");

        if (comment != null) {
            showParentComment();
        }else {
            Log.d("COMMENT_REPLIES_USER","NULL");
        }
        binding.commentRepliesBack.setOnClickListener(view -> finish());
        binding.commentRepliesReload.setOnClickListener(view -> {
            if (isLoading) return;
            // With replies already shown, the retry asks for the page after the last loaded one.
            if (!repliesList.isEmpty()) currentPage++;
            fetchReplies(String.valueOf(comment.getId()));
        });
        // The adapter receives the same repliesList instance, so later addAll, add and set calls
        // appear once the matching notify call runs.
        adapter =  new RepliesAdapter(this, repliesList, String.valueOf(comment.getId()), binding.commentRepliesTypeingFeild);
        binding.reyclerviewCommentReplies.setAdapter(adapter);
        binding.reyclerviewCommentReplies.setLayoutManager(new LinearLayoutManager(this));

        binding.commentRepliesTypeingFeild.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The send control is shown only when the text has a non-whitespace character, so
                // "   " hides it and " hi " shows it.
                binding.commentRepliesSendContent.setVisibility(charSequence.toString().trim().isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }


        });
        // Send comment or edit reply
        binding.commentRepliesSend.setOnClickListener(v -> sendOrEditComment());
        // Infinite scroll: each scroll event checks whether the last loaded row is on screen and,
        // if so, asks for the next page.
        binding.reyclerviewCommentReplies.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) return;

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // Example: with 10 rows loaded, the first visible at 6 and 4 on screen, 4 + 6
                    // >= 10, so page 2 is requested. Requiring at least PAGE_SIZE rows means a
                    // first page with, say, 7 replies never triggers a scroll load.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0
                            && totalItemCount >= PAGE_SIZE) {

                        currentPage++;
                        fetchReplies(String.valueOf(comment.getId())); // Load next page
                    }
                }
            }
        });


    }

    private void showParentComment() {
        // The fetch is asynchronous, so the header below fills in while the first page loads.
        fetchReplies(String.valueOf(comment.getId())); // initial load
        // The starting tint comes from the like type the comment arrived with; a null value leaves
        // both buttons neutral.
        updateButtonColors(comment.getUserLikeType());
        // Get and set user data
        binding.commentRepliesCommentTemp.commsBody.setText(comment.getText());
        binding.commentRepliesCommentTemp.commsTime.setText(comment.getTimeAgo());
        binding.commentRepliesCommentTemp.commsUserName.setText(comment.getUser().getUsername());
        Glide.with(this).load(comment.getUser().getAvatar()).into(binding.commentRepliesCommentTemp.commsAvatar);
        binding.commentRepliesCommentTemp.spoilerComment.setVisibility(comment.isSpoiler() ? View.VISIBLE : View.GONE);
        binding.commentRepliesCommentTemp.commsLikesCount.setText(String.valueOf(comment.getLikes()));
        binding.commentRepliesCommentTemp.commsDislikesCount.setText(String.valueOf(comment.getDislikes()));
        binding.commentRepliesCommentTemp.pinnedComment.setVisibility(comment.isPinned() ? View.VISIBLE : View.GONE);
        binding.commentRepliesCommentTemp.commsOptionMenu.setVisibility(View.GONE);
        binding.commentRepliesCommentTemp.commsReply.setVisibility(View.GONE);
        binding.commentRepliesCommentTemp.commsRepliesContent.setVisibility(View.GONE);
        binding.commentRepliesCommentTemp.commsAvatar
                .setBorderColor(comment.getUser().getRoleColor(RepliesActivity.this));
        // Premium normal users get a gold avatar border; everyone else gets their role color.
        binding.commentRepliesCommentTemp.commsAvatar.setBorderColor(comment.getUser().isPremium() && comment.getUser().isNormalUser() ? getColor(R.color.textPrimary_color_gold) : comment.getUser().getRoleColor(RepliesActivity.this));
        // The badge shows for premium users and admins; for admins it is then tinted red.
        binding.commentRepliesCommentTemp.isPremium.setVisibility(comment.getUser().isPremium() || comment.getUser().isAdmin() ? View.VISIBLE : View.GONE);
        if (comment.getUser().isAdmin()){
            binding.commentRepliesCommentTemp.isPremium.setColorFilter(getColor(R.color.textPrimary_color_red));
        }


        binding.commentRepliesCommentTemp.commsUserName.setText(comment.getUser().getUsername());
        binding.commentRepliesCommentTemp.commsUserName.setTextColor(
                comment.getUser().isPremium() && comment.getUser().isNormalUser() ?
                        getColor(R.color.textPrimary_color_gold) :
                        comment.getUser().getNameColor(RepliesActivity.this)
        );
        // Like/Dislike actions
        binding.commentRepliesCommentTemp.commsLike.setOnClickListener(v -> {
            // Taps from a signed-out user do nothing; no sign-in prompt is shown here.
            UserManager userManager = new UserManager(RepliesActivity.this);
            if (userManager.isLoggedIn()) {
            likeComment(userManager.getUserId());
        }});

        // Dislike action
        binding.commentRepliesCommentTemp.commsDislike.setOnClickListener(v -> {
            UserManager userManager = new UserManager(RepliesActivity.this);
            if (userManager.isLoggedIn()) {
            dislikeComment(userManager.getUserId());
        }});

        binding.commentRepliesCommentTemp.commsAvatar.setOnClickListener(v ->{
            DialogUtils.showUserBottomSheet(RepliesActivity.this,comment.getUserId());
        });

        loadUserProfile();



    }

    /**
     * Fills the small avatar beside the typing field, only for a signed-in user. A null or empty
     * photo URL falls back to the bundled profile drawable.
     */
    private void loadUserProfile() {
        UserManager userManager = new UserManager(this);

        if (userManager.isLoggedIn()) {

            binding.commsRepliesAvatar.setBorderColor(userManager.getRoleColor(RepliesActivity.this));
            String userPhotoUrl = userManager.getUserPhotoUrl();
            if (userPhotoUrl != null && !userPhotoUrl.isEmpty()) {
                Glide.with(this).load(userPhotoUrl).into(binding.commsRepliesAvatar);

            } else {

                Glide.with(this).load(R.drawable.ic_profile_pic_large).into(binding.commsRepliesAvatar); // your placeholder
            }


        }
    }

    private void likeComment(String userId) {
        NetworkManager networkManager = NetworkManager.getInstance(this);

        HashMap<String, Object> body = new HashMap<>();
        body.put("userId", userId);

        // Posts the like and rebuilds the header from the response, which holds the new totals and
        // the user's current like type.
        networkManager.postRequest("comments/comment/like/" + comment.getId(),body, new IResultData() {
            @Override
            public void notifyResult(JsonElement data) {
                JsonObject response = data.getAsJsonObject();

                // Any count that is missing or JSON null keeps the value already on the comment.
                // For example, a response of {"likes":5,"likeType":"like"} sets likes to 5, keeps
                // the old dislike count and tints the like button.
                int likes = response.has("likes") && !response.get("likes").isJsonNull() ? response.get("likes").getAsInt() : comment.getLikes();
                int dislikes = response.has("dislikes") && !response.get("dislikes").isJsonNull() ? response.get("dislikes").getAsInt() : comment.getDislikes();
                String likeType = response.has("likeType") && !response.get("likeType").isJsonNull() ? response.get("likeType").getAsString() : null;

                // Update comment object
                comment.setLikes(likes);
                comment.setDislikes(dislikes);

                // Update UI
                binding.commentRepliesCommentTemp.commsLikesCount.setText(String.valueOf(likes));
                binding.commentRepliesCommentTemp.commsDislikesCount.setText(String.valueOf(dislikes));

                // Update button icons based on likeType
                updateButtonColors(likeType);
                // Store likeType in your comment object
                comment.setUserLikeType(likeType);

            }

            @Override
            public void notifyError(String error) {
            }
        });
    }


    private void dislikeComment(String userId) {
        NetworkManager networkManager = NetworkManager.getInstance(this);

        HashMap<String, Object> body = new HashMap<>();
        body.put("userId", userId);

        networkManager.postRequest("comments/comment/dislike/" + comment.getId(),body, new IResultData() {
            @Override
            public void notifyResult(JsonElement data) {
                JsonObject response = data.getAsJsonObject();
                // Same response handling as likeComment, against the dislike endpoint.
                int likes = response.has("likes") && !response.get("likes").isJsonNull() ? response.get("likes").getAsInt() : comment.getLikes();
                int dislikes = response.has("dislikes") && !response.get("dislikes").isJsonNull() ? response.get("dislikes").getAsInt() : comment.getDislikes();
                String likeType = response.has("likeType") && !response.get("likeType").isJsonNull() ? response.get("likeType").getAsString() : null;

                // Update comment object
                comment.setLikes(likes);
                comment.setDislikes(dislikes);

                // Update UI
                binding.commentRepliesCommentTemp.commsLikesCount.setText(String.valueOf(likes));
                binding.commentRepliesCommentTemp.commsDislikesCount.setText(String.valueOf(dislikes));

                // Update button icons based on likeType
                updateButtonColors(likeType);
                // Store likeType in your comment object
                comment.setUserLikeType(likeType);
            }

            @Override
            public void notifyError(String error) {
                Log.d("error",error);
            }
        });
    }


    /**
     * Maps a like type to icon tints: "like" highlights like, "dislike" highlights dislike, and
     * null or any other value leaves both in the plain icon color.
     */
    private void updateButtonColors(String likeType) {
        if ("like".equals(likeType)) {
            binding.commentRepliesCommentTemp.commsLike.setColorFilter(getColor(R.color.loaderPrimaryColor));
            binding.commentRepliesCommentTemp.commsDislike.setColorFilter(getColor(R.color.iconsPrimaryColor));
        } else if ("dislike".equals(likeType)) {
            binding.commentRepliesCommentTemp.commsLike.setColorFilter(getColor(R.color.iconsPrimaryColor));
            binding.commentRepliesCommentTemp.commsDislike.setColorFilter(getColor(R.color.loaderPrimaryColor));
        } else {
            binding.commentRepliesCommentTemp.commsLike.setColorFilter(getColor(R.color.iconsPrimaryColor));
            binding.commentRepliesCommentTemp.commsDislike.setColorFilter(getColor(R.color.iconsPrimaryColor));
        }
    }
    /**
     * Empty or whitespace-only text is ignored. Signed-in users then edit or add depending on
     * commentIdToEdit, and signed-out users get the sign-in prompt.
     */
    private void sendOrEditComment() {
        String text = binding.commentRepliesTypeingFeild.getText().toString().trim();
        UserManager userManager = new UserManager(RepliesActivity.this);

        if (!text.isEmpty()) {
            if (userManager.isLoggedIn()) {
                if (commentIdToEdit != null) {
                    updateReply(text);  // Edit mode
                } else {
                    addReply(text); // New comment mode
                }

            } else {

                // Nothing is sent here; the text stays in the field.
                DialogUtils.showSigninPrompt(RepliesActivity.this);
            }
        }
    }
    /**
     * Loads page currentPage of replies and appends it. The caller must set currentPage first: the
     * scroll listener and the reload button increment it before calling.
     */
    private void fetchReplies(String id) {
        isLoading = true;
        // Page 1 uses the full-page loader; later pages use the smaller loader under the list.
        if (currentPage == 1) {
            binding.loader.pageLoader.setVisibility(View.VISIBLE);
        } else {
            binding.commentsRepliesMoreLoader.setVisibility(View.VISIBLE);
        }
        binding.commentRepliesReload.setVisibility(View.GONE);
        binding.noRepliesYet.setVisibility(View.GONE);

        String userId = new UserManager(this).getUserId();
        // For example, comment 42, user u1 and page 2 give
        // "comments/comment/42/replies?userId=u1&page=2&limit=10".
        String url = "comments/comment/" + id + "/replies?userId=" + userId + "&page=" + currentPage + "&limit=" + PAGE_SIZE;

        NetworkManager networkManager = NetworkManager.getInstance(this);
        networkManager.getRequest(url, new IResultData() {
            @Override
            public void notifyResult(JsonElement data) {

                isLoading = false;
                binding.loader.pageLoader.setVisibility(View.GONE);
                binding.commentsRepliesMoreLoader.setVisibility(View.GONE);

                if (data != null && data.isJsonObject()) {
                    JsonObject response = data.getAsJsonObject();

                    if (response.has("data")) {
                        JsonArray replies = response.getAsJsonArray("data");
                        List<Comment> newReplies = new ArrayList<>();
                        Gson gson = new Gson();
                        for (JsonElement el : replies) {
                            Comment r = gson.fromJson(el, Comment.class);
                            newReplies.add(r);
                        }

                        // Pages are appended and never cleared, so replies build up in the order
                        // the pages arrive.
                        repliesList.addAll(newReplies);
                        adapter.notifyDataSetChanged();

                        // Runs only when a "data" array arrived; a response without it changes
                        // neither the list nor the empty-state message.
                        checkForNoRepliesMessage();
                    }

                    if (response.has("pagination")) {
                        JsonObject pagination = response.getAsJsonObject("pagination");
                        // For example, currentPage 3 with totalPages 3 sets isLastPage, which
                        // stops further scroll loads.
                        int totalPages = pagination.get("totalPages").getAsInt();
                        int currentPageResp = pagination.get("currentPage").getAsInt();
                        isLastPage = currentPageResp >= totalPages;
                    }
                }
            }

            @Override
            public void notifyError(String error) {
                isLoading = false;
                // Rolls back the increment made before this request, so the next scroll or reload
                // asks for the same page again. For example, a failed page 2 returns currentPage
                // to 1.
                if (currentPage > 1) currentPage--;
                binding.loader.pageLoader.setVisibility(View.GONE);
                binding.commentsRepliesMoreLoader.setVisibility(View.GONE);
                binding.commentRepliesReload.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Shows the "no replies yet" message only when the adapter has no items. In both cases the
     * page loader is hidden.
     */
    private void checkForNoRepliesMessage() {
        if (adapter.getItemCount() > 0) {
            binding.noRepliesYet.setVisibility(View.GONE);
            binding.loader.pageLoader.setVisibility(View.GONE);
            binding.commentRepliesReload.setVisibility(View.GONE);
        } else {
            binding.noRepliesYet.setVisibility(View.VISIBLE);
            binding.loader.pageLoader.setVisibility(View.GONE);
        }
    }


    private void addReply(String commentText) {
        binding.commentRepliesSendLoader.setVisibility(View.VISIBLE);
        binding.commentRepliesSend.setVisibility(View.GONE);
        UserManager userManager = new UserManager(RepliesActivity.this);
        NetworkManager networkManager = NetworkManager.getInstance(RepliesActivity.this);

        HashMap<String, Object> params = new HashMap<>();
        params.put("text", commentText);
        params.put("userId", userManager.getUserId());
        // The reply is sent with the parent's season and the parent's id as parentId, so it
        // attaches under the comment shown in the header.
        params.put("seasonId", comment.getSeasonId());
        params.put("parentId",comment.getId());

        networkManager.postRequest("comments/comment/reply", params, new IResultData() {
            @Override
            public void notifyResult(JsonElement data) {
                Log.i("API_RESPONSE_REP", String.valueOf(data));
                if (data != null && data.isJsonObject()) {
                    Gson gson = new Gson();
                    Comment reply = gson.fromJson(data, Comment.class);

                    // View changes go through runOnUiThread, so they run on the main thread
                    // whatever thread delivers the callback.
                    runOnUiThread(() -> {
                        repliesList.add(reply);
                        // The new reply is appended at the end and the list scrolls to it. After
                        // this add the list is non-empty, so the empty-state message is hidden.
                        adapter.notifyItemInserted(repliesList.size() - 1);
                        binding.reyclerviewCommentReplies.scrollToPosition(repliesList.size() - 1);
                        binding.commentRepliesSendLoader.setVisibility(View.GONE);
                        binding.commentRepliesSend.setVisibility(View.VISIBLE);
                        binding.commentRepliesTypeingFeild.setText("");
                        binding.noRepliesYet.setVisibility(repliesList.isEmpty() ? View.VISIBLE : View.GONE);
                    });
                }
            }

            @Override
            public void notifyError(String error) {
                Log.i("API_RESPONSE_REP", error.toString());
                runOnUiThread(() -> {
                    binding.commentRepliesReload.setVisibility(View.VISIBLE);
                    binding.commentRepliesSendLoader.setVisibility(View.GONE);
                    binding.commentRepliesSend.setVisibility(View.VISIBLE);
                });
            }
        });
    }

    private void updateReply(String text) {
        // Returns early when no reply has been chosen for editing.
        if (commentIdToEdit == null) return;

        NetworkManager networkManager = NetworkManager.getInstance(RepliesActivity.this);
        UserManager userManager = new UserManager(RepliesActivity.this);

        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userManager.getUserId());
        params.put("text", text);

        String url = "comments/comment/reply/" + commentIdToEdit;

        networkManager.putRequest(url, params, new IResultData() {
            @Override
            public void notifyResult(JsonElement data) {
                if (data != null && data.isJsonObject()) {
                    Log.i("API_RESPONSE_REP", data.toString());
                    Gson gson = new Gson();
                    Comment updatedComment = gson.fromJson(data, Comment.class);

                    runOnUiThread(() -> {
                        // The server's copy replaces the local reply with the same id. If that id
                        // is not loaded, the list is left as is, but the field and edit state are
                        // still reset.
                        int index = findReplyIndexById(updatedComment.getId());
                        if (index != -1) {
                            repliesList.set(index, updatedComment);
                            adapter.notifyItemChanged(index);
                            binding.reyclerviewCommentReplies.scrollToPosition(index);
                        }
                        binding.commentRepliesSendLoader.setVisibility(View.GONE);
                        binding.commentRepliesSend.setVisibility(View.VISIBLE);
                        binding.commentRepliesTypeingFeild.setText("");
                        // Leaving edit mode here means the next send creates a new reply.
                        commentIdToEdit = null;
                        binding.noRepliesYet.setVisibility(repliesList.isEmpty() ? View.VISIBLE : View.GONE);
                    });
                }
            }

            @Override
            public void notifyError(String error) {
                Log.e("API_ERROR_REP", "Error updating reply: " + error);
                runOnUiThread(() -> {
                    binding.commentRepliesSendLoader.setVisibility(View.GONE);
                    binding.commentRepliesSend.setVisibility(View.VISIBLE);
                });
            }
        });
    }

    /**
     * Linear scan that returns the first position whose id matches, or -1 when none does;
     * updateReply treats -1 as "not loaded".
     */
    private int findReplyIndexById(int commentId) {
        for (int i = 0; i < repliesList.size(); i++) {
            if (repliesList.get(i).getId() == commentId) {
                return i;
            }
        }
        return -1;
    }
    /**
     * The back button calls finish(), so closing from the header also goes through this override.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0); // Disable exit animation
    }

}
