/*
 * Holds one user's profile as built by its constructor, read through getters, with no setters. The
 * role number drives the role name, badge background and text colour. The image getters swap a
 * localhost:3000 prefix for ApiUtils.BASE_URL, and the count getters clip negative values to zero.
 */
package com.normevan.app.Utils;

import android.content.Context;

import com.normevan.app.R;

public class UserProfile {
    private String displayName;
    private String bio;
    private String cover;
    private String banner;
    private boolean isPremium;
    private int role;
    private int numComments;
    private int numReviews;
    private int numReplies;

    /**
     * The same role numbers that UserManager's colour methods switch on.
     */
    private static final int TYPE_USER = 0;      // المستخدم العادي
    private static final int TYPE_ADMIN = 1;     // المدير
    private static final int TYPE_PUBLISHER = 2; // الناشر
    private static final int TYPE_SUPPORTER = 3; // المعلق/الداعم

    /**
     * Leaves strings null and numbers 0, so such a profile reads as a normal user with "" for
     * cover and banner.
     */
    public UserProfile() {
    }

    public UserProfile(String displayName, String bio, String cover, String banner,
                       boolean isPremium, int role, int numComments, int numReviews, int numReplies) {
        this.displayName = displayName;
        this.bio = bio;
        this.cover = cover;
        this.banner = banner;
        this.isPremium = isPremium;
        this.role = role;
        this.numComments = numComments;
        this.numReviews = numReviews;
        this.numReplies = numReplies;
    }

    /**
     * Unknown role numbers, such as 5, get the normal-user name, the same as 0.
     */
    public String getRoleName() {
        switch (role) {
            case TYPE_ADMIN:
                return "مشرف";
            case TYPE_PUBLISHER:
                return "ناشر";
            case TYPE_SUPPORTER:
                return "مساعد";
            default:
                return "مستخدم عادي";
        }
    }

    /**
     * Role 0 and unknown roles get the same red drawable as role 1.
     */
    public int getRoleBackgroundResource(Context context) {
        switch (role) {
            case TYPE_ADMIN:
                return R.drawable.layout_rounded_style_red;
            case TYPE_PUBLISHER:
                return R.drawable.layout_rounded_style_green;
            case TYPE_SUPPORTER:
                return R.drawable.layout_rounded_style_blue;
            case TYPE_USER:
            default:
                return R.drawable.layout_rounded_style_red;
        }
    }

    public boolean isPremium() {
        return isPremium;
    }

    public boolean isNormalUser() {
        return role == TYPE_USER;
    }

    public boolean isAdmin() {
        return role == TYPE_ADMIN;
    }

    /**
     * Same role-to-colour mapping as UserManager.getRoleColor, but driven by this profile's role
     * instead of the stored one.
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

    // Getters
    public String getDisplayName() {
        return displayName;
    }

    public String getBio() {
        return bio;
    }

    public String getCover() {
        // A null or empty value gives "". Otherwise a localhost:3000 prefix is swapped for the
        // server's base address, and URLs without that prefix are returned unchanged.
        return cover != null && !cover.isEmpty() ? cover.replace("http://localhost:3000/", ApiUtils.BASE_URL) : "";
    }

    public String getBanner() {
        return banner != null && !banner.isEmpty() ? banner.replace("http://localhost:3000/", ApiUtils.BASE_URL) : "";
    }

    public int getRole() {
        return role;
    }

    public int getNumComments() {
        // Negative counts read as 0. For example, -1 gives 0 and 12 stays 12.
        return Math.max(numComments, 0);
    }

    public int getNumReviews() {
        return Math.max(numReviews, 0);
    }

    public int getNumReplies() {
        return Math.max(numReplies, 0);
    }
}
