/*
 * Describes a chat room with read-only values: title, images, counters, disabled and private
 * flags, and an access type string tested by three helpers.
 */
package com.normevan.app.Models;

public class Room {
    private String createdAt;
    private String cover;
    private String description;
    private String image;
    private boolean isDisabled;
    private boolean isPrivate;
    private String accessType;


    private int messagesCount;
    private int onlineUsers;
    private String title;
    private int id;


    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public String getImage() {
        return image;
    }
    public boolean isPrivate() {
        return isPrivate;
    }
    public boolean isDisabled() {
        return isDisabled;
    }

    public int getMessagesCount() {
        return messagesCount;
    }

    public int getOnlineUsers() {
        return onlineUsers;
    }
    public String getCreatedAt() {
        return createdAt;
    }
    public String getAccessType() {
        return accessType;
    }
    /**
     * The three access helpers compare case-insensitively, so "Premium" also matches. A null or
     * unlisted accessType makes all three return false.
     */
    public boolean isPremium() {
        return "premium".equalsIgnoreCase(getAccessType());
    }

    public boolean isModeratorsOnly() {
        return "moderators".equalsIgnoreCase(getAccessType());
    }

    public boolean isPublic() {
        return "public".equalsIgnoreCase(getAccessType());
    }

}
