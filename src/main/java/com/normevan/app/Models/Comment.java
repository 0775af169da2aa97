package com.normevan.app.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A comment or a reply, filled by Gson and passed to RepliesActivity as a Serializable extra.
 * seasonId is the thread id the comment belongs to; parentId is the comment a reply answers
 * (0 for a top-level comment).
 */
public class Comment implements Serializable {
    private int id;
    private String text;
    private String userId;
    private String seasonId;
    private int parentId;
    private boolean isSpoiler;
    private boolean isPinned;
    private int likes;
    private int dislikes;
    /**
     * "like", "dislike" or null: the current user's reaction.
     */
    @SerializedName("likeType")
    private String userLikeType;
    @SerializedName("repliesCount")
    private int replyCount;
    private String timeAgo;

    /**
     * The author. The key is capitalised "User" as in Notification; "user" is accepted too.
     */
    @SerializedName(value = "User", alternate = {"user"})
    private User user;

    public Comment() {}

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getUserId() {
        return userId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public int getParentId() {
        return parentId;
    }

    public boolean isSpoiler() {
        return isSpoiler;
    }

    public boolean isPinned() {
        return isPinned;
    }

    public void setPinned(boolean pinned) {
        isPinned = pinned;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getDislikes() {
        return dislikes;
    }

    public void setDislikes(int dislikes) {
        this.dislikes = dislikes;
    }

    public String getUserLikeType() {
        return userLikeType;
    }

    public void setUserLikeType(String userLikeType) {
        this.userLikeType = userLikeType;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public User getUser() {
        return user;
    }
}
