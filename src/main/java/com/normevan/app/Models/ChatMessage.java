/*
 * Models one chat message with its text, optional image, author, time strings, edited flag and an
 * optional reply target. A reply is carried as replyToId, and the full original message is
 * attached separately through setReplyToMessage. hasReply looks only at the id.
 */
package com.normevan.app.Models;

import android.content.Context;

import com.normevan.app.Utils.UserManager;
import com.google.gson.annotations.SerializedName;

public class ChatMessage {
    private String id;
    private String content;
    private String userId;
    private String timestamp;

    @SerializedName("user")
    private User user;
    private String timeAgo;
    private boolean edited;
    private String replyToId; // id الرسالة التي هذه الرسالة ترد عليها
    private String image;
    private ChatMessage replyMessage; // كائن الرسالة الأصلية
    private boolean isSender;

    public ChatMessage(String content, User user, boolean isSender) {
        this.content = content;
        this.user = user;
        this.isSender = isSender;
    }

    public String getMessage() {
        return content;
    }

    public User getUser() {
        return user;
    }
    /**
     * Decides ownership by comparing the stored userId with the id held by a UserManager built
     * from the Context, not from the isSender field set by the constructor. A null userId gives
     * false without touching UserManager.
     */
    public boolean isSender(Context context) {
        if (userId == null) return false;
        UserManager userManager = new UserManager(context);
        return userManager.getUserId().equals(userId);
    }
    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public boolean isEdited() {
        return edited;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public String getReplyToId() {
        return replyToId;
    }


    public String getImage() {
        return image;
    }

    public void setReplyToId(String replyToId) {
        this.replyToId = replyToId;
    }
    public ChatMessage getReplyToMessage() {
        return replyMessage;
    }

    public void setReplyToMessage(ChatMessage replyMessage) {
        this.replyMessage = replyMessage;
    }

    /**
     * An empty replyToId counts as no reply, the same as null.
     */
    public boolean hasReply() {
        return replyToId != null && !replyToId.isEmpty();
    }
}
