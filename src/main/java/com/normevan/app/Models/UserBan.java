package com.normevan.app.Models;

/**
 * One row of users/banned-users. Fields are filled by Gson; avatar may be null or empty.
 */
public class UserBan {
    private String id;
    private String username;
    private String email;
    private String avatar;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }
}
