/*
 * Describes a user's profile: display and contact text, cover and banner image references,
 * activity counters, a numeric role and separate admin and premium flags. It is Serializable so
 * the whole object can be passed along. getRoleName and getRoleColor switch on the same role codes
 * to give a label and a resolved colour for display.
 */
package com.normevan.app.Models;

import android.content.Context;

import com.normevan.app.R;

import java.io.Serializable;

public class Profile implements Serializable {

    private String id;
    private String displayName;
    private String bio;
    private String email;
    private int numReviews;
    private int numComments;

    private int numReplies;

    private int role=0; // 0:LV1,1:Admin,2:Publisher, 3:Supporter
    private String cover;
    private String banner;

    /**
     * Stored independently of role, so isAdmin can be true while role is not 1, and isNormalUser
     * looks only at role.
     */
    boolean isAdmin;
    boolean isPremium;


    public Profile() {}

    /**
     * id is not a parameter, so a Profile built here has a null id.
     */
    public Profile(String displayName, String bio, String email, int role, boolean isAdmin, boolean isPremium, String cover, String banner, int numReviews, int numComments, int numReplies) {
        this.displayName = displayName;
        this.bio = bio;
        this.email = email;
        this.role = role;
        this.isAdmin = isAdmin;
        this.isPremium = isPremium;
        this.cover = cover;
        this.banner = banner;
        this.numReviews = numReviews;
        this.numComments = numComments;
        this.numReplies = numReplies;
    }

    public int getRole() {
        return role;
    }

    /**
     * These constants back both switches below. Code 0 has no constant and is handled by the
     * default branches and isNormalUser.
     */
    private static final int TYPE_ADMIN = 1;
    private static final int TYPE_PUBLISHER = 2;
    private static final int TYPE_SUPPORTER = 3;

    /**
     * Codes 1 to 3 map to their labels. Zero and any other value, including negatives, fall to the
     * default ordinary-user label.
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
     * Picks a colour resource id by role and resolves it to a colour value through the given
     * Context. Unknown codes, like 0, get white.
     */
    public int getRoleColor(Context context) {
        int colorResId;
        switch (role) {
            case TYPE_ADMIN:
                colorResId = R.color.textPrimary_color_red;
                break;
            case TYPE_PUBLISHER:
                colorResId = R.color.textPrimary_color_green;
                break;
            case TYPE_SUPPORTER:
                colorResId = R.color.splash_screen_color;
                break;
            default:
                colorResId = R.color.white;
                break;
        }
        return context.getColor(colorResId);
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public boolean isNormalUser() {
        return role == 0;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Never returns null: a missing cover or banner reads as "", so callers can call isEmpty on
     * the result directly.
     */
    public String getCover() {
        return cover != null ? cover : "";
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBanner() {

        return banner != null ? banner : "";
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public int getNumComments() {
        return numComments;
    }

    public void setNumComments(int numComments) {
        this.numComments = numComments;
    }

    public int getNumReplies() {
        return numReplies;
    }

    public void setNumReplies(int numReplies) {
        this.numReplies = numReplies;
    }

    public int getNumReviews() {
        return numReviews;
    }

    public void setNumReviews(int numReviews) {
        this.numReviews = numReviews;
    }


}
