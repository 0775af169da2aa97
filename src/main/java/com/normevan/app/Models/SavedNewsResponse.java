/*
 * Holds one saved-news entry: its row id, the owner's user id, the news id and the nested News
 * object.
 */
package com.normevan.app.Models;

public class SavedNewsResponse {
    private int id;
    private String userId;
    private long newsId;
    private News News; // ← متطابق مع "News" في الاستجابة

    public int getId() { return id; }
    public String getUserId() { return userId; }
    public long getNewsId() { return newsId; }
    public News getNews() { return News; }
}
