package com.normevan.app.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A news post, filled by Gson and passed between screens as a Serializable extra. In mixed lists
 * it is told apart from Anime by routes == "news". Equality and hash use id alone, like Anime.
 */
public class News implements Serializable {
    private int id;
    private String title;
    private String content;
    private String image;
    private String date;
    private String timeAgo;
    private int views;
    private double averageScore;
    private int totalRaters;
    private boolean isPinned;
    private boolean allowAds;
    private boolean rewardAdEnabled;
    private String routes;

    /**
     * The author. The key is capitalised "User" as in Notification; "user" is accepted too.
     */
    @SerializedName(value = "User", alternate = {"user"})
    private User user;

    public News() {}

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public int getViews() {
        return views;
    }

    public double getAverageScore() {
        return averageScore;
    }

    public int getTotalRaters() {
        return totalRaters;
    }

    public String getTotalRatersString() {
        return String.valueOf(totalRaters);
    }

    public boolean isPinned() {
        return isPinned;
    }

    /**
     * Together with getRewardAdEnabled, decides whether opening the post is gated by a rewarded ad.
     */
    public boolean getAllowAds() {
        return allowAds;
    }

    public boolean getRewardAdEnabled() {
        return rewardAdEnabled;
    }

    public String getRoutes() {
        return routes;
    }

    public User getUser() {
        return user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return id == ((News) o).id;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(id);
    }
}
