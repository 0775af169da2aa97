/*
 * Describes an app user, serializable and mapped to JSON by Gson names for username and avatar.
 * Its int role (0 user, 1 admin, 2 publisher, 3 supporter) drives the role label, badge color and
 * name color getters. Any role outside 1 to 3 is handled like a normal user. Admin status is read
 * from role. The isAdmin field written by the constructor and setAdmin is not consulted by
 * isAdmin().
 */
package com.normevan.app.Models;

import android.content.Context;

import com.normevan.app.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

    private static final int TYPE_USER = 0;
    private static final int TYPE_ADMIN = 1;
    private static final int TYPE_PUBLISHER = 2;
    private static final int TYPE_SUPPORTER = 3;

    private String id;
    @SerializedName("username")
    private String username;
    @SerializedName("avatar")
    private String avatar;
    private boolean isAdmin;
    private int role;
    private boolean isPremium;

    /**
     * Sets isAdmin but not role, which stays 0. As a result isAdmin() returns false and
     * isNormalUser() returns true even when true is passed for admin.
     */
    public User(String id, String username, String avatar, boolean isAdmin) {
        this.id = id;
        this.username = username;
        this.avatar = avatar;
        this.isAdmin = isAdmin;
    }

    public User() {}

    public String getRoleName() {
        switch (role) {
            case TYPE_ADMIN:
                return "مشرف";
            case TYPE_PUBLISHER:
                return "ناشر";
            case TYPE_SUPPORTER:
                return "مساعد";
            case TYPE_USER:
            default:
                return "مستخدم عادي";
        }
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getRole() {
        return role;
    }

    /**
     * Unlike getNameColor, normal users get plain white here whatever the theme.
     */
    public int getRoleColor(Context context) {
        switch (role) {
            case TYPE_ADMIN:
                return context.getColor(R.color.textPrimary_color_red);
            case TYPE_PUBLISHER:
                return context.getColor(R.color.textPrimary_color_green);
            case TYPE_SUPPORTER:
                return context.getColor(R.color.splash_screen_color);
            case TYPE_USER:
            default:
                return context.getColor(R.color.white);
        }
    }

    public int getNameColor(Context context) {

        // Reads the saved theme flag and defaults to dark when it was never written. Only the
        // normal-user branch uses it.
        boolean isDarkTheme = context.getSharedPreferences("themePrefs", Context.MODE_PRIVATE)
                .getBoolean("darkTheme", true);

        switch (role) {
            case TYPE_ADMIN:
                return context.getColor(R.color.textPrimary_color_red);
            case TYPE_PUBLISHER:
                return context.getColor(R.color.textPrimary_color_green);
            case TYPE_SUPPORTER:
                return context.getColor(R.color.splash_screen_color);
            case TYPE_USER:
            default:
                return isDarkTheme ? context.getColor(R.color.textPrimary_color_pale_dark_DL) :
                        context.getColor(R.color.textPrimary_color_pale_dark);
        }

    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        // Null falls back to a fixed Arabic placeholder name, so callers never get null here.
        if (username != null)
            return username;
        return "مستخدم غير معروف";
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        // Expects a non-null avatar. Links starting with the fixed local prefix have that prefix
        // swapped for the server's base address (ApiUtils.BASE_URL); the rest of the path is kept.
        if (avatar.startsWith("http://localhost:3000/")) {
            return avatar.replace("http://localhost:3000/", com.normevan.app.Utils.ApiUtils.BASE_URL);
        } else {
            return avatar;
        }
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isAdmin() {
        return role == TYPE_ADMIN;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public boolean isNormalUser() {
        return role == TYPE_USER;
    }

    /**
     * Writes only the isAdmin field and leaves role unchanged, so isAdmin() is not affected.
     */
    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

}
