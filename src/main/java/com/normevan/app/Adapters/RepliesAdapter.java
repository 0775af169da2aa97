/*
 * Shows reply comments in a RecyclerView, one row per Comment, with body, age, like and dislike
 * counts, and the author's name and avatar coloured by role and premium status. Each
 * ReplayViewHolder wires its own buttons. Like and dislike post to the server and repaint the
 * counts and icon tints from the reply. The option menu is built after an asynchronous admin check
 * and leads to edit, delete or a report toast. Editing hands the comment to the hosting
 * RepliesActivity and the shared text field, while deleting removes it from the shared list once
 * the server answers. updateData diffs the old and new lists so only changed rows are animated.
 */
package com.normevan.app.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Activities.RepliesActivity;
import com.normevan.app.Models.Comment;
import com.normevan.app.Models.User;
import com.normevan.app.R;
import com.normevan.app.Utils.CommentsDiffCallback;
import com.normevan.app.Utils.DialogUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.Utils.UserUtils;
import com.normevan.app.databinding.AivCommentRepliesListBinding;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

public class RepliesAdapter extends RecyclerView.Adapter<RepliesAdapter.ReplayViewHolder> {

    /**
     * Menu item ids, also used as case labels in onMenuItemClick, so each must be distinct.
     */
    private static final int EDIT_COMMENT = 0;
    private static final int DELETE_COMMENT = 1;
    private static final int REPORT_COMMENT = 2;
    private String link_chap;
    private Context context;
    private List<Comment> commentsList;
    /**
     * Input field owned by the activity; the edit action fills it with the comment's text.
     */
    private EditText commentsTypeingFeild;
    private String commentIdToEdit;

    public RepliesAdapter(Context context, List<Comment> commentsList, String link_chap, EditText commentsTypeingFeild) {
        this.commentsList = commentsList;
        this.context = context;
        this.link_chap = link_chap;
        this.commentsTypeingFeild = commentsTypeingFeild;
    }

    @NonNull
    @Override
    public ReplayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AivCommentRepliesListBinding binding = AivCommentRepliesListBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ReplayViewHolder(binding);

    }

    /**
     * The diff is computed before the list changes, since CommentsDiffCallback is handed
     * commentsList itself. Clearing and refilling in place then keeps the same list object that
     * the adapter and any caller share.
     */
    public void updateData(List<Comment> newCommentList) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CommentsDiffCallback(commentsList, newCommentList));
        commentsList.clear();
        commentsList.addAll(newCommentList);
        // Issues the specific insert, remove, move and change notifications found by the diff
        // instead of a full refresh.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public void onBindViewHolder(@NonNull ReplayViewHolder holder, int position) {
        Comment comment = commentsList.get(position);
        holder.bind(comment);

    }

    @Override
    public int getItemCount() {
        return commentsList.size();
    }

    /**
     * Non-static so that its methods can reach the adapter's context, commentsList and notify
     * methods.
     */
    public class ReplayViewHolder extends RecyclerView.ViewHolder {
        private AivCommentRepliesListBinding binding;

        public ReplayViewHolder(@NonNull AivCommentRepliesListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Runs on every bind, so each listener is set again for the current comment and the
         * listeners from a recycled row are replaced.
         */
        public void bind(Comment comment) {

            binding.commRepliesBody.setText(comment.getText());
            binding.commRepliesTime.setText(comment.getTimeAgo());
            binding.commRepliesLikesCount.setText(String.valueOf(comment.getLikes()));
            binding.commRepliesDislikesCount.setText(String.valueOf(comment.getDislikes()));
            binding.commRepliesUserName.setText(comment.getUser() != null ? comment.getUser().getUsername() : "مستخدم غير معروف");

            Glide.with(context)
                    .load(comment.getUser().getAvatar())
                    .into(binding.commRepliesAvatar);

            User user = comment.getUser();

            // The gold border and gold name are used only when the user is premium and
            // isNormalUser is true; any other user, including a premium user for whom isNormalUser
            // is false, gets the role colour.
            binding.commRepliesAvatar.setBorderColor(
                    user.isPremium() && user.isNormalUser()
                            ? context.getColor(R.color.textPrimary_color_gold)
                            : comment.getUser().getRoleColor(context)
            );

            if (user.isPremium() && user.isNormalUser()) {
                binding.commRepliesUserName.setTextColor(context.getColor(R.color.textPrimary_color_gold));
            } else {
                binding.commRepliesUserName.setTextColor(user.getRoleColor(context));
            }

            // The badge is visible for premium or admin users; for admins it is also tinted red.
            binding.isPremium.setVisibility(comment.getUser().isPremium() || comment.getUser().isAdmin() ? View.VISIBLE : View.GONE);
            if (comment.getUser().isAdmin())
                binding.isPremium.setColorFilter(context.getColor(R.color.textPrimary_color_red));

            // Paints the like and dislike icons from the state the comment carried when it was
            // loaded, before any tap.
            updateButtonColors(comment.getUserLikeType());

            binding.commRepliesOptionMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new menu is built on each tap; when nobody is logged in, no menu appears
                    // at all.
                    PopupMenu popupMenu = new PopupMenu(context, view);
                    UserManager userManager = new UserManager(context);

                    if (userManager.isLoggedIn()) {
                        String userId = userManager.getUserId();
                        // Items are added and the menu is shown only inside this callback, after
                        // the admin check returns; on error nothing appears.
                        UserUtils.isAdmin(context, userId, new UserUtils.OnAdminCheckListener() {
                            @Override
                            public void onAdminCheck(boolean isAdmin) {
                                // The author gets edit and delete; anyone else gets report, plus
                                // delete when the check says they are an admin. An author who is
                                // also an admin gets only the author's items.
                                if (userId.equals(comment.getUserId())) {
                                    popupMenu.getMenu().add(0, EDIT_COMMENT, 0, "تعديل");  // للمستخدم
                                    popupMenu.getMenu().add(0, DELETE_COMMENT, 0, "حذف");  // للمستخدم
                                } else {
                                    popupMenu.getMenu().add(0, REPORT_COMMENT, 0, "الإبلاغ");  // لإبلاغ التعليق
                                    if (isAdmin)
                                        popupMenu.getMenu().add(0, DELETE_COMMENT, 0, "حذف");  // للمسؤول
                                }

                                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case EDIT_COMMENT:
                                                // Editing sends nothing to the server here: it puts
                                                // the text into the input field and tells
                                                // RepliesActivity the comment id and parent id being
                                                // edited. The cast requires the adapter's context to
                                                // be a RepliesActivity.
                                                commentsTypeingFeild.setText(comment.getText());
                                                commentIdToEdit = String.valueOf(comment.getId());
                                                ((RepliesActivity) context).onEditComment(String.valueOf(comment.getId()), false, String.valueOf(comment.getParentId()));
                                                return true;

                                            case DELETE_COMMENT:
                                                // getAdapterPosition() is read at tap time, but
                                                // deleteComment finds the comment again by equality
                                                // when the reply arrives.
                                                deleteComment(context, comment, userId, getAdapterPosition());
                                                return true;

                                            case REPORT_COMMENT:
                                                // Reporting only shows a toast; no request is sent.
                                                Toast.makeText(context, "الإبلاغ عن هذا التعليق", Toast.LENGTH_SHORT).show();
                                                return true;

                                            default:
                                                return false;
                                        }
                                    }
                                });

                                popupMenu.show();
                            }

                            @Override
                            public void onError(Exception error) {

                            }
                        });
                    }
                }
            });

            // Opens the author's profile sheet by user id.
            binding.commRepliesAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showUserBottomSheet(context, comment.getUserId());
                }
            });

            // Like and dislike require a logged-in user; otherwise a sign-in prompt is shown and
            // no request is made.
            binding.commRepliesLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserManager userManager = new UserManager(context);
                    if (userManager.isLoggedIn()) {
                        like(context, comment, userManager.getUserId());
                    } else {
                        DialogUtils.showSigninPrompt(context);
                    }
                }
            });

            binding.commRepliesDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UserManager userManager = new UserManager(context);
                    if (userManager.isLoggedIn()) {
                        dislike(context, comment, userManager.getUserId());
                    } else {
                        DialogUtils.showSigninPrompt(context);
                    }
                }
            });
        }

        /**
         * Sends a DELETE with the user id in the body; errors are only logged. On any result
         * callback, whatever the body says, the comment is found by indexOf so its current row is
         * the one removed. If it is already gone (index -1), nothing happens.
         */
        private void deleteComment(Context context, Comment comment, String userId, int position) {
            NetworkManager networkManager = NetworkManager.getInstance(context);
            HashMap<String, Object> data = new HashMap<>();
            data.put("userId", userId);

            networkManager.deleteRequest("comments/comment/reply/" + comment.getId(), data, new IResultData() {
                @Override
                public void notifyResult(JsonElement response) {
                    int index = commentsList.indexOf(comment);
                    if (index < 0) return;
                    commentsList.remove(index);
                    notifyItemRemoved(index);
                    // Later rows shift up, so the range from index through the end is rebound.
                    notifyItemRangeChanged(index, getItemCount());
                }

                @Override
                public void notifyError(String error) {
                    Log.d("API_ERROR", error);
                }
            });
        }

        /**
         * The server's reply decides the new state: likes, dislikes and likeType replace the local
         * values, and each count falls back to the current value when it is missing or null. For
         * example, a reply with likes 4 and likeType "like" but no dislikes key sets likes to 4,
         * keeps the old dislike count and highlights only the like icon. A missing likeType
         * becomes null, which clears both highlights.
         */
        private void like(Context context, Comment comment, String userId) {
            NetworkManager networkManager = NetworkManager.getInstance(context);
            HashMap<String, Object> data = new HashMap<>();
            data.put("userId", userId);

            networkManager.postRequest("comments/comment/reply/like/" + comment.getId(), data, new IResultData() {
                @Override
                public void notifyResult(JsonElement response) {
                    JsonObject jsonResponse = response.getAsJsonObject();
                    int newLikeCount = (jsonResponse.has("likes") && !jsonResponse.get("likes").isJsonNull())
                            ? jsonResponse.get("likes").getAsInt()
                            : comment.getLikes();

                    int newDislikeCount = (jsonResponse.has("dislikes") && !jsonResponse.get("dislikes").isJsonNull())
                            ? jsonResponse.get("dislikes").getAsInt()
                            : comment.getDislikes();

                    String likeType = (jsonResponse.has("likeType") && !jsonResponse.get("likeType").isJsonNull())
                            ? jsonResponse.get("likeType").getAsString()
                            : null;

                    // The model is updated along with the views so that a later rebind shows the
                    // same counts and tint.
                    comment.setLikes(newLikeCount);
                    comment.setDislikes(newDislikeCount);
                    binding.commRepliesLikesCount.setText(String.valueOf(newLikeCount));
                    binding.commRepliesDislikesCount.setText(String.valueOf(newDislikeCount));
                    updateButtonColors(likeType);
                    comment.setUserLikeType(likeType);
                }

                @Override
                public void notifyError(String error) {

                }
            });
        }

        /**
         * Same handling as like, against the dislike endpoint; unlike like, its error callback
         * logs the message.
         */
        private void dislike(Context context, Comment comment, String userId) {
            NetworkManager networkManager = NetworkManager.getInstance(context);
            HashMap<String, Object> data = new HashMap<>();
            data.put("userId", userId);

            networkManager.postRequest("comments/comment/reply/dislike/" + comment.getId(), data, new IResultData() {
                @Override
                public void notifyResult(JsonElement response) {
                    JsonObject jsonResponse = response.getAsJsonObject();
                    int newLikeCount = (jsonResponse.has("likes") && !jsonResponse.get("likes").isJsonNull())
                            ? jsonResponse.get("likes").getAsInt()
                            : comment.getLikes();

                    int newDislikeCount = (jsonResponse.has("dislikes") && !jsonResponse.get("dislikes").isJsonNull())
                            ? jsonResponse.get("dislikes").getAsInt()
                            : comment.getDislikes();

                    String likeType = (jsonResponse.has("likeType") && !jsonResponse.get("likeType").isJsonNull())
                            ? jsonResponse.get("likeType").getAsString()
                            : null;

                    comment.setLikes(newLikeCount);
                    comment.setDislikes(newDislikeCount);
                    binding.commRepliesLikesCount.setText(String.valueOf(newLikeCount));
                    binding.commRepliesDislikesCount.setText(String.valueOf(newDislikeCount));
                    updateButtonColors(likeType);
                    comment.setUserLikeType(likeType);
                }

                @Override
                public void notifyError(String error) {
                    Log.d("error", error);
                }
            });
        }

        /**
         * "like" highlights the like icon, "dislike" the dislike icon, and null or any other value
         * leaves both in the plain icon colour. Each branch sets both icons, so a recycled row
         * never keeps an old tint.
         */
        private void updateButtonColors(String likeType) {
            if ("like".equals(likeType)) {
                binding.commRepliesLike.setColorFilter(context.getColor(R.color.loaderPrimaryColor));
                binding.commRepliesDislike.setColorFilter(context.getColor(R.color.iconsPrimaryColor));
            } else if ("dislike".equals(likeType)) {
                binding.commRepliesLike.setColorFilter(context.getColor(R.color.iconsPrimaryColor));
                binding.commRepliesDislike.setColorFilter(context.getColor(R.color.loaderPrimaryColor));
            } else {
                binding.commRepliesLike.setColorFilter(context.getColor(R.color.iconsPrimaryColor));
                binding.commRepliesDislike.setColorFilter(context.getColor(R.color.iconsPrimaryColor));
            }
        }
    }
}
