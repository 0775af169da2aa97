/*
 * Binds a list of Comment models into RecyclerView rows and wires each row's actions to the server
 * and to other screens. onBindViewHolder passes each comment to CommentViewHolder.bind, which
 * fills in the text, counters, avatar, badges and spoiler state, then attaches the click
 * listeners. Like and dislike post to the server and rewrite the row's counters and button tints
 * from the response. The options menu is built only after an asynchronous admin check, and its
 * items route to pinning, to editing through the hosting CommentsActivity, or to deleteComment.
 * The comment list is shared state: deleteComment removes entries from it and setComments replaces
 * it wholesale.
 */
package com.normevan.app.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.app.API.IResultData;
import com.normevan.app.API.NetworkManager;
import com.normevan.app.Activities.CommentsActivity;
import com.normevan.app.Activities.RepliesActivity;
import com.normevan.app.Models.Comment;
import com.normevan.app.Models.User;
import com.normevan.app.R;
import com.normevan.app.Utils.CommentsUtils;
import com.normevan.app.Utils.DialogUtils;
import com.normevan.app.Utils.UserManager;
import com.normevan.app.Utils.UserUtils;
import com.normevan.app.databinding.AivCommentsListBinding;
import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    /**
     * Menu item ids, used both when items are added to the options popup and in the click switch
     * that dispatches on them, so the four values must stay distinct.
     */
    private static final int EDIT_COMMENT = 0;
    private static final int DELETE_COMMENT = 1;
    private static final int REPORT_COMMENT = 2;
    private static final int PIN_COMMENT = 3;
    /**
     * Stored as given, not copied, so removals made by deleteComment also change the caller's
     * list.
     */
    private List<Comment> commentsList;
    private Context context;
    /**
     * Input field that the edit action fills with the chosen comment's text.
     */
    private EditText commentsTypeingFeild;
    /**
     * Overwritten with the id of the comment picked for editing, then handed to the activity's
     * onEditComment.
     */
    private String commentIdToEdit;
    /**
     * The edit menu action casts context to CommentsActivity, so this adapter has to be created
     * with that activity as its context.
     */
    public CommentAdapter(Context context,List<Comment> commentsList, EditText commentsTypeingFeild, String commentIdToEdit) {
        this.commentsList = commentsList;
        this.context = context;
        this.commentsTypeingFeild = commentsTypeingFeild;
        this.commentIdToEdit = commentIdToEdit;
    }

    /**
     * Replaces the whole list and redraws every row, with no diffing against the old contents.
     */
    public void setComments(List<Comment> comments) {
        this.commentsList = comments;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        AivCommentsListBinding binding = AivCommentsListBinding.inflate(LayoutInflater.from(context), parent, false);
        return new CommentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        // RecyclerView only asks for positions from 0 to getItemCount() - 1, so this get stays in
        // range.
        Comment comment = commentsList.get(position);
        holder.bind(comment);
    }

    @Override
    public int getItemCount() {
        return commentsList.size();
    }

    /**
     * Declared as an inner, non-static class so that binding code can reach the adapter's context,
     * list and edit field directly.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {
        private AivCommentsListBinding binding;

        public CommentViewHolder(@NonNull AivCommentsListBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        /**
         * Each call reassigns every click listener, so a recycled row never keeps the handlers of
         * the comment it showed before.
         */
        public void bind(Comment comment) {
            binding.commsBody.setText(comment.getText());

            // The label embeds the reply count, for example 3 gives a label containing "3". It is
            // hidden entirely when the count is 0.
            binding.commsViewReplies.setText("عرض "+ comment.getReplyCount() + " ردود");
            binding.commsViewReplies.setVisibility(comment.getReplyCount() > 0 ? View.VISIBLE : View.GONE);

            binding.commsTime.setText(comment.getTimeAgo());
            binding.commsLikesCount.setText(String.valueOf(comment.getLikes()));
            binding.commsDislikesCount.setText(String.valueOf(comment.getDislikes()));
            // The author is read once here and used for the premium and role colour checks below.
            User user = comment.getUser();


            binding.commsUserName.setText(comment.getUser() != null ? comment.getUser().getUsername() : "مستخدم غير معروف");

            // The gold name colour applies only when the user is both premium and a normal user.
            // Every other user gets the colour their own model supplies.
            binding.commsUserName.setTextColor(user.isPremium() && user.isNormalUser() ? context.getColor(R.color.textPrimary_color_gold) :  comment.getUser().getNameColor(context));

            // Glide loads the avatar asynchronously into the image view, and the bind does not
            // wait for it.
            Glide.with(context)
                    .load(comment.getUser().getAvatar())
                    .into(binding.commsAvatar);


            // The border colour follows the same rule as the name: gold for a premium normal user,
            // otherwise the user's role colour.
            binding.commsAvatar.setBorderColor(user.isPremium() && user.isNormalUser() ? context.getColor(R.color.textPrimary_color_gold) : comment.getUser().getRoleColor(context));



            // The badge is shown for premium users and for admins. For admins it is also tinted
            // red just below.
            binding.isPremium.setVisibility(comment.getUser().isPremium() || comment.getUser().isAdmin() ? View.VISIBLE : View.GONE);

            if (comment.getUser().isAdmin()){
                binding.isPremium.setColorFilter(context.getColor(R.color.textPrimary_color_red));
            }

            binding.pinnedComment.setVisibility(comment.isPinned()? View.VISIBLE : View.GONE);
            // A spoiler comment starts with its body hidden and the spoiler cover shown. Tapping
            // commentClick swaps the two.
            if (comment.isSpoiler()) {
                binding.spoilerComment.setVisibility(View.VISIBLE);
                binding.commsBody.setVisibility(View.GONE);
            }
            // Tints the like and dislike buttons from the reaction the current user has stored on
            // the comment.
            updateButtonColors(comment.getUserLikeType());


            // The menu is rebuilt on every tap. Logged-out users get no menu at all, because
            // everything is inside the isLoggedIn check.
            binding.commsOptionMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupMenu popupMenu = new PopupMenu(context, view);
                    UserManager userManager = new UserManager(context);
                    if (userManager.isLoggedIn()) {
                        String userId = userManager.getUserId();
                        // The admin check is asynchronous. Items are added and the popup is shown
                        // only inside onAdminCheck, so when onError is called no menu appears.
                        UserUtils.isAdmin(context, userId, new UserUtils.OnAdminCheckListener() {
                            @Override
                            public void onAdminCheck(boolean isAdmin) {
                                if (isAdmin){
                                    // The label depends on the current pinned state, so the same
                                    // item either pins or unpins the comment.
                                    popupMenu.getMenu().add(0, PIN_COMMENT, 0, comment.isPinned() ? "الغاء التثبيت" : "تثبيت");
                                }
                                // The author gets edit and delete. Anyone else gets report, plus
                                // delete if they are an admin. For example, an admin viewing their
                                // own comment sees pin, edit and delete.
                                if(userId.equals(comment.getUserId())){
                                    popupMenu.getMenu().add(0, EDIT_COMMENT, 0, "تعديل");
                                    popupMenu.getMenu().add(0, DELETE_COMMENT, 0, "حذف");
                                }else{
                                    popupMenu.getMenu().add(0, REPORT_COMMENT, 0, "الإبلاغ");
                                    if (isAdmin){
                                        popupMenu.getMenu().add(0, DELETE_COMMENT, 0, "حذف");
                                    }
                                }

                                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        switch (item.getItemId()) {
                                            case PIN_COMMENT:
                                                // The pinned flag returned by the server is written
                                                // to the model and the marker, so the next menu
                                                // shows the matching pin or unpin label.
                                                CommentsUtils.onPinComment(context, comment, new CommentsUtils.OnPinListener() {
                                                    @Override
                                                    public void onPinSuccess(boolean isPinned) {
                                                        comment.setPinned(isPinned);
                                                        Log.d("isPinned",String.valueOf(isPinned));
                                                        binding.pinnedComment.setVisibility(comment.isPinned() ? View.VISIBLE : View.GONE);
                                                    }

                                                    @Override
                                                    public void onPinFailure(Exception e) {

                                                    }
                                                });
                                                return true;
                                            // Puts the comment text into the input field and
                                            // passes the id, spoiler flag and season id to the
                                            // activity.
                                            case EDIT_COMMENT:
                                                // Handle edit comment action
                                                commentsTypeingFeild.setText(comment.getText());
                                                commentIdToEdit = String.valueOf(comment.getId());
                                                ((CommentsActivity)context).onEditComment(commentIdToEdit, comment.isSpoiler(), String.valueOf(comment.getSeasonId()));
                                                return true;
                                            case DELETE_COMMENT:
                                                // Handle delete comment action
                                                deleteComment(context, comment, userId, getAdapterPosition());
                                                return true;
                                            case REPORT_COMMENT:
                                                return true;
                                            // Returning false lets any unknown item id fall
                                            // through to default handling.
                                            default:
                                                return false;
                                        }

                                    }
                                });


                                popupMenu.show();
                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
                    }

                }
            });

            binding.commsAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
            // Opens the author's profile sheet, keyed by the comment's user id.
            DialogUtils.showUserBottomSheet(context, comment.getUserId());

                }
            });
            binding.commentClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only spoiler comments react to taps here. Each tap flips the body and the
                    // spoiler cover between shown and hidden.
                    if (comment.isSpoiler()) {
                        if (binding.commsBody.getVisibility() == View.GONE) {
                            binding.commsBody.setVisibility(View.VISIBLE);
                            binding.spoilerComment.setVisibility(View.GONE);
                        } else {
                            binding.commsBody.setVisibility(View.GONE);
                            binding.spoilerComment.setVisibility(View.VISIBLE);

                        }
                    }
                }
            });


            // Both the reply button and the view-replies label open the same replies screen for
            // this comment.
            binding.commsReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRepliesActivity(comment);
                }
            });
            binding.commsViewReplies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRepliesActivity(comment);
                }
            });



            binding.commsLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserManager userManager = new UserManager(context);
                    // Logged-out users get a sign-in prompt instead of a request. Dislike below
                    // does the same.
                    if (userManager.isLoggedIn()) {
                        like(context, comment, userManager.getUserId());
                    } else {
                   DialogUtils.showSigninPrompt(context);
                    }
                }
            });

            binding.commsDislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
         * Posts the user id to the comment's like endpoint, and the server's response decides the
         * new counts and reaction.
         */
        private void like(Context context, Comment comment, String userId) {
            NetworkManager networkManager = NetworkManager.getInstance(context);

            Map<String, String> params = new HashMap<>();
            params.put("userId", userId);

            networkManager.postRequest("comments/comment/like/"+comment.getId(), params, new IResultData() {
                @Override
                public void notifyResult(JsonElement jsonElement) {
                    // Handle the response
                    JsonObject responseObject = jsonElement.getAsJsonObject();

                    // Each field falls back to the current model value when it is missing or JSON
                    // null. likeType falls back to null, which leaves both buttons inactive. For
                    // example, the response {"likes":5} on a comment with 2 dislikes gives likes
                    // 5, dislikes 2, and both buttons untinted.
                    int likes = responseObject.has("likes") && !responseObject.get("likes").isJsonNull()
                            ? responseObject.get("likes").getAsInt()
                            : comment.getLikes();
                    int dislikes = responseObject.has("dislikes") && !responseObject.get("dislikes").isJsonNull()
                            ? responseObject.get("dislikes").getAsInt()
                            : comment.getDislikes();
                    String likeType = responseObject.has("likeType") && !responseObject.get("likeType").isJsonNull()
                            ? responseObject.get("likeType").getAsString()
                            : null;
                    comment.setLikes(likes);
                    comment.setDislikes(dislikes);

                    binding.commsLikesCount.setText(String.valueOf(likes));
                    binding.commsDislikesCount.setText(String.valueOf(dislikes));
                    // The reaction is both applied to the tints and stored on the model, so a
                    // later bind of this row reproduces the same tint.
                    updateButtonColors(likeType);
                    comment.setUserLikeType(likeType);
                }

                @Override
                public void notifyError(String error) {
                }
            });
        }


    /**
     * Works the same way as like, with the same response parsing, but uses the dislike endpoint
     * and logs any error.
     */
    private void dislike(Context context, Comment comment, String userId) {
        NetworkManager networkManager = NetworkManager.getInstance(context);

        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);

        networkManager.postRequest("comments/comment/dislike/" + comment.getId(), params, new IResultData() {
            @Override
            public void notifyResult(JsonElement jsonElement) {
                // Handle the response
                JsonObject responseObject = jsonElement.getAsJsonObject();

                int likes = responseObject.has("likes") && !responseObject.get("likes").isJsonNull()
                        ? responseObject.get("likes").getAsInt()
                        : comment.getLikes();
                int dislikes = responseObject.has("dislikes") && !responseObject.get("dislikes").isJsonNull()
                        ? responseObject.get("dislikes").getAsInt()
                        : comment.getDislikes();
                String likeType = responseObject.has("likeType") && !responseObject.get("likeType").isJsonNull()
                        ? responseObject.get("likeType").getAsString()
                        : null;
                comment.setLikes(likes);
                comment.setDislikes(dislikes);


                binding.commsLikesCount.setText(String.valueOf(likes));
                binding.commsDislikesCount.setText(String.valueOf(dislikes));
                updateButtonColors(likeType);
                comment.setUserLikeType(likeType);
            }

            @Override
            public void notifyError(String error) {
                Log.d("error",error);
            }
        });
    }



        /**
         * Matches on the literal, so a null likeType is handled. "like" activates the like button,
         * "dislike" activates the dislike button, and any other value leaves both inactive.
         */
        private void updateButtonColors(String likeType) {
            if ("like".equals(likeType)) {
                binding.commsLike.setColorFilter(context.getColor(R.color.loaderPrimaryColor)); // Active color
                binding.commsDislike.setColorFilter(context.getColor(R.color.iconsPrimaryColor)); // Inactive color
            } else if ("dislike".equals(likeType)) {
                binding.commsLike.setColorFilter(context.getColor(R.color.iconsPrimaryColor)); // Inactive color
                binding.commsDislike.setColorFilter(context.getColor(R.color.loaderPrimaryColor)); // Active color
            } else {
                binding.commsLike.setColorFilter(context.getColor(R.color.iconsPrimaryColor)); // Inactive color
                binding.commsDislike.setColorFilter(context.getColor(R.color.iconsPrimaryColor)); // Inactive color
            }
        }

        /**
         * A null comment is ignored. Otherwise the comment travels as an intent extra, which
         * requires the model to be Parcelable or Serializable.
         */
        private void openRepliesActivity(Comment comment) {
            if (comment != null){
                Intent intent = new Intent(context, RepliesActivity.class);
                intent.putExtra("comment", comment);
                context.startActivity(intent);
                // overridePendingTransition(0, 0) switches off the screen transition animation. It
                // can only be called when the context is an Activity.
                if(context instanceof Activity){
                    ((Activity) context).overridePendingTransition(0,0);
                }
            }
        }
    }

    /**
     * On success this removes the comment at its current position in the list. On error it only
     * logs, and the row stays.
     */
    private void deleteComment(Context context, Comment comment, String userId, int position) {
        NetworkManager networkManager = NetworkManager.getInstance(context);
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);

        // Sends a DELETE to the comment's endpoint along with the acting user's id.
        networkManager.deleteRequest("comments/comment/"+comment.getId(),params, new IResultData() {
            @Override
            public void notifyResult(JsonElement jsonElement) {
                // Looks the comment up again when the response arrives, because rows may have
                // moved since the tap. If the comment is already gone from the list, nothing
                // changes.
                int index = commentsList.indexOf(comment);
                if (index < 0) return;
                commentsList.remove(index);
                notifyItemRemoved(index);
                // Rebinds the rows from the removed index onward so they pick up their new
                // positions.
                notifyItemRangeChanged(index, getItemCount());
            }

            @Override
            public void notifyError(String error) {
                Log.d("API_ERROR_comments", error);

            }
        });
    }

}
