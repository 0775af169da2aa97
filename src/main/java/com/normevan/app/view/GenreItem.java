package com.normevan.app.view;

/**
 * One genre chip: the title shown (and used as the filter value) and its drawable resource.
 */
public class GenreItem {
    private final String title;
    private final int imageRes;

    public GenreItem(String title, int imageRes) {
        this.title = title;
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public int getImageRes() {
        return imageRes;
    }
}
