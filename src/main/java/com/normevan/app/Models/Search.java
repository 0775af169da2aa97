/*
 * Holds one search result in one of two shapes, a news item or a season/recommendation entry.
 * Which full constructor is used decides the shape and sets category to the matching constant.
 * Callers read getCategory() to know which getters carry data. Fields that belong to the other
 * shape stay null, or 0 for views. A few getters replace null or empty values with fixed defaults
 * so views can show them directly.
 */
package com.normevan.app.Models;

import java.util.List;

public class Search {

    public static final int CATEGORY_NEWS = 0;
    public static final int CATEGORY_SEASONS_OR_RECOMMENDATIONS = 1;

    /**
     * Defaults to CATEGORY_NEWS, so an object from the no-argument constructor reports itself as
     * news with every field null.
     */
    private int category = CATEGORY_NEWS;  // 0 News, 1 Seasons OR Recommendations


    private String reference;
    private String newsId, publisherId, idShare, type, title, imageUrl, overallRating;
    private String numRaters;
    private int views;
    private String userName, htmlContent, date, userImageUri;

public Search() {

}

    // Constructor for filling with news
    public Search(String newsId, String publisherId, String idShare, String type, String title, String imageUrl, String overallRating, String numRaters, String htmlContent, String date, String userName, String userImageUri, int views) {
        // Only news fields are set here. reference, rating and the season fields stay null, so for
        // news items getRating() returns "0" and getScheduleDateTo() returns null.
        this.category = CATEGORY_NEWS;
        this.newsId = newsId;
        this.publisherId = publisherId;
        this.idShare = idShare;
        this.type = type;
        this.title = title;
        this.imageUrl = imageUrl;
        this.overallRating = overallRating;
        this.numRaters = numRaters;
        this.htmlContent = htmlContent;
        this.date = date;
        this.userName = userName;
        this.userImageUri = userImageUri;
        this.views = views;
    }


    // Constructor for filling with Seasons OR Recommendations
    public Search(
            String newsId,
            String reference,
            String title,
            String titleEN,
            String type,
            String imageUrl,
            String ageCategory,
            String duration,
            String scheduleDate,
            String scheduleDateTo,
            String episodes,
            String season,
            String source,
            List<String> studio,
            String summary,
            String trailerLink,
            String animeListLink,
            String year,
            String rating,
            String isCompleted,
            String isMovie,
            List<String> categories,
            String numRaters
    ) {
        // newsId is reused as the identifier for season/recommendation entries too. publisherId,
        // idShare, htmlContent, date, userName, userImageUri and overallRating stay null, and
        // views stays 0.
        this.newsId = newsId;
        this.category = CATEGORY_SEASONS_OR_RECOMMENDATIONS;
        this.reference = reference;
        this.title = title;
        this.titleEN = titleEN;
        this.type = type;
        this.imageUrl = imageUrl;
        this.ageCategory = ageCategory;
        this.animeListLink = animeListLink;
        this.duration = duration;
        this.scheduleDate = scheduleDate;
        this.scheduleDateTo = scheduleDateTo;
        this.episodes = episodes;
        this.season = season;
        this.source = source;
        this.studio = studio;
        this.summary = summary;
        this.trailerLink = trailerLink;
        this.year = year;
        this.numRaters = numRaters;
        // This shape keeps its rating in rating, read by getRating(). News keeps it in
        // overallRating, read by getOverallRating().
        this.rating = rating;
        this.isCompleted = isCompleted;
        this.isMovie = isMovie;
        this.categories = categories;
    }

    public int getCategory() {
        return category;
    }

    /**
     * Returns the same isCompleted value as isCompleted(). Both are strings, not booleans.
     */
    public String getStatus() {
        return isCompleted;
    }

    public String getType() {
        return type;
    }

    public String getReference() {
        return reference;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getIdShare() {
        return idShare;
    }

    public int getViews() {
        return views;
    }

    public String getSeason() {
        return season;
    }

    public String getTitleEN() {
        return titleEN;
    }

    public String getTrailerLink() {
        return trailerLink;
    }

    public String getYear() {
        return year;
    }

    public String isCompleted() {
        return isCompleted;
    }

    public String isMovie() {
        return isMovie;
    }

    public String getSummary() {
        return summary;
    }

    public String getDuration() {
        return duration;
    }

    public String getEpisodes() {
        return episodes;
    }

    public String getAgeCategory() {
        return ageCategory;
    }

    public String getAnimeListLink() {
        return animeListLink;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleDateTo() {
        // Only an empty string is replaced, by a fixed Arabic label. A null value is returned as
        // null.
        if ("".equals(scheduleDateTo))
            return "غير معروف";
        return scheduleDateTo;
    }

    public List<String> getStudio() {
        return studio;
    }

    public String getSource() {
        return source;
    }


    public String getOverallRating() {
        // Returns the stored rating unchanged, null included. Only getRating() substitutes "0" for
        // null.
        if ("0".equals(overallRating))
            return "0";
        return overallRating;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getUserImageUri() {
        // Null becomes an empty string. Any other value passes through.
        if (userImageUri == null)
            return "";
        return userImageUri;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Though declared after the getters, these fields belong to the season/recommendation shape
     * and are set only by the second constructor.
     */
    private String isCompleted;
    private String isMovie;
    private List<String> categories;
    private String rating;

    public String getRating() {
        // Null maps to "0", so news items, which never set rating, read as "0".
        if (rating == null)
            return "0";
        return rating;
    }

    public List<String> getCategories() {
        return categories;
    }

    private String summary;
    private String trailerLink;
    private String animeListLink;
    private String year;
    private String ageCategory;
    private String duration;
    private String source;
    private String scheduleDate;
    private String scheduleDateTo;
    private String episodes;
    private List<String> studio;
    private String season;
    private String titleEN;


    public String getNewsId() {
        return newsId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNumRaters() {
        // Null maps to "0". Both full constructors assign numRaters, so this matters for the
        // no-argument constructor or a null argument.
        if (numRaters == null)
            return "0";
        return numRaters;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

}
