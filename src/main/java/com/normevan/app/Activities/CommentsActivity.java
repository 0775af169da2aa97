/*
 * Shows the comments for the item whose id arrives in the "newsId" intent extra, and lets a
 * signed-in user post new comments or edit their own. onCreate wires the views, builds the
 * RecyclerView over a shared commentList and loads page 1; later pages load when the scroll
 * listener sees the last row. Sending goes through sendOrEditComment, which picks POST or PUT
 * based on commentIdToEdit; onEditComment sets that field. Each successful network reply is parsed
 * with Gson into Comment objects and merged into commentList, followed by the matching adapter
 * notification.
 */
package com.normevan.app.Activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Adapters.CommentAdapter;
import com.normevan.app.Models.Comment;
import com.normevan.app.OnCommentClickListener;
import com.normevan.app.R;
import com.normevan.app.Utils.DialogUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.databinding.AcCommentsViewBinding;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentsActivity extends AppCompatActivity implements OnCommentClickListener {

    private AcCommentsViewBinding binding;
    private String newsId;
    /**
     * Null means the next send creates a comment; a non-null id makes the next send a PUT for that
     * comment.
     */
    private String commentIdToEdit;
    private RecyclerView recyclerView;
    private CommentAdapter commentAdapter;
    /**
     * Holds the same list object that setupRecyclerView hands to the adapter, so additions and
     * replacements here appear after a notify call.
     */
    private List<Comment> commentList = new ArrayList<>();
    private ProgressBar loadingIndicator;
    private ImageView retryButton;
    private LinearLayout noCommentsTextView;
    private LinearLayoutManager layoutManager;

    private EditText commentInputField;
    private CheckBox spoilerCheckbox;
    private FrameLayout sendCommentButton;
    private ImageView avatarImageView;

    /**
     * Page length sent as the "limit" query value, and the minimum loaded item count before
     * scrolling may ask for another page.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Set while a request is running so the scroll listener does not start a second fetch on top
     * of it.
     */
    private boolean isLoading = false;
    /**
     * Set from the server's pagination block; once true, scrolling stops requesting pages.
     */
    private boolean isLastPage = false;
    /**
     * One-based page number placed in the fetch URL; only the scroll listener advances it.
     */
    private int currentPage = 1;

    @Override
    public void onEditComment(String commentId, boolean isSpoiler, String parentId) {
        // Switches the screen into edit mode and copies the comment's spoiler flag into the
        // checkbox, so sending next calls updateComment for this id.
        this.commentIdToEdit = commentId;
        this.spoilerCheckbox.setChecked(isSpoiler);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the theme choice before super.onCreate, because Android applies setTheme only to
        // views inflated after it; a missing preference falls back to the dark theme.
        SharedPreferences preferences = getSharedPreferences("themePrefs", MODE_PRIVATE);
        boolean isDarkTheme = preferences.getBoolean("darkTheme", true);
        setTheme(isDarkTheme ? R.style.AppThemeDarkDarkGray : R.style.AppThemeBlue);

        super.onCreate(savedInstanceState);

        binding = AcCommentsViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        newsId = getIntent().getStringExtra("newsId");

        // initViews must run first: setupRecyclerView gives commentInputField to the adapter, and
        // fetchComments uses loadingIndicator and commentAdapter.
        initViews();
        setupRecyclerView();
        fetchComments();

        ImageView backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(v -> finish());

        commentInputField.addTextChangedListener(commentTextWatcher);
        sendCommentButton.setOnClickListener(v -> sendOrEditComment());
        retryButton.setOnClickListener(v -> fetchComments());

        loadUserProfile();
    }

    private void initViews() {
        commentInputField = findViewById(R.id.comments_typeing_feild);
        spoilerCheckbox = findViewById(R.id.checkbox_spoiler);
        sendCommentButton = findViewById(R.id.comment_send_content);
        avatarImageView = findViewById(R.id.comms_avatar);
        loadingIndicator = findViewById(R.id.page_loader);
        retryButton = findViewById(R.id.comment_reload);
        noCommentsTextView = findViewById(R.id.no_comments_yet);
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.reyclerview_comments);
        // commentIdToEdit is passed with whatever value it holds at this point, which is null
        // during onCreate.
        commentAdapter = new CommentAdapter(this, commentList, commentInputField, commentIdToEdit);
        recyclerView.setAdapter(commentAdapter);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener);
    }

    private void loadUserProfile() {
        UserManager userManager = new UserManager(this);

        // Guests get no border colour or Glide load, so the avatar keeps whatever the layout sets.
        if (userManager.isLoggedIn()) {
            binding.commsAvatar.setBorderColor(userManager.getRoleColor(this));

            String avatarUrl = userManager.getUserPhotoUrl();

            if (avatarUrl != null && !avatarUrl.isEmpty()) {
                Glide.with(this)
                        .load(avatarUrl)
                        .into(avatarImageView);
            } else {
                // تحميل الصورة الافتراضية
                Glide.with(this)
                        .load(R.drawable.ic_profile_pic_large)
                        .into(avatarImageView);
            }

        }
    }

    /**
     * Blank or whitespace-only input does nothing. A guest gets a sign-in prompt and nothing is
     * sent. Otherwise the request depends on edit mode.
     */
    private void sendOrEditComment() {
        String commentText = commentInputField.getText().toString().trim();
        UserManager userManager = new UserManager(this);


        if (!commentText.isEmpty()) {
            if (userManager.isLoggedIn()) {
                if (commentIdToEdit != null) {
                    updateComment(commentText);
                } else {
                    addNewComment(commentText);
                }
            } else {
                DialogUtils.showSigninPrompt(this);

            }
        }
    }

    private void updateComment(String text) {
        NetworkManager networkManager = NetworkManager.getInstance(this);
        UserManager userManager = new UserManager(this);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userManager.getUserId());
        map.put("text", text);
        // The spoiler flag goes to the server as the string "true" or "false", not as a boolean.
        map.put("isSpoiler", binding.checkboxSpoiler.isChecked() ? "true" : "false");

        networkManager.putRequest("comments/comment/" + commentIdToEdit, map, new IResultData() {
            @Override
            public void notifyResult(JsonElement data) {
                // Any reply that is not a JSON object is ignored, so the input text and edit mode
                // stay as they were.
                if (data != null && data.isJsonObject()) {
                    Toast.makeText(CommentsActivity.this, "تم تعديل التعليق بنجاح", Toast.LENGTH_SHORT).show();
                    clearCommentInput();

                    Gson gson = new Gson();
                    Comment updatedComment = gson.fromJson(data, Comment.class);

                    runOnUiThread(() -> {
                        // Finds the edited comment by the id in the server's reply. If it is no
                        // longer in the list, nothing is redrawn, but edit mode is still cleared
                        // below.
                        int commentIndex = findCommentIndexById(updatedComment.getId());
                        if (commentIndex != -1) {
                            commentList.set(commentIndex, updatedComment);
                            commentAdapter.notifyItemChanged(commentIndex);
                            recyclerView.scrollToPosition(commentIndex);
                        }
                        commentIdToEdit = null;
                    });
                }
            }

            @Override
            public void notifyError(String message) {
                runOnUiThread(() -> {
                    Toast.makeText(CommentsActivity.this, "فشل تعديل التعليق", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * Linear search that returns the first comment with a matching id, or -1 when none matches or
     * the list is empty.
     */
    private int findCommentIndexById(int commentId) {
        for (int i = 0; i < commentList.size(); i++) {
            if (commentList.get(i).getId() == commentId) {
                return i;
            }
        }
        return -1;
    }

    private void addNewComment(String text) {
        NetworkManager networkManager = NetworkManager.getInstance(this);
        UserManager userManager = new UserManager(this);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userManager.getUserId());
        // Reads the same intent extra as newsId but sends it under the key "seasonId".
        map.put("seasonId", getIntent().getStringExtra("newsId"));
        map.put("text", text);
        map.put("isSpoiler", binding.checkboxSpoiler.isChecked() ? "true" : "false");

        networkManager.postRequest("comments/comment", map, new IResultData() {
            @Override
            public void notifyResult(JsonElement data) {
                if (data != null && data.isJsonObject()) {

                    Toast.makeText(CommentsActivity.this, "تم إضافة التعليق بنجاح", Toast.LENGTH_SHORT).show();
                    clearCommentInput();

                    Gson gson = new Gson();
                    Comment newComment = gson.fromJson(data, Comment.class);

                    runOnUiThread(() -> {
                        // The new comment goes at position 0 and the list scrolls there, so it
                        // shows on top of the comments already loaded.
                        commentList.add(0, newComment);
                        commentAdapter.notifyItemInserted(0);
                        recyclerView.scrollToPosition(0);
                        // Hides the empty-state view now that the adapter has at least one item.
                        checkForNoCommentsMessage();
                    });
                }
            }

            @Override
            public void notifyError(String message) {
                runOnUiThread(() -> {
                    Toast.makeText(CommentsActivity.this, "فشل إرسال التعليق", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    private void clearCommentInput() {
        // Setting empty text fires commentTextWatcher, which hides the send button and spoiler
        // checkbox again.
        binding.commentsTypeingFeild.setText("");
        spoilerCheckbox.setChecked(false);
    }

    /**
     * Requests page currentPage and appends its comments to the end of commentList. Page 1 shows
     * the full loader, later pages the smaller loader under the list.
     */
    public void fetchComments() {
        isLoading = true;
        if (currentPage == 1) loadingIndicator.setVisibility(View.VISIBLE);
        else binding.commentsMoreLoader.setVisibility(View.VISIBLE);

        NetworkManager.getInstance(this)
                .getRequest("comments/" + newsId + "/?userId=" + new UserManager(this).getUserId() + "&page=" + currentPage + "&limit=" + PAGE_SIZE, new IResultData() {
                    @Override
                    public void notifyResult(JsonElement data) {
                        // Loading ends and both loaders hide before the reply is checked, so a
                        // malformed reply still allows another fetch.
                        isLoading = false;
                        loadingIndicator.setVisibility(View.GONE);
                        binding.commentsMoreLoader.setVisibility(View.GONE);

                        if (data != null && data.isJsonObject()) {
                            JsonObject jsonObject = data.getAsJsonObject();

                            if (jsonObject.has("comments")) {
                                JsonArray commentsArray = jsonObject.getAsJsonArray("comments");
                                List<Comment> commentsListPage = new ArrayList<>();
                                Gson gson = new Gson();

                                for (JsonElement commentElement : commentsArray) {
                                    Comment comment = gson.fromJson(commentElement, Comment.class);
                                    commentsListPage.add(comment);
                                }

                                // New pages are appended, never merged. Calling this again for a
                                // page that already loaded adds its comments a second time.
                                commentList.addAll(commentsListPage);
                                commentAdapter.notifyDataSetChanged();
                                retryButton.setVisibility(View.GONE);
                                checkForNoCommentsMessage();
                            }

                            // Example: currentPage 2 of totalPages 3 leaves isLastPage false, and
                            // 3 of 3 sets it true. If the block is missing, the previous value
                            // stays.
                            if (jsonObject.has("pagination")) {
                                JsonObject pagination = jsonObject.getAsJsonObject("pagination");
                                int totalPages = pagination.get("totalPages").getAsInt();
                                int currentPageFromServer = pagination.get("currentPage").getAsInt();

                                isLastPage = currentPageFromServer >= totalPages;
                            }
                        }
                    }

                    @Override
                    public void notifyError(String message) {
                        isLoading = false;
                        loadingIndicator.setVisibility(View.GONE);
                        binding.commentsMoreLoader.setVisibility(View.GONE);

                        // Errors only show the retry button; currentPage keeps its value, so
                        // retrying asks for the same page.
                        showRetryButton();
                    }
                });
    }

    private void checkForNoCommentsMessage() {
        // Chooses the empty-state view from the adapter's item count rather than from commentList.
        if (commentAdapter.getItemCount() > 0) {
            noCommentsTextView.setVisibility(View.GONE);
        } else {
            noCommentsTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Besides the retry icon, shows a toast reporting a connection failure.
     */
    private void showRetryButton() {
        loadingIndicator.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        Toast.makeText(getApplicationContext(), "فشل في الاتصال بالإنترنت، حاول مرة أخرى لاحقًا", Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes a View parameter so it fits the click-handler signature, then repeats the fetch for
     * the current page.
     */
    public void retryFetchingComments(View view) {
        fetchComments();
    }

    private final TextWatcher commentTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimmed text decides visibility, so typing only spaces keeps the send button and
            // spoiler checkbox hidden.
            if (s.toString().trim().length() > 0) {
                spoilerCheckbox.setVisibility(View.VISIBLE);
                sendCommentButton.setVisibility(View.VISIBLE);
            } else {
                spoilerCheckbox.setVisibility(View.GONE);
                sendCommentButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // These three counts tell whether the last loaded row has scrolled onto the screen.
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            if (!isLoading && !isLastPage) {
                // Example: 10 items loaded, first visible position 4 and 6 rows visible gives 10
                // >= 10, so a page is requested. If page 1 returned only 7 items, 7 < PAGE_SIZE
                // blocks any further request.
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= PAGE_SIZE) {

                    // The page number goes up before the request, and fetchComments reads it to
                    // build the URL. After a failure it is not rolled back or advanced while the
                    // retry button shows, so retry or scrolling asks for the same page again.
                    if (retryButton.getVisibility() != View.VISIBLE) {
                        currentPage++;  // Increment the page number for the next load
                    }

                    fetchComments();
                }
            }
        }
    };
}
