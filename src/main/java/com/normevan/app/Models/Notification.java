/*
 * Read-only record of one notification: type, text, relative time, related ids, read flag, and an
 * optional sender User and Comment whose JSON keys are fixed by Gson annotations.
 */
package com.normevan.app.Models;

import com.google.gson.annotations.SerializedName;

public class Notification {
    private String type;
    private int id;
    private String timeAgo;
    private String message;
    private String relatedId;
    private String senderId;
    private String userId;
    private boolean isRead;


    /**
     * Maps the capitalised JSON key "User" to this field, while the comment object comes from the
     * lowercase key "comment".
     */
    @SerializedName("User")
    private User User;


    @SerializedName("comment")
    private Comment comment;

    public String getType() {return type; }

    public int getId() {
        return id;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public String getMessage() {
        return message;
    }
    public String getRelatedId() {
        return relatedId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getUserId() {
        return userId;
    }

    public User getUser() {
        return User;
    }

    public Comment getComment() {
        return comment;
    }

}
